/*
 * Supplies the customer list view's back-button content as a composable lambda with a RowScope
 * receiver, drawing the ic_back_no_shadow drawable with a fixed description.
 */
package app.compose.shared

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.pc.therichlife.pc.R

/** Back button content of the customer list view. */
object CustomerListComposables {

    val backIcon: @Composable RowScope.() -> Unit = {
        Image(
            painter = painterResource(R.drawable.ic_back_no_shadow),
            contentDescription = "Back Icon"
        )
    }
}
