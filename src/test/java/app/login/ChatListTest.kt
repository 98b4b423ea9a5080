/*
 * Robolectric tests of the chat tab: the room list with its last message and unread count, search,
 * opening a room, sharing the staff contact, and the staff's customer list. openChatTab seeds the
 * server with a fresh account, a room with one message, a second room and a customer room. It then
 * signs in and selects the chat tab. The tests wait for rows and follow each started intent.
 */
package app.login

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.PopupMenu
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.lanteria.pckit.chatkit.common.extension.ChatRoomInfo
import com.pc.therichlife.pc.AppTestRunner
import com.pc.therichlife.pc.AppTestRunner.Companion.signIn
import com.pc.therichlife.pc.AppTestRunner.Companion.touch
import com.pc.therichlife.pc.AppTestRunner.Companion.waitFor
import com.pc.therichlife.pc.R
import com.pc.therichlife.pc.app.activity.ChatActivity
import com.pc.therichlife.pc.app.activity.ChatMyCustomerActivity
import com.pc.therichlife.pc.app.activity.MainActivity
import constants.ChatExtra
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import standin.Accounts

@RunWith(AppTestRunner::class)
class ChatListTest {
    private val server get() = AppTestRunner.server
    private lateinit var main: MainActivity
    /**
     * Set by openChatTab, which every test calls first.
     */
    private lateinit var account: Accounts.Account

    private fun openChatTab() {
        account = server.accounts.create("chat${System.nanoTime()}@example.com", "+852-91234567", Accounts.sha256("secret123"))
        // The first room's id includes the account id, while "R2" and "R9" are fixed and shared
        // between tests.
        server.chat.addRoom(account.idx, "R1" + account.idx, "Alice Wong")
        server.chat.post("R1" + account.idx, "ALICE", "Alice Wong", "See you at ten")
        server.chat.addRoom(account.idx, "R2", "Bob Lee")
        server.chat.addCustomer(account.idx, "R9", "Carol Chan")
        main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        signIn(main, account.email, "secret123")
        main.findViewById<BottomNavigationView>(R.id.bottomNavigationView)!!.selectedItemId = R.id.navigation_chat
    }

    /** Picks an item of the chat tab's overflow menu, as a tap on it does. */
    private fun pickMenuItem(itemId: Int) {
        touch(main.findViewById(R.id.menuVerticalButton)!!)
        val chat = main.supportFragmentManager.findFragmentByTag("chat")!!
        // The button is touched first, as a user would. Reflection then reads ChatFragment's
        // private popupMenu field, so renaming that field breaks this helper.
        val menu = ChatFragment::class.java.getDeclaredField("popupMenu").apply { isAccessible = true }.get(chat) as PopupMenu
        // performIdentifierAction runs the item's handler the same way a tap on it would.
        menu.menu.performIdentifierAction(itemId, 0)
    }

    private fun rows(list: RecyclerView, count: Int): RecyclerView {
        // Waits for both the adapter count and the laid-out children, so that getChildAt indices
        // up to count - 1 are valid.
        waitFor("$count rows") { list.adapter?.itemCount == count && list.childCount == count }
        return list
    }

    @Test
    fun theChatListShowsEachRoomsLastMessageSearchesOpensARoomAndSharesTheStaffContact() {
        openChatTab()
        waitFor("chat list") { main.findViewById<View>(R.id.searchText) != null }
        val list = rows(main.findViewById(R.id.recyclerView)!!, 2)
        // The room order is not assumed; single finds the one row titled "Alice Wong" and fails if
        // there are none or several.
        val alice = (0 until 2).map { list.getChildAt(it) }.single { it.findViewById<TextView>(R.id.nameTextView)!!.text == "Alice Wong" }
        assertEquals("Alice Wong: See you at ten", alice.findViewById<TextView>(R.id.lastMessageTextView)!!.text.toString())
        // The single message posted in openChatTab gives an unread count of "1".
        assertEquals("1", alice.findViewById<TextView>(R.id.chatMessageCountTextView)!!.text.toString())
        // The lowercase query "bob" must still match "Bob Lee".
        main.findViewById<EditText>(R.id.searchText)!!.setText("bob")
        rows(list, 1)
        assertEquals("Bob Lee", list.getChildAt(0).findViewById<TextView>(R.id.nameTextView)!!.text.toString())
        list.getChildAt(0).performClick()
        val room = shadowOf(main).nextStartedActivity
        assertEquals(ChatActivity::class.java.name, room.component!!.className)
        val info = room.getSerializableExtra(ChatExtra.CHATROOMINFO.name) as ChatRoomInfo
        assertEquals(server.chat.roomUrl("R2"), info.getRoomUrl())
        assertEquals("Bob Lee", info.name)
        waitFor("tracked") { server.requests().contains("GET SYSM/setup/track/LANTERIA/THERICHLIFE/${account.idx}/TK00000107/open") }

        pickMenuItem(R.id.nav_share_contact)
        var chooser: Intent? = null
        // nextStartedActivity consumes each intent it returns, so the last non-null one is kept. A
        // later poll that returns null cannot lose it, and polling continues until a chooser
        // intent is seen.
        waitFor("share sheet") { chooser = shadowOf(main).nextStartedActivity ?: chooser; chooser?.action == Intent.ACTION_CHOOSER }
        val clip = (main.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip!!.getItemAt(0).text.toString()
        // The share action also copies the staff contact link, ending in the server address plus
        // "/chat/staff/" and the account id, to the clipboard.
        assertTrue(clip.endsWith(server.url() + "/chat/staff/" + account.idx))
    }

    @Test
    fun myCustomersListsTheStaffsCustomersAndOpensTheirRoom() {
        openChatTab()
        waitFor("chat list") { main.findViewById<View>(R.id.menuVerticalButton) != null }
        pickMenuItem(R.id.nav_my_customer)
        val open = shadowOf(main).nextStartedActivity
        assertEquals(ChatMyCustomerActivity::class.java.name, open.component!!.className)

        // Builds the customer activity from the exact intent the menu started, so its extras reach
        // it.
        val customers = Robolectric.buildActivity(ChatMyCustomerActivity::class.java, open).setup().get()
        val list = rows(customers.findViewById(R.id.recyclerView)!!, 1)
        assertEquals("Carol Chan", list.getChildAt(0).findViewById<TextView>(R.id.nameTextView)!!.text.toString())
        list.getChildAt(0).performClick()
        val room = shadowOf(customers).nextStartedActivity
        assertEquals(server.chat.roomUrl("R9"), (room.getSerializableExtra(ChatExtra.CHATROOMINFO.name) as ChatRoomInfo).getRoomUrl())
    }
}
