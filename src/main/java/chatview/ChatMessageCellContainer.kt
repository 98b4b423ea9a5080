/*
 * Chooses the cell composable for one chat message by its type, aligns it in a full-width row, and
 * adds a context menu unless the current user is a customer. ChatMessageCellContainer builds the
 * callbacks it shares with the cells. onShowMenu sets a remembered showMenu flag that ContextMenu
 * reads and clears again through onHideMenu. Delete and resend requests go to
 * chatViewModel.onAction as ChatAction values. Cells with attachments use only the first
 * attachment.
 */
package chatview

import app.chat.action.ChatAction
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.navigation.NavController
import chat.linkify.ContextMenu
import datetime.DateTimeCell
import java.text.SimpleDateFormat
import messagecells.DocumentCell
import messagecells.ImageCell
import chatkit.ui.messagecells.ImageTextCell
import chatkit.ui.messagecells.SystemMessageCell
import chatkit.ui.messagecells.TextCell
import messagecells.VideoCell
import model.ChatMessage
import model.MessageType

@Composable
fun ChatMessageCellContainer(chatViewModel: ChatViewModel, message: ChatMessage, navController: NavController) {
    // Date and system messages are centred, and every other type goes at the end if it is the
    // user's own and at the start otherwise, so isMine must be non-null for those other types.
    val alignment: Arrangement.Horizontal =
        if (message.type == MessageType.DateTime || message.type == MessageType.SystemMessage) {
            Arrangement.Center
        } else if (message.isMine!!) Arrangement.End else Arrangement.Start
    // The flag is remembered per call of this composable, so each message's menu opens and closes
    // on its own.
    var showMenu by remember { mutableStateOf(false) }
    val onShowMenu: () -> Unit = {
        showMenu = true
    }
    val onHideMenu: () -> Unit = {
        showMenu = false
    }
    // Takes the message id and the temporary id from ContextMenu and forwards both unchanged in a
    // DeleteMessage action.
    val onMessageIdAction: (String, String) -> Unit = { msgID, tmpID ->
        chatViewModel.onAction(ChatAction.DeleteMessage(msgID, tmpID))
    }
    // Passed only to the text, image and document cells, so messages of the other types have no
    // path here to a ResendMessage action.
    val onMessageClick: (ChatMessage) -> Unit = {
        chatViewModel.onAction(ChatAction.ResendMessage(it))
    }
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = alignment
    ) {
        // The Box places ContextMenu in the same container as the cell it belongs to.
        Box {
            // A type not listed below renders no cell, but the context menu after this when block
            // is still added for non-customers.
            when (message.type) {
                MessageType.Text -> {
                    TextCell(
                        chatViewModel,
                        message,
                        onShowMenu,
                        onMessageClick
                    )
                }

                MessageType.ImageText -> {
                    // Only the first attachment is shown, and null or empty attachments render nothing.
                    message.attachments
                        ?.firstOrNull()
                        ?.let {
                            ImageTextCell(
                                message,
                                it.url, navController, onShowMenu
                            )
                        }
                }

                // As with ImageText, a null or empty attachment list renders nothing for Image,
                // Document and Video messages.
                MessageType.Image -> {
                    message.attachments
                        ?.firstOrNull()
                        ?.let {
                            ImageCell(
                                chatViewModel,
                                message,
                                it.url, navController, onShowMenu, onMessageClick
                            )
                        }
                }

                MessageType.Document -> {
                    message.attachments
                        ?.firstOrNull()
                        ?.let {
                            // Document cells also get the attachment's name along with its url.
                            DocumentCell(
                                chatViewModel,
                                message,
                                it.url,
                                it.name,
                                onShowMenu,
                                onMessageClick
                            )
                        }
                }

                MessageType.Video -> {
                    message.attachments
                        ?.firstOrNull()
                        ?.let {
                            VideoCell(
                                message,
                                it.url,
                                it.url, navController, onShowMenu
                            )
                        }
                }

                MessageType.DateTime -> {
                    SimpleDateFormat("yyyy-MM-dd")
                    DateTimeCell(message.timestamp)
                }

                MessageType.SystemMessage -> {
                    // System messages get neither the menu callback nor the resend callback.
                    SystemMessageCell(message)
                }

                else -> {}
            }
            // Customers get no context menu on messages
            if (chatViewModel.currentUser.userType?.lowercase() == "cus") {
                            } else {
                                // A null userType never equals "cus", so those users see the menu,
                                // and lowercasing makes "CUS" or "Cus" count as customers as well.
                                ContextMenu(
                                    message,
                                    showMenu,
                                    onHideMenu,
                                    onMessageIdAction
                                )
                            }
        }
    }
}
