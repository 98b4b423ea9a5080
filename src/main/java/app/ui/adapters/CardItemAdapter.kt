/*
 * Renders a scrolling feed of post cards, where a row whose item index is -9999 shows a banner
 * carousel and a horizontal tag list instead of a post, and every third post row from position 4
 * on also shows a rotating bottom banner. Each bind fills one row's profile picture, image grid or
 * video preview, date, title, collapsible description with tappable links, counters and click
 * handlers. Navigation, dialogs and tag refreshes go back to the host through the constructor's
 * function parameters. Like presses and banner taps call the server off the main thread through an
 * ApiClientFactory client and report errors with toasts on the main thread. The adapter keeps
 * state that carries from one bind to the next: the banner rotation counter, references to the
 * current last row's margin and progress bar, and the tag list that was bound last.
 */
package app.ui.adapters

import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.graphics.Point
import android.net.Uri
import android.os.Parcelable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.Log
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.api.AppConfig
import app.api.ApiClientFactory
import app.api.CertificateLoader
import app.api.LanguageManager
import app.api.UserSessionStore
import app.binding.RecyclerCardItemBinding
import app.capture.DateUtils
import app.capture.DensityUtils
import app.capture.NumberFormatter
import app.capture.RequestSigner
import app.capture.ResizeTransformation
import app.dto.CardItem

import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread

import banner.Banner
import banner.Tag

import com.pc.therichlife.pc.R
import com.pc.therichlife.pc.core.widget.StatefulRecyclerView
import com.squareup.picasso.Picasso

import retrofit2.Call as ApiCall
import retrofit2.Callback as ApiCallback
import retrofit2.Response as ApiResponse

import okhttp3.ResponseBody

import java.io.IOException
import java.text.SimpleDateFormat
import java.util.regex.Pattern

/**
 * Binds CardItem rows into RecyclerCardItemBinding views and owns the cardItems list it was given,
 * changing it in place on append and update. context must not be null because the init block and
 * several handlers dereference it with !!.
 */
