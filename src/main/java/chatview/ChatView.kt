/*
 * Hosts the whole chat feature as one composable tree. ChatView creates the InputViewModel, owns
 * every piece of UI state the room needs and wires a NavHost. The room is the start destination,
 * and the other routes show one image, a zoomable image or a video from a URL argument. Its
 * effects tie the UI to the view model: they send the room info once, scroll to item 0 on every
 * count change, hide the keyboard when the sheet closes while listening for send errors, and
 * disconnect on disposal. LoadingAnimation draws three pulsing dots, and ChatTopBar draws the back
 * button, room image, title and overflow menu.
 */
package chatview

import app.chat.action.ChatAction
import android.util.Log
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.DropdownMenu
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.core.net.toUri
import androidx.navigation.NavType
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import androidx.navigation.navArgument
import com.pc.therichlife.pc.R
import coil.compose.AsyncImage
import com.lanteria.pckit.chatkit.common.extension.ChatRoomInfo
import config.ChatViewConfig
import chat.linkify.ErrorDialog
import chat.linkify.SendMessageErrorDialog
import chatkit.inputview.InputViewModel
import java.util.Locale
import kotlinx.coroutines.delay
import screen.ChatScreen
import theme.TopBarBackground
import timber.log.Timber

/**
 * Destinations outside the ChatRoom provider read this default ChatViewConfig.
 */
val chatLocal = compositionLocalOf { ChatViewConfig() }

/**
 * ExperimentalMaterialApi covers the modal bottom sheet state, and ExperimentalComposeUiApi covers
 * the software keyboard controller used below.
 */
