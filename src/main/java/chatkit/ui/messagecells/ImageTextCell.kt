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

import chat.linkify.ClickableText
import chat.linkify.MessageInfoText
import chat.linkify.MessageStatusText
import chat.linkify.messageAvatar
import chat.sender.SenderName
import chatkit.model.ChatMessage
import chatview.chatLocal

/**
 * Message cell with image content and message text.
 */
@Composable
fun ImageTextCell(
    message: ChatMessage,
    imageURL: String,
    navController: androidx.navigation.e_2,
    onShowContextMenu: () -> Unit,
) {
    // Only r() == true picks m() and l(); false or null falls back to e() and d().
    val bubble = if (message.r() == true) chatLocal.current.m() else chatLocal.current.e()
    val text = if (message.r() == true) chatLocal.current.l() else chatLocal.current.d()

    // A null q() takes the e() offset, the same as false.
    val topOffset = if (message.q() == true) bubble.j() else bubble.e()
    val alignment = if (message.r() == true) {
        Alignment.End
    } else {
        Alignment.Start
    }

    // The chosen value is applied below as the Card's alpha, not as a corner shape.
    val roundCorner = if (message.a()) chatLocal.current.a() else chatLocal.current.p()

    // Long press on the bubble opens the context menu
    val pressIndicator = Modifier.pointerInput(Unit) {
        // Keyed on Unit, this detector is not restarted on recomposition and keeps the
        // onShowContextMenu it first captured.
        detectTapGestures(onLongPress = { onShowContextMenu() })
    }

    // Padding comes before size, so the outer width is bubble.h() plus twice bubble.i() dp, and
    // the height is bubble.g() plus topOffset dp.
    Column(
        modifier = Modifier
            .padding(horizontal = bubble.i().dp)
            .padding(top = topOffset.dp)
            .size(width = bubble.h().dp, height = bubble.g().dp),
        horizontalAlignment = alignment,
    ) {
        Row {
            if (message.q() == false) {
                messageAvatar(message)
            } else {
                // When q() is true or null, a 35 dp spacer holds the avatar's place.
                Spacer(Modifier.size(35.dp))
            }
            Row(
                verticalAlignment = Alignment.Bottom,
            ) {
                // A null r() matches neither this branch nor the one after the card, so no
                // MessageInfoText is shown.
                if (message.r() == true) {
                    Column(horizontalAlignment = Alignment.End) {
                        if (message.a() != true) MessageStatusText(
                            status = message.b(),
                            colors = bubble.m(),
                        )
                        MessageInfoText(
                            text = message.m(),
                            style = text.l(),
                        )
                    }
                }
                // weight(1f) lets the card fill the row width left over by the info text.
                Card(
                    modifier = Modifier
                        .weight(1f)
                        .alpha(roundCorner)
                        .then(pressIndicator),
                    shape = RoundedCornerShape(bubble.d().dp),
                    backgroundColor = bubble.a(),
                    border = BorderStroke(
                        width = bubble.c().dp,
                        color = bubble.b(),
                    ),
                    elevation = bubble.f().dp,
                ) {
                    Column {
                        // The sender name appears only when both r() and q() are false.
                        if (!message.r()!! && message.q() == false) {
                            SenderName(message.j(), bubble.n().d(), bubble.n().b(), bubble.n().a())
                        }

                        // Image content
                        LinkifyText(
                            imageURL,
                            navController,
                            text,
                            bubble.k(),
                            null,
                            message.a(),
                            onShowContextMenu,
                        )

                        // Text content
                        ClickableText(
                            chatMessage = message,
                            text = message.e().trimIndent(),
                            modifier = Modifier.padding(bubble.i().dp),
                            linkStyle = Color.Blue,
                            underline = false,
                            urlColor = Color.Black,
                            color = bubble.n().a(),
                            isChatGPT = true,
                            onClick = null,
                            onLongPress = onShowContextMenu,
                        )
                    }
                }
                if (message.r() == false) {
                    MessageInfoText(
                        text = message.m(),
                        style = text.l(),
                    )
                }
            }
        }
    }
}
