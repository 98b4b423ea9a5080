package theme

import androidx.compose.material.MaterialTheme
import androidx.compose.material.lightColors
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/** The app's Material theme for its Compose screens. */
@Composable
fun AppTheme(content: @Composable () -> Unit) =
    MaterialTheme(colors = lightColors(primary = Color(0xFF0372BB), background = Color.White), content = content)
