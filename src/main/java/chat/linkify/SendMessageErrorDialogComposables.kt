package chat.linkify

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import chatkit.error.ErrorType

/**
 * Shows the same ErrorType label and text resources as ErrorDialogComposables, so editing those
 * strings changes both dialogs.
 */
object SendMessageErrorDialogComposables {
    /**
     * Button content used in the [SendMessageErrorDialog] composable.
     */
    @JvmField
    val buttonLabel: @Composable RowScope.() -> Unit = {
        Text(stringResource(ErrorType.buttonLabel))
    }

    /**
     * Text content used in the [SendMessageErrorDialog] composable.
     */
    @JvmField
    val errorText: @Composable () -> Unit = {
        Text(stringResource(ErrorType.errorText))
    }
}