class CardItemAdapter(
    private val cardItems: ArrayList<CardItem>,
    private var topBanners: List<Banner>?,
    private var bottomBanners: List<Banner>?,
    private var tags: List<Tag>?,
    private val displayCardDetail: (CardItem) -> Unit,
    private val displayFullScreenImageViewPage: (Int, ArrayList<String>) -> Unit,
    private val showProgress: (withProgress: Boolean) -> Unit,
    private val refreshCardListBySelectedTag: (tag: String, parcelable: Parcelable?) -> Unit,
    private val selectedTag: String,
    private val switchToPastPostCardPage: (userId: String) -> Unit,
    private val context: Context?,
    private val resources: Resources,
    private val savedTagState: Parcelable?,
    private val showGameTaskCompletedDialog: () -> Unit,
    private val showSharePostLinkDialog : (String, String) -> Unit,
    private val setRefreshLoadingFollowPage : () -> Unit,
    private val followUserList: ArrayList<String>,
): RecyclerView.Adapter<CardItemAdapter.CardViewHolder>() {
    /**
     * Session store built from the context in init; the like handler uses it to check login and
     * read the user index.
     */
    private val apiClient: UserSessionStore
    /**
     * Next bottom banner to show, shared by all binds so ads rotate across rows; it wraps to 0
     * when it reaches the banner count.
     */
    private var tagIndex = 0

    /**
     * Bottom margin view of the row currently bound as the last item; binding a new last row hides
     * the previous one so only one margin is visible.
     */
    private var lastCardMarginBottom: LinearLayout? = null

    /**
     * Tag list of the header row bound most recently; setupTagRecycler assigns it, and
     * saveTagScrollState reads it only after a tag has been clicked there.
     */
    private lateinit var tagRecyclerView: StatefulRecyclerView
    private lateinit var tagViewAdapter: RecyclerView.Adapter<*>

    /**
     * Progress bar inside the last bound row, toggled by showRecyclerProgress while more cards
     * load.
     */
    private var lastCardRecyclerProgressBar: ProgressBar? = null

    init {
        apiClient = UserSessionStore(context!!)
    }

    private val linkPattern: Pattern = Pattern.compile(
        "(?:^|[\\W])((ht|f)tp(s?):\\/\\/|www\\.)(([\\w\\-]+\\.){1,}?([\\w\\-.~]+\\/?)*[\\p{Alnum}.,%_=?&#\\-+()\\[\\]\\*$~@!:/{};']*)",
        Pattern.CASE_INSENSITIVE or Pattern.MULTILINE or Pattern.DOTALL
    )

    /**
     * Appends a page of cards and notifies only the inserted range, so rows already on screen are
     * not bound again.
     */
    fun appendCardItems(listItems: ArrayList<CardItem>) {
        // The size before addAll is the first new position; with 10 cards and 5 appended, the
        // range inserted is 10 to 14.
        val i = cardItems.size
        cardItems.addAll(listItems)
        Log.d("CARDDEBUG", "addData i size: " + i + ", sizeNew: " + cardItems.size)

        notifyItemRangeInserted(i, listItems.size)
        // Hides the old last row's margin; the new last row shows its own when it is bound.
        this.setLastMarginVisible(false)
    }

    override fun getItemCount(): Int {
        return cardItems.size
    }

    /**
     * The id comes from the card's index rather than its position, so it follows the card when the
     * list shifts.
     */
    override fun getItemId(position: Int) : Long {
        return cardItems[position].index.hashCode().toLong()
    }

    /**
     * Rebuilds every part of the row from currentItem, because holders are reused and any view
     * left unset would still show the previous card's data.
     */
    override fun onBindViewHolder(holder: CardViewHolder, position: Int) {
        Log.d("FOLLOWPAGEDEBUG", "onBindViewHolder card render")
        val currentItem = cardItems.get(position)

        // Moves the end-of-list margin and progress bar reference to whichever row is bound at the
        // last position.
        if (position == cardItems.size - 1) {
            if (lastCardMarginBottom != null) lastCardMarginBottom!!.visibility = GONE
            holder.binding.cardRecyclerMarginBottom.visibility = VISIBLE
            lastCardMarginBottom = holder.binding.cardRecyclerMarginBottom
            lastCardRecyclerProgressBar = holder.binding.cardRecyclerProgressBar
        }

        // Header row: shows only the banner container, binds the carousel when top banners exist,
        // and builds the tag list.
        if (currentItem.index == -9999) {
            holder.binding.let {
                it.cardContainer.visibility = GONE
                it.bannerContainer.visibility = VISIBLE
                it.advertisementContainer.visibility = GONE

                if (topBanners != null) bindBannerImages(it, topBanners!!)

                bindTags(it, tags)
            }

            // Header rows skip all post binding below.
            return
        } else {
            holder.binding.cardContainer.visibility = VISIBLE
            holder.binding.bannerContainer.visibility = GONE
        }

        // 3 카드 광고 삽입 시작
        var traceId: String? = null
        // Positions 4, 7, 10 and so on get an ad, since (position - 1) % 3 == 0 there; position 1
        // also passes the modulo test but is excluded. Nothing is shown when bottomBanners is null
        // or empty.
        if ((position - 1) % 3 == 0 && position != 1 && bottomBanners?.isNotEmpty() == true) {
            holder.binding.advertisementContainer.visibility = VISIBLE

            // With 3 banners, the ads bound in order use indexes 0, 1, 2, 0, and so on.
            if (bottomBanners!!.size == tagIndex) tagIndex = 0

            // Captured per bind so the click handler reports the trace of the banner that was
            // shown.
            traceId = bottomBanners!![tagIndex].traceId

            try {
                Picasso.get()
                    .load(bottomBanners!![tagIndex].bannerImage)
                    .into(holder.binding.advertisementImageView)
            } catch (e: IOException) {
                e.printStackTrace()
            }

            // The view tag stores the banner index, and the click handler reads the tag to find
            // the banner URL.
            holder.binding.advertisementImageView.tag = tagIndex

            // A tap first pings the trace URL off the main thread, then opens the banner URL in a
            // viewer when it is not blank.
            holder.binding.advertisementImageView.setOnClickListener { view ->
                Log.d("CARDDEBUG", "adv banner trace ID: " + traceId)
                holder.doAsync {
                    traceId?.let {
                        fetchCardPage(it)
                    }
                }

                val index = view.tag as Int
                val url = bottomBanners!![index].bannerUrl

                if (! url.isNullOrBlank()) {
                    val uri = Uri.parse(bottomBanners!![index].bannerUrl)
                    val intent = Intent(Intent.ACTION_VIEW, uri)
                    context?.startActivity(intent)
                }
            }

            // Advances the rotation only when an ad was actually bound.
            tagIndex++
        } else {
            holder.binding.advertisementContainer.visibility = GONE
        }
        // 광고 삽입 종료

        if (! currentItem.userPic.isBlank()) {
            // A blank userPic falls back to the default profile drawable; the picture is resized
            // to 40dp in pixels.
            try {
                Picasso.get()
                    .load(currentItem.userPic)
                    .transform(ResizeTransformation(DensityUtils.dpToPx(40f, resources)))
                    .into(holder.binding.profilePic)

            } catch (e: IOException) {
                e.printStackTrace()
            }
        } else {
            try {
                Picasso.get()
                    .load(R.drawable.ic_user_profile)
                    .into(holder.binding.profilePic)
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }

        holder.binding.nameTextView.text = currentItem.userNickname
        // The screen width in pixels is the target width for the image resize transformations
        // below.
        val wm = context?.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val screenSize = Point()
        wm.defaultDisplay.getSize(screenSize)

        // Only the first "videoimage" entry is loaded as the video preview; the counter blocks any
        // later ones.
        var videoImageCount = 0
        val imagePathArrayList = ArrayList<String>()
        var imageCount = 0

        // Example: media [video, videoimage, image] first shows the video container and loads the
        // preview, then collects one image path. Because an image exists, the video container is
        // hidden again below.
        for (m in currentItem.mediaList) {
            if ("video" == m.type) {
                holder.binding.videoContainer.visibility = VISIBLE
            } else if ("videoimage" == m.type && videoImageCount == 0) {
                try {
                    // 동영상 이미지
                    Picasso.get()
                        .load(m.path)
                        .into(holder.binding.videoImageView)
                } catch (e: IOException) {
                    e.printStackTrace()
                }
                videoImageCount++
            } else if ("image" == m.type) {
                imageCount++
                imagePathArrayList.add(m.path!!)
            }
        }

        // Images take precedence over the video preview
        if (imageCount > 0) videoImageCount = 0

        // Hides the video container when there is no preview or when images take precedence.
        if (videoImageCount == 0) holder.binding.videoContainer.visibility = GONE

        // A single image fills the width with wrap_content height; the next block changes this
        // when a second image exists.
        if (imagePathArrayList.size > 0) {
            holder.binding.firstImageView.layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )

            try {
                Picasso.get()
                    .load(imagePathArrayList[0])
                    .transform(ResizeTransformation(screenSize.x))
                    .into(holder.binding.firstImageView)
            } catch (e: IOException) {
                e.printStackTrace()
            }

            holder.binding.firstImageView.setOnClickListener { view: View? -> displayFullScreenImageViewPage(0, imagePathArrayList) }
            holder.binding.firstImageRow.visibility = VISIBLE
            holder.binding.firstImageView.visibility = VISIBLE
        } else {
            holder.binding.firstImageRow.visibility = GONE
            holder.binding.firstImageView.visibility = GONE
        }

        // With two or more images, the first image takes a zero-width, weight-1 slot that shares
        // the row with the second image and uses the second image's height.
        if (imagePathArrayList.size > 1) {
            holder.binding.firstImageView.adjustViewBounds = true

            holder.binding.firstImageView.layoutParams = LinearLayout.LayoutParams(
                0,
                holder.binding.secondImageView.layoutParams.height,
                1.0f
            )

            try {
                Picasso.get()
                    .load(imagePathArrayList[1])
                    .transform(ResizeTransformation(screenSize.x))
                    .into(holder.binding.secondImageView)
            } catch (e: IOException) {
                e.printStackTrace()
            }

            holder.binding.secondImageView.setOnClickListener { view: View? -> displayFullScreenImageViewPage(1, imagePathArrayList) }
            holder.binding.secondImageView.visibility = VISIBLE
        } else {
            holder.binding.secondImageView.visibility = GONE
        }

        // The third image turns on the second row; the fourth lives in its own container, which
        // also carries the click target.
        if (imagePathArrayList.size > 2) {
            try {
                Picasso.get()
                    .load(imagePathArrayList[2])
                    .transform(ResizeTransformation(screenSize.x))
                    .into(holder.binding.thirdImageView)
            } catch (e: IOException) {
                e.printStackTrace()
            }

            holder.binding.thirdImageView.setOnClickListener { view: View? -> displayFullScreenImageViewPage(2, imagePathArrayList) }
            holder.binding.secondImageRow.visibility = VISIBLE
            holder.binding.thirdImageView.visibility = VISIBLE
        } else {
            holder.binding.secondImageRow.visibility = GONE
            holder.binding.thirdImageView.visibility = GONE
        }

        if (imagePathArrayList.size > 3) {
            try {
                Picasso.get()
                    .load(imagePathArrayList[3])
                    .transform(ResizeTransformation(screenSize.x))
                    .into(holder.binding.fourthImageView)
            } catch (e: IOException) {
                e.printStackTrace()
            }

            holder.binding.fourthImageContainer.setOnClickListener { view: View? -> displayFullScreenImageViewPage(3, imagePathArrayList) }
            holder.binding.fourthImageContainer.visibility = VISIBLE
            holder.binding.fourthImageView.visibility = VISIBLE
        } else {
            holder.binding.fourthImageContainer.visibility = GONE
            holder.binding.fourthImageView.visibility = GONE
        }

        // More than four images puts a count over the fourth image. For 6 images this shows "+3",
        // which is imageCount minus the three shown before the fourth.
        if (imagePathArrayList.size > 4) {
            holder.binding.moreImagesCount.text = "+" + (imageCount - 3)
            holder.binding.moreImagesDarkOverlay.visibility = VISIBLE
            holder.binding.moreImagesCount.visibility = VISIBLE
        } else {
            holder.binding.moreImagesDarkOverlay.visibility = GONE
            holder.binding.moreImagesCount.visibility = GONE
        }

        // postDate must be in yyyy-MM-dd HH:mm:ss form; it is shown as MM/dd HH:mm, and drafts get
        // a trailing "..." after the time.
        val date = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        val postDate = currentItem.postDate
        val draftSuffix = if (currentItem.cardStatus == "draft") "..." else ""
        holder.binding.dateTextView.text = (SimpleDateFormat("MM/dd HH:mm").format(date.parse(postDate)).toString() + draftSuffix)

        if (!currentItem.title.isNullOrBlank()) {
            holder.binding.titleTextView.visibility = VISIBLE
            holder.binding.titleTextView.text = currentItem.title
        } else {
            holder.binding.titleTextView.visibility = GONE
        }

        // The description starts collapsed to 2 lines; -1 asks bindDescription for the full text.
        if (!currentItem.description.isNullOrBlank()) {
            holder.binding.descTextView.visibility = VISIBLE
            bindDescription(holder.binding, currentItem, 2)
            // On ACTION_DOWN, the current label picks the direction: "show more" expands and "show
            // less" collapses. Every event is consumed.
            holder.binding.showMoreTextView.setOnTouchListener { _: View?, m: MotionEvent ->
                if (m.actionMasked == MotionEvent.ACTION_DOWN) {
                    if (holder.binding.showMoreTextView.text == context?.getString(R.string.card_show_more)) {
                        bindDescription(holder.binding, currentItem, -1)
                    } else if (holder.binding.showMoreTextView.text == context?.getString(R.string.card_show_less)) {
                        bindDescription(holder.binding, currentItem, 2)
                    }
                }
                true
            }
        } else {
            holder.binding.descTextView.visibility = GONE
            holder.binding.showMoreTextView.visibility = GONE
        }

        // The link preview shows only for cards with no images and no video preview; binding null
        // clears any preview a reused row still holds.
        if (imagePathArrayList.size == 0 && videoImageCount == 0) {
            holder.binding.webSiteMetaTagView.bind(currentItem.linkUrl)
        } else {
            holder.binding.webSiteMetaTagView.bind(null)
        }

        // Draft cards cannot be shared.
        if (currentItem.cardStatus == "draft") holder.binding.shareButton.visibility = GONE
        else holder.binding.shareButton.visibility = VISIBLE

        Log.d("FOLLOWPAGEDEBUG", "init render followUserList: $followUserList")
        for (followUserId in followUserList) {
            if (followUserId == currentItem.userId ) {
                break
            }
        }

        // The counters and listeners are bound last, from the same currentItem, so a rebind always
        // matches the stored card.
        bindViewCount(holder.binding, currentItem)
        bindLikeState(holder.binding, currentItem)
        bindCommentCount(holder.binding, currentItem)
        bindCardClickListeners(holder.binding, currentItem)
    }

    /**
     * Creates the row binding without attaching it; RecyclerView attaches it after binding.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CardViewHolder {
        val binding = RecyclerCardItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // Each holder's tag list gets its own layout manager; one can be attached to one list only.
        binding.tagRecyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        return CardViewHolder(binding)
    }

    /**
     * Does nothing until some row has been bound at the last position.
     */
    fun setLastMarginVisible(visible: Boolean) {
        if (lastCardMarginBottom != null) {
            if (visible) lastCardMarginBottom!!.visibility = VISIBLE
            else lastCardMarginBottom!!.visibility = GONE
        }
    }

    /**
     * Acts on the progress bar of the last row bound, and does nothing before that.
     */
    fun showRecyclerProgress(show: Boolean) {
        Log.d("CARDDEBUG", "showRecyclerProgress show: " + show)
        if (lastCardRecyclerProgressBar != null) lastCardRecyclerProgressBar!!.visibility =
            if (show) VISIBLE else GONE
    }

    /**
     * Replaces the first card whose index matches and rebinds only that row. If no card matches,
     * nothing changes and showProgress is not called.
     */
    fun updateCardItem(cardItem: CardItem) {
        Log.d(
            "CARDITEMDEBUG", "CardItemRecyclerViewAdapter, updateData, idx: " + cardItem.index
                    + ", cardId: " + cardItem.cardId + ", userlike: " + cardItem.userLike + ", likecount: " + cardItem.likeCount
        )

        // A linear scan by index, since positions are not tracked per card.
        for (i in 0 until cardItems.size) {
            if (cardItems[i].index == cardItem.index) {
                cardItems[i] = cardItem
                notifyItemRangeChanged(i, 1)
                // Hides the host's progress only after a successful replacement.
                showProgress(false)
                return
            }
        }
    }

    /**
     * For each updated card, replaces the first stored card with the same index. Cards with no
     * match are skipped without notice.
     */
    fun updateCardItems(updatedCardItemList: ArrayList<CardItem>) {
        for (cardItem in updatedCardItemList) {
            Log.d(
                "CARDITEMDEBUG",
                "CardItemRecyclerViewAdapter, updateDataList, idx: " + cardItem.index
                        + ", cardId: " + cardItem.cardId + ", userlike: " + cardItem.userLike + ", likecount: " + cardItem.likeCount
            )

            // Each update scans the whole list, so the cost is the size of the updates times the
            // list size.
            for (i in 0 until cardItems.size) {
                if (cardItems[i].index == cardItem.index) {
                    Log.d("CARDITEMDEBUG", "CardItemRecyclerViewAdapter, updated item found")
                    cardItems[i] = cardItem
                    notifyItemRangeChanged(i, 1)
                    break
                }
            }
        }
    }

    /**
     * Holds the inflated binding so bind code reaches every view directly.
     */
    inner class CardViewHolder(val binding: RecyclerCardItemBinding) : RecyclerView.ViewHolder(binding.root)

    companion object {
        const val SPAN_COUNT = 8
    }

    /**
     * Loads each carousel page from the banner at the same position and handles taps like the
     * bottom ads: it reports the trace, then opens bannerUrl when it is not blank.
     */
    private fun bindBannerImages(binding: RecyclerCardItemBinding, content: List<Banner>) {
        binding.carouselView.setImageListener { position: Int, v: ImageView? ->
            Picasso.get()
                .load(content[position].bannerImage)
                .into(v)
        }

        binding.carouselView.setImageClickListener { position: Int ->
            val traceId = content[position].traceId
            if (traceId != null) {
                fetchCardPage(traceId)
            }

            val url = content[position].bannerUrl

            if (! url.isNullOrBlank()) {
                val uri = Uri.parse(content[position].bannerUrl)
                val intent = Intent(Intent.ACTION_VIEW, uri)
                context?.startActivity(intent)
            }
        }
        // The page count comes from the same list the listeners index into, so the positions stay
        // in range.
        binding.carouselView.pageCount = content.size
    }

    /**
     * Tapping the info area, comment button or like count opens the card detail, and tapping the
     * header opens that user's past posts.
     */
    private fun bindCardClickListeners(binding: RecyclerCardItemBinding, cardItem: CardItem) {
        binding.infoArea.setOnClickListener { view: View? -> Log.d(
            "PERFORMANCETUNING",
            "start card item click"
        )
            displayCardDetail(cardItem) }
        binding.commentButton.setOnClickListener { view: View? -> displayCardDetail(cardItem) }
        binding.likeCountContainer.setOnClickListener { view: View? -> displayCardDetail(cardItem) }

        // The like control acts on ACTION_DOWN only. It always marks the card liked and never
        // clears the like here.
        binding.likeButtonContainer.setOnTouchListener { _: View?, m: MotionEvent ->
            if (m.actionMasked == MotionEvent.ACTION_DOWN) {
                // Guests get a toast and no request.
                if (apiClient.isLoggedIn()) {
                    Picasso.get()
                        .load(R.drawable.ic_liked)
                        .into(binding.likeButton)

                    // The icon and userLike change before the request is sent, so the row looks
                    // liked even if the call later fails.
                    cardItem.userLike = 1

                    // Falls back to "guest" only if the session has no user index.
                    var userIdx = "guest"
                    if (apiClient.isLoggedIn()) {
                        apiClient.getUserIdx()?.let { userIdx = it }
                    }
                    val time = DateUtils.currentTimestamp
                    // The signature is made from the same userIdx and time that go into the
                    // request.
                    val signature = RequestSigner(userIdx, time).sign()
                    val lang = LanguageManager.getLanguageCode(context!!)

                    // The certificate and client are built off the main thread; the call itself is
                    // then enqueued asynchronously.
                    doAsync {
                        val certificate = CertificateLoader(context!!).getCertificate()
                        val client = ApiClientFactory(context!!, certificate).create()
                        (client.putCardLike(
                            cardItem.cardId, "YOUR_ENT_ID", "PUT", lang, "YOUR_APP_ID", "YOUR_API_KEY", signature,
                            userIdx, time, "3", "5",
                            DateUtils.getTimeZoneOffset(), "0"
                        ) as ApiCall<Any?>)
                            .enqueue(object : ApiCallback<Any?> {
                                // Success requires an HTTP success, a non-null body and errno
                                // "SUCCESS_200"; any other errno shows the server's errorMsg, or a
                                // generic message when errorMsg is missing.
                                override fun onResponse(
                                    call: ApiCall<Any?>,
                                    response: ApiResponse<Any?>
                                ) {
                                    // The body is read as a Map because the call is typed Any?;
                                    // the fields are checked by type before they are parsed.
                                    if (response.isSuccessful && response.body() != null) {
                                        val map = response.body() as Map<*, *>
                                        // Success means errno "SUCCESS_200". likecount arrives as
                                        // a String and is parsed as an int for the stored count.
                                        if (map["errno"] == "SUCCESS_200") {
                                            if (map["data"] != null) {
                                                val data = map["data"] as Map<*, *>
                                                if (data["likecount"] != null && data["likecount"] is String) {
                                                    // The row is bound again from the card, so a row
                                                    // reused for another card meanwhile keeps its count.
                                                    cardItem.likeCount =
                                                        (data["likecount"] as String).toInt()
                                                    notifyItemChanged(cardItems.indexOf(cardItem), "likecount")
                                                }

                                                // getPoint "1" shows the completed-task dialog; a
                                                // missing or other value shows nothing.
                                                var isShowGameTaskCompletedDialog = 0
                                                if (data["getPoint"] != null && data["getPoint"] is String) {
                                                    isShowGameTaskCompletedDialog = (data["getPoint"] as String).toInt()
                                                    Log.d("CLICKLIKEDEBUG", "isShowGameTaskCompletedDialog: $isShowGameTaskCompletedDialog")
                                                }

                                                // uiThread from the enclosing doAsync context posts
                                                // to the main thread, where dialogs and toasts must
                                                // run.
                                                uiThread {
                                                    if (isShowGameTaskCompletedDialog == 1) {
                                                        showGameTaskCompletedDialog()
                                                    }
                                                }
                                            }
                                        } else {
                                            uiThread {
                                                Toast.makeText(
                                                    context,
                                                    if (map["errorMsg"] as String? != null) map["errorMsg"] as String? else context!!.resources.getString(
                                                        R.string.error_server_unknown
                                                    ),
                                                    Toast.LENGTH_SHORT
                                                ).show()
                                            }
                                        }
                                    } else {
                                        // An HTTP error or an empty body both give the same
                                        // unexpected-response toast.
                                        uiThread {
                                            Toast.makeText(
                                                context,
                                                R.string.error_unexpected_response,
                                                Toast.LENGTH_LONG
                                            ).show()
                                        }
                                    }
                                }

                                // A network failure or a request that could not be made ends here.
                                override fun onFailure(call: ApiCall<Any?>, t: Throwable) {
                                    uiThread {
                                        Toast.makeText(
                                            context,
                                            R.string.error_connection_failed,
                                            Toast.LENGTH_LONG
                                        ).show()
                                    }
                                }
                            })
                    }
                } else {
                    // Shown only for a press when the user is not logged in.
                    Toast.makeText(
                        context,
                        R.string.error_you_are_not_logged_in_this_device,
                        Toast.LENGTH_LONG
                    ).show()
                }
            }
            // Consumes every touch on the like control, so no click listener on it fires.
            true
        }

        binding.headerView.setOnClickListener { switchToPastPostCardPage(cardItem.userId) }

        // Share does nothing when shareLink is null or blank; a null title is sent as an empty
        // string.
        binding.shareButton.setOnClickListener {
            if (!cardItem.shareLink.isNullOrBlank()) showSharePostLinkDialog(cardItem.title ?: "", cardItem.shareLink!!)
        }
    }

    /**
     * Counts each comment plus its replies: 2 comments, one of them with 3 replies, give 5.
     */
    private fun bindCommentCount(binding: RecyclerCardItemBinding, cardItem: CardItem) {
        var commentCount = 0
        for(c in cardItem.commentList){
            if (c.replyItems != null) commentCount += c.replyItems.size
            commentCount++
        }

        binding.commentCountTextView.text = NumberFormatter.formatNumber(commentCount.toFloat())
    }

    /**
     * Any userLike of 1 or more shows the liked icon; 0 or below shows the plain icon.
     */
    private fun bindLikeState(binding: RecyclerCardItemBinding, cardItem: CardItem) {
        binding.likeCountTextView.text = NumberFormatter.formatNumber(cardItem.likeCount.toFloat())

        if (cardItem.userLike >= 1) {
            Picasso.get()
                .load(R.drawable.ic_liked)
                .into(binding.likeButton)
        } else {
            Picasso.get()
                .load(R.drawable.ic_like)
                .into(binding.likeButton)
        }
    }

    /**
     * The count is shown through NumberFormatter, which takes a float.
     */
    private fun bindViewCount(binding: RecyclerCardItemBinding, cardItem: CardItem) {
        binding.viewCountTextView.text = NumberFormatter.formatNumber(cardItem.viewCount.toFloat())
    }

    /**
     * Splits strText into link and non-link spans. Links open in a viewer, and plain text opens
     * the card detail. Any exception leaves the view's text as it was.
     */
    private fun makeLinkClickable(view: TextView?, cardItem: CardItem, strText: String?) {
        Log.d("CARDITEMDEBUG", "makeLinkClickable")

        try {
            val spannableString = SpannableString(strText)
            val matcher = linkPattern.matcher(strText)
            // notMatchStart starts at -1 so that after the ++ the first plain span begins at 0;
            // for later gaps the ++ skips the one character that follows the previous link.
            var notMatchStart = -1
            var notMatchEnd: Int
            var matchStart: Int
            var matchEnd: Int

            while (matcher.find()) {
                notMatchStart++
                matchStart = matcher.start(1)
                // The plain span stops one short of the link and leaves out the separator
                // character that the pattern's prefix matched.
                notMatchEnd = matchStart - 1
                matchEnd = matcher.end()
                Log.d("CARDITEMDEBUG", "notMatchStart: $notMatchStart, notMatchEnd: $notMatchEnd, matchStart: $matchStart, matchEnd: $matchEnd")

                // Gaps of one character or less get no detail span.
                if (notMatchEnd > notMatchStart) {
                    val notMatchClickableSpan: ClickableSpan = object : ClickableSpan() {
                        override fun onClick(widget: View) {
                            displayCardDetail(cardItem)
                        }

                        override fun updateDrawState(ds: TextPaint) {
                            super.updateDrawState(ds)
                            ds.isUnderlineText = false
                        }
                    }
                    spannableString.setSpan(notMatchClickableSpan, notMatchStart, notMatchEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                }

                // The next plain span starts right after this link.
                notMatchStart = matchEnd

                val linkUrl: String
                val url = strText?.substring(matchStart, matchEnd)
                linkUrl = if (url != null && (url.startsWith("http://") || url.startsWith("https://"))) {
                    url
                } else {
                    "https://$url"
                }

                val urlClickableSpan: ClickableSpan = object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        val intent = Intent(
                            Intent.ACTION_VIEW, Uri.parse(
                                linkUrl
                            )
                        )
                        context?.startActivity(intent)
                    }

                    override fun updateDrawState(ds: TextPaint) {
                        super.updateDrawState(ds)
                        ds.isUnderlineText = false
                        // Links are drawn in urlTextColor without an underline, and plain spans
                        // keep the normal text color.
                        ds.color = ContextCompat.getColor(context!!, R.color.urlTextColor)
                    }
                }

                spannableString.setSpan(urlClickableSpan, matchStart, matchEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }

            notMatchEnd = strText!!.length
            // With no matches notMatchStart stays -1, so the whole text from 0 becomes one detail
            // span if it has more than one character.
            if (notMatchEnd > notMatchStart + 1) {
                val notMatchClickableSpan: ClickableSpan = object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        displayCardDetail(cardItem)
                    }

                    override fun updateDrawState(ds: TextPaint) {
                        super.updateDrawState(ds)
                        ds.isUnderlineText = false
                    }
                }

                spannableString.setSpan(
                    notMatchClickableSpan,
                    notMatchStart + 1,
                    notMatchEnd,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }

            // LinkMovementMethod is needed for the ClickableSpans to receive taps.
            view?.text = spannableString
            view?.movementMethod = LinkMovementMethod.getInstance()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Shows the description limited to lineCount lines, or in full when lineCount is negative. The
     * line limit is measured after layout, when the wrapped line breaks are known.
     */
    private fun bindDescription(binding: RecyclerCardItemBinding, cardItemT: CardItem, lineCount: Int) {
        val showMoreText = context?.getString(R.string.card_show_more)
        val showLessText = context?.getString(R.string.card_show_less)

        var descriptionText: String?
        val o = binding.descTextView
        // Full text is set first so layout measures the real wrapping before any cut.
        o.text = cardItemT.description

        // The original text is stored in the view tag once, the first time this view is bound.
        if (o.getTag() == null) {
            o.tag = o.text
        }

        // Runs once after the next layout pass, then replaces the text with the cut or full
        // version and the right label.
        o.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // Removing the listener first keeps the text change below from starting this logic
                // again on every following layout.
                o.viewTreeObserver.removeOnGlobalLayoutListener(this)
                if (o.layout != null) {
                    var end: Int
                    // Collapsed case: text that wraps to 4 lines is cut at the end of line index 1
                    // and gets "..." plus "show more". A text of exactly 2 lines is also cut and
                    // labeled.
                    if (lineCount > 0 && o.lineCount >= lineCount) {
                        end = o.layout.getLineEnd(lineCount - 1)
                        descriptionText = o.text.subSequence(0, end).toString() + "..."
                        binding.showMoreTextView.text = showMoreText
                        binding.showMoreTextView.visibility = VISIBLE
                    } else if (lineCount < 0 && o.lineCount >= lineCount) {
                        end = o.layout.getLineEnd(o.layout.lineCount - 1)
                        descriptionText = o.text.subSequence(0, end).toString()
                        binding.showMoreTextView.text = showLessText
                        binding.showMoreTextView.visibility = VISIBLE
                    } else {
                        end = o.layout.getLineEnd(o.layout.lineCount - 1)
                        descriptionText = o.text.subSequence(0, end).toString()
                        binding.showMoreTextView.visibility = GONE
                    }
                    // Rebuilds the spans on the final text, because the cut version is a new
                    // string.
                    makeLinkClickable(o, cardItemT, descriptionText)
                }
            }
        })

        // Gives the full text clickable links right away, before the layout callback replaces it.
        if ( cardItemT.description != null ) makeLinkClickable(o, cardItemT, cardItemT.description)
    }

    /**
     * Calls the tracking URL for a banner and only reports failures. A successful body is not
     * read.
     */
    private fun fetchCardPage(traceId: String) {
        val baseUrl = AppConfig(context!!).getBaseUrl()
        // Strips the base URL plus "/api/v<version>/" so the client gets a relative path: with
        // base B and version 2, "B/api/v2/x/7" becomes "x/7". A traceId without that prefix is
        // sent unchanged.
        val url = traceId.replace("$baseUrl/api/v" + AppConfig(context).getApiVersion() + "/", "")
        doAsync {
            val certificate =
                CertificateLoader(context).getCertificate()
            val apiClient =
                ApiClientFactory(context, certificate).create()
            val requestBody = apiClient.fetchRawUrl(url) as ApiCall<ResponseBody?>
            requestBody.enqueue(object : ApiCallback<ResponseBody?> {
                override fun onResponse(call: ApiCall<ResponseBody?>, response: ApiResponse<ResponseBody?>) {
                    val body = response.body()
                    // An HTTP error or a null body both show the unexpected-response toast.
                    if (!response.isSuccessful || body == null) {
                        uiThread {
                            Toast.makeText(
                                context,
                                R.string.error_unexpected_response,
                                Toast.LENGTH_LONG
                            ).show()
                        }
                    }
                }

                override fun onFailure(call: ApiCall<ResponseBody?>, t: Throwable) {
                    uiThread {
                        Toast.makeText(
                            context,
                            R.string.error_connection_failed,
                            Toast.LENGTH_LONG
                        ).show()
                    }
                }
            })
        }
    }

    /**
     * Saves the tag list's scroll position before asking the host to reload by tag. The host can
     * then pass it back as savedTagState so the list reopens where it was.
     */
    private fun saveTagScrollState(tag: String) {
        val parcelable = tagRecyclerView.onSaveInstanceState()
        refreshCardListBySelectedTag(tag, parcelable)
    }

    /**
     * With null or empty tags nothing is bound, and the tag list keeps whatever adapter it had
     * before.
     */
    private fun bindTags(binding: RecyclerCardItemBinding, tags: List<Tag>?) {
        if (tags != null && tags.isNotEmpty()) {
            setupTagRecycler(binding, tags)
        }
    }

    /**
     * Builds a new TagAdapter on every header bind and records this holder's list as the one whose
     * scroll state gets saved.
     */
    private fun setupTagRecycler(binding: RecyclerCardItemBinding, tags: List<Tag>) {
        // A tag tap passes its code through saveTagScrollState, so the scroll position is captured
        // before the refresh.
        tagViewAdapter = TagAdapter(selectedTag, tags, context) { tagCode ->
            saveTagScrollState(tagCode)
        }
        binding.tagRecyclerView.apply {
            setHasFixedSize(true)
            adapter = tagViewAdapter
            // Assigned before any tag can be tapped, so saveTagScrollState never reads the
            // lateinit field while it is unset.
            tagRecyclerView = this
        }

        // Reapplies the same saved state on every header bind, restoring the scroll position the
        // host gave the adapter.
        if (savedTagState != null) {
            Log.d("TAGDEBUG", "tag parcelable: $savedTagState")
            tagRecyclerView.onRestoreInstanceState(savedTagState)
        } else Log.d("TAGDEBUG", "tag parcelable is null")
    }

}
