/*
 * Turns input events from the chat input UI into one of two things: a re-emission on a shared flow
 * that the input view collects, or an action sent to the ChatViewModel passed in at construction.
 * Every branch starts its own coroutine in viewModelScope, so onEvent returns at once and pending
 * work is cancelled when the view model is cleared. The two file branches load the document on the
 * IO dispatcher and check its size. They then send either an upload action or an error-dialog
 * action. Separate events carry no ordering guarantee relative to each other.
 */
package chatkit.inputview

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.chat.action.ChatAction
import chatkit.error.ErrorType
import chatkit.input.InputEvent
import chatkit.input.InputState
import chatview.ChatViewModel
import com.lanteria.pckit.chatkit.common.extension.FileSizeChecker
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The chat view model is taken as a constructor argument, so this class must be built with it, for
 * example through a factory.
 */
class InputViewModel(_chatViewModel: ChatViewModel) : ViewModel() {

    private var mutableState: MutableState<InputState> = mutableStateOf(InputState())
    private val state: State<InputState> = mutableState
    /**
     * Created with no replay and no buffer, so emit suspends until every current collector has
     * received the value, and any event emitted while nothing is collecting is lost.
     */
    val eventFlow: MutableSharedFlow<InputEvent> = MutableSharedFlow()
    val chatViewModel: ChatViewModel = _chatViewModel
    var inputText = ""
    fun onEvent(event: InputEvent) {
        when (event) {
            is InputEvent.ClearInputEvent -> {
                viewModelScope.launch {
                    eventFlow.emit(InputEvent.ClearInputEvent)
                }
            }

            is InputEvent.SendMessageEvent -> {
                viewModelScope.launch {
                    // A send event only dispatches HideMessages. No input text is passed along
                    // here.
                    chatViewModel.onAction(ChatAction.HideMessages)
                }
            }

            is InputEvent.AcceptInviteEvent -> {
                viewModelScope.launch {
                    chatViewModel.onAction(ChatAction.AcceptInvite)
                }
            }

            is InputEvent.AttachEvent -> {
                viewModelScope.launch {
                    eventFlow.emit(InputEvent.AttachEvent)
                }
            }

            is InputEvent.EmojiEvent -> {
                viewModelScope.launch {
                    eventFlow.emit(InputEvent.EmojiEvent)
                }
            }

            is InputEvent.FileSelectedEvent -> {
                viewModelScope.launch {
                    // Being lazy, the checker is only constructed once the null check below has
                    // passed and the document is first read.
                    val fileSizeChecker by lazy {
                        FileSizeChecker(event.gifChatMessage(), chatViewModel.context)
                    }
                    // A null uri ends the coroutine silently: no upload happens and no error
                    // dialog is shown.
                    if (event.uri() != null) {
                        run {
                            // The document read runs on the IO dispatcher. Execution then resumes
                            // on the scope's dispatcher before the size check and the action
                            // dispatch.
                            val doc = withContext(Dispatchers.IO) { fileSizeChecker.readDocument(event.uri()) }
                            // The size check decides between two actions. If it passes, the
                            // message and document go to an upload; otherwise a FILE_SIZE_EXCEEDED
                            // dialog action is sent instead.
                            if (fileSizeChecker.checkFileSize(doc.size())) {
                                println("CHAT: InputViewModel, checkFileSize success, upload file")
                                chatViewModel.onAction(
                                    ChatAction.UploadFileAction(
                                        event.gifChatMessage(),
                                        doc
                                    )
                                )
                            } else {
                                println("CHAT: InputViewModel, checkFileSize failed, emit ShowErrorDialog")
                                chatViewModel.onAction(
                                    ChatAction.ShowErrorDialog(
                                        ErrorType.FILE_SIZE_EXCEEDED,
                                        6
                                    )
                                )
                            }
                        }
                    }
                }
            }

            is InputEvent.CacheDocumentEvent -> {
                viewModelScope.launch {
                    val fileSizeChecker by lazy {
                        FileSizeChecker(event.gifChatMessage(), chatViewModel.context)
                    }
                    if (event.uri() != null) {
                        run {
                            // This works the same as the file-selected branch, except the document
                            // comes from cacheDocument rather than readDocument and is printed
                            // before the size check.
                            val doc = withContext(Dispatchers.IO) { fileSizeChecker.cacheDocument(event.uri()) }
                            println("Cache Document : $doc")
                            if (fileSizeChecker.checkFileSize(
                                    doc.size()
                                )
                            ) {
                                println("CHAT: InputViewModel, checkFileSize success, upload file")
                                chatViewModel.onAction(
                                    ChatAction.UploadFileAction(
                                        event.gifChatMessage(),
                                        doc
                                    )
                                )
                            } else {
                                println("CHAT: InputViewModel, checkFileSize failed, emit ShowErrorDialog")
                                chatViewModel.onAction(
                                    ChatAction.ShowErrorDialog(
                                        ErrorType.FILE_SIZE_EXCEEDED,
                                        6
                                    )
                                )
                            }
                        }
                    }
                }
            }

            is InputEvent.CloseEvent -> {
                viewModelScope.launch {
                    eventFlow.emit(InputEvent.CloseEvent)
                }
            }

            is InputEvent.ItemClickedEvent -> {
                viewModelScope.launch {
                    // A new ItemClickedEvent is built that carries the clicked item, instead of
                    // re-emitting the incoming event object.
                    eventFlow.emit(InputEvent.ItemClickedEvent(event.itemClicked()))
                }
            }
        }
    }
}
