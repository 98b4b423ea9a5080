/*
 * Builds the main screen: a logo button that opens a language-specific web page in a browser, a
 * create-post button that starts a post-creation activity, and a tabbed ViewPager2 where swiping
 * is turned off. The host activity must implement MainPageDelegate. It is captured in onAttach and
 * asked to recreate when post creation returns a refresh flag. Child pages register here either by
 * tag or as the current page, so the host can toggle their refresh indicator or hand them a card
 * item. The binding exists only from onCreateView to onDestroyView, and setupViewPager runs in
 * onViewCreated after inflation.
 */
package app.login

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.pc.therichlife.pc.R
import com.pc.therichlife.pc.app.activity.CreatePostActivity
import app.api.LanguageManager
import app.api.UserSessionStore
import app.binding.MainPageBinding
import app.ui.adapters.PagerFragmentAdapter
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult as StartActivityContract
import java.io.Serializable
import java.lang.ref.WeakReference

class MainPageFragment : Fragment() {

    private var credentialHelper: UserSessionStore? = null

    private var binding: MainPageBinding? = null
    private var language: String? = null

    /**
     * Held weakly so this fragment does not keep the forwarded page alive; once it is collected,
     * the page getter returns null.
     */
    private var pageRef: WeakReference<BaseFollowFragment>? = null

    /**
     * Strong references keyed by tag; registering the same tag again replaces the earlier page.
     */
    private val pagesByTag = HashMap<String, BaseFollowFragment>()

    private lateinit var mContext: Context
    private lateinit var delegate: MainPageDelegate

    // layout
    private lateinit var viewPager: ViewPager2
    private lateinit var tabLayout: TabLayout
    private lateinit var mainPageAdapter: PagerFragmentAdapter

    // Recreates the host when the create-post screen asks for a main page refresh
    private val createPostLauncher = registerForActivityResult(StartActivityContract()) { result: ActivityResult ->
        if (result.resultCode == Activity.RESULT_OK) {
            val data = result.data
            // Only an OK result with the extra explicitly true triggers recreation; a missing
            // extra defaults to false and is ignored.
            if (data != null && data.getBooleanExtra("IsRefreshMainPage", false)) {
                Log.d("CAPTUREVIDEO", "recreate")
                delegate.recreate()
            }
        }
    }

    private fun bindClickListeners() {
        // Touch listeners are used instead of click listeners, so each action fires on finger down
        // rather than on release.
        binding!!.logoButton.setOnTouchListener { view: View, event: MotionEvent -> onHomeBannerTouch(view, event) }
        binding!!.createPostButton.setOnTouchListener { view: View, event: MotionEvent -> onCreatePostTouch(view, event) }
    }

    /**
     * On ACTION_DOWN, the saved language is compared against four codes to choose the query, e.g.
     * "zh_CN" selects lang=zh-Hans; any other code keeps the initial target. Returns true for
     * every event, so the whole gesture is consumed.
     */
    private fun onHomeBannerTouch(view: View, event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                var target = "https://www.company.example/?lang="
                if ("zh_TW" == LanguageManager.getSavedLanguage(context)) {
                    "https://www.company.example/?lang=zh-Hant".also { target = it }
                } else if ("zh_CN" == LanguageManager.getSavedLanguage(context)) {
                    "https://www.company.example/?lang=zh-Hans".also { target = it }
                } else if ("en" == LanguageManager.getSavedLanguage(context)) {
                    "https://www.company.example/?lang=en".also { target = it }
                } else if ("in_ID" == LanguageManager.getSavedLanguage(context)) {
                    "https://www.company.example/?lang=in".also { target = it }
                }
                // An ACTION_VIEW intent with a web URI lets the system pick a browser to open it.
                val browserIntent = Intent(Intent.ACTION_VIEW,
                    Uri.parse(target))
                startActivity(browserIntent)
            }
        }
        return true
    }

    /**
     * ACTION_DOWN starts the activity through createPostLauncher so its result returns to that
     * callback; the rest of the gesture is consumed without action.
     */
    private fun onCreatePostTouch(view: View, event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                val intent = Intent(mContext, CreatePostActivity::class.java)

                createPostLauncher.launch(intent)
            }
        }
        return true
    }

    private fun setupViewPager() {
        viewPager = binding!!.viewPager
        tabLayout = binding!!.tabLayout

        mainPageAdapter = PagerFragmentAdapter(this)
        viewPager.adapter = mainPageAdapter
        // Swiping is disabled, so pages change only through tab taps or code.
        viewPager.isUserInputEnabled = false

        // links the tabs to the pager pages
        TabLayoutMediator(
            tabLayout,
            viewPager
        ) { tab: TabLayout.Tab, position: Int -> setTabTitle(tab, position) }.attach()
    }

    /**
     * Position 0 gets the discovery string; every other position, including positions past 7, gets
     * empty text.
     */
    private fun setTabTitle(tab: TabLayout.Tab, position: Int) {
        tab.text = when (position) {
            0 -> resources.getString(R.string.btm_menu_header_discovery)
            1 -> ""
            2 -> ""
            3 -> ""
            4 -> ""
            5 -> ""
            6 -> ""
            7 -> ""
            else -> ""
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        binding = MainPageBinding.inflate(inflater, container, false)

        Log.d("PERFORMANCETUNING", "MainPageFragment CredentialManager")
        // requireContext is available here because onAttach has already run.
        credentialHelper = UserSessionStore(requireContext())
        this.mContext = requireContext()

        // init variables
        Log.d("PERFORMANCETUNING", "MainPageFragment onCreateView")
        language = LanguageManager.getLanguageCode(requireContext())

        // bind listeners
        bindClickListeners()
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding releases the destroyed view hierarchy; any binding!! access after
        // this point throws.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        Log.d("PERFORMANCETUNING", "MainPageFragment onViewCreated")
        // Runs after onCreateView has assigned binding, which setupViewPager dereferences.
        setupViewPager()
    }

    fun setPage(page: BaseFollowFragment) {
        pageRef = WeakReference(page)
    }

    /**
     * Does nothing for an unregistered tag; otherwise passes the flag to that page's
     * setRefreshLoading.
     */
    fun updatePageVisibility(tag: String, visibility: Boolean) {
        if (pagesByTag.containsKey(tag)) {
            val page = pagesByTag[tag]
            if (page != null) {
                page.setRefreshLoading(visibility)
            }
        }
    }

    fun registerPage(tag: String, page: BaseFollowFragment) {
        pagesByTag[tag] = page
    }

    /**
     * A null object is ignored, and nothing happens if no page was set or the page was collected.
     */
    fun forwardCardItem(obj: Serializable?) {
        Log.d("CARDITEMDEBUG", "MainPageFragment")
        if (obj != null) {
            val page = page
            if (page != null) {
                page.setData(obj)
            }
        }
    }

    /**
     * Null when setPage was never called or the weakly held page is gone.
     */
    private val page: BaseFollowFragment?
        get() = if (pageRef == null) {
            null
        } else pageRef!!.get()

    interface MainPageDelegate {
        fun recreate()
    }

    /**
     * Fails fast with ClassCastException if the host is not a MainPageDelegate, so delegate is set
     * before any result callback uses it.
     */
    override fun onAttach(requireContext: Context) {
        super.onAttach(requireContext)
        if (requireContext is MainPageDelegate) {
            delegate = requireContext
        } else {
            throw ClassCastException("$requireContext must implement MainPageDelegate.")
        }
    }

    companion object {
        /**
         * Creates the fragment with no arguments.
         */
        fun newInstance(): MainPageFragment {
            return MainPageFragment()
        }
    }
}
