/*
 * Robolectric tests that take MainActivity and AppSyncAndKilledService through lifecycle steps and
 * check the results in the shared server's request log, in UserSessionStore, and in the intents
 * and log lines Robolectric captured. The server's log may already hold requests from earlier
 * work, so each test counts a request before an action and waits for the count to rise afterwards.
 * Where the app reacts after a delay, main-looper time is advanced by hand with idleFor. The
 * update test changes the server's advertised version and package and restores both in finally, so
 * later tests see the usual values.
 */
package com.pc.therichlife.pc.app.lifecycle

import android.content.Intent
import android.os.Looper
import app.api.UserSessionStore
import com.pc.therichlife.pc.AppTestRunner
import com.pc.therichlife.pc.AppTestRunner.Companion.openStartMenuRow
import com.pc.therichlife.pc.AppTestRunner.Companion.signIn
import com.pc.therichlife.pc.AppTestRunner.Companion.waitFor
import com.pc.therichlife.pc.R
import com.pc.therichlife.pc.app.activity.MainActivity
import com.pc.therichlife.pc.app.activity.MeetingActivity
import java.time.Duration
import java.util.Date
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import standin.Accounts

@RunWith(AppTestRunner::class)
class LifecycleTest {
    private val server get() = AppTestRunner.server

    /**
     * Counts exact matches of one request line in everything the server has recorded so far, which
     * is why callers compare a count against an earlier count.
     */
    private fun count(request: String) = server.requests().count { it == request }

    @Test
    fun backgroundAndForegroundAreTrackedAndAnOldTwoFactorCheckExpires() {
        val using = "GET SYSM/setup/track/LANTERIA/THERICHLIFE/guest/TK00000108/using"
        val nonUsing = "GET SYSM/setup/track/LANTERIA/THERICHLIFE/guest/TK00000109/non-using"
        // Counted before the activity exists, so a using track sent before this test cannot
        // satisfy the first wait.
        val usingAtStart = count(using)
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val store = UserSessionStore(controller.get())
        waitFor("foreground track") { count(using) > usingAtStart }
        val usingBefore = count(using)
        val nonUsingBefore = count(nonUsing)

        controller.pause().stop()
        // Runs main-looper work posted with up to one second of delay after the stop, before
        // waiting for the background track.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        waitFor("background track") { count(nonUsing) > nonUsingBefore }
        assertFalse(store.getIsForeground())

        store.setIs2faChecked(true)
        // Dated 31 minutes back, so the resume below must clear both the flag and the time, as the
        // three asserts require.
        store.setD2faCheckedTime(Date(System.currentTimeMillis() - 31 * 60 * 1000))
        controller.start().resume()
        waitFor("foreground track again") { count(using) > usingBefore }
        assertTrue(store.getIsForeground())
        assertFalse(store.getIs2faChecked())
        assertNull(store.getD2faCheckedTime())
    }

    @Test
    fun theStartStartsTheCleanupServiceAndRemovingTheTaskClearsTheForegroundAndTwoFactorState() {
        Robolectric.buildActivity(MainActivity::class.java).setup()
        val app = shadowOf(RuntimeEnvironment.getApplication())
        // Drains the started-service queue until the cleanup service's intent appears;
        // generateSequence ends at the first null, so first() throws NoSuchElementException if
        // setup started no such service.
        val started = generateSequence { app.nextStartedService }.first { it.component?.className == AppSyncAndKilledService::class.java.name }
        // Builds the service from that same intent and runs create plus one start command (flags
        // 0, start id 1), so onTaskRemoved acts on a started service.
        val service = Robolectric.buildService(AppSyncAndKilledService::class.java, started).create().startCommand(0, 1).get()
        val store = UserSessionStore(service)
        // The state is set directly, so the asserts depend only on onTaskRemoved clearing it.
        store.setForeground(true)
        store.setIs2faChecked(true)
        store.setD2faCheckedTime(Date())
        service.onTaskRemoved(Intent())
        assertFalse(store.getIsForeground())
        assertFalse(store.getIs2faChecked())
        assertNull(store.getD2faCheckedTime())
        assertTrue(shadowOf(service).isStoppedBySelf)
    }

    @Test
    fun aNewerReleaseIsDownloadedAndInstalledAndTheSameOneIsNot() {
        val original = server.content.appVersion
        val apk = server.content.apk
        try {
            server.content.appVersion = "2.2.14|171"
            Robolectric.buildActivity(MainActivity::class.java).setup()
            // Waiting for this log line makes the three-second idle below begin only after the
            // version reply was handled, not before it arrived.
            waitFor("version reply handled") { ShadowLog.getLogsForTag("APK_DOWNLOAD").any { it.msg == "versionCheck: 2.2.14|171" } }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
            // No package request within those three seconds counts as no download for an equal
            // version.
            assertFalse(server.requests().contains("GET APP/THERICHLIFE_HUAWEI.apk"))

            // A higher version, so a download and then an install intent are expected.
            server.content.appVersion = "2.2.15|172"
            Robolectric.buildActivity(MainActivity::class.java).setup()
            val app = shadowOf(RuntimeEnvironment.getApplication())
            var install: Intent? = null
            waitFor("install intent") {
                // nextStartedActivity removes each intent it returns, so the last package-archive
                // intent seen is kept while other activity starts are skipped.
                install = app.nextStartedActivity?.takeIf { it.type == "application/vnd.android.package-archive" } ?: install
                install != null
            }
            assertEquals(Intent.ACTION_VIEW, install!!.action)
            // Reads the installed file back through the intent's content URI and compares it byte
            // for byte with what the server served.
            val bytes = RuntimeEnvironment.getApplication().contentResolver.openInputStream(install!!.data!!)!!.use { it.readBytes() }
            assertTrue(bytes.contentEquals(server.content.apk))

            // With no package on the server the download gets an HTTP 404, which must show up as
            // the logged download error.
            server.content.apk = null
            Robolectric.buildActivity(MainActivity::class.java).setup()
            waitFor("download error reported") { ShadowLog.getLogsForTag("AUTOUPDATEAPK").any { it.msg == "download error: java.io.IOException: HTTP 404" } }
        } finally {
            server.content.appVersion = original
            server.content.apk = apk
        }
    }

    @Test
    fun theMeetingRowShowsForAccountsWithMeetingsAndOpensTheMeeting() {
        // nanoTime makes the email unique, because accounts stay on the shared server across
        // tests.
        val account = server.accounts.create("meet${System.nanoTime()}@example.com", "+852-91234567", Accounts.sha256("secret123"))
        account.profile["openMeeting"] = true
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        signIn(main, account.email, "secret123")
        // The meeting row is opened only after sign-in has stored the meeting flag in the session
        // store.
        waitFor("meeting flag") { UserSessionStore(main).getIsOpenMeeting() }
        openStartMenuRow(main, R.id.meetingView)
        assertEquals(MeetingActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
    }
}
