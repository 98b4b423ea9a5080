/*
 * Robolectric tests of the Discovery feed against the server's seeded cards: paging, the tag
 * filter, likes, ad rows, image and author taps, and link previews. feed waits until the list has
 * laid out more than the header row, and row (cardRow) finds a card by its title. Row 0 is always
 * the header, so card positions start at 1.
 */
package app.login

import android.view.View
import android.webkit.WebView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.pc.therichlife.pc.AppTestRunner
import com.pc.therichlife.pc.AppTestRunner.Companion.cardRow as row
import com.pc.therichlife.pc.AppTestRunner.Companion.signIn
import com.pc.therichlife.pc.AppTestRunner.Companion.touch
import com.pc.therichlife.pc.AppTestRunner.Companion.waitFor
import com.pc.therichlife.pc.R
import com.pc.therichlife.pc.app.activity.FullScreenImageViewActivity
import com.pc.therichlife.pc.app.activity.MainActivity
import com.pc.therichlife.pc.app.activity.PastPostCardActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import standin.Accounts

@RunWith(AppTestRunner::class)
class FeedTest {
    private val server get() = AppTestRunner.server

    private fun feed(main: MainActivity): RecyclerView {
        // More than one child means the header and at least one card are laid out.
        waitFor("feed") { main.findViewById<RecyclerView>(R.id.recyclerView)?.let { it.childCount > 1 } == true }
        return main.findViewById(R.id.recyclerView)!!
    }

    @Test
    fun discoveryShowsTheFirstPageLoadsTheNextOnScrollAndFiltersByTag() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val list = feed(main)
        // The header row (banners, tags) and the newest ten cards.
        assertEquals(11, list.adapter!!.itemCount)
        assertEquals(2, list.getChildAt(0).findViewById<RecyclerView>(R.id.tagRecyclerView)!!.adapter!!.itemCount)
        // Scrolling to the last card of the first page and then a little further triggers the load
        // of the next page.
        list.scrollToPosition(10)
        list.scrollBy(0, 10)
        // The adapter holds every seeded card plus one header row once all pages have loaded.
        waitFor("second page") { list.adapter!!.itemCount == 1 + server.cards.cards.size }

