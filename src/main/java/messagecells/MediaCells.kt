/*
 * Draws the media kinds of chat messages as Compose cards that share one gesture modifier. A tap
 * either resends a failed message or opens the media, and a long press shows the message menu.
 */
package messagecells

import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import chatview.Screen
import chatview.ChatViewModel
import coil.compose.AsyncImage
import model.ChatMessage

/**
 * The Unit key keeps one gesture detector for the life of the element, so it is not restarted on
 * recomposition.
 */
internal fun Modifier.gestures(onTap: () -> Unit, onLongPress: () -> Unit) =
    pointerInput(Unit) { detectTapGestures(onTap = { onTap() }, onLongPress = { onLongPress() }) }

/** A picture: a tap opens it full screen, a failed one is resent. */
@Composable
fun ImageCell(chatViewModel: ChatViewModel, message: ChatMessage, url: String, navController: NavController,
              onShowMenu: () -> Unit, onResend: (ChatMessage) -> Unit) {
    Card(modifier = Modifier.padding(8.dp).gestures({
        // A failed picture is resent instead of opened; the image viewer route is built from the
        // URL.
        if (message.isFailed()) onResend(message) else navController.navigate(Screen.ImageViewer.routeFor(url))
    }, onShowMenu)) {
        AsyncImage(model = url, contentDescription = message.text(), modifier = Modifier.size(200.dp))
    }
}

/** A file: its name; a tap opens it with the phone's viewer. */
@Composable
fun DocumentCell(chatViewModel: ChatViewModel, message: ChatMessage, url: String, name: String,
                 onShowMenu: () -> Unit, onResend: (ChatMessage) -> Unit) {
    val context = LocalContext.current
    Card(modifier = Modifier.padding(8.dp).gestures({
        // ACTION_VIEW leaves it to the system to pick an app that can show this URL.
        if (message.isFailed()) onResend(message) else context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }, onShowMenu)) {
        Column(Modifier.padding(12.dp)) {
            Text(text = name, color = Color(0xFF0372BB))
        }
    }
}

/** A video: its preview; a tap plays it. */
@Composable
fun VideoCell(message: ChatMessage, url: String, previewUrl: String, navController: NavController, onShowMenu: () -> Unit) {
    // This cell has no resend path, so every tap navigates to the player.
    Card(modifier = Modifier.padding(8.dp).gestures({ navController.navigate(Screen.VideoPlayer.routeFor(url)) }, onShowMenu)) {
        // Without message text, the label falls back to the last URL segment, so ".../clip.mp4"
        // shows "▶ clip.mp4".
        Text(text = "▶ " + message.text().ifEmpty { url.substringAfterLast('/') }, modifier = Modifier.padding(12.dp))
    }
}
