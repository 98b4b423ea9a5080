package theme

import androidx.compose.material.MaterialTheme
import androidx.compose.material.lightColors
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/** The chat room's top bar colour. */
val TopBarBackground = Color(0xFF0372BB)

/** The chat room's Material theme. */
@Composable
fun ChatTheme(content: @Composable () -> Unit) =
    MaterialTheme(colors = lightColors(primary = TopBarBackground, background = Color.White), content = content)
