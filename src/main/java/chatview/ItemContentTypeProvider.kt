/*
 * Maps a row index to its content type by applying the selector to the message at that index. The
 * index must lie within messages.
 */
package chatview

import model.ChatMessage

class ItemContentTypeProvider(
    private val selector: (ChatMessage) -> Any?,
    private val messages: List<ChatMessage>
) : (Int) -> Any? {
    override fun invoke(type: Int): Any? {
        return getContentType(type)
    }

    private fun getContentType(type: Int): Any? {
        return selector.invoke(messages[type])
    }
}
