/*
 * Shows a web form inside a Compose screen. CrmsInputScreen builds a signed URL from the prefix,
 * the stored user id (or "guest" when none is stored) and the device language, then hands it to
 * CrmsWebPage. CrmsWebPage stacks a full-width back button over a WebView with JavaScript turned
 * on. Navigation to links that start with the prefix stays inside the view, while any other link
 * goes to onURL and is not loaded.
 */
package screen

import android.annotation.SuppressLint
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import app.api.LanguageManager
import app.api.UserSessionStore
import app.capture.RequestSigner
import app.compose.shared.WebInputComposables

/**
 * A CRMS web form: the page at redirectURLPrefix, signed for the user. Its own pages (under the
 * prefix) stay in the screen, other links go to onURL; the back button closes it.
 */
@Composable
fun CrmsInputScreen(manager: UserSessionStore, redirectURLPrefix: String, onClose: () -> Unit, onURL: (String) -> Unit) =
    CrmsWebPage(RequestSigner.signedUrl(redirectURLPrefix, manager.getUserIdx() ?: "guest", LanguageManager.getLanguageCode(LocalContext.current)),
        redirectURLPrefix,
        onClose, onURL, WebInputComposables.backIcon)

/** A top bar with a back button over a web view that keeps the pages under [prefix]. */
@SuppressLint("SetJavaScriptEnabled")
@Composable
fun CrmsWebPage(url: String, prefix: String, onBack: () -> Unit, onURL: (String) -> Unit, backContent: @Composable RowScope.() -> Unit) {
    Column(modifier = Modifier.fillMaxSize()) {
        // The button itself is the bar: it is 50dp high, spans the full width and has no
        // elevation, and whatever backContent places in its RowScope is drawn on it.
        Button(
            onClick = onBack,
            modifier = Modifier.fillMaxWidth().height(50.dp).background(Color(0xFF0372BB)),
            elevation = null,
            colors = ButtonDefaults.buttonColors(backgroundColor = Color(0xFF0372BB), contentColor = Color.White),
            content = backContent
        )
        // AndroidView runs the factory only when the view is first created, so url and prefix are
        // captured then. A later recomposition with other values neither reloads the page nor
        // changes the filter.
        AndroidView(modifier = Modifier.fillMaxSize(), factory = { context ->
            WebView(context).apply {
                // The pages need JavaScript, which is why the SetJavaScriptEnabled lint warning is
                // suppressed on this function.
                settings.javaScriptEnabled = true
                webViewClient = object : WebViewClient() {
                    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
                        val link = request.url.toString()
                        // Returning false lets the WebView load the link itself. A link made of
                        // the prefix plus a further path stays in the screen, and any link that
                        // does not begin with the exact prefix string leaves it.
                        if (link.startsWith(prefix)) return false
                        onURL(link)
                        // Returning true tells the WebView the navigation was handled, so the page
                        // stays where it was and only onURL acts on the link.
                        return true
                    }
                }
                loadUrl(url)
            }
        })
    }
}
