/*
 * Robolectric tests of sign-in, sign-in errors, registration with a one-time code, sign-out,
 * password change and the status check. They drive MainActivity's views and then check the session
 * store, the shared test server's accounts and its request log. Each test makes its own account
 * with an address made unique by System.nanoTime, so tests do not collide on the shared server.
 * start must run before store is read, because store wraps main.
 */
package app.login

import android.view.View
import android.widget.EditText
import app.api.UserSessionStore
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.pc.therichlife.pc.AppTestRunner
import com.pc.therichlife.pc.AppTestRunner.Companion.openStartMenuRow
import com.pc.therichlife.pc.AppTestRunner.Companion.touch
import com.pc.therichlife.pc.AppTestRunner.Companion.waitFor
import com.pc.therichlife.pc.R
import com.pc.therichlife.pc.app.activity.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowToast
import standin.Accounts

@RunWith(AppTestRunner::class)
class AccountTest {
    /**
     * A getter, so every access reads the runner's current shared server.
     */
    private val server get() = AppTestRunner.server
    private lateinit var main: MainActivity
    /**
     * A getter that builds a new UserSessionStore on main each time, so it always reads what the
     * app has saved; reading it before start throws because main is lateinit.
     */
    private val store get() = UserSessionStore(main)

    /**
     * The !! makes a missing view fail the test at once with a NullPointerException.
     */
    private fun view(id: Int): View = main.findViewById(id)!!
    private fun type(id: Int, text: String) = main.findViewById<EditText>(id)!!.setText(text)

    /**
     * The server stores only the SHA-256 of the password, and the default matches the "secret123"
     * typed by the tests.
     */
    private fun newAccount(password: String = "secret123"): Accounts.Account =
        server.accounts.create("user${System.nanoTime()}@example.com", "+852-91234567", Accounts.sha256(password))

    private fun openSettings() = openStartMenuRow(main, R.id.settingsView)

    private fun signIn(email: String, password: String) = AppTestRunner.signIn(main, email, password)

    /**
     * Calling start again builds a fresh activity over the same saved session, which the status
     * test uses to relaunch the app.
     */
    private fun start() {
        main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    }

    @Test
    fun signInSavesTheSessionAndShowsTheAccount() {
        val account = newAccount()
        start()
        signIn(account.email, "secret123")
        assertEquals(account.idx, store.getUserIdx())
        assertEquals(account.token, store.getAccessToken())
        // The customer code arrives only after the asynchronous status check, so the test polls
        // for "CUS" plus the account id.
        waitFor("status checked") { store.getCustomerCode() == "CUS" + account.idx }
        // The request log holds entries as "METHOD path".
        assertTrue(server.requests().contains("POST SYSM/pcaccount/checkstatus"))
    }

    @Test
    fun signInErrorsAreShownAndNothingIsSaved() {
        val account = newAccount()
        start()
        openSettings()
        touch(view(R.id.bindDeviceView))
        waitFor("sign-in screen") { main.findViewById<View>(R.id.logonButton) != null }
        type(R.id.usernameField, account.email)
        touch(view(R.id.logonButton))
        // With the password empty, the form sets the field error locally and shows it before any
        // request is made.
        assertEquals("This field is required", main.findViewById<EditText>(R.id.passwordField)!!.error)
        type(R.id.passwordField, "wrong-password")
        touch(view(R.id.logonButton))
        waitFor("error toast") { ShadowToast.getTextOfLatestToast() == "The password is incorrect" }
        // Counts sign-in requests so the next attempt can be shown to reach the server.
        val signIns = { server.requests().count { it.endsWith("SYSM/pclogin/signinOTP") } }
        val before = signIns()
        type(R.id.usernameField, "store.review@account.example")
        type(R.id.passwordField, "REVIEW_PASSWORD_PLACEHOLDER")
        touch(view(R.id.logonButton))
        // This account also goes through the server's sign-in check. After the new request
        // arrives, the test checks that no session was stored.
        waitFor("the review account is checked by the server too") { signIns() > before }
        assertFalse(store.isLoggedIn())
    }

