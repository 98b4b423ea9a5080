/*
 * Shows a dropdown of actions for one chat message and, when delete is picked, a confirmation
 * dialog that reports the message to the caller. The caller owns whether the menu is open, through
 * expanded and onDismissContextMenu. The dialog's visibility is local remembered state, so the
 * dialog stays up after the menu closes.
 */
package chat.linkify

import androidx.compose.foundation.Image
import androidx.compose.material.AlertDialog
import androidx.compose.material.Button
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import chatkit.error.ErrorType
import resources.Drawables
import model.ChatMessage

@Composable
fun ContextMenu(
    message: ChatMessage,
    expanded: Boolean,
    onDismissContextMenu: () -> Unit,
    onDeleteMessage: (String, String) -> Unit,
) {
    val items = listOf(
        ContextMenuItem(
            name = stringResource(ErrorType.deleteMessage),
            icon = painterResource(Drawables.deleteIcon),
            contextMenuItemAction = ContextMenuItemAction.DELETE_MESSAGE,
        )
    )

    // Kept across recompositions only while ContextMenu stays in composition; removing it drops
    // the dialog.
    val showDeleteDialog = remember { mutableStateOf(false) }

    DropdownMenu(
        expanded = expanded,
        onDismissRequest = { onDismissContextMenu() },
    ) {
        // Destructuring follows ContextMenuItem's constructor order, so reordering its properties
        // changes what binds here.
        items.forEach { (name, icon, contextMenuItemAction) ->
            DropdownMenuItem(
                onClick = {
                    when (contextMenuItemAction) {
                        // Each action sets up its follow-up here before the menu is dismissed
                        // below.
                        ContextMenuItemAction.DELETE_MESSAGE -> {
                            showDeleteDialog.value = true
                        }
                    }
                    onDismissContextMenu()
                },
                content = {
                    Text(name)
                    if (icon != null) {
                        Image(icon, "")
                    }
                },
            )
        }
    }

    // Drawn outside DropdownMenu so it survives the menu's dismissal.
    if (showDeleteDialog.value) {
        // Only the confirm button calls onDeleteMessage, with id first and chatId second; dismiss
        // and outside taps only clear the flag.
        AlertDialog(
            onDismissRequest = { showDeleteDialog.value = false },
            confirmButton = {
                Button(onClick = {
                    onDeleteMessage.invoke(message.id, message.chatId)
                    showDeleteDialog.value = false
                }) {
                    Icon(painterResource(Drawables.confirmIcon), "eee")
                }
            },
            dismissButton = {
                Button(onClick = { showDeleteDialog.value = false }) {
                    Icon(painterResource(Drawables.dismissIcon), "eee")
                }
            },
            title = {
                Text(text = stringResource(ErrorType.deleteMessage))
            },
            text = {
                Text(stringResource(ErrorType.deleteMessageConfirmation))
            },
        )
    }
}
