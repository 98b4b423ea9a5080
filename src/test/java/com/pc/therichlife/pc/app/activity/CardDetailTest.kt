/*
 * Tests of the card detail, full-screen video and past-posts screens against the shared server.
 * Each test reaches a detail as a user does: cardIntent opens the feed, taps the card row found by
 * title, and returns the intent that tap starts. The test then builds that activity itself.
 * Because the server keeps its data across tests, tests read counts first and assert deltas,
 * create accounts with unique emails, and undo added comments in finally.
 */
package com.pc.therichlife.pc.app.activity

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import android.widget.VideoView
import androidx.recyclerview.widget.RecyclerView
import app.dto.CardItem
import com.pc.therichlife.pc.AppTestRunner
import com.pc.therichlife.pc.AppTestRunner.Companion.cardRow
import com.pc.therichlife.pc.AppTestRunner.Companion.signIn
import com.pc.therichlife.pc.AppTestRunner.Companion.touch
import com.pc.therichlife.pc.AppTestRunner.Companion.waitFor
import com.pc.therichlife.pc.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers
import standin.Accounts

@RunWith(AppTestRunner::class)
class CardDetailTest {
    private val server get() = AppTestRunner.server

    /** The card as the feed hands it to its detail screen. */
    private fun cardIntent(cardId: String): Intent {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        waitFor("feed") { main.findViewById<RecyclerView>(R.id.recyclerView)?.let { it.childCount > 1 } == true }
        val list = main.findViewById<RecyclerView>(R.id.recyclerView)!!
        // The title comes from the id's last two digits: "CD0012" gives 12 and "Market note 12";
        // "CD0004" gives 4 and "Market note 4". The tap goes to the row's infoArea.
        cardRow(list, "Market note " + cardId.takeLast(2).toInt()).findViewById<View>(R.id.infoArea)!!.performClick()
        // Takes the intent the tap started, with the card as its extra.
        return shadowOf(main).nextStartedActivity
    }

