/*
 * Shows a titled, scrollable list of users who can be invited, and turns a tap on any row into an
 * invite action on the shared ChatViewModel. ChatInviteListView reads chatViewModel.inviteUsers
 * and passes each entry, with the same view model, to ChatInviteUserRow. ChatInviteUserRow draws
 * the avatar and name and dispatches ChatAction.PostInviteePeople with that user's id. The only
 * state kept here is the list's scroll position, and what the invite does is left to onAction.
 */
package chatview

import app.chat.action.ChatAction
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.pc.therichlife.pc.R
import chat.linkify.ChatInviteUserListAvatarView
import model.ChatInviteUser

/**
 * The opt-in is needed for rememberNestedScrollInteropConnection, which Compose marks as
 * experimental.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun ChatInviteListView(chatViewModel: ChatViewModel) {
    // Remembered so the scroll position survives recomposition of this list.
    val listState = rememberLazyListState()
    Column(
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = stringResource(R.string.invitePeople),
            fontSize = 20.sp,
            modifier = Modifier.padding(10.dp),
            color = Color.Gray,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center
        )
        // The list takes 85% of the height left under the title, and the interop connection lets
        // scrolls pass to and from a View-based nested-scrolling parent that hosts this Compose
        // content.
        LazyColumn(
            state = listState,
            modifier = Modifier
                .fillMaxWidth()
                .fillMaxHeight(0.85f)
                .background(Color.White)
                .nestedScroll(rememberNestedScrollInteropConnection())
        ) {
            // An empty inviteUsers shows just the title above a blank white area.
            items(chatViewModel.inviteUsers) { user ->
                ChatInviteUserRow(user, chatViewModel)
            }
        }
    }
}

@Composable
fun ChatInviteUserRow(user: ChatInviteUser, chatViewModel: ChatViewModel) {
    Row(
        Modifier
            .padding(20.dp)
            .clickable {
                // The whole padded row is the tap target, and only the user's id is sent with the
                // action.
                chatViewModel.onAction(ChatAction.PostInviteePeople(user.id))
            },
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The avatar comes first, so the name is drawn to its right and vertically centred with
        // it.
        ChatInviteUserListAvatarView(user)
        Text(
            text = user.name,
            fontSize = 16.sp,
            modifier = Modifier.padding(10.dp),
            color = Color.Black,
            fontWeight = FontWeight.Bold
        )
    }
}