@OptIn(ExperimentalMaterialApi::class, ExperimentalComposeUiApi::class)
@Composable
fun ChatView(chatViewModel: ChatViewModel, chatRoomInfo: ChatRoomInfo, activityKiller: () -> Unit) {
    // A debug tree is planted only when no tree exists yet, so re-entering composition never
    // stacks duplicate trees that would print every log line twice.
    if (Timber.treeCount == 0) Timber.plant(Timber.DebugTree())
    // Runs on every recomposition of ChatView, not just once.
    Timber.d("Chat View")
    // Built once and kept across recompositions. A different chatViewModel passed in later is not
    // picked up by this InputViewModel.
    val inputViewModel by remember { mutableStateOf(value = InputViewModel(chatViewModel)) }
    // This scope lives as long as ChatView stays composed and is handed to the room screen, which
    // passes it on to the input bar.
    val scope = rememberCoroutineScope()
    // Created here above the NavHost, so the message list keeps its scroll position while an image
    // or video route is pushed and popped.
    val listState = rememberLazyListState()
    // A new ChatViewConfig is created on every recomposition of ChatView and provided to the chat
    // room screen only.
    val chatConfig = ChatViewConfig()
    // One controller serves every destination. ChatRoomScreen passes it down to each message cell
    // and to no other consumer.
    val navController = rememberNavController()
    // Selects the bottom sheet's page. It stays null until the action collector in ChatRoomScreen
    // picks one.
    var profileFragment by remember { mutableStateOf<ChatScreen?>(value = null) }
    // Starts hidden. The sheet is opened and closed from ChatRoomScreen's action collector.
    val sheetState = rememberModalBottomSheetState(initialValue = ModalBottomSheetValue.Hidden)
    // Keeps the chatRoomInfo from the first composition. Later values of the parameter are not
    // shown or sent to the view model.
    val chatRoomTitle by remember { mutableStateOf(value = chatRoomInfo) }
    // Can be null, hence the safe call where the keyboard is hidden.
    val keyboardController = LocalSoftwareKeyboardController.current
    val context = LocalContext.current
    var openDialog by remember { mutableStateOf(value = false) }
    val closeErrorDialog = { openDialog = false }
    var errorCode by remember { mutableStateOf(value = -1) }
    var errorDetail by remember { mutableStateOf<Any?>(value = null) }
    // When true, the loading dots are shown instead of the room. ChatRoomScreen sets it on
    // ReloadMessages and clears it on ScrollToBottom.
    var openRequestDialog by remember { mutableStateOf(value = false) }
    // When true, previousScrollValue's text replaces the message list and the input bar is hidden.
    var openSendMessageDialog by remember { mutableStateOf(value = false) }
    var previousScrollValue by remember { mutableStateOf(value = "") }
    // The flag and generalErrorMessage are written together from the view model's error flow.
    // Closing clears only the flag, so the text stays until the next error overwrites it.
    var openGeneralSendErrorDialog by remember { mutableStateOf(value = false) }
    val closeGeneralSendErrorDialog = { openGeneralSendErrorDialog = false }
    var generalErrorMessage by remember { mutableStateOf(value = "") }

    // The dialog flags, profileFragment and the scroll value live in ChatView above the NavHost.
    // They keep their values while the image or video destinations are shown.
    NavHost(navController = navController, startDestination = Screen.ChatRoom.route) {
        composable(route = Screen.ChatRoom.route) {
            CompositionLocalProvider(chatLocal provides chatConfig) {
                // Every callback writes back into ChatView's state, so the room screen holds none
                // of these values itself and gets fresh ones on each recomposition.
                ChatRoomScreen(
                    sheetState = sheetState,
                    profileFragment = profileFragment,
                    onProfileFragmentChange = { profileFragment = it },
                    chatViewModel = chatViewModel,
                    inputViewModel = inputViewModel,
                    openRequestDialog = openRequestDialog,
                    onOpenRequestDialogChange = { openRequestDialog = it },
                    activityKiller = activityKiller,
                    chatRoomInfo = chatRoomTitle,
                    scope = scope,
                    openSendMessageDialog = openSendMessageDialog,
                    onOpenSendMessageDialogChange = { openSendMessageDialog = it },
                    listState = listState,
                    previousScrollValue = previousScrollValue,
                    onPreviousScrollValueChange = { previousScrollValue = it },
                    navController = navController
                )
            }
        }
        // NavType.StringType reads imageURL as a string from the route segment after
        // "imageViewer/", which is the segment routeFor fills in.
        composable(
            route = Screen.ImageViewer.route,
            arguments = listOf(navArgument("imageURL") { type = NavType.StringType })
        ) {
            // The Uri is parsed again only when the imageURL argument changes. A missing argument
            // yields a Uri parsed from an empty string.
            ImageViewer(
                image = remember(it.arguments?.getString("imageURL")) {
                    (it.arguments?.getString("imageURL") ?: "").toUri()
                }
            )
        }
        // Handles its argument the same way as the viewer route and differs only in the
        // composable, which adds pinch zoom.
        composable(
            route = Screen.ImageZoom.route,
            arguments = listOf(navArgument("imageURL") { type = NavType.StringType })
        ) {
            // Reuses the remembered Uri pattern, so a pinch that recomposes ImageZoom does not
            // parse the argument again.
            ImageZoom(
                image = remember(it.arguments?.getString("imageURL")) {
                    (it.arguments?.getString("imageURL") ?: "").toUri()
                }
            )
        }
        // The video Uri is not remembered, so it is parsed again on each recomposition of this
        // destination.
        composable(
            route = Screen.VideoPlayer.route,
            arguments = listOf(navArgument("videoURL") { type = NavType.StringType })
        ) { backStackEntry ->
            VideoPlayer(
                videoUri = (backStackEntry.arguments?.getString("videoURL") ?: "").toUri(),
                onBackPressed = {
                    // Handle back press action
                    navController.popBackStack()
                }
            )
        }
    }

    // Keyed on Unit, so this runs once each time ChatView enters composition.
    LaunchedEffect(key1 = Unit) {
        // Sends the room info kept from the first composition. It runs again only if ChatView
        // leaves and re-enters composition.
        chatViewModel.updateChatRoomInfo(chatRoomTitle)
    }

    // Scroll back to the first item whenever the message count changes
    LaunchedEffect(chatViewModel.messages.size) {
        // This also runs on first composition, so the list starts at item 0.
        listState.scrollToItem(index = 0)
    }

    // React to bottom sheet changes and show errors reported by the view model
    LaunchedEffect(sheetState.currentValue) {
        if (sheetState.currentValue == ModalBottomSheetValue.Hidden) {
            // Also runs on first composition, because the sheet starts hidden.
            keyboardController?.hide()
        }
        // collect suspends for as long as this effect lives, so the keyboard hide has to come
        // before it. Each change of sheetState.currentValue cancels the effect and subscribes to
        // chatViewModel.error again.
        chatViewModel.error.collect { error ->
            generalErrorMessage = error.first.message
            // A new error while the dialog is already open only replaces its text and does not
            // write the flag again.
            if (!openGeneralSendErrorDialog) {
                openGeneralSendErrorDialog = true
            }
        }
    }

    // onDispose runs when ChatView leaves composition, and also whenever a different
    // activityKiller instance is passed in, because that restarts the effect. Either case
    // disconnects the view model.
    DisposableEffect(activityKiller) {
        onDispose {
            chatViewModel.disconnect()
        }
    }

    if (openDialog) {
        println("CHAT: ChatView, openDialog: $openDialog, call ErrorDialog")
        ErrorDialog(errorCode, errorDetail, closeErrorDialog)
    }

    // Error dialog for failures while sending a message
    if (openGeneralSendErrorDialog) {
        // println writes to standard output, which Android routes to logcat under System.out. The
        // line repeats on each recomposition while the flag is set.
        println("CHAT: ChatView, openGeneralSendErrorDialog: $openGeneralSendErrorDialog, call SendMessageErrorDialog")
        // The close lambda only clears openGeneralSendErrorDialog, so dismissing leaves
        // generalErrorMessage in place for the next error.
        SendMessageErrorDialog(generalErrorMessage, closeGeneralSendErrorDialog)
    }
}

