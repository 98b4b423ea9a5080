/*
 * Builds the chat room's UI and the routes for its full-screen media. ChatRoomScreen is a
 * state-driven shell: its caller owns the sheet state, the dialog flags and the not-in-room text,
 * and passes them in with change callbacks. The screen collects the view model's action flow and
 * turns each action into one of those changes. profileFragment picks the bottom sheet's page. The
 * body switches between the loading dots, the not-in-room text and the message list, while the
 * input bar and top-bar menu send actions back to the view models. ImageViewer, ImageZoom and
 * VideoPlayer are the destinations behind the Screen routes.
 */
package chatview

import android.net.Uri
import android.widget.VideoView
import androidx.activity.compose.BackHandler
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.rememberTransformableState
import androidx.compose.foundation.gestures.transformable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Button
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Send
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.navigation.NavController
import app.chat.action.ChatAction
import chat.linkify.ChatUserListAvatarView
import chat.linkify.ErrorDialog
import chat.linkify.SendMessageErrorDialog
import chatkit.input.InputEvent
import chatkit.inputview.InputViewModel
import coil.compose.AsyncImage
import com.lanteria.pckit.chatkit.common.extension.ChatRoomInfo
import com.pc.therichlife.pc.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import screen.ChatScreen

/** The chat screen's routes: the room, and full-screen image, zoom and video for a URL. */
sealed class Screen(val route: String) {
    /**
     * Each route with a {placeholder} takes one URL argument, which routeFor fills in.
     */
    object ChatRoom : Screen("chatRoom")
    object ImageViewer : Screen("imageViewer/{imageURL}")
    object ImageZoom : Screen("imageZoom/{imageURL}")
    object VideoPlayer : Screen("videoPlayer/{videoURL}")

    fun routeFor(url: String) = route.substringBefore('{') + Uri.encode(url)
}

