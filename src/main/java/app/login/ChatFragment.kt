/*
 * Shows a searchable list of chat rooms loaded from a chat API. Non-"CUS" accounts also get a
 * popup menu to share a staff contact link or open a customer list. onAttach requires the host to
 * implement ChatDelegate, and onCreateView sets the search box weight, wires listeners and sends a
 * screen-open message. Each onResume reloads the list through an RxJava Observable that retries
 * failed calls. The loaded rows live in chatList, which both a finished load and each search-text
 * change filter into a newly built adapter.
 */
package app.login

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.LinearLayout
import android.widget.Toast
import androidx.appcompat.view.ContextThemeWrapper
import androidx.appcompat.widget.PopupMenu
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.api.CertificateLoader
import app.api.ChatApiClient
import app.api.LanguageManager
import app.api.UserSessionStore
import app.binding.ChatBinding
import app.capture.DateUtils
import app.capture.RequestSigner
import app.dto.ChatUser
import app.ui.adapters.ChatUserAdapter
import com.pc.therichlife.pc.R
import com.pc.therichlife.pc.app.activity.ChatMyCustomerActivity
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.util.Locale

/**
 * Relies on lateinit fields set in onAttach and onCreateView, so every helper below must run only
 * after both have run.
 */
class ChatFragment : Fragment() {

    private lateinit var mResources : Resources
    private lateinit var mContext: Context
    /**
     * Counts network failures within one loadChatList run; it is reset to 0 there and compared
     * with 3 in fetchChatList's onFailure.
     */
    private var retryCount = 0
    /**
     * Set in onAttach; touching it before attachment throws UninitializedPropertyAccessException.
     */
    private lateinit var delegate : ChatDelegate
    private var recyclerView: RecyclerView? = null
    /**
     * Replaced by a new ChatUserAdapter on every showChatList call instead of being updated in
     * place.
     */
    private lateinit var viewAdapter: RecyclerView.Adapter<*>
    private lateinit var viewManager: LinearLayoutManager
    /**
     * Non-null only between onCreateView and onDestroyView; async callbacks must check it before
     * touching views.
     */
    private var binding: ChatBinding? = null
    private lateinit var manager : UserSessionStore
    /**
     * Initialized only for non-"CUS" accounts, and only that branch installs the touch listener
     * that shows it.
     */
    private lateinit var popupMenu: PopupMenu

    /**
     * Holds the full, unfiltered rows of the last successful load; filtering builds separate lists
     * and never edits this one.
     */
    private var chatList: ArrayList<ChatUser> = ArrayList()

    interface ChatDelegate {
        fun openChat(url :String, usrPic :String, username :String, roomID :String, roomType :Int, roomStatus :Int, source :String)
        fun showToast(message :String)
        fun hideLoading()
    }

    companion object {
        fun newInstance(): ChatFragment {
            return ChatFragment()
        }
    }

