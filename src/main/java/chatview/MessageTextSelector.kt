/*
 * Key selector that returns the message's id() as the list key for each row.
 */
package chatview

import model.ChatMessage

object MessageTextSelector : (ChatMessage) -> Any? {
    override fun invoke(msg: ChatMessage): Any? {
        return msg.id()
    }
}
