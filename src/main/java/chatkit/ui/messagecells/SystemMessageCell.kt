/*
 * Renders a system message as bold gray 14 sp text, centered horizontally inside a column padded
 * 20 dp on every side.
 */
package chatkit.ui.messagecells

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import model.ChatMessage

/**
 * System message cell.
 */
@Composable
fun SystemMessageCell(message: ChatMessage) {
    Column(
        horizontalAlignment = Alignment.CenterHorizontally,
        modifier = Modifier.padding(20.dp),
    ) {
        // The text is shown exactly as text() returns it, without the trimIndent that
        // ImageTextCell applies to its message text.
        Text(
            text = message.text(),
            color = Color.Gray,
            fontSize = 14.sp,
            fontWeight = FontWeight.Bold,
        )
    }
}
