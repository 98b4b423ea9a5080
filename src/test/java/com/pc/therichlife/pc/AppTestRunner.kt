/*
 * A Robolectric runner plus shared UI helpers for the app tests. The constructor sets JVM-wide
 * properties and the keystore provider before any sandbox starts. AppTestLifecycle installs the
 * camera and the manifest's content providers before each test. After each test it waits for
 * outstanding requests and resets process-wide singletons, so the next test's App starts as in a
 * new process. createClassLoaderConfig keeps the standin package out of the sandbox's loader, so
 * tests and app share one server instance whose data outlives each test. The companion helpers all
 * drive the UI through waitFor, which runs the main looper until a condition holds.
 */
package com.pc.therichlife.pc

import android.app.Activity
import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import com.huawei.hms.push.RemoteMessage
import com.pc.therichlife.pc.core.HMSPushReceiverService
import android.content.Intent
import com.pc.therichlife.pc.app.activity.CaptureImageActivity
import com.pc.therichlife.pc.app.activity.CaptureVideoActivity
import app.login.CameraFragment
import camera.standin.StandInCamera
import org.junit.Assert.assertEquals
import android.content.ContentProvider
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import android.widget.EditText
import app.api.UserSessionStore
import android.content.pm.PackageManager
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.squareup.picasso.Picasso
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.startup.AppInitializer
import app.api.LanguageManager
import java.lang.reflect.Method
import java.util.Locale
import java.util.concurrent.atomic.AtomicBoolean
import org.junit.runners.model.FrameworkMethod
import org.robolectric.DefaultTestLifecycle
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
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
        /**
         * A getter, not a stored value: every read goes through StandInServer.shared().
         */
        @JvmStatic
        val server: StandInServer get() = StandInServer.shared()

        /** Runs the main looper until the condition holds (background calls finish meanwhile). */
        fun waitFor(message: String = "condition", timeoutMillis: Long = 10000, condition: () -> Boolean) {
            // The condition is checked before any idling, so one that already holds returns at
            // once. The deadline is checked only after an idle round, so even a zero timeout runs
            // the looper once before failing. With the default 10000 ms and 20 ms sleeps, that is
            // at most about 500 rounds.
            val end = System.currentTimeMillis() + timeoutMillis
            while (!condition()) {
                // Runs the main-thread tasks queued so far, which is where network callbacks land;
                // the sleep below gives background threads time to post more.
                shadowOf(Looper.getMainLooper()).idle()
                if (System.currentTimeMillis() > end) throw AssertionError("Timed out waiting for $message")
                Thread.sleep(20)
            }
        }

        /** The feed row of the card with this title, scrolled into view. */
        fun cardRow(list: RecyclerView, title: String): View {
            // Each round scrolls one position further, wrapping with the modulo. With 5 items the
            // positions go 0,1,2,3,4,0, and so on until the title is among the bound children. The
            // adapter must be attached and non-empty.
            var position = 0
            waitFor(title) {
                list.scrollToPosition(position++ % list.adapter!!.itemCount)
                (0 until list.childCount).any { list.getChildAt(it).findViewById<TextView>(R.id.titleTextView)?.text == title }
            }
            // Searches the children again, because the waitFor lambda only reports whether a match
            // exists.
            return (0 until list.childCount).map { list.getChildAt(it) }.first { it.findViewById<TextView>(R.id.titleTextView)?.text == title }
        }

        /** Runs the capture screen this intent starts on the stand-in camera, takes a photo, and returns the screen's result. */
        fun takePhoto(intent: Intent): Intent {
            // setup() runs create, start and resume; the idle below lets the camera work queued by
            // resume run before the capture button is clicked.
            val capture = Robolectric.buildActivity(CaptureImageActivity::class.java, intent).setup().get()
            shadowOf(Looper.getMainLooper()).idle()
            capture.findViewById<View>(R.id.camera_capture_button)!!.performClick()
            waitFor("photo saved") { capture.isFinishing }
            assertEquals(Activity.RESULT_OK, shadowOf(capture).resultCode)
            return shadowOf(capture).resultIntent
        }

        /** Runs the video screen this intent starts on the stand-in camera, records a clip, and returns the screen's result. */
        fun recordVideo(intent: Intent): Intent {
            val capture = Robolectric.buildActivity(CaptureVideoActivity::class.java, intent).setup().get()
            // The fragment's private captureSession field is read reflectively; the clicks are
            // sent only after it is non-null.
            val camera = capture.supportFragmentManager.findFragmentByTag("cameraFragment")!!
            val session = CameraFragment::class.java.getDeclaredField("captureSession").apply { isAccessible = true }
            waitFor("camera session") { session.get(camera) != null }
            val button = capture.findViewById<View>(R.id.capture_button)!!
            // Two clicks in a row with no idle between: one starts the clip and one ends it.
            button.performClick()
            button.performClick()
            waitFor("clip saved") { capture.isFinishing }
            assertEquals(Activity.RESULT_OK, shadowOf(capture).resultCode)
            return shadowOf(capture).resultIntent
        }

        /** Opens a start menu row's screen, as a tap on the row does. */
        fun openStartMenuRow(main: Activity, rowId: Int) {
            // Selecting the tab only queues the fragment switch, so the row is awaited before it
            // is clicked.
            main.findViewById<BottomNavigationView>(R.id.bottomNavigationView)!!.selectedItemId = R.id.navigation_start_menu
            waitFor("start menu") { main.findViewById<View>(rowId) != null }
            main.findViewById<View>(rowId)!!.performClick()
            shadowOf(Looper.getMainLooper()).idle()
        }

        /** Signs in through settings' bind row, as a user does, and waits for the session. */
        fun signIn(main: Activity, email: String, password: String) {
            // Uses touch rather than performClick because these buttons act on ACTION_DOWN.
            openStartMenuRow(main, R.id.settingsView)
            touch(main.findViewById(R.id.bindDeviceView)!!)
            waitFor("sign-in screen") { main.findViewById<View>(R.id.logonButton) != null }
            main.findViewById<EditText>(R.id.usernameField)!!.setText(email)
            main.findViewById<EditText>(R.id.passwordField)!!.setText(password)
            touch(main.findViewById(R.id.logonButton)!!)
            // A new UserSessionStore is built on each poll, so it reads whatever session the
            // sign-in has stored by then.
            waitFor("signed in") { UserSessionStore(main).isLoggedIn() }
        }

        /** Hands a push message to the app's HMS push service, as the push host would, and returns the notifications shown. */
        fun push(data: Map<String, String>): List<Notification> {
            // Each call creates a fresh service instance.
            Robolectric.buildService(HMSPushReceiverService::class.java).create().get().onMessageReceived(RemoteMessage(data))
            val manager = RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            // Returns every notification posted in this App so far, not only those from this
            // message.
            return shadowOf(manager).allNotifications
        }

        /** The app's buttons act on ACTION_DOWN. */
        fun touch(view: View) {
            // Only an ACTION_DOWN at (1,1) is sent, with no matching ACTION_UP; the idle then runs
            // whatever the handler posted.
            val now = SystemClock.uptimeMillis()
            view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1f, 1f, 0))
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    /**
     * Runs when the runner is built, once per test class and before any sandbox, so the app reads
     * these properties from its first class load.
     */
    init {
        // As on a device: Retrofit then delivers callbacks on the main thread.
        System.setProperty("java.vm.name", "Dalvik")
        // Installed before any test so the app's AndroidKeyStore lookups resolve to the in-memory
        // store.
        AndroidKeyStoreProvider.install()
        // Reading url() also makes the shared server exist before the first test runs.
        System.setProperty("pc.server", server.url())
    }

    class AppTestLifecycle : DefaultTestLifecycle() {
        /** Installs the manifest's content providers (androidx.startup), as the platform would. */
        override fun beforeTest(method: Method) {
            // Runs for every test inside its sandbox, after its App is created.
            val app = RuntimeEnvironment.getApplication()
            StandInCamera.install(app)
            // GET_META_DATA is needed because androidx.startup's provider finds its initializers
            // in the provider's meta-data.
            val flags = PackageManager.GET_PROVIDERS or PackageManager.GET_META_DATA
            app.packageManager.getPackageInfo(app.packageName, flags).providers?.forEach {
                // create(it) passes the ProviderInfo, so each provider gets its manifest authority
                // and meta-data.
                Robolectric.buildContentProvider(Class.forName(it.name).asSubclass(ContentProvider::class.java)).create(it)
            }
        }

        /**
         * Process-wide state starts anew with each test's App, as in a new process: Picasso's
         * singleton, the language LanguageManager keeps, the local broadcast manager, androidx.startup
         * and the process lifecycle.
         */
        override fun afterTest(method: Method) {
            // Loads a test left running (the Discovery feed's, say) end in that test's App, not in the next one.
            var seen = -1
            // Stops only when a whole pass of 10 idle rounds (about 200 ms) adds no request to the
            // server's log. seen starts at -1, so at least one pass always runs. For example,
            // counts of 5 then 7 then 7 end after the third check.
            while (seen != server.requests().size) {
                seen = server.requests().size
                repeat(10) {
                    shadowOf(Looper.getMainLooper()).idle()
                    Thread.sleep(20)
                }
            }
            // Cleared so the next Picasso.get() builds an instance on the next test's App.
            Picasso::class.java.getDeclaredField("singleton").apply { isAccessible = true }.set(null, null)
            // Resets the JVM-wide default locale to match the "en_US" language set below.
            Locale.setDefault(Locale.US)
            // LanguageManager is an object, so its own instance is the target; with prefs cleared
            // it reads preferences from the next App.
            LanguageManager::class.java.getDeclaredField("prefs").apply { isAccessible = true }.set(LanguageManager, null)
            LanguageManager::class.java.getDeclaredField("currentLanguage").apply { isAccessible = true }.set(LanguageManager, "en_US")
            // Receivers registered on the old instance stop receiving once the next App creates a
            // new one.
            LocalBroadcastManager::class.java.getDeclaredField("mInstance").apply { isAccessible = true }.set(null, null)
            // androidx.startup runs each initializer once a process: the next App runs them again.
            AppInitializer::class.java.getDeclaredField("sInstance").apply { isAccessible = true }.set(null, null)
            (Class.forName("androidx.lifecycle.LifecycleDispatcher").getDeclaredField("initialized").apply { isAccessible = true }.get(null) as AtomicBoolean).set(false)
            // ProcessLifecycleOwner counts the started activities of the process: a new App starts at none.
            val owner = ProcessLifecycleOwner.get()
            // The field names must match ProcessLifecycleOwner's private fields; a rename there
            // makes getDeclaredField throw NoSuchFieldException.
            fun reset(name: String, value: Any) =
                ProcessLifecycleOwner::class.java.getDeclaredField(name).apply { isAccessible = true }.set(owner, value)
            reset("startedCounter", 0)
            reset("resumedCounter", 0)
            // Both flags true with zero counters is the state of a process with no started or
            // resumed activity.
            reset("pauseSent", true)
            reset("stopSent", true)
            // A fresh registry, so observers of the previous App get no further events.
            reset("registry", LifecycleRegistry(owner))
        }
    }

    override fun getTestLifecycleClass(): Class<out TestLifecycle> = AppTestLifecycle::class.java

    /**
     * Classes under standin are loaded by the parent loader instead of the sandbox's instrumenting
     * loader. Their statics, and the server's accounts and cards, are therefore shared across all
     * tests in the run.
     */
    override fun createClassLoaderConfig(method: FrameworkMethod): InstrumentationConfiguration =
        InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method))
            .doNotAcquirePackage("standin")
            .build()
}
