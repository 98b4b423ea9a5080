/*
 * Click handler that dispatches DismissDialog to the view model, runs the onConfirm callback, and
 * then closes the menu by writing false into menuExpanded.
 */
package chatview

import app.chat.action.ChatAction
import f4.t0_2

class ConfirmAndDismissAction(
    private val viewModel: ChatViewModel,
    private val onConfirm: () -> Unit,
    private val menuExpanded: t0_2<Boolean> // f4.t0_2<Boolean>
) : () -> Unit {
    override fun invoke() {
        confirmAndDismiss()
    }

    private fun confirmAndDismiss() {
        viewModel.dispatch(ChatAction.DismissDialog)
        onConfirm.invoke()
        setMenuExpanded(menuExpanded, false)
    }
}
