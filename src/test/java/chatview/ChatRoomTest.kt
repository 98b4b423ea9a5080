/*
 * Exercises ChatActivity, a Compose chat room, against the shared server's chat service. It covers
 * messages arriving over the room's socket, sending text, refusing an oversized file, and deleting
 * an own message from its menu. It also covers pausing and resuming the room with the activity
 * lifecycle, a forced leave sent by push, and inviting staff from ChatInviteActivity and from the
 * room's menu. openRoom creates an account that belongs to a new room, signs in, and opens the
 * room with the intent MainActivity builds. Compose content is searched through the ComposeTree
 * helpers from the window's decor view. Compose conditions are awaited with frames and view
 * conditions with waitFor. Tests that open popups pause the Choreographer, and the @After method
 * undoes that. The tests run with a 400 by 900 dp screen.
 */
package chatview

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.text.AnnotatedString
import com.pc.therichlife.pc.AppTestRunner
import com.pc.therichlife.pc.AppTestRunner.Companion.push
import com.pc.therichlife.pc.AppTestRunner.Companion.signIn
import com.pc.therichlife.pc.AppTestRunner.Companion.waitFor
import com.pc.therichlife.pc.ComposeTree.allTexts
import com.pc.therichlife.pc.ComposeTree.click
import com.pc.therichlife.pc.ComposeTree.textOf
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import android.view.MotionEvent
import android.os.SystemClock
import android.os.Looper
import java.time.Duration
import com.pc.therichlife.pc.ComposeTree
import com.pc.therichlife.pc.ComposeTree.frames
import org.robolectric.shadows.ShadowChoreographer
import com.pc.therichlife.pc.ComposeTree.nodes
import com.pc.therichlife.pc.ComposeTree.texts
import com.pc.therichlife.pc.app.activity.ChatActivity
import com.pc.therichlife.pc.app.activity.ChatInviteActivity
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.pc.therichlife.pc.R
import com.pc.therichlife.pc.app.activity.MainActivity
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import standin.Accounts

@RunWith(AppTestRunner::class)
@Config(qualifiers = "w400dp-h900dp")
class ChatRoomTest {
    private val server get() = AppTestRunner.server

    /** Signs in a new account with a room R<n> and opens it as the chat list would. */
    private fun openRoom(): Triple<String, ChatActivity, Accounts.Account> {
        // Each call makes a fresh account and room id, so rooms on the shared server never collide
        // between tests.
        val account = server.accounts.create("room${System.nanoTime()}@example.com", "+852-91234567", Accounts.sha256("secret123"))
        val roomId = "R" + System.nanoTime()
        server.chat.addRoom(account.idx, roomId, "Dora Ho")
        // Signing in happens in a throwaway MainActivity. The chat activity built below relies on
        // the state it leaves behind.
        signIn(Robolectric.buildActivity(MainActivity::class.java).setup().get(), account.email, "secret123")
        // chatRoomIntent receives the room's socket URL from the server and the room's name, with
        // the other arguments passed as they stand.
        val intent = MainActivity.chatRoomIntent(RuntimeEnvironment.getApplication(), server.chat.roomUrl(roomId), "", "Dora Ho", roomId, 0, 1, "Chat")
        val room = Robolectric.buildActivity(ChatActivity::class.java, intent).setup().get()
        return Triple(roomId, room, account)
    }

    /**
     * The decor view is the root from which Compose nodes and texts are looked up.
     */
    private fun root(room: Activity): View = room.window.decorView

    /** A test that made frames wait for the clock lets the last one run, so that later tests' frames are not held up. */
    @After
    fun framesAsUsual() {
        // ShadowChoreographer's paused flag outlives a single test, so it is reset here. Idling
        // 100 ms runs the frame that was held.
        ShadowChoreographer.setPaused(false)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
    }

