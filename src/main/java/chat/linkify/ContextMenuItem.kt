/*
 * One menu row: a label, an optional icon, and the action it triggers.
 */
package chat.linkify

import androidx.compose.ui.graphics.painter.Painter

data class ContextMenuItem(
    val name: String,
    val icon: Painter?,
    val contextMenuItemAction: ContextMenuItemAction,
)