/**
 * Three dots fade between initialAlpha and full opacity in a staggered loop, each with its own
 * remembered Animatable. With the defaults the stagger is 400 / 3 = 133 ms by integer division, so
 * the dots start at 0, 133 and 266 ms.
 */
@Composable
fun LoadingAnimation(
    contentColor: Color = Color(0xFF35898F),
    circleSize: Dp = 36.dp,
    animationDelay: Int = 400,
    initialAlpha: Float = 0.3f
) {
    // 3 circles
    val circles = listOf(
        remember { Animatable(initialValue = initialAlpha) },
        remember { Animatable(initialValue = initialAlpha) },
        remember { Animatable(initialValue = initialAlpha) }
    )
    // Keyed on Unit, so a changed animationDelay after the first composition does not restart the
    // circles.
    circles.forEachIndexed { index, animatable ->
        LaunchedEffect(Unit) {
            // Stagger the start of each circle
            delay((animationDelay / circles.size).toLong() * index)
            // This never returns: each pass takes animationDelay ms up to 1f and the same back
            // down, so one cycle is 800 ms with the defaults. It stops only when the effect is
            // cancelled.
            animatable.animateTo(
                targetValue = 1f,
                animationSpec = infiniteRepeatable(
                    animation = tween(durationMillis = animationDelay),
                    repeatMode = RepeatMode.Reverse
                )
            )
        }
    }

    // The Row has no alignment settings, so the dots sit left to right from its start. With the
    // defaults the Row is 3 × 36 + 2 × 6 = 120 dp wide.
    Row {
        circles.forEachIndexed { index, animatable ->
            if (index != 0) {
                // The 6 dp gap goes only between circles, never before the first.
                Spacer(modifier = Modifier.width(6.dp))
            }
            // Reading animatable.value here recomposes the row on every animation frame.
            Box(
                modifier = Modifier
                    .size(circleSize)
                    .clip(CircleShape)
                    .background(color = contentColor.copy(alpha = animatable.value))
            ) {
            }
        }
    }
}

/**
 * Draws the 50 dp top bar: back button, room image, room name and, for users whose type is not
 * "cus", the overflow menu.
 */
