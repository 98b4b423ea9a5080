/*
 * Draws the message input bar unless a send is in progress, passing the coroutine scope, the sheet
 * state, the current input model and the chat view model to showInputBar.
 */
package chatview

import a4.z0_2
import chat.ui.inputview.showInputBar
import chatkit.inputview.InputViewModel
import f4.j_2
import f4.l_2
import f4.t0_2
import kotlinx.coroutines.o0_2

class InputBarContent(
    private val scope: o0_2,
    private val sheetState: z0_2,
    private val viewModel: ChatViewModel,
    private val isSendingState: t0_2<Boolean>,
    private val inputState: t0_2<InputViewModel>
) : (j_2, Int) -> Unit {
    override fun invoke(composer: j_2, changed: Int) {
        drawInputBar(composer, changed)
    }

    private fun drawInputBar(composer: j_2, changed: Int) {
        if ((changed and 11) == 2 && composer.u()) {
            composer.C()
        } else {
            if (l_2.O()) {
                l_2.Z(828660590, changed, -1, "com.lanteria.pckit.chatkit.ui.chatview.ChatView.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (ChatView.kt:150)")
            }
            // While isSendingState reads true nothing is drawn here, so the input bar is absent
            // for as long as a send lasts.
            if (!isSending(isSendingState)) {
                showInputBar(scope, sheetState, getChatModel(inputState), viewModel, composer, (z0_2.e shl 3) or 4616)
            }
            if (l_2.O()) {
                l_2.Y()
            }
        }
    }
}
