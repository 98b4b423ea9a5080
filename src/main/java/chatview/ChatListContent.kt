/*
 * Draws the main body of the chat screen from a padding value, a composer and a change mask. While
 * the flag in isSendingState reads true, it shows only the draft text through f2_2.b. Otherwise it
 * lays out a list bound to listState and padded by paddingValues, whose rows LazyListBuilder
 * builds from the view model's messages. The work sits inside a change-mask check with a skip path
 * through C(), and the Z and Y calls are both guarded by l_2.O().
 */
package chatview

import a4.f2_2
import androidx.navigation.m_2
import f4.j_2
import f4.l_2
import f4.t0_2
import u3.c0_2
import u3.e0_2
import u3.o0_2
import v3.d0_2
import v4.h1_2

class ChatListContent(
    private val listState: d0_2,
    private val isSendingState: t0_2<Boolean>,
    private val draftState: t0_2<String>,
    private val viewModel: ChatViewModel,
    private val navController: m_2
) : (e0_2, j_2, Int) -> Unit {
    override fun invoke(paddingValues: e0_2, composer: j_2, changed: Int) {
        drawListItem(paddingValues, composer, changed)
    }

    private fun drawListItem(paddingValues: e0_2, composer: j_2, changed: Int) {
        // flags starts as the caller's mask. Bits 2 and 4, inside mask 14, record whether
        // paddingValues changed.
        var flags = changed
        // Record whether the padding changed when the caller left that to this group
        if ((changed and 14) == 0) {
            flags = flags or if (composer.R(paddingValues)) 4 else 2
        }
        // Mask 91 is 64+16+8+2+1 and 18 is 16+2. For example, flags = 18 gives 18 after masking,
        // so the body is skipped through C() only if u() also returns true. Any other pattern
        // always draws.
        if ((flags and 91) != 18 || !composer.u()) {
            if (l_2.O()) {
                l_2.Z(1679261030, changed, -1, "com.lanteria.pckit.chatkit.ui.chatview.ChatView.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (ChatView.kt:161)")
            }
            // The draft branch and the list branch open groups with different keys (148823794 and
            // 148823962). Each branch closes its group with M(), so the open and close calls stay
            // balanced whichever branch runs.
            if (isSending(isSendingState)) {
                composer.e(148823794)
                f2_2.b(
                    getDraftText(draftState), null, 0L, 0L, null, null, null, 0L, null, null, 0L,
                    0, false, 0, 0, null, null, composer, 0, 0, 131070
                )
                composer.M()
            } else {
                composer.e(148823962)
                v3.e_2.a(
                    c0_2.h(r3.e_2.b(o0_2.l(q4.g_2.L, 0.0f, 1, null), h1_2.b.i(), null, 2, null), paddingValues),
                    listState,
                    null,
                    true,
                    null,
                    null,
                    null,
                    false,
                    LazyListBuilder(viewModel, navController),
                    composer,
                    3072,
                    244
                )
                composer.M()
            }
            if (l_2.O()) {
                l_2.Y()
            }
        } else {
            composer.C()
        }
    }
}
