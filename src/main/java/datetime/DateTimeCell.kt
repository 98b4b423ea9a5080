package datetime

import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/** The date line where the day changes (yyyy-MM-dd of the first message that day). */
@Composable
fun DateTimeCell(timestamp: String) =
    Text(text = timestamp.take(10), modifier = Modifier.padding(8.dp), color = Color.Gray, fontSize = 12.sp)
