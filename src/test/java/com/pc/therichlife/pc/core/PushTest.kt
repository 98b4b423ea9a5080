/*
 * Robolectric tests of push handling: the device token's registration with the test server before
 * and after sign-in, and the notifications built from pushed data maps. push() hands a data map to
 * the app and returns the notifications it posted; a tap is replayed by reading the saved intent
 * of the notification's content PendingIntent and building a fresh MainActivity with it. Each tap
 * test then waits for MainActivity to start the screen the push's category names (a meeting, a
 * chat room or a card) and checks what that start carries. The last test shows chat pushes setting
 * and clearing the chat tab's badge without any sign-in.
 */
package com.pc.therichlife.pc.core

import android.content.Intent
import app.api.UserSessionStore
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.pc.therichlife.pc.AppTestRunner
import com.pc.therichlife.pc.AppTestRunner.Companion.push
import com.pc.therichlife.pc.AppTestRunner.Companion.signIn
import com.pc.therichlife.pc.AppTestRunner.Companion.waitFor
import com.pc.therichlife.pc.R
import com.lanteria.pckit.chatkit.common.extension.ChatRoomInfo
import com.pc.therichlife.pc.app.activity.CardItemActivity
import com.pc.therichlife.pc.app.activity.ChatActivity
import app.dto.CardItem
import com.pc.therichlife.pc.app.activity.MainActivity
import constants.ChatExtra
import com.pc.therichlife.pc.app.activity.MeetingActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import standin.Accounts

@RunWith(AppTestRunner::class)
class PushTest {
    private val server get() = AppTestRunner.server

    /**
     * A nanoTime email keeps each test's account apart on the shared server.
     */
    private fun newAccount() = server.accounts.create("push${System.nanoTime()}@example.com", "+852-91234567", Accounts.sha256("secret123"))

    @Test
    fun theDeviceIsRegisteredAndAgainUnderTheUserAfterSignIn() {
        val account = newAccount()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val store = UserSessionStore(main)
        // The let gives null until the app has stored a token and the server holds a device under
        // that token.
        waitFor("token registered") { store.getDeviceToken()?.let { server.devices[it] } != null }
        val token = store.getDeviceToken()!!
        // Before sign-in the device is registered with an empty user_id.
        assertEquals("", server.devices[token]!!["user_id"])
        assertEquals("51", server.devices[token]!!["app_id"])

        signIn(main, account.email, "secret123")
        // Sign-in must register the same token again, now under the account's idx.
        waitFor("registered under the user") { server.devices[token]!!["user_id"] == account.idx }

        // A token that arrives later through onNewToken must also be registered under the
        // signed-in account.
        FcmPushReceiverServiceHolder.newToken("FCM-token-1")
        waitFor("FCM token registered") { server.devices["FCM-token-1"]?.get("user_id") == account.idx }
    }

    @Test
    fun aMeetingPushShowsANotificationWhoseTapOpensTheMeeting() {
        val account = newAccount()
        signIn(Robolectric.buildActivity(MainActivity::class.java).setup().get(), account.email, "secret123")
        // single() also checks that this push posted exactly one notification.
        val notification = push(mapOf("category" to "meeting", "title" to "Meeting", "message" to "Starts now",
            "id" to "https://meeting.example/room/7")).single()
        assertEquals("Meeting", shadowOf(notification).contentTitle.toString())

        // savedIntent is the intent the PendingIntent wraps; the tap goes to MainActivity, which
        // must then start the meeting itself.
        val tap = shadowOf(notification.contentIntent).savedIntent
        assertEquals(MainActivity::class.java.name, tap.component!!.className)
        val main = Robolectric.buildActivity(MainActivity::class.java, tap).setup().get()
        var meeting: Intent? = null
        // nextStartedActivity removes what it returns, so the latest non-null intent is kept until
        // a MeetingActivity start is seen.
        waitFor("meeting opened") { meeting = shadowOf(main).nextStartedActivity ?: meeting; meeting?.component?.className == MeetingActivity::class.java.name }
        // The push's id becomes the data URI of the meeting intent.
        assertEquals("https://meeting.example/room/7", meeting!!.dataString)
    }

    @Test
    fun aChatPushsTapOpensItsRoomFromTheChatList() {
        val account = newAccount()
        // Room R7 must exist for this account, so the chat list can find it when the tap is
        // handled.
        server.chat.addRoom(account.idx, "R7", "Dora Ho")
        signIn(Robolectric.buildActivity(MainActivity::class.java).setup().get(), account.email, "secret123")
        val notification = push(mapOf("category" to "chatNotification", "title" to "Dora Ho", "message" to "Hello", "user_id" to "R7")).last()
        val tap = shadowOf(notification.contentIntent).savedIntent
        val main = Robolectric.buildActivity(MainActivity::class.java, tap).setup().get()
        var room: Intent? = null
        waitFor("room opened") { room = shadowOf(main).nextStartedActivity ?: room; room?.component?.className == ChatActivity::class.java.name }
        val info = room!!.getSerializableExtra(ChatExtra.CHATROOMINFO.name) as ChatRoomInfo
        // The room is matched by URL, so the opened chat is the one the push's user_id named.
        assertEquals(server.chat.roomUrl("R7"), info.getRoomUrl())
    }

    @Test
    fun aCardPushsTapOpensTheCardWithItsMediaAndThreadedComments() {
        signIn(Robolectric.buildActivity(MainActivity::class.java).setup().get(), newAccount().email, "secret123")
        // last() takes the most recent notification, so other notifications the push posted do not
        // affect the test.
        val notification = push(mapOf("category" to "card", "title" to "New post", "message" to "Market note 4", "id" to "CD0004")).last()
        assertEquals("New post", shadowOf(notification).contentTitle.toString())
        val main = Robolectric.buildActivity(MainActivity::class.java, shadowOf(notification.contentIntent).savedIntent).setup().get()
        var opened: Intent? = null
        waitFor("card opened") { opened = shadowOf(main).nextStartedActivity ?: opened; opened?.component?.className == CardItemActivity::class.java.name }
        val card = opened!!.getSerializableExtra("CardItem") as CardItem
        assertEquals("Market note 4", card.title)
        // The card is sent with its media and comments already loaded from the server for CD0004:
        // two images and one comment with one reply.
        assertEquals(listOf("CD0004-1.png", "CD0004-2.png"), card.mediaList.map { it.path.substringAfterLast('/') })
        assertEquals("Which funds?", card.commentList.single().message)
        assertEquals("The global ones.", card.commentList.single().replyItems!!.single().message)
    }

    @Test
    fun chatPushesTurnTheBadgeOnAndOff() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val nav = main.findViewById<BottomNavigationView>(R.id.bottomNavigationView)!!
        push(mapOf("category" to "chatNotification", "title" to "Dora Ho", "message" to "Hello", "user_id" to "R7"))
        waitFor("badge on") { nav.getBadge(R.id.navigation_chat) != null }
        // This push carries only a category and must clear the badge set by the previous push.
        push(mapOf("category" to "chatNoUnreadNotification"))
        waitFor("badge off") { nav.getBadge(R.id.navigation_chat) == null }
    }
}

/** Hands a new token to the app's FCM service, as Firebase would. */
private object FcmPushReceiverServiceHolder {
    /**
     * Each call builds and creates a new service instance, so onNewToken runs after that
     * instance's onCreate.
     */
    fun newToken(token: String) = Robolectric.buildService(FCMPushReceiverService::class.java).create().get().onNewToken(token)
}
