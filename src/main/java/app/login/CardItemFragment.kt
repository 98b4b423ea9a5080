/*
 * Shows one card (a post) with its author, linked text, images, an optional video, counts and
 * comments, and lets the user like it, comment, reply, delete a comment and share it. onCreateView
 * reads the card from the arguments and binds the views. It then sends a view-count request, and
 * ViewResponseCallback writes the returned count into the view and into cardItem. Likes and
 * comment changes update cardItem and pass the whole item to the host through CardItemDelegate.
 * Comment sends and deletes go through sendComment, which on success calls reloadComments to fetch
 * the card again and rebind its comments. Every request is signed from the stored user index and a
 * fresh timestamp, with "guest" used when no index is stored, and callbacks reach views only
 * through _binding, which is nulled in onDestroyView.
 */
package app.login

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.TextPaint
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.util.Patterns
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.LinearLayoutManager
import app.api.LanguageManager
import app.api.UserSessionStore
import app.capture.RequestSigner
import app.ui.adapters.CommentAdapter
import app.ui.adapters.ImagePreviewAdapter
import app.video.FullScreenButton
import com.google.gson.Gson
import com.pc.therichlife.pc.app.activity.PastPostCardActivity
import com.squareup.picasso.Picasso
import org.jetbrains.anko.doAsync
import android.text.style.ClickableSpan
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import app.api.ApiClientFactory
import app.api.PcApiService
import app.api.CertificateLoader
import app.binding.CardItemFragmentBinding
import app.capture.DateUtils
import app.capture.NumberFormatter
import app.dto.CardItem
import com.pc.therichlife.pc.R
import org.jetbrains.anko.AnkoAsyncContext
import org.jetbrains.anko.uiThread
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class CardItemFragment : Fragment() {

    /**
     * Read from the "CardItem" argument in onCreateView, then changed in place by the like
     * handler, the view-count callback and reloadComments before being handed to
     * delegate.onCardItemChanged.
     */
    private lateinit var cardItem: CardItem

    /**
     * Non-null only between onCreateView and onDestroyView; callbacks read it with ?. so a
     * response that arrives after the view is gone changes no views.
     */
    private var _binding: CardItemFragmentBinding? = null

    /**
     * Set in onAttach from the host context, so every delegate call goes to the activity that
     * holds this fragment.
     */
    private lateinit var delegate: CardItemDelegate
    private lateinit var userManager: UserSessionStore
    /**
     * Read from "IsGoToPastPost"; only when it is true does a tap on the header open
     * PastPostCardActivity.
     */
    private var goToPastPost = false
    /**
     * Together with replyToUserId, empty means a top-level comment; a comment tap in the adapter
     * fills both, clearReply empties both, and putCardComment sends them as they stand.
     */
    private var replyToCommentId = ""
    private var replyToUserId = ""

    // The full-screen player hands back where it stopped.
    private val fullScreenLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        result.data?.getIntExtra("CurrentPosition", 0)?.let { _binding?.videoView?.seekTo(it) }
    }

    /**
     * Contract the host activity must implement; onAttach rejects any other host.
     */
    interface CardItemDelegate {
        fun onCardItemChanged(cardItem: CardItem)
        fun onImageClick(index: Int, imagePathArrayList: ArrayList<String>)
        fun onShareClick(sharePostTitle: String, sharePostUrl: String)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is CardItemDelegate) delegate = context
        else throw ClassCastException("$context must implement CardItemDelegate.")
    }

    /**
     * The order of steps matters here: userManager must exist before bindComments hands it to the
     * adapter, and cardItem must be read before any bind step. requireArguments throws if no
     * arguments were set, and a missing "CardItem" entry fails the cast.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = CardItemFragmentBinding.inflate(inflater, container, false)
        _binding = binding
        userManager = UserSessionStore(requireContext())
        cardItem = requireArguments().getSerializable("CardItem") as CardItem
        goToPastPost = requireArguments().getBoolean("IsGoToPastPost", false)
        bindCard(binding)
        bindComments(binding)
        bindClickListeners(binding)
        // A card opened from a comment notification shows its comments.
        if (requireArguments().getString("CommentIdFromCardNotification") != null) {
            // Posting defers the scroll until layout has run; before that, commentArea.top is
            // still 0 and the scroll would go nowhere.
            binding.scrollView.post { binding.scrollView.scrollTo(0, binding.commentArea.top) }
        }
        // The request is built off the main thread; the async context is passed to
        // ViewResponseCallback so its toasts can go back through uiThread.
        doAsync {
            val time = DateUtils.currentTimestamp
            val userIdx = userManager.getUserIdx() ?: "guest"
            @Suppress("UNCHECKED_CAST")
            (api().putCardView(cardItem.cardId, "LANTERIA", "PUT", LanguageManager.getLanguageCode(requireContext()),
                "THERICHLIFE", "YOUR_APP_KEY", RequestSigner(userIdx, time).sign(), userIdx, time, "3", "5",
                DateUtils.getTimeZoneOffset(), "0") as Call<Any>).enqueue(ViewResponseCallback(this, this@CardItemFragment))
        }
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    /**
     * Builds a new client and loads the certificate on every call, and needs the fragment to be
     * attached because of requireContext.
     */
    private fun api(): PcApiService = ApiClientFactory(requireContext(), CertificateLoader(requireContext()).getCertificate()).create()

    private fun bindCard(binding: CardItemFragmentBinding) {
        // A blank userPic falls back to the bundled profile drawable.
        if (cardItem.userPic.isNotBlank()) Picasso.get().load(cardItem.userPic).into(binding.profilePic)
        else Picasso.get().load(R.drawable.ic_user_profile).into(binding.profilePic)
        binding.nameTextView.text = cardItem.userNickname
        binding.dateTextView.text = cardItem.postDate
        binding.titleTextView.text = cardItem.title
        binding.descTextView.text = linkify(cardItem.description ?: "")
        binding.descTextView.movementMethod = LinkMovementMethod.getInstance()
        // The index handed to onImageClick is a position in this filtered list: media [video,
        // image A, image B] gives imagePaths [A, B], so a tap on B passes 1.
        val imagePaths = ArrayList(cardItem.mediaList.filter { it.type == "image" }.map { it.path })
        binding.imageRecyclerView.layoutManager = LinearLayoutManager(context)
        binding.imageRecyclerView.adapter = ImagePreviewAdapter(imagePaths, context) { delegate.onImageClick(it, imagePaths) }
        // Only the first video item is played; with no video the container keeps the visibility
        // set in the layout.
        val video = cardItem.mediaList.firstOrNull { it.type == "video" }
        if (video != null) {
            binding.videoContainer.visibility = View.VISIBLE
            val controller = FullScreenButton(requireContext(), cardItem, binding.videoView, fullScreenLauncher)
            controller.setAnchorView(binding.videoView)
            binding.videoView.setMediaController(controller)
            binding.videoView.setVideoURI(Uri.parse(video.path))
        }
        // The link preview gets linkUrl only for a card with no images and no video; otherwise it
        // is bound with null.
        binding.webSiteMetaTagView.bind(if (imagePaths.isEmpty() && video == null) cardItem.linkUrl else null)
        binding.viewCountTextView.text = NumberFormatter.formatNumber(cardItem.viewCount.toFloat())
        binding.likeCountTextView.text = NumberFormatter.formatNumber(cardItem.likeCount.toFloat())
        // A userLike of 1 or more shows the liked icon.
        Picasso.get().load(if (cardItem.userLike >= 1) R.drawable.ic_liked else R.drawable.ic_like).into(binding.likeButton)
    }

    /**
     * Every match of Patterns.WEB_URL gets a UrlClickableSpan over exactly its matched range; text
     * with no match comes back as plain text.
     */
    private fun linkify(text: String): SpannableString {
        val spannable = SpannableString(text)
        val matcher = Patterns.WEB_URL.matcher(text)
        while (matcher.find()) {
            spannable.setSpan(UrlClickableSpan(matcher.group(), this), matcher.start(), matcher.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        return spannable
    }

    /** Comments and their replies; a tap on one starts a reply to it, a delete removes one's own. */
    private fun bindComments(binding: CardItemFragmentBinding) {
        // Each top-level comment counts 1 plus its replies: two comments with 3 and 0 replies give
        // 5.
        binding.commentCountTextView.text = NumberFormatter.formatNumber(
            cardItem.commentList.sumOf { 1 + (it.replyItems?.size ?: 0) }.toFloat())
        binding.commentRecyclerView.layoutManager = LinearLayoutManager(context)
        // The adapter is rebuilt on every call, including after each reload. The second lambda
        // deletes a comment through sendComment, so a successful delete also reloads the list.
        binding.commentRecyclerView.adapter = CommentAdapter(cardItem.commentList, cardItem.cardId, context, resources,
            userManager, { commentId, userId, nickname ->
                replyToCommentId = commentId
                replyToUserId = userId
                binding.replyingToUserName.text = nickname
                // Showing the container marks reply mode; the cancel button and a successful send
                // hide it again through clearReply.
                binding.replyingToContainer.visibility = View.VISIBLE
            }, { commentId -> sendComment { time, userIdx, lang, token ->
                api().deleteCardComment(cardItem.cardId, commentId, "LANTERIA", "DELETE", lang, "THERICHLIFE",
                    "YOUR_APP_KEY", token, userIdx, time, "3", "5", DateUtils.getTimeZoneOffset(), "0")
            } })
    }

    private fun bindClickListeners(binding: CardItemFragmentBinding) {
        binding.backButton.setOnClickListener { requireActivity().onBackPressed() }
        // The icon, cardItem.userLike and the delegate are updated before the request goes out;
        // the server's answer only changes the like count.
        binding.likeButtonContainer.setOnClickListener {
            if (!userManager.isLoggedIn()) {
                Toast.makeText(context, R.string.error_you_are_not_logged_in_this_device, Toast.LENGTH_LONG).show()
                return@setOnClickListener
            }
            Picasso.get().load(R.drawable.ic_liked).into(binding.likeButton)
            cardItem.userLike = 1
            delegate.onCardItemChanged(cardItem)
            val time = DateUtils.currentTimestamp
            val userIdx = userManager.getUserIdx() ?: "guest"
            // The task's parameters fill the LANG, token, useridx and timestamp slots, in that order.
            doAsync(task = LikeRequestTask(this, LanguageManager.getLanguageCode(requireContext()),
                RequestSigner(userIdx, time).sign(), userIdx, time))
        }
        // Only focuses the input; sending happens from sendIcon.
        binding.commentButton.setOnClickListener { binding.editText.requestFocus() }
        binding.shareButton.setOnClickListener {
            // Sharing needs a non-blank shareLink; a null title is sent as "".
            if (!cardItem.shareLink.isNullOrBlank()) delegate.onShareClick(cardItem.title ?: "", cardItem.shareLink!!)
        }
        binding.headerView.setOnClickListener {
            // The author's userId travels in the "Tag" extra.
            if (goToPastPost) startActivity(Intent(context, PastPostCardActivity::class.java).putExtra("Tag", cardItem.userId))
        }
        binding.replyingToCancelButton.setOnClickListener { clearReply(binding) }
        // A blank message is dropped before the login check; with no reply selected, the two reply
        // ids go out empty and the comment is top-level.
        binding.sendIcon.setOnClickListener {
            val message = binding.editText.text.toString()
            if (message.isBlank()) return@setOnClickListener
            if (!userManager.isLoggedIn()) {
                Toast.makeText(context, R.string.error_you_are_not_logged_in_this_device, Toast.LENGTH_LONG).show()
                return@setOnClickListener
            }
            sendComment { time, userIdx, lang, token ->
                api().putCardComment(cardItem.cardId, replyToCommentId, replyToUserId, message, "LANTERIA", "PUT", lang,
                    "THERICHLIFE", "YOUR_APP_KEY", token, userIdx, time, "3", "5", DateUtils.getTimeZoneOffset(), "0")
            }
        }
    }

    /**
     * The typed text is left in place; only a successful send empties editText.
     */
    private fun clearReply(binding: CardItemFragmentBinding) {
        replyToCommentId = ""
        replyToUserId = ""
        binding.replyingToContainer.visibility = View.GONE
    }

    /** Sends a comment change, then reloads the card's comments from the server. */
    private fun sendComment(request: (time: String, userIdx: String, lang: String, token: String) -> Call<Map<String, Any?>>) {
        // The four values are computed once, and the token is signed from the same userIdx and
        // time it is sent with, so each request builder gets a matching set.
        val time = DateUtils.currentTimestamp
        val userIdx = userManager.getUserIdx() ?: "guest"
        val lang = LanguageManager.getLanguageCode(requireContext())
        _binding?.progress?.visibility = View.VISIBLE
        request(time, userIdx, lang, RequestSigner(userIdx, time).sign()).enqueue(object : Callback<Map<String, Any?>> {
            override fun onResponse(call: Call<Map<String, Any?>>, response: Response<Map<String, Any?>>) {
                val body = response.body()
                // Only an errno of exactly "SUCCESS_200" counts as success; the progress bar then
                // stays visible until reloadComments answers.
                if (body?.get("errno") == "SUCCESS_200") {
                    _binding?.let { it.editText.setText(""); clearReply(it) }
                    reloadComments()
                } else {
                    _binding?.progress?.visibility = View.GONE
                    // The server's errorMsg is shown when present, otherwise the generic server
                    // error string.
                    Toast.makeText(context, body?.get("errorMsg") as String? ?: getString(R.string.error_server_unknown), Toast.LENGTH_SHORT).show()
                }
            }

            override fun onFailure(call: Call<Map<String, Any?>>, t: Throwable) {
                _binding?.progress?.visibility = View.GONE
                Toast.makeText(context, R.string.error_connection_failed, Toast.LENGTH_LONG).show()
            }
        })
    }

    /**
     * Fetches the card again and copies only its commentList into cardItem, leaving the other
     * fields as they were. An empty or missing data list hides the progress bar and changes
     * nothing else.
     */
    private fun reloadComments() {
        val time = DateUtils.currentTimestamp
        val userIdx = userManager.getUserIdx() ?: "guest"
        api().getSingleCard(cardItem.cardId, "LANTERIA", "GET", LanguageManager.getLanguageCode(requireContext()), "THERICHLIFE",
            "YOUR_APP_KEY", RequestSigner(userIdx, time).sign(), userIdx, time, "3", "5", DateUtils.getTimeZoneOffset(), "0")
            .enqueue(object : Callback<Map<String, Any?>> {
                override fun onResponse(call: Call<Map<String, Any?>>, response: Response<Map<String, Any?>>) {
                    val binding = _binding ?: return
                    binding.progress.visibility = View.GONE
                    val data = response.body()?.get("data") as? List<*>
                    if (data.isNullOrEmpty()) return
                    // The untyped map is turned back into JSON and parsed as CardItem so the
                    // nested comments come out as typed objects; only the first element of data is
                    // used.
                    cardItem.commentList = Gson().fromJson(Gson().toJson(data[0]), CardItem::class.java).commentList
                    bindComments(binding)
                    delegate.onCardItemChanged(cardItem)
                }

                override fun onFailure(call: Call<Map<String, Any?>>, t: Throwable) {
                    _binding?.progress?.visibility = View.GONE
                    Toast.makeText(context, R.string.error_connection_failed, Toast.LENGTH_LONG).show()
                }
            })
    }

    companion object {
        /**
         * Returns a fragment with no arguments; onCreateView needs "CardItem" in them.
         */
        fun newInstance(): CardItemFragment = CardItemFragment()
    }

    /**
     * Opens its URL with ACTION_VIEW through the fragment and colours the link text.
     */
    class UrlClickableSpan(private val url: String, private val fragment: CardItemFragment) : ClickableSpan() {
        override fun onClick(widget: View) {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
            fragment.startActivity(intent)
        }

        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            ds.isUnderlineText = false  // Remove underline
            // The text takes urlTextColor instead of the default link colour.
            ds.color = ContextCompat.getColor(fragment.requireContext(), R.color.urlTextColor)
        }
    }

    /**
     * Run by doAsync on a background thread: it builds a client, sends putCardLike and, on
     * success, writes the returned like count and posts ShowGameSuccessDialog through uiThread.
     */
    private class LikeRequestTask(private val fragment: CardItemFragment,
                          private val userId: String,
                          private val accessToken: String,
                          private val likeValue : String,
                          private val requestId: String) : (AnkoAsyncContext<CardItemFragment>) -> Unit {

        override fun invoke(asyncContext: AnkoAsyncContext<CardItemFragment>) {
            sendLikeRequest(asyncContext)
        }

        private fun sendLikeRequest(asyncContext: AnkoAsyncContext<CardItemFragment>) {

            // requireContext throws if the fragment has detached before the task runs.
            val context : Context = fragment.requireContext()
            val apiClient: PcApiService = ApiClientFactory(context, CertificateLoader(fragment.requireContext()).getCertificate()).create()

            @Suppress("UNCHECKED_CAST")
            val call = apiClient.putCardLike(
                fragment.cardItem.cardId,
                "LANTERIA",
                "PUT",
                userId,
                "YOUR_APP_ID",
                "YOUR_APP_KEY",
                accessToken,
                likeValue,
                requestId,
                "3",
                "5",
                DateUtils.getTimeZoneOffset(),
                "0"
            ) as Call<Any>
            call.enqueue(object : Callback<Any> {
                override fun onResponse(call: Call<Any>, response: Response<Any>) {

                    // A failed HTTP status or empty body gives the unexpected-response toast; a
                    // non-success errno shows the server's errorMsg or the fallback; only a
                    // success with data changes the count.
                    if (response.isSuccessful && response.body() != null) {
                        val responseBody = response.body() as Map<String, Any>
                        if (responseBody["errno"] == "SUCCESS_200") {
                            if (responseBody["data"] != null) {
                                val data = responseBody["data"] as Map<*, *>
                                // The count is applied only when it arrives as a String: "12" sets
                                // likeCount to 12 and shows the formatted value.
                                if ( data["likecount"] != null && data["likecount"] is String ) {
                        fragment._binding?.likeCountTextView?.text = NumberFormatter.formatNumber((data["likecount"] as String).toFloat())
                        fragment.cardItem.likeCount =  (data["likecount"] as String).toInt()
                        }
                        // Points stay 0 when getPoint is missing or not a String, and
                        // ShowGameSuccessDialog shows nothing for 0.
                        var points: Int = 0
                        if ( data["getPoint"] != null && data["getPoint"] is String ) {
                            points = (data["getPoint"] as String).toInt()
                            Log.d("CLICKLIKEDEBUG","getPoint: $points")
                        }
                        // Runs after the like count above was written, so the dialog gets the
                        // updated count.
                        asyncContext.uiThread(ShowGameSuccessDialog(points,fragment))
                        }
                        } else { asyncContext.uiThread {
                                Toast.makeText(fragment.context, responseBody["errorMsg"] as String? ?: fragment.resources.getString(R.string.error_server_unknown),
                                Toast.LENGTH_SHORT).show()
                            } }
                    } else { asyncContext.uiThread {
                        Toast.makeText(
                            fragment.context,
                            R.string.error_unexpected_response,
                            Toast.LENGTH_LONG
                        ).show()
                    } }
                }
                override fun onFailure(call: Call<Any>, t: Throwable) {

                    // A transport failure shows the connection-failed toast on the main thread.
                    asyncContext.uiThread(ErrorToastOnFailure(fragment))

                }
            })
        }

    }

    /**
     * Handles the view-count response like the like response, but only updates viewcount and shows
     * no dialog.
     */
    class ViewResponseCallback(private val asyncContext: AnkoAsyncContext<CardItemFragment>,
                               private val fragment: CardItemFragment
    ) : Callback<Any> {
        public override fun onResponse(call: Call<Any>, response: Response<Any>) {

            if (response.isSuccessful && response.body() != null) {
                val responseBody = response.body() as Map<String, Any>
                if (responseBody["errno"] == "SUCCESS_200") {
                    if (responseBody["data"] != null) {
                        val data = responseBody["data"] as Map<*, *>
                        // As with likes, only a String viewcount is applied, to both the view and
                        // cardItem.viewCount.
                        if ( data["viewcount"] != null && data["viewcount"] is String ) {
                            fragment._binding?.viewCountTextView?.text = NumberFormatter.formatNumber((data["viewcount"] as String).toFloat())
                            fragment.cardItem.viewCount =  (data["viewcount"] as String).toInt()
                            Log.d("PERFORMANCETUNING", "end putCardView API call")
                        }
                    }
                } else { asyncContext.uiThread {
                        Toast.makeText(fragment.requireContext(), responseBody["errorMsg"] as String? ?: fragment.requireContext().resources.getString(R.string.error_server_unknown),
                        Toast.LENGTH_SHORT).show()
                    } }
            } else { asyncContext.uiThread {
                Toast.makeText(
                    fragment.requireContext(),
                    R.string.error_unexpected_response,
                    Toast.LENGTH_LONG
                ).show()
            } }
        }
        public override fun onFailure(call: Call<Any>, t: Throwable) { asyncContext.uiThread {
            Toast.makeText(fragment.requireContext(), R.string.error_connection_failed, Toast.LENGTH_LONG).show()
        } }
    }

    /**
     * Shows the game-success RetryDialogFragment only when points is above 0, passing the card id
     * and the current like count as text; it uses the captured fragment, not the uiFragment
     * argument.
     */
    class ShowGameSuccessDialog(private val points: Int,
                                 private val fragment: CardItemFragment
    ) : (CardItemFragment) -> Unit {

        override fun invoke(uiFragment: CardItemFragment) {
            if ( points > 0 ) {
                RetryDialogFragment.newInstance(fragment.cardItem.cardId,null, RetryDialogFragment.RetryDialogType.DIALOG_TYPE_GAME_SUCCESS,null,null,null,fragment.cardItem.likeCount.toString()).show(fragment.requireActivity().supportFragmentManager,
                    RETRY_DIALOG_TAG
                )
            }
        }
    }

    /**
     * Shows the connection-failed toast on the main thread when the like request cannot reach the
     * server.
     */
    private class ErrorToastOnFailure(private val fragment: CardItemFragment) : (CardItemFragment) -> Unit {
        override fun invoke(uiFragment: CardItemFragment) {
            Toast.makeText(fragment.requireContext(), R.string.error_connection_failed, Toast.LENGTH_LONG).show() }
    }
}