    @Test
    fun messagesArriveAndShowATextSentReachesTheRoomAndATooLargeFileIsRefused() {
        val (roomId, room) = openRoom()
        // The room counts as open only once its title is drawn and the server has accepted the
        // app's socket. Messages posted earlier could be missed.
        frames("room open") { texts(root(room)).contains("Dora Ho") && server.chat.roomsById[roomId]!!.sockets.isNotEmpty() }
        server.chat.post(roomId, "CUST1", "Dora Ho", "Good morning")
        server.chat.post(roomId, "CUST1", "Dora Ho", "Any news on the fund?")
        frames("two messages") { texts(root(room)).containsAll(listOf("Good morning", "Any news on the fund?")) }
        // An image with text shows both.
        server.chat.post(roomId, "CUST1", "Dora Ho", "The fund's chart", server.url() + "/files/chat/chart.png")
        // The GET for the image file shows the image was loaded along with its caption.
        frames("image with text") { texts(root(room)).contains("The fund's chart") && server.requests().contains("GET files/chat/chart.png") }

        // The first node with a SetText action is the message input. Invoking the action fills it
        // as typing would.
        nodes(root(room)).first { it.config.contains(SemanticsActions.SetText) }.config[SemanticsActions.SetText].action!!
            .invoke(AnnotatedString("It opens on Monday"))
        click(root(room), "Send")
        // Sending is checked on the server first and then on screen, because the two are updated
        // separately.
        frames("sent") { server.chat.roomsById[roomId]!!.messages.any { it["text"] == "It opens on Monday" } }
        frames("shown") { texts(root(room)).contains("It opens on Monday") }

        // The file is 7 MiB of zeros, above the 6 MB limit in the refusal message.
        val large = File(room.cacheDir, "report.pdf").apply { writeBytes(ByteArray(7 * 1024 * 1024)) }
        click(root(room), "Attach")
        frames("file chooser") { texts(root(room)).contains("Choose a file") }
        click(root(room), "Choose a file")
        val chooser = shadowOf(room).nextStartedActivity
        assertEquals(Intent.ACTION_GET_CONTENT, chooser.action)
        // The chooser's result is delivered with a file URI, as if the user had picked report.pdf.
        shadowOf(room).receiveResult(chooser, Activity.RESULT_OK, Intent().setData(Uri.fromFile(large)))
        frames("too large") { allTexts().contains("The file is larger than 6 MB.") }
        // Nothing named report.pdf reached the room, so the refusal happened before any upload.
        assertTrue(server.chat.roomsById[roomId]!!.messages.none { it["name"] == "report.pdf" })
    }

