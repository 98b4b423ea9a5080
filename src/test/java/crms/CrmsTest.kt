/*
 * Robolectric tests of the CRMS screens reached from the start menu, run on a 400 by 900 dp
 * screen. signedInMain signs a new account in on one MainActivity and returns a second one built
 * afterwards, so each test starts from a main screen created while signed in. The ComposeTree
 * helpers wait for conditions and read views and Compose semantics nodes; input and taps are done
 * by invoking the SetText and OnClick semantics actions directly rather than by touch events.
 * Results are read from the WebView's last loaded URL, the WebViewClient's routing answers and the
 * form activity's finishing result.
 */
package crms

import android.app.Activity
import android.content.Intent
import android.view.View
import android.webkit.WebView
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.text.AnnotatedString
import com.pc.therichlife.pc.AppTestRunner
import com.pc.therichlife.pc.AppTestRunner.Companion.openStartMenuRow
import com.pc.therichlife.pc.AppTestRunner.Companion.signIn
import com.pc.therichlife.pc.ComposeTree.find
import com.pc.therichlife.pc.ComposeTree.frames
import com.pc.therichlife.pc.ComposeTree.nodes
import com.pc.therichlife.pc.ComposeTree.textOf
import com.pc.therichlife.pc.ComposeTree.texts
import com.pc.therichlife.pc.R
import com.pc.therichlife.pc.app.activity.CrmsInputActivity
import com.pc.therichlife.pc.app.activity.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import standin.Accounts

@RunWith(AppTestRunner::class)
@Config(qualifiers = "w400dp-h900dp")
class CrmsTest {
    private val server get() = AppTestRunner.server

    private fun signedInMain(): MainActivity {
        val account = server.accounts.create("rm${System.nanoTime()}@example.com", "+852-91234567", Accounts.sha256("secret123"))
        signIn(Robolectric.buildActivity(MainActivity::class.java).setup().get(), account.email, "secret123")
        // A fresh activity is returned because the one used for sign-in was built before the
        // session existed.
        return Robolectric.buildActivity(MainActivity::class.java).setup().get()
    }

    @Test
    fun theCustomerListLoadsFiltersAndOpensACustomersInteractionPage() {
        val main = signedInMain()
        openStartMenuRow(main, R.id.customerInteractionView)
        val root = main.findViewById<View>(R.id.root_layout)!!
        // Waits until the Compose list is attached and its rows have loaded, using one known
        // customer as the sign that loading is done.
        frames("customers") { find(root) { it is ComposeView } != null && texts(root).any { it.startsWith("Lee Ka Yan (C2001)") } }
        assertTrue(texts(root).any { it.startsWith("Chan Siu Ling (C1002) (Wife)") })

        // The first node that accepts SetText is taken as the search field.
        val search = nodes(root).first { it.config.contains(SemanticsActions.SetText) }
        search.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("lee"))
        // Filtering by "lee" must remove the Chan Tai Man row.
        frames("filtered") { texts(root).none { it.startsWith("Chan Tai Man") } }

        // Only a clickable node whose text starts with the customer's name counts as that
        // customer's row.
        val row = nodes(root).first { node -> node.config.contains(SemanticsActions.OnClick) && textOf(node).any { it.startsWith("Lee Ka Yan") } }
        row.config[SemanticsActions.OnClick].action!!.invoke()
        frames("interaction page") { find(root) { it is WebView } != null }
        val page = shadowOf(find(root) { it is WebView } as WebView).lastLoadedUrl
        // The URL doubles as the failure message; the path must carry customer code C2001 followed
        // by a useridx query.
        assertTrue(page, page.startsWith(server.url() + "/crms/customerInteraction/C2001?useridx="))
    }

    @Test
    fun aCrmsRowOpensItsSignedFormWhoseOutsideLinksLeaveAndWhoseBackReturnsToTheMenu() {
        val main = signedInMain()
        openStartMenuRow(main, R.id.crmsLeadView)
        val open = shadowOf(main).nextStartedActivity
        assertEquals(CrmsInputActivity::class.java.name, open.component!!.className)
        // The start intent carries the server's lead URL as the prefix the form treats as its own.
        assertEquals(server.url() + "/crms/lead", open.getStringExtra("redirectURLPrefix"))

        val form = Robolectric.buildActivity(CrmsInputActivity::class.java, open).setup().get()
        val content = form.window.decorView
        frames("form") { find(content) { it is WebView } != null }
        val web = find(content) { it is WebView } as WebView
        assertTrue(shadowOf(web).lastLoadedUrl.startsWith(server.url() + "/crms/lead?useridx="))
        val client = shadowOf(web).webViewClient
        // A URL under the form's own path stays in the WebView (false); an outside URL is taken
        // over (true) and opened as a separate activity with that URL as its data.
        assertEquals(false, client.shouldOverrideUrlLoading(web, request(server.url() + "/crms/lead/step2")))
        assertEquals(true, client.shouldOverrideUrlLoading(web, request("https://www.company.example/help")))
        assertEquals("https://www.company.example/help", shadowOf(form).nextStartedActivity.dataString)

        // The first clickable Compose node in the form is taken as its back control.
        nodes(content).first { it.config.contains(SemanticsActions.OnClick) }.config[SemanticsActions.OnClick].action!!.invoke()
        assertTrue(form.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(form).resultCode)
        // The result tells MainActivity to return to the start menu.
        assertTrue(shadowOf(form).resultIntent.getBooleanExtra("IsReturnToStartMenu", false))
    }

    /**
     * Every field except the URL is fixed, so the two routing calls above differ only by URL.
     */
    private fun request(url: String) = object : android.webkit.WebResourceRequest {
        override fun getUrl() = android.net.Uri.parse(url)
        override fun isForMainFrame() = true
        override fun isRedirect() = false
        override fun hasGesture() = true
        override fun getMethod() = "GET"
        override fun getRequestHeaders() = emptyMap<String, String>()
    }
}
