/*
 * Maps the chat room's delete, confirm and dismiss icons to drawable resource ids.
 */
package resources

import com.pc.therichlife.pc.R

/** The chat room's icons. */
object Drawables {
    val deleteIcon = R.drawable.chat_delete
    val confirmIcon = R.drawable.chat_confirm
    val dismissIcon = R.drawable.chat_dismiss
}
