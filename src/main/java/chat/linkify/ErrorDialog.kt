/*
 * Shows a modal alert dialog for an error, with a localized message picked by resource id and
 * optionally formatted with one argument; both outside dismissal and the single button call the
 * same callback.
 */
package chat.linkify

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

@Composable
fun ErrorDialog(messageId: Int, arg0: Any?, onDismissErrorDialog: () -> Unit) {
    // Logs to standard output on every composition, so the line repeats on each recomposition of
    // the dialog.
    println("CHAT: ErrorDialog view, messageId: $messageId, arg0: $arg0")

    AlertDialog(
        onDismissRequest = { onDismissErrorDialog() },
        confirmButton = {
            Row(
                modifier = Modifier.padding(8.dp).fillMaxWidth(),
                horizontalArrangement = Arrangement.End
            ) {
                TextButton(onClick = { onDismissErrorDialog() }, content = ErrorDialogComposables.buttonLabel)
            }
        },
        title = ErrorDialogComposables.errorText,
        text = {
            // -1 means there is no message to show
            if (messageId != -1) {
                // A non-null arg0 is passed as a format argument, so the string resource must
                // contain a matching placeholder.
                if (arg0 != null)
                    Text(text = stringResource(messageId, arg0))
                else
                    Text(text = stringResource(messageId))
            }
        }
    )
}
