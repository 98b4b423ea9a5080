/*
 * Presents a failed send as an AlertDialog whose body is the caller's text, and whose title and
 * button label come from SendMessageErrorDialogComposables. The caller owns visibility: it
 * composes this dialog while its own state says so, and clears that state in onDismissErrorDialog.
 * ChatView does this with a flag and ChatRoomScreen with a nullable string.
 */
package chat.linkify

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.AlertDialog
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import chatkit.error.ErrorType

/**
 * Takes already resolved text rather than a resource id. Callers pass strings such as the one
 * ChatView reads from the view model's error flow.
 */
@Composable
internal fun SendMessageErrorDialog(message: String, onDismissErrorDialog: () -> Unit) {
    // This runs on every composition, so one dialog can log this line several times.
    println("CHAT: SendMessageErrorDialog view, message: $message")
    // A tap outside, back press and the button all call onDismissErrorDialog; the dialog never
    // hides itself, so the caller must stop composing it.
    AlertDialog(
        onDismissRequest = {
            onDismissErrorDialog()
        },
        confirmButton = {
            Row(
                modifier = Modifier.padding(8.dp).fillMaxWidth(),
                horizontalArrangement = Arrangement.End,
                verticalAlignment = Alignment.Top
            ) {
                // The button content and title come from shared lambdas in
                // SendMessageErrorDialogComposables.
                TextButton(
                    onClick = {
                        onDismissErrorDialog()
                    },
                    content = SendMessageErrorDialogComposables.buttonLabel
                )
            }
        },
        title = SendMessageErrorDialogComposables.errorText,
        text = {
            val errorMessage = message
            // An empty message falls back to the generic error text
            if (errorMessage == "") {
                // Resolved during composition, so the fallback follows the device's current
                // locale.
                Text(text = stringResource(ErrorType.sendMessageError))
            } else {
                // Any non-empty text is shown verbatim, with no trimming or length limit.
                Text(text = errorMessage)
            }
        }
    )
}
