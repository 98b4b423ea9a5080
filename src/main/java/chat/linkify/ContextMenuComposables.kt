/*
 * Holds four context-menu item labels, each a composable lambda that shows one string resource as
 * Text.
 */
package chat.linkify

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.pc.therichlife.pc.R

object ContextMenuComposables {
    /**
     * The RowScope receiver lets this and the next label fill slots that lay content out in a row,
     * while the last two need no receiver.
     */
    val contextMenuLambda1: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.context_menu_item_1))
    }
    val contextMenuLambda2: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.context_menu_item_2))
    }
    val contextMenuLambda3: @Composable () -> Unit = {
        Text(stringResource(R.string.context_menu_item_3))
    }
    val contextMenuLambda4: @Composable () -> Unit = {
        Text(stringResource(R.string.context_menu_item_4))
    }
}
