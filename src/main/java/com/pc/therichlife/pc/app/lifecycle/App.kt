/*
 * Application class that sets up three things at process start: the injected process-lifecycle
 * observer, a shared Picasso instance backed by a disk-cached OkHttp client, and push setup. The
 * mainActivity and currentActivity fields are plain mutable references. The lifecycle observer and
 * the push receiver read them to reach the screen that is showing.
 */
package com.pc.therichlife.pc.app.lifecycle

import android.app.Activity
import android.app.Application
import androidx.lifecycle.ProcessLifecycleOwner
import com.pc.therichlife.pc.app.activity.MainActivity
import com.pc.therichlife.pc.core.PushInitializer
import com.squareup.picasso.OkHttp3Downloader
import com.squareup.picasso.Picasso
import dagger.hilt.android.HiltAndroidApp
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import okhttp3.Cache
import okhttp3.OkHttpClient

@Suppress("LocalVariableName")
@HiltAndroidApp(Application::class)
class App : Hilt_App() {
  @Inject
  lateinit var appLifecycleObserver: AppLifecycleObserver
  var mainActivity: MainActivity? = null
  var currentActivity: Activity? = null

  // Client used by Picasso for image loading; certificates and host names get the platform's checks
  private fun createHttpClient(): OkHttpClient {
    return OkHttpClient.Builder()
            .readTimeout(20, TimeUnit.SECONDS)
            .connectTimeout(20, TimeUnit.SECONDS)
            .cache(Cache(cacheDir, 250000000L))
            .build()
  }

  private fun setupPicasso() {
    val picasso = Picasso.Builder(this)
            .downloader(OkHttp3Downloader(createHttpClient()))
            .build()
    // Picasso allows the singleton to be set only once and before any Picasso.get(); onCreate runs
    // once per process, which keeps that order.
    Picasso.setSingletonInstance(picasso)
  }

  override fun onCreate() {
    super.onCreate()

    // Hilt injects appLifecycleObserver inside super.onCreate(), so it can only be used after that
    // call.
    ProcessLifecycleOwner.get().lifecycle.addObserver(appLifecycleObserver)
    setupPicasso()
    PushInitializer().initialize(this)
  }

}
