/*
 * Loads a paged card feed from the server and shows it through CardItemAdapter. loadCards runs the
 * network calls in a doAsync block, then hands the result to showCards or showError on the UI
 * thread. Page 1 builds a new adapter, and later pages are appended to the current one. The page,
 * loading and lastPage fields are shared with the scroll listener, which asks for the next page.
 * Choosing a tag reloads from page 1, and results from opened card screens are merged back through
 * the two activity launchers.
 */
package app.login

import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.LinearLayoutManager
import app.api.ApiClientFactory
import app.api.CertificateLoader
import app.api.ContentApiClient
import app.api.LanguageManager
import app.api.UserSessionStore
import app.binding.FragmentRecommendedPageBinding
import app.capture.DateUtils
import app.capture.RequestSigner
import app.dto.CardItem
import app.ui.adapters.CardItemAdapter
import app.ui.adapters.EndlessScrollListener
import banner.BannerResponse
import banner.Tag
import com.google.gson.Gson
import com.pc.therichlife.pc.R
import com.pc.therichlife.pc.app.activity.CardItemActivity
import com.pc.therichlife.pc.app.activity.FullScreenImageViewActivity
import com.pc.therichlife.pc.app.activity.PastPostCardActivity
import java.io.Serializable
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread

/**
 * The Discovery feed (page "TAG_POS" of MainPageFragment): banners and tags in a header row, then the
 * cards of the selected tag, page by page as the list scrolls.
 */
class RecommendedPageFragment : BaseFollowFragment() {

    private var binding: FragmentRecommendedPageBinding? = null
    private var adapter: CardItemAdapter? = null
    private var selectedTag = ""
    private var savedTagState: Parcelable? = null
    /**
     * The last page shown; the scroll listener asks for page + 1.
     */
    private var page = 1
    /**
     * True from the start of loadCards until showCards or showError runs, so the scroll listener
     * cannot start a second request meanwhile.
     */
    private var loading = false
    /**
     * Set when a page returns fewer than PAGE_ROWS cards: 10 cards keep paging, 7 cards stop it.
     */
    private var lastPage = false