@Composable
fun ChatTopBar(
    chatRoomInfo: ChatRoomInfo,
    chatViewModel: ChatViewModel,
    activityKiller: () -> Unit
) {
    // menuExpanded is local to the bar and is lost whenever the bar leaves composition, so the
    // menu then starts closed. The toggle button and ChatTopBarMenu's entries both write it.
    var menuExpanded by remember { mutableStateOf(value = false) }

    // fillMaxSize fills the 50 dp box that ChatRoomScreen puts the bar in, and Top arrangement
    // keeps the row at the top of that box.
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top
    ) {
        // Every button in this row uses a transparent background and white content, so only
        // TopBarBackground shows behind them.
        Row(
            modifier = Modifier
                .background(color = TopBarBackground)
                .height(50.dp)
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The back button only calls activityKiller. The disconnect happens in ChatView's
            // onDispose.
            Button(
                onClick = {
                    Log.d("Jet Pack", "Back Button Hit")
                    activityKiller.invoke()
                },
                elevation = null,
                colors = ButtonDefaults.buttonColors(
                    backgroundColor = Color.Transparent,
                    contentColor = Color.White
                )
            ) {
                Icon(imageVector = Icons.Filled.ArrowBack, contentDescription = null)
            }
            // A 30 dp square with no content padding, so the room image fills the button's whole
            // area.
            Button(
                onClick = {},
                modifier = Modifier
                    .height(30.dp)
                    .width(30.dp),
                elevation = null,
                colors = ButtonDefaults.buttonColors(
                    backgroundColor = Color.Transparent,
                    contentColor = Color.White
                ),
                contentPadding = PaddingValues(0.dp)
            ) {
                // Only an exactly empty imageUrl falls back to the bundled icon. Any other value
                // goes to AsyncImage.
                if (chatRoomInfo.imageUrl == "") {
                    Image(
                        painter = painterResource(R.drawable.ic_round_account_circle_24),
                        contentDescription = "Profile Icon",
                        modifier = Modifier.size(30.dp)
                    )
                } else {
                    // The remote image is clipped to a circle and takes the button's 30 dp bounds.
                    AsyncImage(
                        model = chatRoomInfo.imageUrl,
                        contentDescription = null,
                        modifier = Modifier.clip(CircleShape)
                    )
                }
            }
            // userType is lowercased with Locale.ROOT, so "CUS" also matches "cus" whatever the
            // device locale. A null userType passes the check, because null is not equal to "cus".
            Button(
                onClick = {
                    Log.d("Jet Pack", "Profile Button")
                    if (chatViewModel.currentUser.userType?.lowercase(Locale.ROOT) != "cus") {
                        chatViewModel.onAction(ChatAction.ShowProfile)
                    }
                },
                modifier = Modifier
                    .width(250.dp)
                    .padding(start = 10.dp),
                elevation = null,
                colors = ButtonDefaults.buttonColors(
                    backgroundColor = Color.Transparent,
                    contentColor = Color.White
                ),
                contentPadding = PaddingValues(0.dp)
            ) {
                // Long room names wrap to a second line and then end with an ellipsis.
                Text(
                    text = chatRoomInfo.name,
                    textAlign = TextAlign.Start,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2
                )
                // Button content is a row, so this weight pushes the title to the start of the 250
                // dp button.
                Spacer(modifier = Modifier.weight(1f))
            }
            // This uses the same rule as the profile button: the menu button is hidden only for
            // "cus" users.
            if (chatViewModel.currentUser.userType?.lowercase(Locale.ROOT) != "cus") {
                Button(
                    onClick = {
                        Log.d("Jet Pack", "More Button Hit")
                        menuExpanded = !menuExpanded
                    },
                    elevation = null,
                    colors = ButtonDefaults.buttonColors(
                        backgroundColor = Color.Transparent,
                        contentColor = Color.White
                    ),
                    contentPadding = PaddingValues(0.dp)
                ) {
                    Icon(
                        imageVector = Icons.Filled.MoreVert,
                        contentDescription = "Localized description",
                        modifier = Modifier.padding(end = 8.dp)
                    )
                    // Declared inside the button so the menu is anchored to it. The current flag
                    // and its setter are passed on so menu entries can close it.
                    DropdownMenu(
                        expanded = menuExpanded,
                        onDismissRequest = {
                            menuExpanded = false
                        },
                    ) {
                        // Each entry closes the menu itself through setMenuExpanded(false);
                        // expanded is passed along with it.
                        ChatTopBarMenu(
                            chatRoomInfo,
                            chatViewModel,
                            activityKiller,
                            menuExpanded,
                            setMenuExpanded = { menuExpanded = it }
                        )
                    }
                }
            }
        }
    }
}
