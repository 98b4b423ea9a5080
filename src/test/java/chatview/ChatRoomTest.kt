package chatview

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.pc.therichlife.pc.core.HMSPushReceiverService
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.text.AnnotatedString
import com.pc.therichlife.pc.AppTestRunner
import com.pc.therichlife.pc.AppTestRunner.Companion.signIn
import com.pc.therichlife.pc.ComposeTree.allTexts
import com.pc.therichlife.pc.ComposeTree.click
import com.pc.therichlife.pc.ComposeTree.frames
import com.pc.therichlife.pc.ComposeTree.nodes
import com.pc.therichlife.pc.ComposeTree.texts
import com.pc.therichlife.pc.app.activity.ChatActivity
import com.pc.therichlife.pc.app.activity.MainActivity
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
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
    private fun openRoom(): Pair<String, ChatActivity> {
        val account = server.accounts.create("room${System.nanoTime()}@example.com", "+852-91234567", Accounts.sha256("secret123"))
        val roomId = "R" + System.nanoTime()
        server.chat.addRoom(account.idx, roomId, "Dora Ho", "", 0)
        signIn(Robolectric.buildActivity(MainActivity::class.java).setup().get(), account.email, "secret123")
        val intent = MainActivity.chatRoomIntent(RuntimeEnvironment.getApplication(), server.chat.roomUrl(roomId), "", "Dora Ho", roomId, 0, 1, "Chat")
        val room = Robolectric.buildActivity(ChatActivity::class.java, intent).setup().get()
        return roomId to room
    }

    private fun root(room: Activity): View = room.window.decorView

    @Test
    fun messagesArriveAndShowATextSentReachesTheRoomAndATooLargeFileIsRefused() {
        val (roomId, room) = openRoom()
        frames("room open") { texts(root(room)).contains("Dora Ho") && server.chat.roomsById[roomId]!!.sockets.isNotEmpty() }
        server.chat.post(roomId, "CUST1", "Dora Ho", "Good morning")
        server.chat.post(roomId, "CUST1", "Dora Ho", "Any news on the fund?")
        frames("two messages") { texts(root(room)).containsAll(listOf("Good morning", "Any news on the fund?")) }

        nodes(root(room)).first { it.config.contains(SemanticsActions.SetText) }.config[SemanticsActions.SetText].action!!
            .invoke(AnnotatedString("It opens on Monday"))
        click(root(room), "Send")
        frames("sent") { server.chat.roomsById[roomId]!!.messages.any { it["text"] == "It opens on Monday" } }
        frames("shown") { texts(root(room)).contains("It opens on Monday") }

        val large = File(room.cacheDir, "report.pdf").apply { writeBytes(ByteArray(7 * 1024 * 1024)) }
        click(root(room), "Attach")
        frames("file chooser") { texts(root(room)).contains("Choose a file") }
        click(root(room), "Choose a file")
        val chooser = shadowOf(room).nextStartedActivity
        assertEquals(Intent.ACTION_GET_CONTENT, chooser.action)
        shadowOf(room).receiveResult(chooser, Activity.RESULT_OK, Intent().setData(Uri.fromFile(large)))
        frames("too large") { allTexts().contains("The file is larger than 6 MB.") }
        assertTrue(server.chat.roomsById[roomId]!!.messages.none { it["name"] == "report.pdf" })
    }

    @Test
    fun theRoomIsPausedInTheBackgroundResumedInTheForegroundAndClosedByAForcedLeave() {
        val account = server.accounts.create("pause${System.nanoTime()}@example.com", "+852-91234567", Accounts.sha256("secret123"))
        val roomId = "R" + System.nanoTime()
        server.chat.addRoom(account.idx, roomId, "Dora Ho", "", 0)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup()
        signIn(main.get(), account.email, "secret123")
        val intent = MainActivity.chatRoomIntent(RuntimeEnvironment.getApplication(), server.chat.roomUrl(roomId), "", "Dora Ho", roomId, 0, 1, "Chat")
        val controller = Robolectric.buildActivity(ChatActivity::class.java, intent).setup()
        main.pause().stop()
        controller.pause().stop()
        frames("paused") { server.chat.roomsById[roomId]!!.paused[account.idx] == "0" }
        controller.start().resume()
        frames("resumed") { server.chat.roomsById[roomId]!!.paused[account.idx] == "1" }

        LocalBroadcastManager.getInstance(controller.get()).sendBroadcast(Intent(HMSPushReceiverService.CHAT_FORCE_LEAVE_ROOM_ACTION))
        frames("closed") { controller.get().isFinishing }
    }
}
