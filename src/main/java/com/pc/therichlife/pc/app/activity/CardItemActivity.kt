/*
 * Shows one CardItem in CardItemFragment and returns the possibly updated item to the caller.
 * onCreate reads the item, a comment id and a past-post flag from the intent and passes them on as
 * fragment arguments. The fragment reports changes through onCardItemChanged, which replaces the
 * stored copy, and asks the activity to open images full screen or to share a post. On back, the
 * latest copy goes back as the result. It extends AppCompatActivity directly, so it repeats the
 * locale handling itself and does not register with App.
 */
package com.pc.therichlife.pc.app.activity

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import app.api.AnalyticsHolder
import app.api.LanguageManager
import app.binding.CardItemBinding
import com.pc.therichlife.pc.R
import app.dto.CardItem
import app.login.CardItemFragment

class CardItemActivity : AppCompatActivity(), CardItemFragment.CardItemDelegate {

    private lateinit var binding: CardItemBinding

    /**
     * Set only when the intent carries "CardItem". Without it no fragment is added, the back stack
     * stays empty, and onBackPressed never reaches the read.
     */
    private lateinit var cardItem: CardItem
    private var commentId: String? = null
    private var goToPastPost: Boolean = false

    private fun addFragmentToRoot(fragment: Fragment, tag: String) {
        val backStateName = fragment.javaClass.name
        val fragmentPopped = supportFragmentManager.popBackStackImmediate(backStateName, 0)

        if (!fragmentPopped) {
            supportFragmentManager.beginTransaction().apply {
                replace(R.id.root_layout, fragment, tag)
                addToBackStack(backStateName)
            }.commit()
        }
    }

    /**
     * The progress bar and the fragment container are shown alternately, never both at once.
     */
    private fun setLoadingVisibility(visible: Boolean) {
        binding.mainProgressBar.visibility = if (visible) View.VISIBLE else View.GONE
        binding.rootLayout.visibility = if (visible) View.GONE else View.VISIBLE
    }

    private fun openCardItemFragment(cardItem: CardItem) {
        Log.d("PERFORMANCETUNING", "start card item")

        // The three values read from the intent go to the fragment under the same keys. commentId
        // may be null.
        val params = Bundle().apply {
            putSerializable("CardItem", cardItem)
            putString("CommentIdFromCardNotification", commentId)
            putBoolean("IsGoToPastPost", goToPastPost)
        }

        val fragment = CardItemFragment.newInstance().apply {
            arguments = params
        }
        addFragmentToRoot(fragment, "cardItemFragment")

        // Analytics
        val eventParams = Bundle()
        AnalyticsHolder.getInstance(this).onEvent("THERICHLIFE_Card_Item", eventParams)
    }

    override fun onCardItemChanged(cardItem: CardItem) {
        // Each change replaces the whole stored item, so the result holds the latest like state
        // and count.
        Log.d("CARDITEMDEBUG", "updateCardItem, like: ${cardItem.userLike}, likecount: ${cardItem.likeCount}")

        this.cardItem = cardItem
    }

    override fun attachBaseContext(context: Context) {
        val localizedContext = LanguageManager.getSavedLocalizedContext(context)
        super.attachBaseContext(localizedContext)
    }

    override fun onImageClick(index: Int, imagePathArrayList: ArrayList<String>) {
        val intent = Intent(this@CardItemActivity, FullScreenImageViewActivity::class.java).apply {
            putExtra("ImageIndex", index)
            putExtra("ImagePathArrayList", imagePathArrayList)
        }
        startActivity(intent)
    }

    override fun onShareClick(sharePostTitle: String, sharePostUrl: String) {
        val clipboard = ContextCompat.getSystemService(this, ClipboardManager::class.java)

        // For the title "Sale" and the url "u", the text is the bracketed app name, a newline,
        // "Sale", a newline and "u".
        val htmlSharedPost = "[" + getString(R.string.therichlife_app_name) + "]\n" + sharePostTitle + "\n" +
            sharePostUrl

        val clip = ClipData.newPlainText("text", htmlSharedPost)
        // getSystemService can return null, in which case the clipboard copy is skipped but the
        // share chooser still opens.
        clipboard?.setPrimaryClip(clip)

        val shareIntent = Intent().apply {
            action = Intent.ACTION_SEND
            putExtra(Intent.EXTRA_TEXT, htmlSharedPost)
            type = "text/plain"
        }
        // The chooser's title is the post title itself.
        startActivity(Intent.createChooser(shareIntent, sharePostTitle))
    }

    override fun onBackPressed() {
        var doOnBackPressed = false

        val lastStateIndex = supportFragmentManager.getBackStackEntryCount() - 1

        Log.d("CARDITEMDEBUG", "CardItemActivity, onBackPressed, backCount: $lastStateIndex")

        if (lastStateIndex != -1) {
            val lastBackStateName = supportFragmentManager.getBackStackEntryAt(lastStateIndex).name
            // Only the card fragment's entry name, the class name written by addFragmentToRoot,
            // triggers the return; any other top entry ignores back.
            if (lastBackStateName == CardItemFragment::class.java.name) {
                doOnBackPressed = true
            }
        }
        if (doOnBackPressed) {
            // The loading view is shown before super.onBackPressed pops the fragment, so the
            // emptied container is not left visible while the activity finishes.
            setLoadingVisibility(true)

            super.onBackPressed()
            val data = Intent().apply {
                // Holds the latest copy from onCardItemChanged, or the one from the intent if
                // nothing changed.
                putExtra("CardItem", cardItem)
            }
            setResult(RESULT_OK, data)
            finish()
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)

        LanguageManager.getSavedLocalizedContext(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = CardItemBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // getSerializableExtra accepts any Serializable. The cast below throws if the extra is
        // some other type.
        val tempCardItem = intent.getSerializableExtra("CardItem")
        commentId = intent.getStringExtra("CommentIdFromCardNotification")
        goToPastPost = intent.getBooleanExtra("IsGoToPastPost", false)

        if (tempCardItem != null) {
            cardItem = tempCardItem as CardItem
            openCardItemFragment(cardItem)
        }
    }

    companion object
}
