/*
 * Click handler for the leave-room item. It dispatches LeaveRoom to the view model, then closes
 * the menu by writing false into menuExpanded.
 */
package chatview

import app.chat.action.ChatAction
import f4.t0_2

class SelectAndDismissAction(private val viewModel: ChatViewModel, private val menuExpanded: t0_2<Boolean>) : () -> Unit {
    override fun invoke() {
        selectAndDismiss()
    }

    private fun selectAndDismiss() {
        viewModel.dispatch(ChatAction.LeaveRoom)
        setMenuExpanded(menuExpanded, false)
    }
}
