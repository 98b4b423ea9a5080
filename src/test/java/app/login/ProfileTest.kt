/*
 * Tests the profile screen for a signed-in account whose profile fields live on the shared test
 * server as code values. openProfile fills in the profile, signs in and waits until the screen
 * shows it. The first test checks how codes map to labels. The second opens each row's editor in
 * turn with openRow, changes a value, and uses saveAndWait to confirm the server stored the new
 * code before going back. The last test captures a picture, checks the uploaded bytes and waits
 * for the picture to be fetched again. The tests rely on the order openProfile, then openRow, then
 * saveAndWait, because each editor has to be opened from the profile screen.
 */
package app.login

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.util.Base64
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.DatePicker
import android.widget.EditText
import android.widget.RadioButton
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.pc.therichlife.pc.AppTestRunner
import com.pc.therichlife.pc.AppTestRunner.Companion.openStartMenuRow
import com.pc.therichlife.pc.AppTestRunner.Companion.signIn
import com.pc.therichlife.pc.AppTestRunner.Companion.touch
import com.pc.therichlife.pc.AppTestRunner.Companion.waitFor
import com.pc.therichlife.pc.R
import com.pc.therichlife.pc.app.activity.CaptureImageActivity
import com.pc.therichlife.pc.app.activity.MainActivity
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import standin.Accounts

@RunWith(AppTestRunner::class)
class ProfileTest {
    private val server get() = AppTestRunner.server
    /**
     * Both are set by openProfile, which every test calls first.
     */
    private lateinit var main: MainActivity
    private lateinit var account: Accounts.Account

    private fun <T : View> view(id: Int): T = main.findViewById(id)!!

    /** A signed-in account with a profile, shown on the profile screen. */
    private fun openProfile() {
        account = server.accounts.create("pro${System.nanoTime()}@example.com", "+852-91234567", Accounts.sha256("secret123"))
        // The values are codes the screen turns into labels. For example, F shows as Female, HK as
        // Hong Kong, and edusts 3 as Bachelor's degree, as the first test asserts.
        account.profile.putAll(mapOf("yusi_usrnicnam" to "Ann", "yusi_usrgnd" to "F", "nth" to "HK", "edusts" to "3",
            "empsts" to "1", "anuinc" to "2", "peradd" to "1 Queen's Road", "yusi_usrdob" to "1990-05-17"))
        main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        signIn(main, account.email, "secret123")
        openStartMenuRow(main, R.id.profileView)
        // A non-empty gender label shows the profile data has been bound, not just that the layout
        // was inflated.
        waitFor("profile loaded") { main.findViewById<TextView>(R.id.genderField)?.text?.isNotEmpty() == true }
    }

    /** Rows react once the profile has loaded, so the tap repeats until the editor opens. */
    private fun openRow(rowId: Int, editorViewId: Int) {
        waitFor("editor") {
            // The || stops at the first true. While the editor is missing, the row is tapped and
            // false.also returns false, so waitFor polls again. Once the editor view exists,
            // tapping stops. The ?. tolerates the row not being laid out yet.
            main.findViewById<View>(editorViewId) != null || false.also { main.findViewById<View>(rowId)?.performClick() }
        }
    }

    /**
     * RadioButtons may sit inside nested groups. collect walks the tree depth-first, so index
     * counts buttons in layout order whatever their nesting. An index past the last button throws.
     */
    private fun pick(index: Int) {
        val options = view<ViewGroup>(R.id.selectOptionContainer)
        val buttons = mutableListOf<RadioButton>()
        fun collect(v: View) { if (v is RadioButton) buttons.add(v) else if (v is ViewGroup) (0 until v.childCount).forEach { collect(v.getChildAt(it)) } }
        collect(options)
        buttons[index].performClick()
    }

    private fun saveAndWait(field: String, value: String) {
        // Order matters: first the server must hold the new value, then the profile screen must be
        // back. Only then can the next openRow find its row.
        touch(view(R.id.doneButton))
        waitFor("$field saved") { account.profile[field] == value }
        waitFor("back on the profile") { main.findViewById<View>(R.id.genderField) != null }
    }

