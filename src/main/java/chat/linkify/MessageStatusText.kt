/*
 * Shows a message's read or unread label as one Text inside a Row, styled entirely from a Frame:
 * its four paddings, its text colour and its font size.
 */
package chat.linkify

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import chatkit.error.ErrorType
import config.Frame

/**
 * Both labels are looked up through ErrorType's resource ids when composed. Changing their wording
 * therefore means editing those string resources, not this function.
 */
@Composable
internal fun MessageStatusText(
    isRead: Boolean,
    statusTextStyle: Frame,
) {
    // isRead selects the read or unread status string.
    val statusText = if (isRead) stringResource(ErrorType.readStatus) else stringResource(ErrorType.unreadStatus)
    Row {
        // Style values are plain numbers: paddings are read as dp in start, top, end, bottom
        // order, and fontSize is read as sp.
        Text(
            text = statusText,
            modifier = Modifier.padding(
                statusTextStyle.paddingStart.dp,
                statusTextStyle.paddingTop.dp,
                statusTextStyle.paddingEnd.dp,
                statusTextStyle.paddingBottom.dp,
            ),
            color = statusTextStyle.textColor,
            fontSize = statusTextStyle.fontSize.sp
        )
    }
}