    @Test
    fun anOwnMessageIsDeletedAfterTheConfirm() {
        val (roomId, room) = openRoom()
        frames("room open") { server.chat.roomsById[roomId]!!.sockets.isNotEmpty() }
        nodes(root(room)).first { it.config.contains(SemanticsActions.SetText) }.config[SemanticsActions.SetText].action!!
            .invoke(AnnotatedString("Sent by mistake"))
        click(root(room), "Send")
        frames("delivered") { server.chat.roomsById[roomId]!!.messages.any { it["text"] == "Sent by mistake" } && texts(root(room)).contains("Sent by mistake") }
        // A menu's popup asks for frames without end: frames then come only as the clock moves on.
        ShadowChoreographer.setPaused(true)
        // The centre of the message's bounds is used as the touch point for the raw events below.
        val cell = nodes(root(room)).last { textOf(it).contains("Sent by mistake") }.boundsInWindow.center
        // Raw motion events go to the Compose host view, found as the ViewRootForTest in the tree.
        val compose = ComposeTree.find(root(room)) { it is ViewRootForTest }!!
        // The menu is awaited while the finger is still down, and ACTION_UP is sent only after it
        // appears.
        compose.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, cell.x, cell.y, 0))
        frames("menu") { allTexts().contains("Delete message") }
        compose.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, cell.x, cell.y, 0))
        click("Delete message")
        frames("confirm") { allTexts().contains("Delete this message for everyone?") }
        // The dialog's buttons are icons; the confirm is the last, after the dismiss.
        val confirm = ComposeTree.windows().flatMap { window -> if (ComposeTree.find(window) { it is ViewRootForTest } != null) nodes(window) else emptyList() }
            .last { it.config.getOrNull(SemanticsProperties.ContentDescription)?.contains("eee") == true }
        // The click action sits on the icon's parent, not on the icon node itself.
        confirm.parent!!.config[SemanticsActions.OnClick].action!!.invoke()
        frames("deleted") { server.chat.roomsById[roomId]!!.messages.none { it["text"] == "Sent by mistake" } }
        frames("gone") { !texts(root(room)).contains("Sent by mistake") }
    }

    @Test
    fun theRoomIsPausedInTheBackgroundResumedInTheForegroundAndClosedByAForcedLeave() {
        val account = server.accounts.create("pause${System.nanoTime()}@example.com", "+852-91234567", Accounts.sha256("secret123"))
        val roomId = "R" + System.nanoTime()
        server.chat.addRoom(account.idx, roomId, "Dora Ho")
        val main = Robolectric.buildActivity(MainActivity::class.java).setup()
        signIn(main.get(), account.email, "secret123")
        val intent = MainActivity.chatRoomIntent(RuntimeEnvironment.getApplication(), server.chat.roomUrl(roomId), "", "Dora Ho", roomId, 0, 1, "Chat")
        val controller = Robolectric.buildActivity(ChatActivity::class.java, intent).setup()
        // Both activities are paused and stopped so the app is in the background, not just the
        // room.
        main.pause().stop()
        controller.pause().stop()
        // The server records the account's pause state for the room, as 0 in the background and 1
        // after resuming.
        frames("paused") { server.chat.roomsById[roomId]!!.paused[account.idx] == "0" }
        controller.start().resume()
        frames("resumed") { server.chat.roomsById[roomId]!!.paused[account.idx] == "1" }

        // A push with the force-leave category finishes the room's activity.
        push(mapOf("category" to "chatForceLeaveRoomNotification"))
        frames("closed") { controller.get().isFinishing }
    }

    @Test
    fun theRoomMenuAndTheInviteScreenListWhoMayBeInvitedATapInvitesThemIntoTheRoomAndTheTitleListsTheMembers() {
        val (roomId, room, account) = openRoom()
        frames("room open") { server.chat.roomsById[roomId]!!.sockets.isNotEmpty() }
        // ChatInviteActivity needs only the room id. It loads the invitable staff list itself.
        val intent = Intent(RuntimeEnvironment.getApplication(), ChatInviteActivity::class.java).putExtra("RoomID", roomId)
        val invite = Robolectric.buildActivity(ChatInviteActivity::class.java, intent).setup().get()
        val list = invite.requireViewById<RecyclerView>(R.id.recyclerView)
        waitFor("invite list") { list.childCount == 2 }
        // The row is chosen by its name, not its position, because the order of the two rows is
        // not fixed.
        val row = (0 until 2).map { list.getChildAt(it) }.first { it.requireViewById<TextView>(R.id.nameTextView).text == "Ken Ho" }
        row.performClick()
        // The invited staff member is added to the room's members with the code RM.
        waitFor("invited") { server.chat.roomsById[roomId]!!.members["STAFF3"] == "RM" }
        // The title lists the member names joined by a comma and a space.
        waitFor("title") { invite.requireViewById<TextView>(R.id.title).text == "Dora Ho, Ken Ho" }
        invite.requireViewById<View>(R.id.backButton).performClick()
        assertTrue(invite.isFinishing)

        // The room menu opens a popup, so frames are held as in the delete test.
        ShadowChoreographer.setPaused(true)
        // The room's menu button is the node described as Localized description.
        click(root(room), "Localized description")
        frames("menu") { allTexts().contains("Invite people") }
        click("Invite people")
        frames("invite sheet") { texts(root(room)).contains("Eva Lam") }
        click(root(room), "Eva Lam")
        frames("invited from the room") { server.chat.roomsById[roomId]!!.members["STAFF2"] == "RM" }

        // Tapping the room's name opens the member list. It shows the account by the part of its
        // e-mail before the @, together with both invited members, once the invite sheet has
        // closed.
        click(root(room), "Dora Ho")
        frames("room users") { texts(root(room)).containsAll(listOf(account.email.substringBefore('@'), "Ken Ho", "Eva Lam")) && !texts(root(room)).contains("Invite people") }
    }
}