    /**
     * A width of 0 plus a weight makes the search box take a share of its LinearLayout parent's
     * free space: 3 for "in_ID", 4 for "en", 5 otherwise. For example, a saved "en" gives weight
     * 4. The new params replace any set in the layout XML.
     */
    private fun applyLanguageWeight(){
        var params = LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT)
        when {
            LanguageManager.getSavedLanguage(requireContext()) == "in_ID" -> {
                params.weight = 3.toFloat()
            }
            LanguageManager.getSavedLanguage(requireContext()) == "en" -> {
                params.weight = 4.toFloat()
            }
            else -> {
                params.weight = 5.toFloat()
            }
        }
        binding?.searchBoxContainer?.layoutParams = params
    }

    private fun trackScreenOpen() {
        // Falls back to "guest" both when logged out and when the stored index is null.
        val userIdx = if (manager.isLoggedIn()) manager.getUserIdx() ?: "guest" else "guest"
        // Sends the tracking path through the delegate's showToast; what is done with it is up to
        // the host.
        delegate.showToast("SYSM/setup/track/LANTERIA/THERICHLIFE/$userIdx/TK00000107/open")
    }

    private fun showChatList(_chatList: ArrayList<ChatUser>){
        // Adapts the adapter's six-argument click callback to ChatDelegate.openChat by adding
        // "Chat" as the source.
        val onClick = { url: String, usrPic: String, username: String, roomID: String, roomType: Int, roomStatus: Int ->
            delegate.openChat(url, usrPic, username, roomID, roomType, roomStatus, "Chat")
        }
        viewAdapter = ChatUserAdapter(_chatList, onClick, mResources)
        // recyclerView stays null when the view has already been destroyed.
        recyclerView = binding?.recyclerView?.apply {
            setHasFixedSize(true)
            layoutManager = viewManager
            adapter = viewAdapter
        }
    }

    /**
     * Clearing the text fires onTextChanged with an empty string, which restores the full
     * chatList.
     */
    private fun clearSearch(){
        hideKeyboard()
        getBinding().cancelButton.visibility = View.GONE
        // Restores the hint that the focus listener blanked.
        getBinding().searchText.hint = resources.getString(R.string.chat_search)
        getBinding().searchText.text.clear()
        getBinding().searchText.clearFocus()
    }

    private fun hideKeyboard(){
        val imm: InputMethodManager = activity?.getSystemService(
            Context.INPUT_METHOD_SERVICE
        ) as InputMethodManager

        // Hides the keyboard only while the input method is accepting text, using the focused
        // view's window token.
        if(imm.isAcceptingText) {
            val view = activity?.currentFocus?.windowToken
            imm.hideSoftInputFromWindow(view, 0)
        }
    }

    /**
     * Observable.create runs fetchChatList once per subscription. On each onError, retry(3)
     * resubscribes, which calls fetchChatList again. Emitted strings are shown as Toasts,
     * onComplete hides loading, and errors left after the retries are ignored. Trace: failures one
     * to three raise retryCount to 3 and call onError. The fourth failure sees 3 and emits a
     * message instead, so a load makes at most four attempts.
     */
    private fun loadChatList(){
        retryCount = 0
        Observable
            .create<String> { emitter ->
                fetchChatList(emitter)
            }
            .retry(3L)
            .subscribe({
                Toast.makeText(mContext, it, Toast.LENGTH_LONG).show()
            }, {

            }, {
                delegate.hideLoading()
            })
    }

    /**
     * Case-insensitive substring match on searchData, lowercased in the default locale; for
     * example, "an" matches "Ann". The result replaces the adapter, while chatList itself is
     * untouched.
     */
    private fun filterChats(p0: String) {
        Log.d("CHATDEBUG", "filterListBySearchText, p0: $p0")
        val filteredChatList = ArrayList<ChatUser>()
        for (i in 0 until chatList.size) {
            if (chatList[i].searchData.lowercase(Locale.getDefault()).contains(p0.lowercase(Locale.getDefault()))) {
                filteredChatList.add(chatList[i])
            }
        }
        showChatList(filteredChatList)
    }

    /**
     * Throws NullPointerException if called outside the view lifecycle.
     */
    private fun getBinding(): ChatBinding = binding!!

    /**
     * Builds the same signed request as fetchChatList, but for the staff link. On success, the
     * returned string is copied and offered for sharing.
     */
    private fun shareContact(){
        var userIdx = "guest"
        if(manager.isLoggedIn()){
            userIdx = manager.getUserIdx() ?: "guest"
        }
        // The same timestamp goes into the signature and into the request, so both must come from
        // this one value.
        val msghash = DateUtils.currentTimestamp
        val signer = RequestSigner(userIdx, msghash).sign()
        val lang = LanguageManager.getLanguageCode(mContext)
        // The certificate load and client construction run off the main thread.
        doAsync {
            val certificateLoader = CertificateLoader(mContext)
            val cert = certificateLoader.getCertificate()

            val service = ChatApiClient(mContext, cert).chatApi
            val call = service.getStaffLink(
                "LANTERIA",
                "GET",
                lang,
                "THERICHLIFE",
                "SHARED_PASSWORD_PLACEHOLDER",
                signer,
                userIdx,
                msghash,
                "3",
                "5",
                DateUtils.getTimeZoneOffset(),
                "0",
            ) as Call<Any>

            call.enqueue(object : Callback<Any> {
                override fun onResponse(call: Call<Any>, response: Response<Any>) {
                    if (response.isSuccessful && response.body() != null) {
                        // The body is read as a JSON object map keyed by field name.
                        val body = response.body() as Map<String, Any>
                        if (body["errno"] == "SUCCESS_200") {
                            // A success with no data ends silently, with no message.
                            if (body["data"] == null) return
                            val shareContent = body["data"] as String? ?: run {
                                uiThread {
                                    Toast.makeText(
                                        mContext,
                                        resources.getString(R.string.error_invalid_format_json),
                                        Toast.LENGTH_LONG
                                    ).show()
                                }
                                return
                            }
                            // The data string becomes the link line of the shared text.
                            copyAndShareText(shareContent)
                        } else {
                            // Any errno other than "SUCCESS_200" shows the server's errorMsg, or a
                            // generic message when it is absent.
                            uiThread {
                                Toast.makeText(mContext, body["errorMsg"] as String? ?: resources.getString(R.string.error_server_unknown), Toast.LENGTH_LONG).show()
                            }
                        }
                    } else {
                        // Reached on a non-2xx status or an empty body.
                        uiThread {
                            Toast.makeText(
                                mContext,
                                R.string.error_unexpected_response,
                                Toast.LENGTH_LONG
                            ).show()
                        }
                    }
                }
                // Shares have no retry, unlike fetchChatList; a failure only shows a connection
                // error.
                override fun onFailure(call: Call<Any>, t: Throwable) {
                    uiThread {
                        Toast.makeText(mContext, R.string.error_connection_failed, Toast.LENGTH_LONG).show()
                    }
                }
            })
        }
    }

    private fun setupListeners() {
        // Only non-"CUS" accounts see the menu button. The popup is built once here, and
        // ACTION_DOWN shows it. Returning true consumes every touch event on the button.
        if(manager.getAccountType() != "CUS"){
            getBinding().menuVerticalButton.visibility = View.VISIBLE
            showPopupMenu(getBinding().menuVerticalButton)
            getBinding().menuVerticalButton.setOnTouchListener { _, event ->
                when (event.actionMasked) {
                    MotionEvent.ACTION_DOWN -> popupMenu.show()
                }
                true
            }
        } else {
            getBinding().menuVerticalButton.visibility = View.GONE
        }

        // Gaining focus shows the cancel button and blanks the hint. Losing focus does not undo
        // this; only clearSearch does.
        getBinding().searchText.setOnFocusChangeListener { _, hasFocus ->
            if(hasFocus){
                getBinding().cancelButton.visibility = View.VISIBLE
                getBinding().searchText.hint = ""
            }
        }

        getBinding().cancelButton.setOnClickListener {
            clearSearch()
        }

        getBinding().searchText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(p0: Editable?) {
            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            // A non-empty query filters, and an empty one shows the full list, so deleting the
            // last character restores everything.
            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                if (p0.toString() != ""){
                    filterChats(p0.toString())
                } else {
                    showChatList(chatList)
                }
            }
        })
    }

    /**
     * Builds and configures the themed menu without showing it; the touch listener in
     * setupListeners shows it.
     */
    private fun showPopupMenu(view: View) {
        val wrapper = ContextThemeWrapper(mContext, R.style.Widget_Menu_PopupMenu)
        popupMenu = PopupMenu(wrapper, view)

        // handle Item Clicks
        popupMenu.setOnMenuItemClickListener { item: MenuItem ->
            when(item.itemId) {
                // Returning true marks the item as handled, and unknown ids return false.
                R.id.nav_share_contact -> {
                    shareContact()
                    true
                }
                R.id.nav_my_customer -> {
                    startActivity(Intent(mContext, ChatMyCustomerActivity::class.java))
                    true
                }
                else -> false
            }
        }

        // inflate
        val inflater = popupMenu.menuInflater
        // Menu items come from this resource, and their ids must match the cases above.
        inflater.inflate(R.menu.chat_cs_menu_list, popupMenu.menu)
    }

    /**
     * Order matters: binding must exist before getBinding is used, and manager must be created
     * before setupListeners reads the account type and trackScreenOpen reads login state.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = ChatBinding.inflate(inflater, container, false)
        mContext = requireContext()
        mResources = resources
        manager = UserSessionStore(mContext)
        // This one manager is reused by every showChatList call.
        viewManager = LinearLayoutManager(context)

        applyLanguageWeight()
        setupListeners()
        trackScreenOpen()
        return getBinding().root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the views after destruction, so late network callbacks find binding null and
        // skip UI updates.
        binding = null
    }

    override fun onResume() {
        super.onResume()
        // Reloads on every resume, for example when returning from an opened chat.
        loadChatList()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Attaching to a context that does not implement ChatDelegate throws ClassCastException.
        if (context is ChatDelegate) {
            delegate = context
        } else {
            throw ClassCastException("$context must implement ChatDelegate.")
        }
    }

    /**
     * Builds "[app name]\n<share message>\n<link>", copies it to the clipboard when that service
     * is available, and also opens a share chooser with the same text.
     */
    private fun copyAndShareText(msg : String) {
        val clipboard: ClipboardManager? = ContextCompat.getSystemService(mContext, ClipboardManager::class.java)
        val copiedMsg = "[" + getString(R.string.therichlife_app_name) + "]\n" + getString(R.string.chat_share_contact_message) + "\n" + msg
        val clip: ClipData = ClipData.newPlainText("text", copiedMsg)
        clipboard?.setPrimaryClip(clip)

        val sendIntent: Intent = Intent().apply {
            action = Intent.ACTION_SEND
            putExtra(Intent.EXTRA_TEXT, copiedMsg)
            type = "text/plain"
        }
        startActivity(Intent.createChooser(sendIntent, getString(R.string.chat_share_contact_title)))
    }

    /**
     * The result of each attempt leaves through the emitter: onComplete, onNext followed by
     * onComplete, or onError to ask loadChatList's retry for another attempt.
     */
    private fun fetchChatList(emitter: ObservableEmitter<String>){
        Log.d("CHATDEBUG", "getChatList1, refreshChatList, retryCount: $retryCount")
        var userIdx = "guest"
        if(manager.isLoggedIn()){
            userIdx = manager.getUserIdx() ?: "guest"
        }
        val msghash = DateUtils.currentTimestamp
        val signer = RequestSigner(userIdx, msghash).sign()
        val lang = LanguageManager.getLanguageCode(mContext)
        doAsync {
            val certificateLoader = CertificateLoader(mContext)
            val cert = certificateLoader.getCertificate()

            val service = ChatApiClient(mContext, cert).chatApi
            val call = service.getChatList(
                "LANTERIA",
                "GET",
                lang,
                "THERICHLIFE",
                "SHARED_PASSWORD_PLACEHOLDER",
                signer,
                userIdx,
                msghash,
                "3",
                "5",
                DateUtils.getTimeZoneOffset(),
                "0",
            ) as Call<Any>

            call.enqueue(object : Callback<Any> {
                override fun onResponse(call: Call<Any>, response: Response<Any>) {
                    if (response.isSuccessful && response.body() != null) {
                        val body = response.body() as Map<String, Any>
                        if (body["errno"] == "SUCCESS_200") {
                            // A missing or non-list data field gives null, so chatList is still
                            // cleared and stays empty.
                            val dataList = body["data"] as? List<Map<String, Any>>

                            // Clearing before refilling keeps repeated loads from duplicating
                            // rows.
                            chatList.clear()
                            if (dataList != null) {
                                for (data in dataList) {
                                    // Counts may arrive as a Double or a String. For example, 2.0
                                    // and "2" both give 2, and other types keep the default: 0
                                    // here and for leave, -1 for showallmsg.
                                    var unread = if (data["unread"] is Double) (data["unread"] as Double).toInt() else 0
                                    if(data["unread"] is String){
                                        unread = (data["unread"] as String).toInt()
                                    }

                                    var leave = if (data["leave"] is Double) (data["leave"] as Double).toInt() else 0
                                    if(data["leave"] is String){
                                        leave = (data["leave"] as String).toInt()
                                    }

                                    var showAllMsg = if (data["showallmsg"] is Double) (data["showallmsg"] as Double).toInt() else -1
                                    if(data["showallmsg"] is String){
                                        showAllMsg = (data["showallmsg"] as String).toInt()
                                    }

                                    chatList.add(
                                        ChatUser(
                                            data["yusi_usrid"] as String?, data["name"] as String, data["usrpic"] as String,
                                            data["roomID"] as String, data["link"] as String, data["lastuser"] as String,
                                            data["lasttime"] as String, data["lastmsg"] as String, "",
                                            unread, leave, showAllMsg, data["xrmu_usrtyp"] as String?, data["searchData"] as String
                                        )
                                    )
                                }
                            }

                            // Reapplies the current search text, so a reload keeps the user's
                            // filter. It returns early if the view is gone.
                            uiThread{
                                val query = (binding ?: return@uiThread).searchText.text
                                if (query.isNullOrBlank()) {
                                    showChatList(chatList)
                                } else {
                                    filterChats(query.toString())
                                }
                            }
                            // Completion makes the subscriber hide the loading indicator.
                            emitter.onComplete()
                        } else {
                            uiThread{
                                // The server's error text, or a generic one, is emitted on the UI
                                // thread, and the subscriber shows it as a Toast.
                                emitter.onNext(body["errorMsg"] as String? ?: mResources.getString(R.string.error_server_unknown))
                            }
                            emitter.onComplete()
                        }
                    } else {
                        uiThread{
                            emitter.onNext(mResources.getString(R.string.error_unexpected_response))
                        }
                        emitter.onComplete()
                    }
                }
                override fun onFailure(call: Call<Any>, t: Throwable) {
                    // After three earlier failures, retrying stops: loading is hidden, a
                    // connection error is emitted and the stream completes. Otherwise the count
                    // rises and onError triggers a resubscription, which signs a new request with
                    // a fresh timestamp.
                    if (retryCount >= 3L) {
                        delegate.hideLoading()
                        uiThread{
                            emitter.onNext(mResources.getString(R.string.error_connection_failed))
                        }
                        emitter.onComplete()
                    } else {//retry
                        retryCount++
                        emitter.onError(t)
                    }
                }
            })
        }
    }
}
