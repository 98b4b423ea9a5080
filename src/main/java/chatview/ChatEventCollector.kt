/*
 * Turns each ChatAction from the view model's flow into writes on the Compose state holders passed
 * to the constructor, plus calls on the optional keyboard controller and the sheet state.
 * ChatViewLaunchedEffect creates one collector and hands it to actionFlow.collect, so emit runs
 * once per action, in emission order, on the collecting coroutine. RetryConnection, LeaveRoom and
 * HideMessages share one shape: they switch activeSession to a screen, call a() on the keyboard
 * controller if there is one, then call m() on the sheet state.
 */
package chatview

import a4.z0_2
import androidx.compose.runtime.MutableState
import androidx.compose.ui.platform.q3_2
import app.chat.action.ChatAction
import kotlinx.coroutines.flow.FlowCollector
import screen.ChatScreen

/**
 * This class handles the events emitted by the ChatViewModel.
 * It collects actions and performs corresponding UI updates.
 */
internal class ChatEventCollector(
    private val keyboardController: q3_2?,
    private val sheetState: z0_2,
    private val activeSession: MutableState<ChatScreen>,
    private val selectedIndex: MutableState<Int>,
    private val pendingValue: MutableState<Any?>,
    private val sheetOpen: MutableState<Boolean>,
    private val loadingShown: MutableState<Boolean>,
    private val draftText: MutableState<String>,
    private val sendingFlag: MutableState<Boolean>,
    private val errorMessage: MutableState<String>,
    private val generalErrorShown: MutableState<Boolean>
) : FlowCollector<ChatAction> {
    override suspend fun emit(value: ChatAction) {
            when (value) {
                is ChatAction.RetryConnection -> {
                    setActiveSession(
                        activeSession,
                        ChatScreen.ChatRoomUserList)
                    // The controller is nullable; without one this step is skipped and m() on the
                    // sheet state still runs.
                    if (keyboardController != null) {
                        keyboardController.a()
                    }
                    sheetState.m()
                }
                is ChatAction.LeaveRoom -> {
                    setActiveSession(activeSession, ChatScreen.ChatInviteList)
                    if (keyboardController != null) {
                        keyboardController.a()
                    }
                    sheetState.m()
                }
                is ChatAction.HideMessages -> {
                    setActiveSession(activeSession, ChatScreen.Document)
                    if (keyboardController != null) {
                        keyboardController.a()
                    }
                    sheetState.m()
                }
                is ChatAction.AcceptInvite -> {
                    // AcceptInvite changes no state holder; it only calls i() on the sheet state.
                    sheetState.i()
                }
                is ChatAction.ShowErrorDialog -> {
                    setSelectedIndex(
                        selectedIndex,
                        value.messageId
                    )
                    setPendingValue(
                        pendingValue,
                        value.payload
                    )
                    // Set after the message id and payload, so both are already stored when
                    // sheetOpen turns true.
                    setSheetOpen(sheetOpen, true)
                }
                is ChatAction.ReloadMessages -> {
                    setLoadingShown(loadingShown, true)
                }
                is ChatAction.ScrollToBottom -> {
                    // Clears the flag that ReloadMessages sets.
                    setLoadingShown(loadingShown, false)
                }
                is ChatAction.SendMessageUserNotInRoomError -> {
                    setDraftText(draftText, value.errMsg)
                    // The error text goes into draftText, not errorMessage, which only
                    // GeneralSendError writes.
                    setSendingFlag(sendingFlag, true)
                }
                is ChatAction.GeneralSendError -> {
                    setErrorMessage(errorMessage, value.errMsg)
                    setGeneralErrorShown(generalErrorShown, true)
                }
            }

    }
}