    @Test
    fun registrationChecksTheAccountThenTheOtpAndSignsIn() {
        val email = "new${System.nanoTime()}@example.com"
        start()
        openSettings()
        touch(view(R.id.bindDeviceView))
        waitFor("sign-in screen") { main.findViewById<View>(R.id.registerButton) != null }
        view(R.id.registerButton).performClick()
        waitFor("register screen") { main.findViewById<View>(R.id.mobileField) != null }
        type(R.id.emailField, email)
        // The number is typed without a country code; the check below expects the stored number to
        // be "+852-61234567".
        type(R.id.mobileField, "61234567")
        touch(view(R.id.nextStepButton))
        waitFor("password screen") { main.findViewById<View>(R.id.passwordAgainField) != null }
        type(R.id.passwordField, "abc12345")
        type(R.id.passwordAgainField, "abc12345")
        touch(view(R.id.nextStepButton))
        waitFor("code screen") { main.findViewById<View>(R.id.verificationCodeField1) != null }

        // The server holds the code it sent for this address, so the test can type it as the user
        // would.
        val otp = server.accounts.otpFor(email)!!
        // Adds one and wraps at 10000 to get a code that is surely wrong: "0420" becomes "0421",
        // and "9999" becomes 10000 % 10000 = 0, padded to "0000".
        val wrong = ((otp.toInt() + 1) % 10000).toString().padStart(4, '0')
        // No button is pressed, so filling the four digit fields is what submits the code.
        listOf(R.id.verificationCodeField1, R.id.verificationCodeField2, R.id.verificationCodeField3, R.id.verificationCodeField4)
            .forEachIndexed { i, id -> type(id, wrong[i].toString()) }
        waitFor("wrong code toast") { ShadowToast.getTextOfLatestToast() == "Invalid verification code" }
        // A wrong code must not create the account on the server.
        assertNull(server.accounts.byEmail(email))

        listOf(R.id.verificationCodeField1, R.id.verificationCodeField2, R.id.verificationCodeField3, R.id.verificationCodeField4)
            .forEachIndexed { i, id -> type(id, otp[i].toString()) }
        waitFor("registered and signed in") { store.isLoggedIn() }
        val account = server.accounts.byEmail(email)!!
        assertEquals("+852-61234567", account.tel)
        // The server receives the password's SHA-256 and never the plain text.
        assertEquals(Accounts.sha256("abc12345"), account.passwordCipher)
        assertEquals(account.idx, store.getUserIdx())
    }

    @Test
    fun signOutUnbindsTheDeviceAndClearsTheSession() {
        val account = newAccount()
        start()
        signIn(account.email, "secret123")
        openSettings()
        touch(view(R.id.unbindDeviceView))
        waitFor("confirm screen") { main.findViewById<View>(R.id.confirmButton) != null }
        touch(view(R.id.confirmButton))
        waitFor("signed out") { !store.isLoggedIn() }
        // Confirming sign-out clears the server-side token of the account object, as well as the
        // local session.
        assertEquals("", account.token)
    }

    @Test
    fun passwordChangeReachesTheServer() {
        val account = newAccount()
        start()
        signIn(account.email, "secret123")
        openStartMenuRow(main, R.id.profileView)
        waitFor("profile") { main.findViewById<View>(R.id.passwordContainer) != null }
        view(R.id.passwordContainer).performClick()
        waitFor("password screen") { main.findViewById<View>(R.id.currentPasswordField) != null }
        type(R.id.currentPasswordField, "secret123")
        type(R.id.passwordField, "better456")
        type(R.id.passwordAgainField, "better456")
        touch(view(R.id.doneButton))
        waitFor("password changed") { account.passwordCipher == Accounts.sha256("better456") }
        waitFor("success toast") { ShadowToast.getTextOfLatestToast() == "Your password has been changed." }
    }

    @Test
    fun statusCheckShowsUnreadBadgeAndSignsOutWhenNoLongerOnline() {
        val account = newAccount()
        // Two unread messages in the profile make the status check show a badge on the chat tab.
        account.profile["unread"] = 2
        start()
        signIn(account.email, "secret123")
        val nav = main.findViewById<BottomNavigationView>(R.id.bottomNavigationView)!!
        waitFor("badge") { nav.getBadge(R.id.navigation_chat) != null }
        assertEquals(account.profile["yusi_usrnicnam"], store.getCustomerName())

        // An empty token makes the server's status check reject the session, so the relaunched app
        // must sign itself out.
        account.token = ""
        start()
        waitFor("signed out after status check") { !store.isLoggedIn() }
    }
}