        list.scrollToPosition(0)
        waitFor("header") { list.getChildAt(0).findViewById<View>(R.id.bannerContainer)!!.visibility == View.VISIBLE }
        val tags = list.getChildAt(0).findViewById<RecyclerView>(R.id.tagRecyclerView)!!
        waitFor("tag row") { tags.childCount == 2 }
        // Picks the second of the two tags.
        tags.getChildAt(1).findViewById<View>(R.id.tagItemCard)!!.performClick()
        // Eight items are the header plus seven cards carrying that tag.
        waitFor("cards of the tag") { list.adapter!!.itemCount == 8 }
        val titles = (1..2).map { position ->
            list.scrollToPosition(position)
            waitFor("row $position") { list.findViewHolderForAdapterPosition(position) != null }
            list.findViewHolderForAdapterPosition(position)!!.itemView.findViewById<TextView>(R.id.titleTextView)!!.text.toString()
        }
        assertEquals(listOf("Market note 14", "Market note 12"), titles)
    }

    @Test
    fun likeAndUnlikeChangeTheCountOnTheServerAndTheFirstLikeShowsThePointsDialog() {
        val account = server.accounts.create("like${System.nanoTime()}@example.com", "+852-91234567", Accounts.sha256("secret123"))
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        signIn(main, account.email, "secret123")
        val home = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val card = row(feed(home), "Market note 13")
        // The count is read before the tap, so the test does not depend on likes from other tests.
        val before = server.cards.likeCount("CD0013")
        touch(card.findViewById(R.id.likeButtonContainer)!!)
        waitFor("liked") { server.cards.likeCount("CD0013") == before + 1 }
        waitFor("count shown") { card.findViewById<TextView>(R.id.likeCountTextView)!!.text == (before + 1).toString() }
        // The dialog shown after the first like is found by its fragment tag, RETRY_DIALOG_TAG.
        waitFor("points dialog") { home.supportFragmentManager.findFragmentByTag(RETRY_DIALOG_TAG) != null }
        // A second tap on the same button removes the like and restores the count.
        touch(card.findViewById(R.id.likeButtonContainer)!!)
        waitFor("unliked") { server.cards.likeCount("CD0013") == before }
    }

    @Test
    fun adRowsComeAfterEveryThirdCardAndALikeNeedsASignIn() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val list = feed(main)
        val ad = { position: Int ->
            list.scrollToPosition(position)
            waitFor("row $position") { list.findViewHolderForAdapterPosition(position) != null }
            list.findViewHolderForAdapterPosition(position)!!.itemView.findViewById<View>(R.id.advertisementContainer)!!.visibility
        }
        // Of positions 1 to 7, only 4 and 7 show the ad container, a pattern that repeats every
        // three cards.
        assertEquals(listOf(View.GONE, View.GONE, View.GONE, View.VISIBLE, View.GONE, View.GONE, View.VISIBLE),
            (1..7).map { ad(it) })

        val card = row(list, "Market note 12")
        val likes = server.cards.likeCount("CD0012")
        touch(card.findViewById(R.id.likeButtonContainer)!!)
        // Without a session, the tap only shows this toast and the server's count stays the same.
        assertEquals("You are not signed in on this device.", ShadowToast.getTextOfLatestToast())
        assertEquals(likes, server.cards.likeCount("CD0012"))
    }

    @Test
    fun aCardsImageOpensFullScreenAndItsAuthorOpensPastPosts() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val card = row(feed(main), "Market note 13")
        card.findViewById<View>(R.id.multipleImage1View)!!.performClick()
        val image = shadowOf(main).nextStartedActivity
        assertEquals(FullScreenImageViewActivity::class.java.name, image.component!!.className)
        // The image list passed on holds the card's single image URL on the test server.
        assertEquals(arrayListOf(server.url() + "/files/card/CD0013-1.png"), image.getStringArrayListExtra("ImagePathArrayList"))
        val full = Robolectric.buildActivity(FullScreenImageViewActivity::class.java, image).setup().get()
        assertEquals(server.url() + "/files/card/CD0013-1.png", shadowOf(full.findViewById<WebView>(R.id.webView)!!).lastLoadedUrl)
        card.findViewById<View>(R.id.headerView)!!.performClick()
        val pastPosts = shadowOf(main).nextStartedActivity
        assertEquals(PastPostCardActivity::class.java.name, pastPosts.component!!.className)
        // The author row passes the card's author id in the "Tag" extra.
        assertEquals("AUTHOR1", pastPosts.getStringExtra("Tag"))
    }

    @Test
    fun aCardsLinkShowsThePagesTitleAndImage() {
        val missing = server.cards.cards.first { it["pcdm_crdid"] == "CD0006" }
        // CD0006 is given a link to a page the server does not have; finally restores it, since
        // the cards are shared by all tests.
        missing["pcdm_crdlnkurl"] = server.url() + "/pages/missing.html"
        try {
            val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
            val list = feed(main)
            // Scrolling to the last item loads the second page, where the cards for both link
            // checks are.
            list.scrollToPosition(list.adapter!!.itemCount - 1)
            waitFor("second page") { list.adapter!!.itemCount == 1 + server.cards.cards.size }
            val card = row(list, "Market note 2")
            // The preview title is read from the linked page, so the test polls until it arrives.
            waitFor("link preview") { card.findViewById<TextView>(R.id.webSiteMetaTagTitle)?.text == "Global Fund" }
            assertEquals(View.VISIBLE, card.findViewById<View>(R.id.webSiteMetaTagImage)!!.visibility)
            val failed = row(list, "Market note 6")
            // When the page fails to load, the preview falls back to the link's host name.
            waitFor("a page that fails shows its host") { failed.findViewById<TextView>(R.id.webSiteMetaTagTitle)?.text == java.net.URL(server.url()).host }
        } finally {
            missing["pcdm_crdlnkurl"] = ""
        }
    }
}