    @Test
    fun profileShowsTheServersFieldsThroughTheirLabels() {
        openProfile()
        assertEquals("Female", view<TextView>(R.id.genderField).text.toString())
        assertEquals("Hong Kong", view<TextView>(R.id.locationField).text.toString())
        assertEquals("Bachelor's degree", view<TextView>(R.id.educationLevelField).text.toString())
        assertEquals("200,000 - 500,000", view<TextView>(R.id.annualIncomeField).text.toString())
        assertEquals("Ann", view<TextView>(R.id.passportNameField).text.toString())
        // The date is stored with dashes but shown with slashes.
        assertEquals("1990/05/17", view<TextView>(R.id.dobField).text.toString())
        // The mobile number comes from the account created in openProfile, not from the profile
        // map.
        assertEquals("+852-91234567", view<TextView>(R.id.mobileField).text.toString())
    }

    @Test
    fun eachEditorSavesItsField() {
        openProfile()
        openRow(R.id.nicknameContainer, R.id.nicknameTextView)
        view<EditText>(R.id.nicknameTextView).setText("Annie")
        saveAndWait("yusi_usrnicnam", "Annie")

        openRow(R.id.dobContainer, R.id.datePicker)
        // DatePicker months are zero-based, so month 0 is January and the saved value is
        // 1991-01-02.
        view<DatePicker>(R.id.datePicker).updateDate(1991, 0, 2)
        saveAndWait("yusi_usrdob", "1991-01-02")

        openRow(R.id.genderContainer, R.id.selectOptionContainer)
        pick(0)
        saveAndWait("yusi_usrgnd", "M")

        openRow(R.id.locationContainer, R.id.selectOptionContainer)
        pick(5)
        saveAndWait("nth", "SG")

        openRow(R.id.postalAddressContainer, R.id.postalAddressTextView)
        view<EditText>(R.id.postalAddressTextView).setText("")
        // An empty address is refused: done shows the error and leaves the editor open, so the row
        // is not reopened before the retry.
        touch(view(R.id.doneButton))
        assertEquals("This field is required", view<EditText>(R.id.postalAddressTextView).error)
        view<EditText>(R.id.postalAddressTextView).setText("2 Nathan Road")
        saveAndWait("peradd", "2 Nathan Road")

        openRow(R.id.interestContainer, R.id.selectOptionContainer)
        (view<ViewGroup>(R.id.selectOptionContainer).getChildAt(1) as CheckBox).isChecked = true
        saveAndWait("int_fnd", "Y")

        openRow(R.id.educationLevelContainer, R.id.selectOptionContainer)
        // For education, employment and income, the saved code is the option index plus one: 4
        // gives 5, and 3 gives 4.
        pick(4)
        saveAndWait("edusts", "5")

        openRow(R.id.employmentStatusContainer, R.id.selectOptionContainer)
        pick(3)
        saveAndWait("empsts", "4")

        openRow(R.id.annualIncomeContainer, R.id.selectOptionContainer)
        pick(3)
        saveAndWait("anuinc", "4")
        // The passport name field shows the nickname, as the first test's value also shows.
        waitFor("profile shows the new nickname") { view<TextView>(R.id.passportNameField).text.toString() == "Annie" }
    }

    @Test
    fun aCapturedPictureIsUploadedAndReloads() {
        openProfile()
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        view<View>(R.id.profilePic).performClick()
        val chooser = ShadowDialog.getLatestDialog() as AlertDialog
        // Item 1 of the chooser is the entry that starts CaptureImageActivity. Idling the looper
        // lets that start be posted before it is read.
        chooser.listView.performItemClick(null, 1, 1)
        shadowOf(android.os.Looper.getMainLooper()).idle()
        val capture = shadowOf(main).nextStartedActivityForResult
        assertEquals(CaptureImageActivity::class.java.name, capture.intent.component!!.className)

        val result = AppTestRunner.takePhoto(capture.intent)
        val photo = File(result.getStringExtra("SavedFilePath")!!)
        shadowOf(main).receiveResult(capture.intent, Activity.RESULT_OK, result)
        // The upload counts as finished once the profile's picture value is a URL on the test
        // server.
        waitFor("picture uploaded") { (account.profile["yusi_usrpic"] as? String)?.startsWith(server.url()) == true }
        val stored = server.accounts.files.values.last()
        // A Base64 DEFAULT encode and decode leaves bytes unchanged, so this checks that the
        // newest stored file equals the captured photo.
        assertTrue(stored.contentEquals(Base64.decode(Base64.encodeToString(photo.readBytes(), Base64.DEFAULT), Base64.DEFAULT)))
        // After the upload, the picture is fetched again from the account's folder under
        // files/userpic.
        waitFor("picture reloaded") { server.requests().any { it.startsWith("GET files/userpic/${account.idx}/") } }
    }
}
