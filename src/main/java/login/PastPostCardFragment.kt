/*
 * Shows one author's past posts as cards and lets the user open, like and share them. onCreateView
 * requests the cards once and appends them to cards, which the inner adapter reads. Every user
 * action goes back to the host activity through PastPostCardDelegate, which onAttach requires.
 * When a card is changed elsewhere, the host checks canUpdateItem and then passes the changed card
 * to updateItem. Each request signs the user id with a fresh timestamp and sends both.
 */
package login

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.api.ApiClientFactory
import app.api.CertificateLoader
import app.api.LanguageManager
import app.api.PcApiService
import app.api.UserSessionStore
import app.binding.PastPostCardBinding
import app.binding.PastPostCardItemBinding
import app.capture.DateUtils
import app.capture.NumberFormatter
import app.capture.RequestSigner
import app.dto.CardItem
import com.google.gson.Gson
import com.pc.therichlife.pc.R
import com.squareup.picasso.Picasso
import java.io.Serializable
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/** An author's past posts (argument "Tag" = the author's user id): open, like and share them. */
class PastPostCardFragment : Fragment() {

    interface PastPostCardDelegate {
        /** A card of this list changed (liked). */
        fun onCardClick(cardItem: CardItem)
        /**
         * Called for taps on a card's info area, comment button or like count.
         */
        fun onCardAction(cardItem: CardItem)
        /**
         * Receives the tapped slot index together with all image paths of the card.
         */
        fun onImagesSelected(index: Int, imagePathArrayList: ArrayList<String>)
        fun onShare(sharePostTitle: String, sharePostUrl: String)
    }