/**
 * The room: its messages (newest at the bottom), top bar and input bar, the loading dots while the
 * messages load, the not-in-room text instead of the list, the bottom sheet, and the room's
 * answers from the view model's action channel.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun ChatRoomScreen(
    sheetState: ModalBottomSheetState,
    profileFragment: ChatScreen?,
    onProfileFragmentChange: (ChatScreen?) -> Unit,
    chatViewModel: ChatViewModel,
    inputViewModel: InputViewModel,
    openRequestDialog: Boolean,
    onOpenRequestDialogChange: (Boolean) -> Unit,
    activityKiller: () -> Unit,
    chatRoomInfo: ChatRoomInfo,
    scope: CoroutineScope,
    openSendMessageDialog: Boolean,
    onOpenSendMessageDialogChange: (Boolean) -> Unit,
    listState: LazyListState,
    previousScrollValue: String,
    onPreviousScrollValueChange: (String) -> Unit,
    navController: NavController
) {
    // -1 means no error dialog. Any other value is the id ErrorDialog shows, with errorArg as its
    // argument.
    var errorId by remember { mutableStateOf(-1) }
    var errorArg by remember { mutableStateOf<Any?>(null) }
    // A non-null value means the send-error dialog is up, and setting it back to null removes the
    // dialog.
    var generalError by remember { mutableStateOf<String?>(null) }
    // Keyed on Unit, so the collector starts once each time the screen enters composition and
    // stays bound to the chatViewModel it first received.
    LaunchedEffect(Unit) {
        // Actions are handled one at a time, and sheetState.show() and hide() suspend until the
        // sheet animation finishes, so later actions wait in the flow meanwhile. ReloadMessages
        // raises the loading flag, ScrollToBottom lowers it, and SendMessageUserNotInRoomError
        // stores its text before switching the body to that text.
        chatViewModel.actionFlow.collect { action ->
            when (action) {
                is ChatAction.RetryConnection -> { onProfileFragmentChange(ChatScreen.ChatRoomUserList); sheetState.show() }
                is ChatAction.LeaveRoom -> { onProfileFragmentChange(ChatScreen.ChatInviteList); sheetState.show() }
                is ChatAction.HideMessages -> { onProfileFragmentChange(ChatScreen.Document); sheetState.show() }
                is ChatAction.AcceptInvite -> sheetState.hide()
                is ChatAction.ShowErrorDialog -> { errorArg = action.payload; errorId = action.messageId }
                is ChatAction.ReloadMessages -> onOpenRequestDialogChange(true)
                is ChatAction.ScrollToBottom -> onOpenRequestDialogChange(false)
                is ChatAction.SendMessageUserNotInRoomError -> { onPreviousScrollValueChange(action.errMsg); onOpenSendMessageDialogChange(true) }
                is ChatAction.GeneralSendError -> generalError = action.errMsg
                else -> {}
            }
        }
    }
    // The sheet page follows profileFragment, which the action collector sets just before showing
    // the sheet. While it is null, a 1 dp spacer is the sheet's body.
    ModalBottomSheetLayout(sheetState = sheetState, sheetContent = {
        when (profileFragment) {
            ChatScreen.ChatInviteList -> ChatInviteListView(chatViewModel)
            ChatScreen.Document -> DocumentChooser(inputViewModel)
            ChatScreen.ChatRoomUserList -> ChatRoomUserListView(chatViewModel)
            null -> Spacer(Modifier.height(1.dp))
        }
    }) {
        // While the loading flag is set, the dots replace the whole Scaffold, top bar and input
        // bar included.
        if (openRequestDialog) {
            Column(Modifier.fillMaxSize(), verticalArrangement = Arrangement.Center, horizontalAlignment = Alignment.CenterHorizontally) {
                LoadingAnimation()
            }
        } else {
            // The padding Scaffold passes to the body keeps the content clear of the 50 dp top bar
            // and of the input bar.
            Scaffold(
                topBar = { Box(Modifier.height(50.dp)) { ChatTopBar(chatRoomInfo, chatViewModel, activityKiller) } },
                bottomBar = { if (!openSendMessageDialog) showInputBar(scope, sheetState, inputViewModel, chatViewModel) }
            ) { padding ->
                if (openSendMessageDialog) {
                    // previousScrollValue holds the text of the last
                    // SendMessageUserNotInRoomError, shown here while the input bar stays hidden.
                    Text(previousScrollValue, modifier = Modifier.padding(padding).padding(20.dp))
                } else {
                    // reverseLayout puts item 0 at the bottom. The scroll to index 0 that ChatView
                    // runs on every count change therefore lands at the bottom edge of the list.
                    LazyColumn(Modifier.fillMaxSize().background(Color.White).padding(padding), state = listState, reverseLayout = true) {
                        // Each key joins chatId and id with a slash, so no two messages may share
                        // both; LazyColumn throws on a duplicate key. Stable keys also let each
                        // cell keep its state when new messages shift the positions.
                        items(chatViewModel.messages, key = { it.chatId + "/" + it.id }) { message ->
                            ChatMessageCellContainer(chatViewModel, message, navController)
                        }
                    }
                }
            }
        }
    }
    // Dismissing sets errorId back to -1, which drops the dialog on the next composition. errorArg
    // keeps its old value until the next ShowErrorDialog replaces it.
    if (errorId != -1) ErrorDialog(errorId, errorArg) { errorId = -1 }
    // Setting generalError to null on dismiss removes this dialog. A new GeneralSendError arriving
    // while it is open only swaps its text.
    generalError?.let { SendMessageErrorDialog(it) { generalError = null } }
}

/** The room's title and its members, each with their avatar and name. */
@Composable
private fun ChatRoomUserListView(chatViewModel: ChatViewModel) {
    Column {
        // Reads roomTitle when the sheet is composed; it is not part of the list below.
        Text(chatViewModel.roomTitle, modifier = Modifier.padding(20.dp))
        LazyColumn {
            // Users are not keyed, so rows are matched by position when roomUsers changes.
            items(chatViewModel.roomUsers) { user ->
                Row(Modifier.padding(horizontal = 20.dp, vertical = 10.dp), verticalAlignment = Alignment.CenterVertically) {
                    ChatUserListAvatarView(user)
                    Text(user.name)
                }
            }
        }
    }
}

/** The file chooser of the input bar's attach button. */
@Composable
private fun DocumentChooser(inputViewModel: InputViewModel) {
    // The GetContent contract returns null when the user backs out of the chooser. Only a picked
    // uri becomes a FileSelectedEvent, sent with no message attached.
    val chooser = rememberLauncherForActivityResult(ActivityResultContracts.GetContent()) { uri ->
        uri?.let { inputViewModel.onEvent(InputEvent.FileSelectedEvent(null, it)) }
        // Sent after every result, whether a file was picked or the chooser was cancelled.
        inputViewModel.onEvent(InputEvent.AcceptInviteEvent)
    }
    Button(onClick = { chooser.launch("*/*") }, modifier = Modifier.fillMaxWidth().padding(20.dp)) {
        Text(stringResource(R.string.chat_choose_file))
    }
}

