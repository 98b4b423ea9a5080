/*
 * Hosts PastPostCardFragment and collects the cards changed during the visit so they can be
 * returned to the caller. onCreate adds the fragment only when the intent carries a "Tag" extra.
 * Opening a card fetches its trackUrl in the background and launches CardItemActivity. An OK
 * result from that screen pushes the edited card into the fragment and into cardItemList, which
 * onBackPressed returns as "UpdatedCardItemList". Sharing both copies the text to the clipboard
 * and opens a send chooser.
 */
package com.pc.therichlife.pc.app.activity

import android.app.Activity.RESULT_OK
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.util.Log
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import app.api.AnalyticsHolder
import app.api.ApiClientFactory
import app.api.AppConfig
import app.api.CertificateLoader
import app.api.LanguageManager
import com.pc.therichlife.pc.R
import app.dto.CardItem
import java.io.Serializable
import login.PastPostCardFragment
import org.jetbrains.anko.doAsync

class PastPostCardActivity : AppCompatActivity(), PastPostCardFragment.PastPostCardDelegate {
    /**
     * Holds at most one card per index, because onCardClick replaces a match instead of adding a
     * second entry.
     */
    private val cardItemList = ArrayList<CardItem>()
    /**
     * Registered as a field initializer, so the launcher exists before the activity starts, as the
     * result API requires.
     */
    private val cardLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (it.resultCode == RESULT_OK) {
            val pastPostFragment =
                supportFragmentManager.findFragmentByTag("pastPostCardFragment") as PastPostCardFragment
            if (pastPostFragment.canUpdateItem()) {
                val cardItem = it.data?.getSerializableExtra("CardItem")
                if (cardItem != null) {
                    pastPostFragment.updateItem(cardItem)
                    @Suppress("UNCHECKED_CAST")
                    onCardClick(cardItem as CardItem)
                }
            }
        }
    }

    /**
     * Replaces each entry with the same index, or appends when none matches; with indexes [3, 5],
     * card 5 keeps the size at two and card 7 grows it to three.
     */
    override fun onCardClick(cardItem: CardItem) {
        var isUpdated = false
        for (i in cardItemList.indices) {
            if (cardItemList[i].index == cardItem.index) {
                cardItemList[i] = cardItem
                isUpdated = true
            }
        }
        if (!isUpdated) {
            cardItemList.add(cardItem)
        }
    }

    override fun onCardAction(cardItem: CardItem) {
        // The fetch runs off the main thread, and its outcome does not hold up the launch below.
        doAsync {
            fetchCard(cardItem.trackUrl)
        }
        val intent = Intent(this, CardItemActivity::class.java)
        intent.putExtra("CardItem", cardItem)
        // The extra is present but carries a null String.
        intent.putExtra("CommentIdFromCardNotification", null as String?)
        intent.putExtra("IsGoToPastPost", false)
        cardLauncher.launch(intent)
    }

    override fun onImagesSelected(index: Int, imagePathArrayList: ArrayList<String>) {
        val intent = Intent(this, FullScreenImageViewActivity::class.java)
        intent.putExtra("ImageIndex", index)
        intent.putExtra("ImagePathArrayList", imagePathArrayList)
        startActivity(intent)
    }

    override fun onShare(sharePostTitle: String, sharePostUrl: String) {
        val clipboard = ContextCompat.getSystemService(this, ClipboardManager::class.java)
        // The text is the app name in brackets, then the title and the URL, each on its own line.
        val sharePostText = "[${getString(R.string.therichlife_app_name)}]\n${sharePostTitle}\n${sharePostUrl}"
        val clip = ClipData.newPlainText("text", sharePostText)
        clipboard?.setPrimaryClip(clip)
        val sendIntent = Intent()
        sendIntent.action = Intent.ACTION_SEND
        sendIntent.putExtra(Intent.EXTRA_TEXT, sharePostText)
        sendIntent.type = "text/plain"
        startActivity(Intent.createChooser(sendIntent, sharePostTitle))
    }

    override fun onBackPressed() {
        // Index of the top back stack entry; -1 means the stack is empty, and back then does
        // nothing.
        val backCount = supportFragmentManager.backStackEntryCount - 1
        Log.d("CARDITEMDEBUG", "CardItemActivity, onBackPressed, backCount: $backCount")
        if (backCount != -1) {
            val entry = supportFragmentManager.getBackStackEntryAt(backCount)
            // Back from the past-post fragment finishes with the changed cards; any other top
            // entry gets normal back handling.
            if (entry.name == PastPostCardFragment::class.java.name) {
                val returnIntent = Intent()
                returnIntent.putExtra("UpdatedCardItemList", cardItemList as Serializable?)
                setResult(RESULT_OK, returnIntent)
                finish()
            } else super.onBackPressed()
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        LanguageManager.getSavedLocalizedContext(this)
    }

    override fun attachBaseContext(base: Context) {
        // Attaches the context that LanguageManager returns for the saved language in place of
        // base.
        super.attachBaseContext(LanguageManager.getSavedLocalizedContext(base))
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_past_post_card)
        // Without a "Tag" extra, no fragment is added.
        val tag: String? = intent.getStringExtra("Tag")
        if (tag != null) {
            openPastPostFragment(tag)
        }
    }

    private fun addFragment(fragment: Fragment, tag: String) {
        val fragmentTag = fragment.javaClass.name
        // Flag 0 pops back to an existing entry for this fragment class and keeps it. Otherwise a
        // new transaction replaces the root layout content and names the entry by class, which
        // onBackPressed matches.
        if (!supportFragmentManager.popBackStackImmediate(fragmentTag, 0)) {
            val transaction = supportFragmentManager.beginTransaction()
            transaction.replace(R.id.root_layout, fragment, tag)
            transaction.addToBackStack(fragmentTag)
            transaction.commit()
        }
    }

    private fun openPastPostFragment(url: String) {
        val bundle = Bundle()
        // The Tag string reaches the fragment's arguments under the same key.
        bundle.putSerializable("Tag", url)
        val fragment: Fragment = PastPostCardFragment.newInstance()
        fragment.arguments = bundle
        addFragment(fragment, "pastPostCardFragment")
        val analyticsPayload = Bundle()
        // The event is logged with an empty bundle.
        AnalyticsHolder.getInstance(this).onEvent("THERICHLIFE_Past_Post_Card", analyticsPayload)
    }

    private fun fetchCard(fetchEndpoint: String) {
        // Strips the base URL plus "/api/v", the version and "/". For example, that prefix
        // followed by "cards/9" leaves "cards/9", and a URL without the prefix passes through
        // unchanged.
        val originEndpoint = fetchEndpoint.replace(AppConfig(this).getBaseUrl() + "/api/v" + AppConfig(this).getApiVersion() + "/", "")
        // The client and its certificate are built on a background thread; FetchCallback gets this
        // async context so it can post errors to the UI thread.
        doAsync {
            ApiClientFactory(this@PastPostCardActivity, CertificateLoader(this@PastPostCardActivity).getCertificate())
                .create()
                .fetchRawUrl(originEndpoint)
                .enqueue(FetchCallback(this, this@PastPostCardActivity))
        }
    }

    companion object
}
