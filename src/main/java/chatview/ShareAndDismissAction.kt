/*
 * Click handler that dispatches ShowAllMessages with the room's current displayMode and then
 * closes the menu. MenuItemContent picks the item's label from the same field.
 */
package chatview

import app.chat.action.ChatAction
import com.lanteria.pckit.chatkit.common.extension.RoomInfo
import f4.t0_2

class ShareAndDismissAction(private val viewModel: ChatViewModel, private val messageSource: RoomInfo, private val menuExpanded: t0_2<Boolean>) : () -> Unit {
    override fun invoke() {
        shareAndDismiss()
    }

    private fun shareAndDismiss() {
        viewModel.dispatch(ChatAction.ShowAllMessages(messageSource.displayMode))
        setMenuExpanded(menuExpanded, false)
    }
}
