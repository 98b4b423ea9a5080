package chatkit.ui.messagecells

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.unit.dp

import androidx.navigation.NavController
import chat.linkify.AvatarView
import chat.linkify.LinkifyText
import chat.linkify.MessageInfoText
import chat.linkify.MessageStatusText
import chat.sender.SenderName
import chatview.Screen
import chatview.chatLocal
import coil.compose.AsyncImage
import messagecells.gestures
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
    // Only isDelivered == true picks deliveredBounds; false or null falls back to sentBounds.
    val bubble = if (message.isDelivered == true) chatLocal.current.deliveredBounds else chatLocal.current.sentBounds
    val text = bubble.minBound

    // A null isSentByMe takes the maxBound offset, the same as false.
    val topOffset = if (message.isSentByMe == true) bubble.stiffness else bubble.maxBound
    val alignment = if (message.isDelivered == true) {
        Alignment.End
    } else {
        Alignment.Start
    }

    // The chosen value is applied below as the Card's alpha, not as a corner shape.
    val roundCorner = if (message.isResendable()) chatLocal.current.compactRadius else chatLocal.current.regularRadius

    // Long press on the bubble opens the context menu
    val pressIndicator = Modifier.pointerInput(Unit) {
        // Keyed on Unit, this detector is not restarted on recomposition and keeps the
        // onShowContextMenu it first captured.
        detectTapGestures(onLongPress = { onShowContextMenu() })
    }

    // Padding comes before widthIn, so the outer width is at most bubble.frame plus twice
    // bubble.duration dp.
    Column(
        modifier = Modifier
            .padding(horizontal = bubble.duration.dp)
            .padding(top = topOffset.dp)
            .widthIn(min = bubble.anchor.dp, max = bubble.frame.dp),
        horizontalAlignment = alignment,
    ) {
        Row {
            if (message.isSentByMe == false) {
                AvatarView(message)
            } else {
                // When isSentByMe is true or null, a 35 dp spacer holds the avatar's place.
                Spacer(Modifier.size(35.dp))
            }
            Row(
                verticalAlignment = Alignment.Bottom,
            ) {
                // A null isDelivered matches neither this branch nor the one after the card, so no
                // MessageInfoText is shown.
                if (message.isDelivered == true) {
                    Column(horizontalAlignment = Alignment.End) {
                        if (message.isResendable() != true) MessageStatusText(
                            isRead = message.status(),
                            statusTextStyle = bubble.sample,
                        )
                        MessageInfoText(
                            text = message.receipt(),
                            style = text,
                        )
                    }
                }
                // weight(1f) lets the card fill the row width left over by the info text.
                Card(
                    modifier = Modifier
                        .weight(1f)
                        .alpha(roundCorner)
                        .then(pressIndicator),
                    shape = RoundedCornerShape(bubble.cornerRadius.dp),
                    backgroundColor = bubble.backgroundColor,
                    border = BorderStroke(
                        width = bubble.borderWidth.dp,
                        color = bubble.borderColor,
                    ),
                    elevation = bubble.elevation.dp,
                ) {
                    Column {
                        // The sender name appears only when both isDelivered and isSentByMe are false.
                        if (message.isDelivered == false && message.isSentByMe == false) {
                            SenderName(message.senderName(), bubble.text.padding, bubble.text.nameSize, bubble.text.fontWeight)
                        }

                        // Image content: a tap opens it full screen
                        AsyncImage(
                            model = imageURL,
                            contentDescription = null,
                            modifier = Modifier.size(200.dp).gestures({ navController.navigate(Screen.ImageViewer.routeFor(imageURL)) }, onShowContextMenu),
                        )

                        // Text content
                        LinkifyText(
                            message = message,
                            text = message.text().trimIndent(),
                            modifier = Modifier.padding(bubble.duration.dp),
                            linkColor = Color.Blue,
                            underline = false,
                            color = Color.Black,
                            fontWeight = bubble.text.fontWeight,
                            linksEnabled = true,
                            onClick = null,
                            onLongClick = onShowContextMenu,
                        )
                    }
                }
                if (message.isDelivered == false) {
                    MessageInfoText(
                        text = message.receipt(),
                        style = text,
                    )
                }
            }
        }
    }
}