    private fun comments(detail: Activity): List<String> {
        val list = detail.findViewById<RecyclerView>(R.id.commentRecyclerView)!!
        // Reads only the rows currently bound, not the adapter's full count.
        return (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.descTextView)!!.text.toString() }
    }

    @Test
    fun theDetailCountsAViewPostsACommentAndAReplyDeletesItAndReturnsTheCard() {
        // nanoTime makes a new email each run, as accounts persist on the shared server. The
        // stored value is the password's hash, while signIn types the plain password.
        val account = server.accounts.create("card${System.nanoTime()}@example.com", "+852-91234567", Accounts.sha256("secret123"))
        signIn(Robolectric.buildActivity(MainActivity::class.java).setup().get(), account.email, "secret123")
        // Read before the detail opens, so the expectation is relative: a stored 41 means 42 is
        // awaited.
        val views = (server.cards.byId("CD0012")!!["viewcount"] as String).toInt()
        val controller = Robolectric.buildActivity(CardItemActivity::class.java, cardIntent("CD0012")).setup()
        val detail = controller.get()
        waitFor("view counted") { detail.findViewById<TextView>(R.id.viewCountTextView)?.text == (views + 1).toString() }

        detail.findViewById<EditText>(R.id.editText)!!.setText("Great note")
        detail.findViewById<View>(R.id.sendIcon)!!.performClick()
        waitFor("comment shown") { comments(detail) == listOf("Great note") }
        val row = detail.findViewById<RecyclerView>(R.id.commentRecyclerView)!!.getChildAt(0)
        row.findViewById<View>(R.id.replyButton)!!.performClick()
        // The reply button shows the replying-to bar, so the next send posts a reply to this
        // comment.
        assertEquals(View.VISIBLE, detail.findViewById<View>(R.id.replyingToContainer)!!.visibility)
        detail.findViewById<EditText>(R.id.editText)!!.setText("Thanks")
        detail.findViewById<View>(R.id.sendIcon)!!.performClick()
        // The reply appears inside the first comment's nested list, not as a new top-level row.
        waitFor("reply shown") {
            detail.findViewById<RecyclerView>(R.id.commentRecyclerView)!!.getChildAt(0)
                .findViewById<RecyclerView>(R.id.replyRecyclerView)!!.childCount == 1
        }

        val own = detail.findViewById<RecyclerView>(R.id.commentRecyclerView)!!.getChildAt(0).findViewById<View>(R.id.deleteButton)!!
        // The delete button shows on the signed-in user's own comment.
        assertEquals(View.VISIBLE, own.visibility)
        own.performClick()
        // The whole list empties, so the reply goes with its comment.
        waitFor("comment deleted") { comments(detail).isEmpty() }
        assertTrue(server.requests().contains("POST PCCD/card/deleteCardComment"))

        detail.onBackPressed()
        // Leaving the detail returns the updated card: one more view and no comments.
        val returned = shadowOf(detail).resultIntent.getSerializableExtra("CardItem") as CardItem
        assertEquals(views + 1, returned.viewCount)
        assertEquals(0, returned.commentList.size)
    }

    @Test
    fun othersCommentsShowTheirRepliesButNoDeleteButton() {
        // The server's stored thread list is changed in place, so the screen loads the added
        // comment.
        @Suppress("UNCHECKED_CAST") val threads = server.cards.byId("CD0004")!!["comment"] as MutableList<Map<String, Any?>>
        // A copy of the first thread without its slave entry and with a new id, message and
        // picture: a second top-level comment that has no replies.
        val plain = HashMap(threads[0]).apply {
            remove("slave")
            putAll(mapOf("pcdc_cmtid" to "CM-PLAIN", "pcdc_msg" to "Thanks", "pcdc_orimsg" to "Thanks", "yusi_usrpic" to server.url() + "/files/avatar/AUTHOR2.png"))
        }
        threads.add(plain)
        try {
            val detail = Robolectric.buildActivity(CardItemActivity::class.java, cardIntent("CD0004")).setup().get()
            waitFor("comments") { comments(detail) == listOf("Which funds?", "Thanks") }
            val list = detail.findViewById<RecyclerView>(R.id.commentRecyclerView)!!
            val thread = list.getChildAt(0)
            assertEquals(View.GONE, thread.findViewById<View>(R.id.deleteButton)!!.visibility)
            val replies = thread.findViewById<RecyclerView>(R.id.replyRecyclerView)!!
            waitFor("reply") { replies.childCount == 1 }
            assertEquals("The global ones.", replies.getChildAt(0).findViewById<TextView>(R.id.descTextView)!!.text.toString())
            assertEquals(View.GONE, replies.getChildAt(0).findViewById<View>(R.id.deleteButton)!!.visibility)
            // 3 is the two top-level comments plus the one reply in the first thread.
            assertEquals("3", detail.findViewById<TextView>(R.id.commentCountTextView)!!.text.toString())

            // Rows reused for other comments: each keeps its own reply list, and drops the replies and picture it showed before.
            @Suppress("UNCHECKED_CAST") val adapter = list.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
            // Two holders are created directly and bound in a set order to act out row reuse. The
            // second shows thread 0 and its reply; the first moves from 0 to 1 and back to 0.
            // Rebinding must clear the old picture, and the second holder, rebound to 1, must have
            // an empty reply list.
            val first = adapter.createViewHolder(list, 0)
            val second = adapter.createViewHolder(list, 0)
            adapter.bindViewHolder(second, 0)
            adapter.bindViewHolder(first, 0)
            adapter.bindViewHolder(first, 1)
            val picture = first.itemView.findViewById<ImageView>(R.id.profilePic)!!
            waitFor("commenter's picture") { picture.drawable != null }
            adapter.bindViewHolder(first, 0)
            assertNull(picture.drawable)
            adapter.bindViewHolder(second, 1)
            assertEquals(0, second.itemView.findViewById<RecyclerView>(R.id.replyRecyclerView)!!.adapter?.itemCount ?: 0)
        } finally {
            // Runs even when an assertion fails, so later tests see the original comments.
            threads.remove(plain)
        }
    }

    @Test
    fun aVideoCardPlaysFullScreenAndComesBackToItsPosition() {
        val detail = Robolectric.buildActivity(CardItemActivity::class.java, cardIntent("CD0003")).setup().get()
        waitFor("video") { detail.findViewById<View>(R.id.videoContainer)?.visibility == View.VISIBLE }
        val video = detail.findViewById<VideoView>(R.id.videoView)!!
        assertEquals(server.url() + "/files/card/CD0003.mp4", shadowOf(video).videoURIString)
        // The controller is VideoView's private mMediaController; the test treats its last child
        // as the full-screen button.
        val button = ReflectionHelpers.getField<FrameLayout>(video, "mMediaController").let { it.getChildAt(it.childCount - 1) }
        touch(button)
        val fullScreen = shadowOf(detail).nextStartedActivity
        assertEquals(FullScreenCardVideoItemActivity::class.java.name, fullScreen.component!!.className)
        // The full-screen screen gets the same video URL and fullScreenInd "y".
        assertEquals("y", fullScreen.getStringExtra("fullScreenInd"))

        val player = Robolectric.buildActivity(FullScreenCardVideoItemActivity::class.java, fullScreen).setup().get()
        val playerVideo = player.findViewById<VideoView>(R.id.videoView)!!
        assertEquals(server.url() + "/files/card/CD0003.mp4", shadowOf(playerVideo).videoURIString)
        // The same button in the player closes it with RESULT_OK.
        touch(ReflectionHelpers.getField<FrameLayout>(playerVideo, "mMediaController").let { it.getChildAt(it.childCount - 1) })
        assertTrue(player.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(player).resultCode)
    }

    @Test
    fun pastPostsListTheAuthorsCardsOpenOneAndReturnTheLikedCards() {
        val account = server.accounts.create("past${System.nanoTime()}@example.com", "+852-91234567", Accounts.sha256("secret123"))
        signIn(Robolectric.buildActivity(MainActivity::class.java).setup().get(), account.email, "secret123")
        // The Tag extra names the author whose cards are listed.
        val intent = Intent(org.robolectric.RuntimeEnvironment.getApplication(), PastPostCardActivity::class.java).putExtra("Tag", "AUTHOR2")
        val past = Robolectric.buildActivity(PastPostCardActivity::class.java, intent).setup().get()
        val list = past.findViewById<RecyclerView>(R.id.recyclerView)!!
        // Waits both for all 7 of the author's cards and for at least one bound row.
        waitFor("author's cards") { list.adapter!!.itemCount == 7 && list.childCount > 0 }
        val first = list.getChildAt(0)
        assertEquals("Market note 14", first.findViewById<TextView>(R.id.titleTextView)!!.text.toString())
        // Read from the server before the like, so the check is a delta that holds even if other
        // tests liked this card.
        val likes = server.cards.likeCount("CD0014")
        first.findViewById<View>(R.id.likeButtonContainer)!!.performClick()
        waitFor("liked") { first.findViewById<TextView>(R.id.likeCountTextView)!!.text == (likes + 1).toString() }
        assertEquals(likes + 1, server.cards.likeCount("CD0014"))

        first.findViewById<View>(R.id.infoArea)!!.performClick()
        val opened = shadowOf(past).nextStartedActivity
        assertEquals(CardItemActivity::class.java.name, opened.component!!.className)
        assertEquals("CD0014", (opened.getSerializableExtra("CardItem") as CardItem).cardId)

        past.onBackPressed()
        @Suppress("UNCHECKED_CAST")
        val updated = shadowOf(past).resultIntent.getSerializableExtra("UpdatedCardItemList") as ArrayList<CardItem>
        // Only the card liked on this screen comes back in the result.
        assertEquals(listOf("CD0014"), updated.map { it.cardId })
        // The server's count after this like (other tests may have liked it too).
        assertEquals(likes + 1, updated.single().likeCount)
    }
}
