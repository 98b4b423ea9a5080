/*
 * Draws the text of the show-all-messages menu item. It picks one of two ErrorType labels by the
 * room's displayMode, resolves it with g_2.b, and draws it with f2_2.b.
 */
package chatview

import a4.f2_2
import com.lanteria.pckit.chatkit.common.extension.RoomInfo
import f4.j_2
import f4.l_2
import n5.g_2
import resources.ErrorType
import u3.m0_2

class MenuItemContent(private val messageSource: RoomInfo) : (m0_2, j_2, Int) -> Unit {
    override fun invoke(dropdownMenuItem: m0_2, composer: j_2, changed: Int) {
        drawItemContent(dropdownMenuItem, composer, changed)
    }

    private fun drawItemContent(dropdownMenuItem: m0_2, composer: j_2, changed: Int) {
        // Nothing changed and the composer may skip this group
        if ((changed and 81) == 16 && composer.u()) {
            composer.C()
            return
        }
        if (l_2.O()) {
            l_2.Z(-2074195959, changed, -1, "com.lanteria.pckit.chatkit.ui.chatview.ChatTopBar.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (ChatView.kt:535)")
        }
        // A displayMode of 0 selects defaultModeLabel, and any other value, such as 1 or -1,
        // selects alternateModeLabel. Each branch opens a group with its own key and closes it
        // with M().
        if (messageSource.displayMode == 0) {
            composer.e(955606884)
            f2_2.b(g_2.b(ErrorType.defaultModeLabel, composer, 0), null, 0L,  0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070)
            composer.M()
        } else {
            composer.e(955607026)
            f2_2.b(g_2.b(ErrorType.alternateModeLabel, composer, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070)
            composer.M()
        }
        if (l_2.O()) {
            l_2.Y()
        }
    }
}
