/*
 * Three Compose avatars for chat screens: a message sender at 30 dp, an invite list entry at 45 dp
 * and a user list entry at 25 dp. Each sits in a Column with 5 dp end padding. Each chooses
 * between a bundled placeholder and a Coil AsyncImage by its avatarUrl, and only AvatarView checks
 * isHidden first.
 */
package chat.linkify

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import model.ChatInviteUser
import model.ChatMessage
import model.ChatUser
import coil.compose.AsyncImage
import com.pc.therichlife.pc.R

/**
 * Throws if isHidden is null. A hidden message still leaves the column with its 5 dp end padding,
 * so the spacing stays in place without an avatar.
 */
@Composable
fun AvatarView(message: ChatMessage) {
    Column(modifier = Modifier.padding(end = 5.dp)) {
        if (!message.isHidden!!) {
            // Only an empty string gets the placeholder. Any other value goes to AsyncImage as is.
            // The placeholder is not clipped to a circle.
            if (message.avatarUrl == "") {
                Image(
                    painter = painterResource(id = R.drawable.profile_placeholder),
                    contentDescription = "Profile Icon",
                    modifier = Modifier.size(30.dp),
                )
            } else {
                // AsyncImage loads the URL in the background and draws nothing until the image
                // arrives. Its null contentDescription leaves the image out of accessibility.
                AsyncImage(
                    model = message.avatarUrl,
                    contentDescription = null,
                    modifier = Modifier
                        .clip(CircleShape)
                        .size(30.dp)
                )
            }
        }
    }
}

/**
 * Same as AvatarView at 45 dp, with no hidden check.
 */
@Composable
fun ChatInviteUserListAvatarView(user: ChatInviteUser) {
    Column(modifier = Modifier.padding(end = 5.dp)) {
        if (user.avatarUrl == "") {
            Image(
                painter = painterResource(id = R.drawable.profile_placeholder),
                contentDescription = "Profile Icon",
                modifier = Modifier.size(45.dp),
            )
        } else {
            // Clipping is applied to the 45 dp bounds set by size, so the loaded picture shows as
            // a 45 dp circle.
            AsyncImage(
                model = user.avatarUrl,
                contentDescription = null,
                modifier = Modifier
                    .clip(CircleShape)
                    .size(45.dp)
            )
        }
    }
}

/**
 * Same as AvatarView at 25 dp, with no hidden check.
 */
@Composable
fun ChatUserListAvatarView(user: ChatUser) {
    Column(modifier = Modifier.padding(end = 5.dp)) {
        if (user.avatarUrl == "") {
            Image(
                painter = painterResource(id = R.drawable.profile_placeholder),
                contentDescription = "Profile Icon",
                modifier = Modifier.size(25.dp),
            )
        } else {
            // Only the loaded picture is clipped round; the 25 dp placeholder above keeps its own
            // shape and its Profile Icon description.
            AsyncImage(
                model = user.avatarUrl,
                contentDescription = null,
                modifier = Modifier
                    .clip(CircleShape)
                    .size(25.dp)
            )
        }
    }
}
