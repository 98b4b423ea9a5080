/*
 * Checks three list screens of MainActivity against the shared server that AppTestRunner holds:
 * the about-us cards, the product list reached from the transaction tab, and the message list
 * opened from a marketing push. Each test builds a fresh MainActivity with Robolectric and
 * navigates with the runner's helpers. It waits until the RecyclerView has bound rows, then
 * asserts on row views and on the intents those rows start, read from the activity's shadow. The
 * about-us test adds an entry to the server's shared content and removes it in finally, so other
 * tests see the content unchanged.
 */
package app.login

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.pc.therichlife.pc.AppTestRunner
import com.pc.therichlife.pc.AppTestRunner.Companion.openStartMenuRow
import com.pc.therichlife.pc.AppTestRunner.Companion.push
import com.pc.therichlife.pc.AppTestRunner.Companion.signIn
import com.pc.therichlife.pc.AppTestRunner.Companion.touch
import com.pc.therichlife.pc.AppTestRunner.Companion.waitFor
import com.pc.therichlife.pc.R
import com.pc.therichlife.pc.app.activity.FullScreenImageViewActivity
import com.pc.therichlife.pc.app.activity.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import standin.Accounts

@RunWith(AppTestRunner::class)
class InfoListTest {
    /**
     * A getter, not a stored value, so every access reads whatever server AppTestRunner holds at
     * that moment.
     */
    private val server get() = AppTestRunner.server

    /**
     * Returns the list only once it has laid out rows. Callers take getChildAt(0), which would be
     * null before that. The !! fails at once if the id is not in the current layout.
     */
    private fun rows(main: MainActivity, listId: Int): RecyclerView {
        val list = main.findViewById<RecyclerView>(listId)!!
        // Both checks are needed: itemCount reflects the data, while childCount reflects layout. A
        // list can hold items before any row view is attached.
        waitFor("rows") { (list.adapter?.itemCount ?: 0) > 0 && list.childCount > 0 }
        return list
    }

    @Test
    fun aboutUsShowsTheCompanyCardAndItsPhoneDials() {
        // Every contact field of this extra entry is empty. Its row therefore hides its address,
        // phone and e-mail views, which the holder reuse check below depends on.
        val branch = mutableMapOf<String, Any>("pcdm_idx" to 2, "pcdm_comcde" to "LANTERIA", "pcdm_crdid" to "AB0002", "pcdm_crdtit" to "Branch",
            "pcdm_crddsc" to "", "image_path" to "", "address_name" to "", "address_path" to "", "email_path" to "", "tel_path" to "")
        // aboutUs is shared server state, so the finally block removes this same map even when an
        // assertion fails.
        server.content.aboutUs.add(branch)
        try {
            val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
            openStartMenuRow(main, R.id.aboutUsView)
            // The card list exists only after the about-us screen is inflated, so this wait comes
            // before rows() looks the list up.
            waitFor("about us") { main.findViewById<View>(R.id.cardRecyclerView) != null }
            val list = rows(main, R.id.cardRecyclerView)
            val card = list.getChildAt(0)
            assertEquals("1 Harbour Road", card.findViewById<TextView>(R.id.addressTextView)!!.text.toString())
            // Tapping the phone starts a dial intent, not a call. The test reads it back as the
            // activity's next started activity.
            card.findViewById<View>(R.id.telTextView)!!.performClick()
            val dial = shadowOf(main).nextStartedActivity
            assertEquals(Intent.ACTION_DIAL, dial.action)
            assertEquals("tel:+85221234567", dial.dataString)

            // A row that showed the branch, which has no address, phone or e-mail, shows them again for the head office.
            @Suppress("UNCHECKED_CAST") val adapter = list.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
            // The holder is created outside the list's own recycling, with view type 0. It is
            // bound to position 1, the empty entry, and then to position 0, as a recycled row
            // would be. If binding hid empty fields without setting filled ones visible again, the
            // loop below would find them still hidden.
            val reused = adapter.createViewHolder(list, 0)
            adapter.bindViewHolder(reused, 1)
            adapter.bindViewHolder(reused, 0)
            for (id in listOf(R.id.addressTextView, R.id.telTextView, R.id.emailTextView)) {
                assertEquals(View.VISIBLE, reused.itemView.findViewById<View>(id)!!.visibility)
            }
        } finally {
            server.content.aboutUs.remove(branch)
        }
    }

    @Test
    fun theTransactionTabsProductIconOpensProductsWhoseImageTapIsTrackedAndShown() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Setting selectedItemId switches tabs the same way a user selection does, so the
        // transaction screen is shown.
        main.findViewById<BottomNavigationView>(R.id.bottomNavigationView)!!.selectedItemId = R.id.navigation_transaction
        waitFor("transaction tab") { main.findViewById<View>(R.id.transactionType1Banner) != null }
        touch(main.findViewById(R.id.shareButton)!!)
        // The progress bar marks the product screen as inflated. rows() then separately waits for
        // the product data.
        waitFor("products") { main.findViewById<View>(R.id.productProgressBar) != null }
        val product = rows(main, R.id.recyclerView).getChildAt(0)
        assertEquals("Product 1", product.findViewById<TextView>(R.id.titleTextView)!!.text.toString())
        product.findViewById<View>(R.id.imageView)!!.performClick()
        val image = shadowOf(main).nextStartedActivity
        assertEquals(FullScreenImageViewActivity::class.java.name, image.component!!.className)
        // The viewer receives the detail image path, which is built from the server's base URL.
        assertEquals(server.url() + "/files/product/1-detail.png", image.getStringExtra("ImagePath"))
        // The tracking GET is sent separately from starting the viewer and can arrive later, so it
        // is awaited instead of asserted at once.
        waitFor("track call") { server.requests().contains("GET PCCD/track/product/PD0001") }
    }

    @Test
    fun aMarketingPushOpensTheMessageList() {
        // The nanoTime suffix keeps the e-mail unique on the shared server. The account stores the
        // SHA-256 of the password, and signIn passes the plain text.
        val account = server.accounts.create("msg${System.nanoTime()}@example.com", "+852-91234567", Accounts.sha256("secret123"))
        // Signing in happens in a throwaway activity. The activity built below relies on the state
        // this sign-in leaves behind.
        signIn(Robolectric.buildActivity(MainActivity::class.java).setup().get(), account.email, "secret123")
        // The last notification posted for this payload is used. Its content intent's saved intent
        // launches MainActivity the way tapping the notification would.
        val notification = push(mapOf("category" to "marketingMessage", "title" to "News", "message" to "A new fund opens on Monday.")).last()
        val main = Robolectric.buildActivity(MainActivity::class.java, shadowOf(notification.contentIntent).savedIntent).setup().get()
        waitFor("message list") { main.findViewById<View>(R.id.noMessageTextView) != null }
        val message = rows(main, R.id.recyclerView).getChildAt(0)
        assertEquals("A new fund opens on Monday.", message.findViewById<TextView>(R.id.descTextView)!!.text.toString())
        // The payload carries no date, so the date group shown comes from the server's message
        // data.
        assertEquals("2026-12-14", message.findViewById<TextView>(R.id.dateGroupTextView)!!.text.toString())
    }
}
