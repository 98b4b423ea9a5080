/*
 * Fills a dropdown menu with items, each built by d_2.b from a click action and a label. A
 * leave-room item always comes first. A dismiss-dialog item is added only for rooms whose roomType
 * is 1. The last item dispatches ShowAllMessages, and MenuItemContent picks its label from the
 * room's displayMode. Every action also closes the menu through the shared menuExpanded state.
 */
package chatview

import a4.d_2
import com.lanteria.pckit.chatkit.common.extension.RoomInfo
import f4.j_2
import f4.t0_2
import m4.c_2
import u3.l_2

class DropdownMenuContent(
    private val messageSource: RoomInfo,
    private val viewModel: ChatViewModel,
    private val menuExpanded: t0_2<Boolean>,
    private val onConfirm: () -> Unit
) : (l_2, j_2, Int) -> Unit {
    override fun invoke(dropdownMenu: l_2, composer: j_2, changed: Int) {
        drawMenuContent(dropdownMenu, composer, changed)
    }

    private fun drawMenuContent(dropdownMenu: l_2, composer: j_2, changed: Int) {
        // Nothing changed and the composer may skip this group
        if ((changed and 81) == 16 && composer.u()) {
            composer.C()
            return
        }
        if (f4.l_2.O()) {
            f4.l_2.Z(-1368249987, changed, -1, "com.lanteria.pckit.chatkit.ui.chatview.ChatTopBar.<anonymous>.<anonymous>.<anonymous>.<anonymous> (ChatView.kt:516)")
        }
        d_2.b(
            SelectAndDismissAction(viewModel, menuExpanded), null, false, null, null, ChatMenuLabels.leaveRoomLabel, composer, 196608, 30)
        // The conditional item sits in its own group, which is opened and closed on both paths,
        // even when roomType is not 1 and nothing is drawn inside it.
        composer.e(-1866181343)
        if (messageSource.roomType == 1) {
            d_2.b(
                ConfirmAndDismissAction(viewModel, onConfirm, menuExpanded), null, false, null, null, ChatMenuLabels.dismissDialogLabel, composer, 196608, 30)
        }
        composer.M()
        d_2.b(
            ShareAndDismissAction(viewModel, messageSource, menuExpanded), null, false, null, null, c_2.b(composer, -2074195959, true, MenuItemContent(messageSource)), composer, 196608, 30)
        if (f4.l_2.O()) {
            f4.l_2.Y()
        }
    }
}
