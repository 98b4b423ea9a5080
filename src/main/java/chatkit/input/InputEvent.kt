/*
 * Defines the closed set of events the input bar hands to InputViewModel.onEvent. The singleton
 * objects carry no data. The file, cache-document and item-click events keep their payload private
 * and expose it through accessor methods.
 */
package chatkit.input

import android.net.Uri
import model.ChatMessage

/** What the input bar reports to its view model. */
sealed class InputEvent {
    object ClearInputEvent : InputEvent()
    object SendMessageEvent : InputEvent()
    object AcceptInviteEvent : InputEvent()
    object AttachEvent : InputEvent()
    object EmojiEvent : InputEvent()
    object CloseEvent : InputEvent()
    /**
     * The message may be null, as DocumentChooser sends it; the uri is always required.
     */
    class FileSelectedEvent(private val message: ChatMessage?, private val uri: Uri) : InputEvent() {
        fun gifChatMessage() = message
        fun uri() = uri
    }
    class CacheDocumentEvent(private val message: ChatMessage?, private val uri: Uri) : InputEvent() {
        fun gifChatMessage() = message
        fun uri() = uri
    }
    class ItemClickedEvent(private val item: Int) : InputEvent() {
        fun itemClicked() = item
    }
}

/** The input bar's text. */
data class InputState(val text: String = "")
