/*
 * Supplies the web view's back-button content as a RowScope composable lambda that draws the
 * ic_back_no_shadow drawable, labelled "Back Icon".
 */
package app.compose.shared

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.pc.therichlife.pc.R

/** Back button content of the web view. */
object WebComposables {

    val backIcon: @Composable RowScope.() -> Unit = {
        Image(
            painter = painterResource(R.drawable.ic_back_no_shadow),
            contentDescription = "Back Icon"
        )
    }
}
