package com.pc.therichlife.pc.app.lifecycle

import android.app.Activity
import android.app.Application
import androidx.lifecycle.ProcessLifecycleOwner
import com.pc.therichlife.pc.app.activity.MainActivity
import com.pc.therichlife.pc.core.PushInitializer
import com.squareup.picasso.OkHttp3Downloader
import com.squareup.picasso.Picasso
import dagger.hilt.android.HiltAndroidApp
import java.security.cert.X509Certificate
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSession
import javax.net.ssl.TrustManager
import javax.net.ssl.X509TrustManager
import okhttp3.Cache
import okhttp3.OkHttpClient

@Suppress("LocalVariableName")
@HiltAndroidApp(Application::class)
class App : Hilt_App() {
  @Inject
  lateinit var appLifecycleObserver: AppLifecycleObserver
  var mainActivity: MainActivity? = null
  var currentActivity: Activity? = null

  private fun allowAllHostnames(s: String, session: SSLSession) = true

  // Client used by Picasso for image loading; it accepts any certificate and host name
  private fun createHttpClient(): OkHttpClient {
    val sc = SSLContext.getInstance("SSL")
    val trustAllCerts = arrayOf<TrustManager>(TrustAllManager())
    sc?.init(null, trustAllCerts, java.security.SecureRandom())
    //noinspection ConstantConditions
    val ssl = sc?.socketFactory ?: throw Exception()

    return OkHttpClient.Builder()
            .readTimeout(20, TimeUnit.SECONDS)
            .connectTimeout(20, TimeUnit.SECONDS)
            .cache(Cache(cacheDir, 250000000L))
            .sslSocketFactory(ssl, trustAllCerts[0] as X509TrustManager)
            .hostnameVerifier(::allowAllHostnames)
            .build()
  }

  private fun setupPicasso() {
    val picasso = Picasso.Builder(this)
            .downloader(OkHttp3Downloader(createHttpClient()))
            .build()
    Picasso.setSingletonInstance(picasso)
  }

  class TrustAllManager : X509TrustManager {
    override fun checkClientTrusted(chain: Array<X509Certificate>, authType: String) {}
    override fun checkServerTrusted(chain: Array<X509Certificate>, authType: String) {}
    override fun getAcceptedIssuers(): Array<X509Certificate> = arrayOf()
  }

  override fun onCreate() {
    super.onCreate()

    ProcessLifecycleOwner.get().lifecycle.addObserver(appLifecycleObserver)
    setupPicasso()
    PushInitializer().initialize(this)
  }

}
