package com.pc.therichlife.pc

import android.content.ContentProvider
import android.content.pm.PackageManager
import com.squareup.picasso.Picasso
import java.lang.reflect.Method
import org.junit.runners.model.FrameworkMethod
import org.robolectric.DefaultTestLifecycle
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.RobolectricTestRunner
import org.robolectric.TestLifecycle
import org.robolectric.internal.bytecode.InstrumentationConfiguration
import standin.StandInServer
import standin.keystore.AndroidKeyStoreProvider

/**
 * Runs the app under Robolectric against one stand-in server for the whole run (system property
 * pc.server points the app at it) and the in-memory AndroidKeyStore. The stand-ins' classes are
 * shared with the sandbox, so tests read the same server state the app writes.
 */
class AppTestRunner(testClass: Class<*>) : RobolectricTestRunner(testClass) {
    companion object {
        @JvmStatic
        val server: StandInServer get() = StandInServer.shared()
    }

    init {
        AndroidKeyStoreProvider.install()
        System.setProperty("pc.server", server.url())
    }

    class AppTestLifecycle : DefaultTestLifecycle() {
        /** Installs the manifest's content providers (androidx.startup), as the platform would. */
        override fun beforeTest(method: Method) {
            val app = RuntimeEnvironment.getApplication()
            val providers = app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PROVIDERS).providers
            providers?.forEach { Robolectric.setupContentProvider(Class.forName(it.name).asSubclass(ContentProvider::class.java), it.authority) }
        }

        /** App.onCreate sets Picasso's singleton once per process; each test starts a new App. */
        override fun afterTest(method: Method) {
            Picasso::class.java.getDeclaredField("singleton").apply { isAccessible = true }.set(null, null)
        }
    }

    override fun getTestLifecycleClass(): Class<out TestLifecycle> = AppTestLifecycle::class.java

    override fun createClassLoaderConfig(method: FrameworkMethod): InstrumentationConfiguration =
        InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method))
            .doNotAcquirePackage("standin")
            .build()
}
