package chatkit.ui.messagecells

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.unit.dp

import androidx.compose.foundation.layout.widthIn
import androidx.navigation.NavController
import chat.linkify.AvatarView
import chat.linkify.LinkifyText
import chat.linkify.MessageInfoText
import chat.linkify.MessageStatusText
import chat.sender.SenderName
import chatview.Screen
import chatview.chatLocal
import coil.compose.AsyncImage
import model.ChatMessage

/**
 * Message cell with image content and message text.
 */
@Composable
fun ImageTextCell(
    message: ChatMessage,
    imageURL: String,
    navController: NavController,
    onShowContextMenu: () -> Unit,
) {
    // Own messages take the delivered bubble at the end, others' the sent bubble at the start.
    val bubble = if (message.isDelivered == true) chatLocal.current.deliveredBounds else chatLocal.current.sentBounds
    val topOffset = if (message.isSentByMe == true) bubble.stiffness else bubble.maxBound
    val alignment = if (message.isDelivered == true) Alignment.End else Alignment.Start
    val roundCorner = if (message.isResendable()) chatLocal.current.compactRadius else chatLocal.current.regularRadius
    val pressIndicator = Modifier.pointerInput(Unit) {
        detectTapGestures(onLongPress = { onShowContextMenu() }, onTap = { navController.navigate(Screen.ImageViewer.routeFor(imageURL)) })
    }
    Column(
        modifier = Modifier
            .padding(horizontal = bubble.duration.dp)
            .padding(top = topOffset.dp),
        horizontalAlignment = alignment,
    ) {
        Row {
            if (message.isSentByMe == false) {
                AvatarView(message)
            } else {
                Spacer(Modifier.size(35.dp))
            }
            Row(verticalAlignment = Alignment.Bottom) {
                if (message.isDelivered == true) {
                    Column(horizontalAlignment = Alignment.End) {
                        if (!message.isResendable()) MessageStatusText(message.status(), bubble.sample)
                        MessageInfoText(text = message.receipt(), style = bubble.minBound)
                    }
                }
                Card(
                    modifier = Modifier.widthIn(max = bubble.frame.dp).alpha(roundCorner),
                    shape = RoundedCornerShape(bubble.cornerRadius.dp),
                    backgroundColor = bubble.backgroundColor,
                    border = BorderStroke(width = bubble.borderWidth.dp, color = bubble.borderColor),
                    elevation = bubble.elevation.dp,
                ) {
                    Column {
                        if (message.isDelivered != true && message.isSentByMe == false) {
                            SenderName(message.senderName(), bubble.text.padding, bubble.text.nameSize, bubble.text.fontWeight)
                        }
                        AsyncImage(model = imageURL, contentDescription = null, modifier = Modifier.size(200.dp).then(pressIndicator))
                        LinkifyText(message, message.text().trimIndent(), Modifier.padding(bubble.text.padding.dp), Color.Blue, false,
                            bubble.text.color, onClick = null, onLongClick = onShowContextMenu)
                    }
                }
                if (message.isDelivered == false) {
                    MessageInfoText(text = message.receipt(), style = bubble.minBound)
                }
            }
        }
    }
}