    /**
     * Assigned in onAttach; the adapter's clicks and like replies call it.
     */
    private lateinit var delegate: PastPostCardDelegate
    private var binding: PastPostCardBinding? = null
    /**
     * The adapter's only data source; it is filled from the response and single entries are
     * replaced in updateItem.
     */
    private val cards = ArrayList<CardItem>()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is PastPostCardDelegate) delegate = context
        else throw ClassCastException("$context must implement PastPostCardDelegate.")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = PastPostCardBinding.inflate(inflater, container, false)
        this.binding = binding
        binding.backButton.setOnClickListener { requireActivity().onBackPressed() }
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.adapter = PastPostAdapter()
        binding.pastPostCardProgressBar.visibility = View.VISIBLE
        val userIdx = userIdx()
        val timestamp = DateUtils.currentTimestamp
        // The author id comes from the "Tag" argument; a missing argument throws before any
        // request is made.
        api().getCards(requireArguments().getSerializable("Tag") as String, "1", "100", "LANTERIA", "GET", language(),
            "THERICHLIFE", "YOUR_APP_KEY", RequestSigner(userIdx, timestamp).sign(), userIdx, timestamp, "3", "5",
            DateUtils.getTimeZoneOffset(), "0").enqueue(object : Callback<Map<String, Any?>> {
            override fun onResponse(call: Call<Map<String, Any?>>, response: Response<Map<String, Any?>>) {
                // The reply can arrive after the view is gone, so the binding is reached through
                // nullable calls.
                this@PastPostCardFragment.binding?.pastPostCardProgressBar?.visibility = View.GONE
                val body = response.body()
                // A null body or an errno other than SUCCESS_200 leaves the list empty and shows a
                // toast.
                if (body?.get("errno") != "SUCCESS_200") {
                    Toast.makeText(context, R.string.error_unexpected_response, Toast.LENGTH_LONG).show()
                    return
                }
                // The data part is written back to JSON and read again as CardItem objects before
                // being appended.
                cards.addAll(Gson().fromJson(Gson().toJson(body["data"]), Array<CardItem>::class.java))
                this@PastPostCardFragment.binding?.recyclerView?.adapter?.notifyDataSetChanged()
            }

            override fun onFailure(call: Call<Map<String, Any?>>, t: Throwable) {
                this@PastPostCardFragment.binding?.pastPostCardProgressBar?.visibility = View.GONE
                Toast.makeText(context, R.string.error_connection_failed, Toast.LENGTH_LONG).show()
            }
        })
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /**
     * Tells the host whether a view exists for updateItem to refresh.
     */
    fun canUpdateItem(): Boolean = binding != null

    /** A card changed in its detail screen replaces the one with the same index. */
    fun updateItem(item: Serializable) {
        val card = item as? CardItem ?: return
        // Cards are matched by index, not by position; a card that is not in the list, or an item
        // that is not a CardItem, is ignored.
        val position = cards.indexOfFirst { it.index == card.index }
        if (position < 0) return
        cards[position] = card
        binding?.recyclerView?.adapter?.notifyItemChanged(position)
    }

    private fun api(): PcApiService = ApiClientFactory(requireContext(), CertificateLoader(requireContext()).getCertificate()).create()

    private fun language() = LanguageManager.getLanguageCode(requireContext())

    private fun userIdx(): String {
        val manager = UserSessionStore(requireContext())
        // A logged-out session, or a logged-in one without a stored id, signs as "guest".
        return if (manager.isLoggedIn()) manager.getUserIdx() ?: "guest" else "guest"
    }

    private fun like(card: CardItem, row: PastPostCardItemBinding) {
        if (!UserSessionStore(requireContext()).isLoggedIn()) {
            Toast.makeText(context, R.string.error_you_are_not_logged_in_this_device, Toast.LENGTH_LONG).show()
            return
        }
        // The icon and userLike change before the server answers, and they stay changed if the
        // request fails.
        Picasso.get().load(R.drawable.ic_liked).into(row.likeButton)
        card.userLike = 1
        val userIdx = userIdx()
        val timestamp = DateUtils.currentTimestamp
        api().putCardLike(card.cardId, "LANTERIA", "PUT", language(), "THERICHLIFE", "YOUR_APP_KEY",
            RequestSigner(userIdx, timestamp).sign(), userIdx, timestamp, "3", "5", DateUtils.getTimeZoneOffset(), "0")
            .enqueue(object : Callback<Map<String, Any?>> {
                override fun onResponse(call: Call<Map<String, Any?>>, response: Response<Map<String, Any?>>) {
                    val body = response.body()
                    // The new count is read as a string from data.likecount; a reply of "1234"
                    // sets likeCount to 1234 and shows it formatted.
                    val likeCount = (body?.get("data") as? Map<*, *>)?.get("likecount") as? String
                    if (body?.get("errno") == "SUCCESS_200" && likeCount != null) {
                        card.likeCount = likeCount.toInt()
                        row.likeCountTextView.text = NumberFormatter.formatNumber(likeCount.toFloat())
                        // The host is told only after the server has confirmed the like and
                        // returned a count.
                        delegate.onCardClick(card)
                    } else {
                        // Uses the server's errorMsg when there is one, and a generic message
                        // otherwise.
                        Toast.makeText(context, body?.get("errorMsg") as String? ?: getString(R.string.error_server_unknown), Toast.LENGTH_SHORT).show()
                    }
                }

                override fun onFailure(call: Call<Map<String, Any?>>, t: Throwable) {
                    Toast.makeText(context, R.string.error_connection_failed, Toast.LENGTH_LONG).show()
                }
            })
    }

    private inner class PastPostAdapter : RecyclerView.Adapter<PastPostAdapter.Holder>() {
        inner class Holder(val row: PastPostCardItemBinding) : RecyclerView.ViewHolder(row.rootView)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            Holder(PastPostCardItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun getItemCount() = cards.size

        override fun onBindViewHolder(holder: Holder, position: Int) {
            val card = cards[position]
            val row = holder.row
            if (card.userPic.isNotBlank()) Picasso.get().load(card.userPic).into(row.profilePic)
            else Picasso.get().load(R.drawable.ic_user_profile).into(row.profilePic)
            row.nameTextView.text = card.userNickname
            row.dateTextView.text = card.postDate
            row.titleTextView.text = card.title
            row.descTextView.text = card.description
            // Only media of type "image" count, and their paths keep the order they have in the
            // list.
            val paths = ArrayList(card.mediaList.filter { it.type == "image" }.map { it.path })
            val images = listOf<ImageView>(row.multipleImage1View, row.multipleImage2View, row.multipleImage3View, row.multipleImage4View)
            // There are four fixed slots; slots past the number of images are hidden, and each
            // slot's click passes its own index.
            images.forEachIndexed { i, view ->
                view.visibility = if (i < paths.size) View.VISIBLE else View.GONE
                if (i < paths.size) Picasso.get().load(paths[i]).into(view)
                view.setOnClickListener { delegate.onImagesSelected(i, paths) }
            }
            // Six images show "+2" over the last slot; with four or fewer the text is still set,
            // but the count and the overlay are hidden.
            row.moreImagesCount.visibility = if (paths.size > 4) View.VISIBLE else View.GONE
            row.moreImagesDarkOverlay.visibility = row.moreImagesCount.visibility
            row.moreImagesCount.text = "+" + (paths.size - 4)
            val videoImage = card.mediaList.firstOrNull { it.type == "videoimage" }
            // A video preview appears only when the card has no images.
            row.videoContainer.visibility = if (paths.isEmpty() && videoImage != null) View.VISIBLE else View.GONE
            videoImage?.let { Picasso.get().load(it.path).into(row.videoImageView) }
            // The link preview is bound only when there are neither images nor a video image;
            // otherwise it receives null.
            row.webSiteMetaTagView.bind(if (paths.isEmpty() && videoImage == null) card.linkUrl else null)
            row.viewCountTextView.text = NumberFormatter.formatNumber(card.viewCount.toFloat())
            row.likeCountTextView.text = NumberFormatter.formatNumber(card.likeCount.toFloat())
            row.commentCountTextView.text = NumberFormatter.formatNumber(
                card.commentList.sumOf { 1 + (it.replyItems?.size ?: 0) }.toFloat())
            Picasso.get().load(if (card.userLike >= 1) R.drawable.ic_liked else R.drawable.ic_like).into(row.likeButton)
            row.infoArea.setOnClickListener { delegate.onCardAction(card) }
            row.commentButton.setOnClickListener { delegate.onCardAction(card) }
            row.likeCountContainer.setOnClickListener { delegate.onCardAction(card) }
            row.likeButtonContainer.setOnClickListener { like(card, row) }
            row.shareButton.setOnClickListener {
                // Sharing does nothing without a non-blank link, and a null title is sent as an
                // empty string.
                if (!card.shareLink.isNullOrBlank()) delegate.onShare(card.title ?: "", card.shareLink)
            }
        }
    }

    companion object {
        fun newInstance(): PastPostCardFragment = PastPostCardFragment()
    }
}