    /**
     * An opened card screen can return a CardItem under "CardItem", which goes to the adapter's
     * updateCardItem. A result without it is ignored.
     */
    private val cardLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        (result.data?.getSerializableExtra("CardItem") as? CardItem)?.let { adapter?.updateCardItem(it) }
    }

    private val pastPostLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        @Suppress("UNCHECKED_CAST")
        (result.data?.getSerializableExtra("UpdatedCardItemList") as? ArrayList<CardItem>)?.let { adapter?.updateCardItems(it) }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentRecommendedPageBinding.inflate(inflater, container, false)
        this.binding = binding
        (parentFragment as? MainPageFragment)?.setPage(this)
        val layoutManager = LinearLayoutManager(context)
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.addOnScrollListener(object : EndlessScrollListener(layoutManager) {
            override fun getVisibleThreshold() = 3
            override fun isLoading() = loading
            override fun isLastPage() = lastPage
            override fun loadMoreItems() = loadCards(page + 1)
        })
        loadCards(1)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun setRefreshLoading(visible: Boolean) {
        binding?.recommendedPageProgressBar?.visibility = if (visible) View.VISIBLE else View.GONE
    }

    override fun setData(data: Serializable) {
        if (data is CardItem) adapter?.updateCardItem(data)
    }

    /** Page 1 also fetches the banners and tags and rebuilds the list; later pages are appended. */
    private fun loadCards(pageToLoad: Int) {
        loading = true
        if (pageToLoad == 1) setRefreshLoading(true) else adapter?.showRecyclerProgress(true)
        // The context and user id are read on the UI thread before the background block starts. A
        // signed-out user, or one with no stored id, is sent as guest.
        val context = requireContext()
        val language = LanguageManager.getLanguageCode(context)
        val userManager = UserSessionStore(context)
        val userIdx = if (userManager.isLoggedIn()) userManager.getUserIdx() ?: "guest" else "guest"
        // The first lambda handles an exception from the block. It posts showError to the UI
        // thread through the activity, so with no activity attached nothing is shown.
        doAsync({ activity?.runOnUiThread { showError() } }) {
            val certificate = CertificateLoader(context).getCertificate()
            var banners: BannerResponse? = null
            var tags: List<Tag>? = null
            // Banners and tags are fetched only for page 1. Later pages leave both null, and
            // showCards does not read them on the append path.
            if (pageToLoad == 1) {
                val content = ContentApiClient(context, certificate).contentApi
                banners = content.getBanner(language).execute().body()?.string()?.let { Gson().fromJson(it, BannerResponse::class.java) }
                tags = content.getTags(language).execute().body()?.string()?.let { Gson().fromJson(it, Array<Tag>::class.java).toList() }
            }
            // One timestamp serves both the RequestSigner signature and the request field, so the
            // two agree.
            val timestamp = DateUtils.currentTimestamp
            val reply = ApiClientFactory(context, certificate).create().getCards(selectedTag, pageToLoad.toString(), PAGE_ROWS.toString(),
                "LANTERIA", "GET", language, "THERICHLIFE", "YOUR_APP_KEY", RequestSigner(userIdx, timestamp).sign(), userIdx,
                timestamp, "3", "5", DateUtils.getTimeZoneOffset(), "0").execute().body()
            // Only errno SUCCESS_200 counts as success. The data field arrives as a generic
            // object, so it is written back to JSON and read again as a CardItem array. Any other
            // errno or a missing body gives null and takes the error path.
            val cards = if (reply?.get("errno") == "SUCCESS_200")
                ArrayList(Gson().fromJson(Gson().toJson(reply["data"]), Array<CardItem>::class.java).toList()) else null
            uiThread {
                if (cards == null) showError()
                else showCards(pageToLoad, cards, banners, tags)
            }
        }
    }

    private fun showError() {
        loading = false
        setRefreshLoading(false)
        adapter?.showRecyclerProgress(false)
        Toast.makeText(context, R.string.error_connection_failed, Toast.LENGTH_LONG).show()
    }

    private fun showCards(pageToLoad: Int, cards: ArrayList<CardItem>, banners: BannerResponse?, tags: List<Tag>?) {
        // Results that arrive after the view is gone are dropped.
        val binding = binding ?: return
        page = pageToLoad
        lastPage = cards.size < PAGE_ROWS
        loading = false
        setRefreshLoading(false)
        if (pageToLoad > 1) {
            adapter?.showRecyclerProgress(false)
            adapter?.appendCardItems(cards)
            return
        }
        // The header row (index -9999) holds the banner carousel and the tags.
        cards.add(0, CardItem(-9999, "", "", "", "", "", "", "", "", "", "", "", "", "", 0, 0, 0, "", ArrayList(), ArrayList()))
        // Page 1 replaces the adapter outright. It passes the banners, tags, current tag and saved
        // tag-strip state, along with the callbacks for cards, images, the spinner, tags, past
        // posts, the dialog and sharing.
        adapter = CardItemAdapter(cards, banners?.getBannerList(), banners?.getInnerBannerList(), tags,
            { card -> openCard(card) },
            { index, paths -> startActivity(Intent(context, FullScreenImageViewActivity::class.java)
                .putExtra("ImageIndex", index).putExtra("ImagePathArrayList", paths)) },
            { show -> setRefreshLoading(show) },
            { tag, tagState -> selectTag(tag, tagState) },
            selectedTag,
            { userId -> pastPostLauncher.launch(Intent(context, PastPostCardActivity::class.java).putExtra("Tag", userId)) },
            context, resources, savedTagState,
            { RetryDialogFragment.newInstance("", null, RetryDialogFragment.RetryDialogType.DIALOG_TYPE_GAME_SUCCESS,
                null, null, null, "").show(requireActivity().supportFragmentManager, RETRY_DIALOG_TAG) },
            { title, url -> share(title, url) },
            {}, ArrayList())
        binding.recyclerView.adapter = adapter
    }

    private fun openCard(card: CardItem) {
        cardLauncher.launch(Intent(context, CardItemActivity::class.java).putExtra("CardItem", card)
            .putExtra("CommentIdFromCardNotification", null as String?).putExtra("IsGoToPastPost", true))
    }

    /** A tag tap reloads the feed with that tag's cards, keeping the tag strip where it was. */
    private fun selectTag(tag: String, tagState: Parcelable?) {
        // The tag strip state is stored so the adapter rebuilt on page 1 can take it back. The old
        // adapter stays in place until the new page arrives.
        selectedTag = tag
        savedTagState = tagState
        loadCards(1)
    }

    private fun share(title: String, url: String) {
        // The text has three lines: the app name in brackets, the title and the URL. For title T
        // and url U that is [name], T, U.
        val text = "[" + getString(R.string.therichlife_app_name) + "]\n" + title + "\n" + url
        startActivity(Intent.createChooser(Intent(Intent.ACTION_SEND).putExtra(Intent.EXTRA_TEXT, text).setType("text/plain"), title))
    }

    companion object {
        /**
         * Used both as the page size sent to the server and as the last-page test in showCards.
         */
        private const val PAGE_ROWS = 10

        fun newInstance(): RecommendedPageFragment = RecommendedPageFragment()
    }
}
