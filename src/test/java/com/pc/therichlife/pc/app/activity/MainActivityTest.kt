/*
 * Tests of the launch flow and the main screen's tabs, checked through views, started intents and
 * the server's request log. Track requests are counted before each action, and the test waits
 * until the count grows, because earlier tests in the run leave the same entries in the shared
 * log.
 */
package com.pc.therichlife.pc.app.activity

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.pc.therichlife.pc.AppTestRunner
import com.pc.therichlife.pc.AppTestRunner.Companion.touch
import com.pc.therichlife.pc.AppTestRunner.Companion.waitFor
import com.pc.therichlife.pc.R
import com.pc.therichlife.pc.app.lifecycle.App
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import android.app.AlertDialog

@RunWith(AppTestRunner::class)
class MainActivityTest {
    private val server get() = AppTestRunner.server

    @Test
    fun launchOpensMainScreenWithTabsAndTracksForeground() {
        val using = "GET SYSM/setup/track/LANTERIA/THERICHLIFE/guest/TK00000108/using"
        // The request as the server logs it, counted before launch.
        val before = server.requests().count { it == using }
        val launch = Robolectric.buildActivity(LaunchActivity::class.java).setup().get()
        val next = shadowOf(launch).nextStartedActivity
        assertEquals(MainActivity::class.java.name, next.component?.className)
        // The launch screen finishes once it has started the main screen.
        assertTrue(launch.isFinishing)

        val main = Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
        val nav = main.findViewById<BottomNavigationView>(R.id.bottomNavigationView)!!
        assertEquals(listOf("Discovery", "Chat", "Transaction", "Menu"), (0 until nav.menu.size()).map { nav.menu.getItem(it).title.toString() })
        // The App holds the running main screen, compared by identity.
        assertTrue((RuntimeEnvironment.getApplication() as App).mainActivity === main)
        // The foreground track is sent asynchronously, so it is awaited, not asserted at once.
        waitFor("foreground track") { server.requests().count { it == using } > before }
    }

    @Test
    fun transactionTabTracksAndOpensTheBrokerPages() {
        val open = "GET SYSM/setup/track/LANTERIA/THERICHLIFE/guest/TK00000105/open"
        val before = server.requests().count { it == open }
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Selecting the tab only queues the switch; the idle runs it.
        main.findViewById<BottomNavigationView>(R.id.bottomNavigationView)!!.selectedItemId = R.id.navigation_transaction
        shadowOf(Looper.getMainLooper()).idle()
        waitFor("transaction track") { server.requests().count { it == open } > before }

        // Banners act on ACTION_DOWN, hence touch.
        touch(main.findViewById<View>(R.id.openAccountBanner)!!)
        val account = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, account.action)
        assertEquals("https://www.broker.example/customer-services/account-opening?lang=en", account.dataString)

        touch(main.findViewById<View>(R.id.transactionType1Banner)!!)
        // The trading banner first shows a leave-the-app dialog whose message is a plain TextView.
        val dialog = ShadowAlertDialog.getLatestDialog() as AlertDialog
        assertTrue(dialog.isShowing)
        assertEquals(main.getString(R.string.transaction_leave_app_message), (shadowOf(dialog).view as TextView).text.toString())
        assertEquals("Open", dialog.getButton(AlertDialog.BUTTON_POSITIVE).text.toString())
        // Only the positive button starts the view intent for the trading login page.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("https://itrade.broker.example/mts.web/Web2/login/broker/index.html#eng", shadowOf(main).nextStartedActivity.dataString)
    }
}
