/*
 * Draws one row of the message list. It looks up the message at the given index in the captured
 * list and passes it to showMessageCell together with the view model and the navigation
 * controller.
 */
package chatview

import androidx.navigation.m_2
import f4.j_2
import f4.l_2
import model.ChatMessage
import v3.f_2

class ItemContent(
    private val messages: List<ChatMessage>,
    private val viewModel: ChatViewModel,
    private val navController: m_2
) : (f_2, Int, j_2, Int) -> Unit {
    override fun invoke(lazyItems: f_2, changed: Int, composer: j_2, changed1: Int) {
        drawItem(lazyItems, changed, composer, changed1)
    }

    private fun drawItem(lazyItems: f_2, changed: Int, composer: j_2, changed1: Int) {
        var flags = changed1
        // Record which arguments changed when the caller left that to this group
        if ((changed1 and 14) == 0) {
            flags = flags or if (composer.R(lazyItems)) 4 else 2
        }
        // The index's change bits live in mask 112. They are set to 32 when composer.i(changed) is
        // true and to 16 otherwise.
        if ((changed1 and 112) == 0) {
            flags = flags or if (composer.i(changed)) 32 else 16
        }
        if ((flags and 731) != 146 || !composer.u()) {
            if (l_2.O()) {
                l_2.Z(-632812321, flags, -1, "androidx.compose.foundation.lazy.items.<anonymous> (LazyDsl.kt:144)")
            }
            // Here changed is the row index. It must lie within messages, or the list lookup
            // throws IndexOutOfBoundsException.
            val message = messages[changed]
            showMessageCell(
                viewModel, message, navController, composer,
                584
            )
            if (l_2.O()) {
                l_2.Y()
            }
        } else {
            composer.C()
        }
    }
}
