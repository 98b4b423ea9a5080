package chatview

import a4.z0_2
import androidx.compose.runtime.MutableState
import androidx.compose.ui.platform.q3_2
import screen.ChatScreen

/**
 * Collects the actions of the ChatViewModel and updates the UI state for each of them.
 * The collection never completes.
 */
internal suspend fun ChatViewLaunchedEffect(
    viewModel: ChatViewModel,
    keyboardController: q3_2?,
    sheetState: z0_2,
    activeSession: MutableState<ChatScreen>,
    selectedIndex: MutableState<Int>,
    pendingValue: MutableState<Any?>,
    sheetOpen: MutableState<Boolean>,
    loadingShown: MutableState<Boolean>,
    draftText: MutableState<String>,
    sendingFlag: MutableState<Boolean>,
    errorMessage: MutableState<String>,
    generalErrorShown: MutableState<Boolean>,
) {
    // collect suspends for as long as the flow keeps emitting and the caller is active. One
    // collector instance holds the state targets for the whole collection.
    viewModel.actionFlow.collect(ChatEventCollector(keyboardController, sheetState, activeSession, selectedIndex, pendingValue, sheetOpen, loadingShown, draftText, sendingFlag, errorMessage, generalErrorShown))
}