/** The input bar: attach (opens the file chooser) and the text with its send button. */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun showInputBar(scope: CoroutineScope, sheetState: ModalBottomSheetState, inputViewModel: InputViewModel, chatViewModel: ChatViewModel) {
    // The field keeps its own copy of the text, seeded once from inputViewModel.inputText, and
    // every edit below writes back to the view model so the two stay equal.
    var text by remember { mutableStateOf(inputViewModel.inputText) }
    Row(Modifier.fillMaxWidth().background(Color(0xFFF2F4F7)), verticalAlignment = Alignment.CenterVertically) {
        // The add button reports SendMessageEvent to the input view model. Outgoing text is sent
        // only by the send button further down.
        IconButton(onClick = { inputViewModel.onEvent(InputEvent.SendMessageEvent) }) {
            Icon(Icons.Filled.Add, contentDescription = stringResource(R.string.chat_attach))
        }
        // weight(1f) gives the field all the width left over after the two icon buttons.
        TextField(value = text, onValueChange = { text = it; inputViewModel.inputText = it }, modifier = Modifier.weight(1f),
            placeholder = { Text(stringResource(R.string.chat_input_hint)) })
        // Sends the current text as ChatAction.SendText, then clears both the local copy and the
        // view model's copy, so the next edit starts from empty.
        IconButton(onClick = {
            chatViewModel.onAction(ChatAction.SendText(text))
            text = ""
            inputViewModel.inputText = ""
        }) {
            Icon(Icons.Filled.Send, contentDescription = stringResource(R.string.card_send))
        }
    }
}

/** The top bar's menu: invite people, leave the room (a group room), all or recent messages. */
@Composable
fun ChatTopBarMenu(chatRoomInfo: ChatRoomInfo, chatViewModel: ChatViewModel, activityKiller: () -> Unit, expanded: Boolean,
                   setMenuExpanded: (Boolean) -> Unit) {
    // The invite entry sends ChatAction.LeaveRoom. When that action comes back on actionFlow,
    // ChatRoomScreen answers it by showing the invite list in the sheet.
    DropdownMenuItem(onClick = { chatViewModel.onAction(ChatAction.LeaveRoom); setMenuExpanded(false) }) {
        Text(stringResource(R.string.invitePeople))
    }
    // Only roomType 1 shows the leave entry. That entry sends DismissDialog and then finishes
    // through activityKiller.
    if (chatRoomInfo.roomType == 1) {
        DropdownMenuItem(onClick = { chatViewModel.onAction(ChatAction.DismissDialog); activityKiller(); setMenuExpanded(false) }) {
            Text(stringResource(R.string.chat_leave_room))
        }
    }
    // The room's current displayMode goes along with ShowAllMessages and also picks the label: 0
    // offers all messages, and any other value offers the recent ones.
    DropdownMenuItem(onClick = { chatViewModel.onAction(ChatAction.ShowAllMessages(chatRoomInfo.displayMode)); setMenuExpanded(false) }) {
        Text(stringResource(if (chatRoomInfo.displayMode == 0) R.string.chat_show_all_messages else R.string.chat_show_recent_messages))
    }
}

/**
 * Loads the image asynchronously from the Uri's string form and fills the screen on a black
 * background.
 */
@Composable
fun ImageViewer(image: Uri) =
    AsyncImage(model = image.toString(), contentDescription = null, modifier = Modifier.fillMaxSize().background(Color.Black))

/** The image with pinch zoom. */
@Composable
fun ImageZoom(image: Uri) {
    // scale starts at 1, and the transform callback keeps it between 1 and 5. For example, a pinch
    // of 1.5 at scale 4 gives 6, which is clamped to 5. Pan and rotation are ignored.
    var scale by remember { mutableFloatStateOf(1f) }
    val state = rememberTransformableState { zoom, _, _ -> scale = (scale * zoom).coerceIn(1f, 5f) }
    // transformable receives the gestures and graphicsLayer applies the scale only at draw time,
    // about the centre. The image's layout size never changes.
    AsyncImage(model = image.toString(), contentDescription = null,
        modifier = Modifier.fillMaxSize().background(Color.Black).transformable(state).graphicsLayer(scaleX = scale, scaleY = scale))
}

@Composable
fun VideoPlayer(videoUri: Uri, onBackPressed: () -> Unit) {
    // While the player is composed, system back goes to onBackPressed instead of the default
    // handling.
    BackHandler(onBack = onBackPressed)
    // The factory runs once per entry into composition, so playback starts as soon as the view is
    // created. With no update block, a later videoUri never reaches the VideoView.
    AndroidView(modifier = Modifier.fillMaxSize(), factory = { context ->
        VideoView(context).apply {
            setVideoURI(videoUri)
            start()
        }
    })
}
