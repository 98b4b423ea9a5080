/*
 * Maps a row index to its list key by applying the selector to messages[index]. An index outside
 * the list throws.
 */
package chatview

import model.ChatMessage

class ItemKeyProvider(
    private val selector: (ChatMessage) -> Any?,
    private val messages: List<ChatMessage>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        return getItem(index)
    }

    private fun getItem(index: Int): Any? {
        return selector.invoke(messages[index])
    }
}
