package chat.sender

import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/** The sender's name at the top of another member's bubble. */
@Composable
fun SenderName(name: String, padding: Int, size: Int, fontWeight: FontWeight) =
    Text(text = name, modifier = Modifier.padding(start = padding.dp, top = padding.dp, end = padding.dp), fontSize = size.sp,
        fontWeight = fontWeight, color = Color.Gray)
