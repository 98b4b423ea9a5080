/*
 * Covers the settings screens reached from MainActivity's start menu: switching the display
 * language, the privacy text from the server, the biometric sign-in switch, and the novice guide.
 * The activity is held through an ActivityController, so main always returns that controller's
 * activity. Each test calls start before using it. The biometric test checks the switch as a guest
 * and after sign-in, reading UserSessionStore directly for what the switch stored.
 */
package app.login

import android.app.AlertDialog
import android.view.View
import android.widget.LinearLayout
import android.widget.Switch
import android.widget.TextView
import app.api.LanguageManager
import app.api.UserSessionStore
import com.pc.therichlife.pc.AppTestRunner
import com.pc.therichlife.pc.AppTestRunner.Companion.openStartMenuRow
import com.pc.therichlife.pc.AppTestRunner.Companion.signIn
import com.pc.therichlife.pc.AppTestRunner.Companion.touch
import com.pc.therichlife.pc.AppTestRunner.Companion.waitFor
import com.pc.therichlife.pc.R
import com.pc.therichlife.pc.app.activity.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowAlertDialog
import standin.Accounts

@RunWith(AppTestRunner::class)
class SettingsTest {
    private val server get() = AppTestRunner.server
    private lateinit var controller: ActivityController<MainActivity>
    /**
     * Reading through the controller means main is never used before start has set it.
     */
    private val main get() = controller.get()

    private fun view(id: Int): View = main.findViewById(id)!!

    private fun start() {
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
    }

    @Test
    fun languageChangeShowsTheScreensInTheOtherLanguage() {
        start()
        openStartMenuRow(main, R.id.settingsView)
        // The title is checked in English before the change, so the later Chinese title proves the
        // screens were redrawn.
        assertEquals("Settings", main.findViewById<TextView>(R.id.title)!!.text.toString())
        touch(view(R.id.languageView))
        waitFor("language screen") { main.findViewById<View>(R.id.languageTraditionalChineseView) != null }
        view(R.id.languageTraditionalChineseView).performClick()
        touch(view(R.id.doneButton))
        // The change is applied asynchronously, so the translated title is awaited before the
        // saved language is read.
        waitFor("settings in Traditional Chinese") { main.findViewById<TextView>(R.id.title)?.text?.toString() == "設定" }
        assertEquals("zh_TW", LanguageManager.getSavedLanguage(main))
        assertEquals("繁體中文", main.findViewById<TextView>(R.id.currentLanguageTextView)!!.text.toString())
    }

    @Test
    fun privacyPageShowsTheServersTextInTheSavedLanguage() {
        start()
        openStartMenuRow(main, R.id.settingsView)
        touch(view(R.id.privacyView))
        // The server's privacy text carries the language it was served in. Finding the en marker
        // shows the request used the saved language, English by default.
        waitFor("privacy text") { main.findViewById<TextView>(R.id.contentTextView)?.text?.contains("Privacy policy (en)") == true }
        assertEquals("Privacy policy", main.findViewById<TextView>(R.id.title)!!.text.toString())
    }

    @Test
    fun biometricSwitchStoresTheProfileEmailAndTheConfirmClearsIt() {
        val account = server.accounts.create("bio${System.nanoTime()}@example.com", "+852-91234567", Accounts.sha256("secret123"))
        start()
        openStartMenuRow(main, R.id.settingsView)
        val guestSwitch = main.findViewById<Switch>(R.id.bioAuthSwitchButton)!!
        guestSwitch.isChecked = true
        // With no one signed in, turning the switch on fails to load a profile, and the screen
        // turns it off again.
        waitFor("a failed profile turns the switch back off") { !guestSwitch.isChecked }
        signIn(main, account.email, "secret123")
        val store = UserSessionStore(main)
        // Clearing the stored e-mail first means the check below proves that enabling writes the
        // profile's e-mail.
        store.setEmail("")

        openStartMenuRow(main, R.id.settingsView)
        val switch = main.findViewById<Switch>(R.id.bioAuthSwitchButton)!!
        switch.isChecked = true
        // Enabling waits on a profile request, so the stored flag is awaited.
        waitFor("bio auth enabled") { store.getEnableBioAuth() == true }
        assertEquals(account.email, store.getEmail())

        switch.isChecked = false
        (ShadowAlertDialog.getLatestDialog() as AlertDialog).cancel()
        waitFor("back keeps bio auth on") { switch.isChecked }
        switch.isChecked = false
        (ShadowAlertDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        waitFor("bio auth disabled") { store.getEnableBioAuth() == false }
    }

    @Test
    fun noviceGuideShowsTheServersImagesAndDoneCloses() {
        start()
        openStartMenuRow(main, R.id.noviceView)
        // The guide makes one paging dot per image the server lists, and the server lists three.
        waitFor("dots") { main.findViewById<LinearLayout>(R.id.pagingDotArea)?.childCount == 3 }
        val next = main.findViewById<TextView>(R.id.nextStepButton)!!
        next.performClick()
        next.performClick()
        // Two taps reach the last page, where the button reads Done. A third tap closes the guide.
        assertEquals("Done", next.text.toString())
        next.performClick()
        waitFor("guide closed") { main.findViewById<View>(R.id.pagingDotArea) == null }
        // The third image is fetched from the English folder, which matches the default language.
        waitFor("last image fetched") { server.requests().any { it.startsWith("GET files/novice/en/3.png") } }
    }
}
