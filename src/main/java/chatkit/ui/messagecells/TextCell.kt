/*
 * Renders one chat message as a card bubble whose styling, opacity, spacing and alignment come
 * from the composition-local style set picked by the message's pending and delivered state. Layout
 * runs left to right: an avatar or a spacer, then an inner row holding the bubble with status text
 * on one side. Inside the bubble sit an optional sender name, an optional resend icon and the
 * linkified text. Long presses on the card and long clicks on the text both call
 * onShowContextMenu, and the isSending flow from the view model recomposes the cell when it
 * changes.
 */
package chatkit.ui.messagecells

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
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
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import chat.linkify.LinkifyText
import chat.linkify.MessageReceiptText
import chat.linkify.MessageStatusText
import chat.linkify.AvatarView
import chat.sender.SenderName
import com.pc.therichlife.pc.R
import chatview.chatLocal
import model.ChatMessage
import chatview.ChatViewModel

@Composable
fun TextCell(
    chatViewModel: ChatViewModel,
    message: ChatMessage,
    onShowContextMenu: () -> Unit,
    onResendMessage: (ChatMessage) -> Unit
) {
    // The bubble style depends on the message state.
    val localAppropriate = chatLocal.current
    // Pending is checked first, so a pending message that is also delivered still gets
    // pendingBounds; an isDelivered of false or null falls through to sentBounds.
    val sentConfig = when {
        message.isPending() -> localAppropriate.pendingBounds
        message.isDelivered == true -> localAppropriate.deliveredBounds
        else -> localAppropriate.sentBounds
    }
    // The chosen value feeds Modifier.alpha on the card, so resendable messages draw at the
    // compactRadius opacity and all others at regularRadius.
    val messagePadding = if (message.isResendable()) localAppropriate.compactRadius else localAppropriate.regularRadius
    // The result is applied as top padding: stiffness when isSentByMe is true, maxBound when it is
    // false or null.
    val end = if (message.isSentByMe == true) sentConfig.stiffness.dp else sentConfig.maxBound.dp
    // Alignment follows isDelivered rather than the sender; a null isDelivered aligns to Start.
    val target = if (message.isDelivered == true) Alignment.End else Alignment.Start

    // A long press on the bubble opens the context menu.
    val pressIndicator = Modifier.pointerInput(Unit) {
        detectTapGestures(onLongPress = { onShowContextMenu() })
    }
    // Reading the collected state here subscribes the cell, and the value controls whether the
    // resend icon accepts clicks.
    val isSending = chatViewModel.isSending.collectAsState().value

    // Horizontal padding is applied before top padding, and the width bounds, anchor to frame,
    // apply to the content inside both.
    Column(
        modifier = Modifier.padding(
            horizontal = sentConfig.duration.dp
        ).padding(
            top = end
        ).widthIn(
            min = sentConfig.anchor.dp,
            max = sentConfig.frame.dp
        ),
        horizontalAlignment = target
    ) {
        Row {
            // Only an explicit false shows the avatar; true or null gets a 35 dp spacer taking the
            // same slot.
            if (message.isSentByMe == false) {
                AvatarView(message)
            } else {
                Spacer(Modifier.size(35.dp))
            }
            Row(verticalAlignment = Alignment.Bottom) {
                // For delivered messages the status column sits before the card, and the receipt
                // line is left out when the message is resendable.
                if (message.isDelivered == true) {
                    Column(horizontalAlignment = Alignment.End) {
                        if (!message.isResendable()) {
                            MessageReceiptText(message.receipt(), sentConfig.minBound)
                        }
                        MessageStatusText(message.status(), sentConfig.sample)
                    }
                }
                // Alpha is applied before the long-press modifier, so the fade covers the whole
                // card.
                Card(
                    modifier = Modifier.alpha(messagePadding).then(pressIndicator),
                    shape = RoundedCornerShape(sentConfig.cornerRadius.dp),
                    backgroundColor = sentConfig.backgroundColor,
                    border = BorderStroke(sentConfig.borderWidth.dp, sentConfig.borderColor),
                    elevation = sentConfig.elevation.dp
                ) {
                    Column {
                        // The sender name appears only on undelivered messages from others; a null
                        // isDelivered shows none.
                        if (message.isDelivered == false && message.isSentByMe == false) {
                            SenderName(
                                message.senderName(),
                                sentConfig.text.padding,
                                sentConfig.text.nameSize,
                                sentConfig.text.fontWeight
                            )
                        }
                        Row(verticalAlignment = Alignment.CenterVertically) {
                            // The icon appears only when the message is both resendable and
                            // failed.
                            if (message.isResendable() && message.isFailed()) {
                                Image(
                                    painter = painterResource(R.drawable.ic_resend),
                                    contentDescription = "",
                                    modifier = Modifier
                                        .padding(start = sentConfig.text.padding.dp)
                                        .clickable(enabled = isSending) {
                                            onResendMessage(message)
                                        }
                                )
                            }
                            // trimIndent removes the common indentation and blank first and last
                            // lines, and all four sides get the same padding; a plain click does
                            // nothing while a long click opens the context menu.
                            LinkifyText(
                                message,
                                message.text().trimIndent(),
                                Modifier.padding(
                                    start = sentConfig.text.padding.dp,
                                    top = sentConfig.text.padding.dp,
                                    bottom = sentConfig.text.padding.dp,
                                    end = sentConfig.text.padding.dp
                                ),
                                Color.Blue,
                                false,
                                sentConfig.text.color,
                                fontWeight = sentConfig.text.fontWeight,
                                linksEnabled = true,
                                onClick = null,
                                onLongClick = onShowContextMenu
                            )
                        }
                    }
                }
                // This mirrors the delivered case, so a message shows its status at most once, and
                // none when isDelivered is null.
                if (message.isDelivered == false) {
                    MessageStatusText(message.status(), sentConfig.sample)
                }
            }
        }
    }
}
