/*
 * Draws the chat top bar from the room info currently held in roomInfoState, passing the view
 * model and the onTopBarClick callback through to renderChatTopBar.
 */
package chatview

import com.lanteria.pckit.chatkit.common.extension.RoomInfo
import f4.j_2
import f4.l_2
import f4.t0_2

class ChatViewContent(
    private val viewModel: ChatViewModel,
    private val onTopBarClick: () -> Unit,
    private val flags: Int,
    private val roomInfoState: t0_2<RoomInfo>
) : (j_2, Int) -> Unit {
    override fun invoke(composer: j_2, changed: Int) {
        drawChatContent(composer, changed)
    }

    private fun drawChatContent(composer: j_2, changed: Int) {
        // Mask 11 covers bits 1, 2 and 8. Only when they equal exactly 2 and u() returns true is
        // drawing skipped through C().
        if ((changed and 11) == 2 && composer.u()) {
            composer.C()
            return
        }
        if (l_2.O()) {
            l_2.Z(-1975067347, changed, -1, "com.lanteria.pckit.chatkit.ui.chatview.ChatView.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (ChatView.kt:143)")
        }
        // Only the 896 bits of the stored flags are forwarded, with 72 always added, as the last
        // argument.
        renderChatTopBar(getRoomInfo(roomInfoState), viewModel, onTopBarClick, composer, (flags and 896) or 72)
        if (l_2.O()) {
            l_2.Y()
        }
    }
}
