/*
 * Drives the open-backend-service screen for a signed-in account kept on the shared test server.
 * openService creates a fresh account with a first and last name, signs in and opens the screen,
 * and both tests wait for the intro after it. One test attaches an application to the account and
 * reopens the screen to see its waiting view. The other walks the form through its checks: a
 * missing date of birth, then a missing ID image. It then captures a photo through
 * CaptureImageActivity, submits, and compares what the server stored. The class runs with native
 * graphics, so bitmaps hold real pixels.
 */
package app.login

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.app.DatePickerDialog
import android.content.Intent
import android.graphics.Bitmap
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.pc.therichlife.pc.AppTestRunner
import com.pc.therichlife.pc.AppTestRunner.Companion.openStartMenuRow
import com.pc.therichlife.pc.AppTestRunner.Companion.signIn
import com.pc.therichlife.pc.AppTestRunner.Companion.touch
import com.pc.therichlife.pc.AppTestRunner.Companion.waitFor
import com.pc.therichlife.pc.R
import com.pc.therichlife.pc.app.activity.CaptureImageActivity
import com.pc.therichlife.pc.app.activity.MainActivity
import java.io.File
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import standin.Accounts

@RunWith(AppTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class OpenBackendServiceTest {
    private val server get() = AppTestRunner.server
    /**
     * Set by openService; a test that skips that call fails when the field is first read.
     */
    private lateinit var main: MainActivity
    private lateinit var account: Accounts.Account

    /**
     * T is inferred at the call site. The !! fails if the id is not in the current layout.
     */
    private fun <T : View> view(id: Int): T = main.findViewById(id)!!

    private fun openService() {
        account = server.accounts.create("cg${System.nanoTime()}@example.com", "+65-91234567", Accounts.sha256("secret123"))
        account.profile.putAll(mapOf("firstname" to "Ann", "lastname" to "Lee"))
        main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        signIn(main, account.email, "secret123")
        openStartMenuRow(main, R.id.openBackendServiceView)
    }

    @Test
    fun anAccountWithAnApplicationSeesItWaiting() {
        openService()
        waitFor("intro") { main.findViewById<View>(R.id.enterButton) != null }
        // The application is set after the intro has loaded, so the screen only shows it once it
        // is opened again on the next line. The keys match those the form submission writes, as
        // the last test's assertions read them.
        account.cgRegistration = mapOf("yurc_usrpspnam" to "ANN LEE", "yurc_usrdob" to "1990-05-17", "yurc_usrtel1" to "+65-91234567",
            "yurc_credat" to "2026-12-01 10:00:00", "yurc_usrid" to account.idx)
        openStartMenuRow(main, R.id.openBackendServiceView)
        waitFor("waiting screen") { main.findViewById<View>(R.id.applyTimeField) != null }
        assertEquals("ANN LEE", view<TextView>(R.id.passportNameField).text.toString())
        assertEquals("2026-12-01 10:00:00", view<TextView>(R.id.applyTimeField).text.toString())
    }

    @Test
    fun theFormChecksItsFieldsThenSubmitsTheApplicationWithTheIdImage() {
        openService()
        waitFor("intro") { main.findViewById<View>(R.id.enterButton) != null }
        view<View>(R.id.enterButton).performClick()
        waitFor("form") { main.findViewById<View>(R.id.submitButton) != null }
        // The form is prefilled from the profile, with the first and last name joined by a space.
        assertEquals("Ann Lee", view<EditText>(R.id.passportNameField).text.toString())
        // Only the part of the account's phone after the dash is put in the field.
        assertEquals("91234567", view<EditText>(R.id.custTelField1).text.toString())

        view<View>(R.id.submitButton).performClick()
        // Submitting without a date of birth sets this error and sends nothing.
        assertEquals("Enter your date of birth", view<EditText>(R.id.dobField).error)

        view<View>(R.id.dobButton).performClick()
        val picker = ShadowDialog.getLatestDialog() as DatePickerDialog
        // DatePickerDialog months are zero-based, so month 4 is May and the field is filled as
        // 1990-05-17.
        picker.updateDate(1990, 4, 17)
        picker.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // Idling the main looper runs the date callback the click posted, before the field is
        // read.
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertEquals("1990-05-17", view<EditText>(R.id.dobField).text.toString())

        view<View>(R.id.submitButton).performClick()
        // The toast appears asynchronously, so it is awaited. The null registration below shows
        // the second check also blocked the submission.
        waitFor("image toast") { ShadowToast.getTextOfLatestToast() == "Upload an image of your ID" }
        assertNull(account.cgRegistration)

        // Granting the camera permission to the application lets the capture path start without a
        // runtime prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        view<View>(R.id.uploadImgButton).performClick()
        touch((ShadowDialog.getLatestDialog() as AlertDialog).findViewById(R.id.captureImageContainer)!!)
        val capture = shadowOf(main).nextStartedActivityForResult
        assertEquals(CaptureImageActivity::class.java.name, capture.intent.component!!.className)
        // takePhoto produces the result intent CaptureImageActivity would return. Its
        // SavedFilePath extra is the captured file.
        val result = AppTestRunner.takePhoto(capture.intent)
        val photo = File(result.getStringExtra("SavedFilePath")!!)
        // The result is delivered as if the capture activity had returned OK. This attaches the
        // photo to the form.
        shadowOf(main).receiveResult(capture.intent, Activity.RESULT_OK, result)

        view<View>(R.id.submitButton).performClick()
        // Success needs all three together: the server holds the registration, the form's progress
        // bar is present, and the submit button is gone.
        waitFor("success screen") { account.cgRegistration != null && main.findViewById<View>(R.id.openBackendServiceFormProgressBar) != null && main.findViewById<View>(R.id.submitButton) == null }
        assertEquals("Ann Lee", account.cgRegistration!!["yurc_usrpspnam"])
        assertEquals("+65-91234567", account.cgRegistration!!["yurc_usrtel1"])
        // The server's image must equal the captured file byte for byte.
        assertArrayEquals(photo.readBytes(), account.cgImage)
    }
}
