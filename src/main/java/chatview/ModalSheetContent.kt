/*
 * Draws the modal sheet body. It first draws r0_2.a with a modifier from o0_2.o. Then it draws the
 * profile sheet for the value in profileState, together with the current input model.
 */
package chatview

import f4.j_2
import f4.t0_2
import model.BaseProfileFragment
import chatkit.inputview.InputViewModel
import u3.l_2
import u3.o0_2
import u3.r0_2

class ModalSheetContent(
    private val profileState: t0_2<BaseProfileFragment>,
    private val viewModel: ChatViewModel,
    private val inputState: t0_2<InputViewModel>
) : (l_2, j_2, Int) -> Unit {
    override fun invoke(modalBottomSheetLayout: l_2, composer: j_2, changed: Int) {
        drawSheetContent(modalBottomSheetLayout, composer, changed)
    }

    private fun drawSheetContent(modalBottomSheetLayout: l_2, composer: j_2, changed: Int) {
        if ((changed and 81) == 16 && composer.u()) {
            composer.C()
        } else {
            if (f4.l_2.O()) {
                f4.l_2.Z(142921996, changed, -1, "com.lanteria.pckit.chatkit.ui.chatview.ChatView.<anonymous>.<anonymous>.<anonymous>.<anonymous> (ChatView.kt:112)")
            }
            r0_2.a(o0_2.o(q4.g_2.L, e6.g_2.i(1)), composer, 6)
            // When getActiveSession returns null no profile sheet is drawn, so only the first
            // element remains in the sheet.
            getActiveSession(profileState)?.let {
                showProfileSheet(viewModel, getChatModel(inputState), it, composer, 72)
            }
            if (f4.l_2.O()) {
                f4.l_2.Y()
            }
        }
    }
}
