/*
 * Binds card comments into rows showing an avatar, a nickname, an HTML message, a relative age
 * label and a nested list of replies. onCreateViewHolder gives each row's reply list a layout
 * manager, and onBindViewHolder fills every view from the comment at that position, building a
 * fresh ReplyAdapter through bindReplies. Clicks and deletes leave through clickListener and
 * deleteCardComment; the adapter never changes commentItems. Every branch sets or clears its view,
 * so recycled holders keep no earlier comment's state.
 */
package app.ui.adapters

import android.content.Context
import android.content.res.Resources
import android.text.Html
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.api.UserSessionStore
import app.binding.CardCommentItemBinding
import app.capture.DensityUtils
import app.capture.ResizeTransformation
import app.dto.CardComment
import com.pc.therichlife.pc.R
import com.squareup.picasso.Picasso
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.concurrent.TimeUnit

class CommentAdapter(private var commentItems: ArrayList<CardComment>,
                     private val cardId: String?,
                     private val context: Context?,
                     private val resources: Resources,
                     private val manager: UserSessionStore,
                     private val clickListener: (commentId: String, userId: String, nickname: String) -> Unit,
                     private val deleteCardComment: (commentId: String) -> Unit
) : RecyclerView.Adapter<CommentAdapter.CommentViewHolder>() {

    /**
     * Overwritten on every bindReplies call, so it refers only to the most recently bound row's
     * reply list.
     */
    private lateinit var replyRecyclerView: RecyclerView
    private lateinit var replyViewAdapter: RecyclerView.Adapter<*>

    inner class CommentViewHolder(val binding: CardCommentItemBinding) : RecyclerView.ViewHolder(binding.rootView)

    /**
     * A new ReplyAdapter is built on each bind. A reply click reports the parent commentId with
     * the reply's own id and nickname, so the first argument is always the top-level comment's id.
     * Deletes pass the reply's id straight through.
     */
    private fun bindReplies(binding: CardCommentItemBinding, commentId: String, replyItems: ArrayList<CardComment>, cardId: String?) {
        replyViewAdapter = ReplyAdapter(replyItems, cardId, resources, manager, { replyId, nickname -> clickListener(commentId, replyId, nickname)}, { deleteId -> deleteCardComment(deleteId) })
        binding.replyRecyclerView.apply {
            setHasFixedSize(true)
            adapter = replyViewAdapter
            replyRecyclerView = this
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CommentViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = CardCommentItemBinding.inflate(inflater, parent, false)
        // Each holder's reply list gets its own layout manager; one can be attached to one list only.
        binding.replyRecyclerView.layoutManager = LinearLayoutManager(context)
        return CommentViewHolder(binding)
    }

    override fun onBindViewHolder(holder: CommentViewHolder, position: Int) {
        val commentItem = commentItems[position]
        // A blank URL cancels any pending load and clears the image, so a recycled row does not
        // keep the previous avatar.
        if (!commentItem.userPic.isBlank()) {
            try {
                val pic = commentItem.userPic
                // The avatar is scaled to 40dp, converted to pixels for this screen's density.
                Picasso.get().load(pic).transform(ResizeTransformation(DensityUtils.dpToPx(40f, resources))).into(holder.binding.profilePic)
            } catch (e: IOException) {
                e.printStackTrace()
            }
        } else {
            Picasso.get().cancelRequest(holder.binding.profilePic)
            holder.binding.profilePic.setImageDrawable(null)
        }
        holder.binding.nameTextView.text = commentItem.userNickname
        setHtmlText(holder.binding.descTextView, commentItem.message)
        // Minutes and hours count from the exact post time, days from the start of the post day
        val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        val sdf2 = SimpleDateFormat("yyyy-MM-dd")
        // A createdDate that does not fit the pattern makes parse throw ParseException out of this
        // method.
        val d1 = sdf.parse(commentItem.createdDate)
        // Formatting and reparsing with the date-only pattern truncates d1 to midnight of its day
        // in the default time zone.
        val d2 = sdf2.parse(sdf2.format(d1))
        val now = Date()
        val diffMin: Long = now.time - d1.time
        val diffDay: Long = now.time - d2.time
        val minute = TimeUnit.MILLISECONDS.toMinutes(diffMin)
        val hour = TimeUnit.MILLISECONDS.toHours(diffMin)
        val day = TimeUnit.MILLISECONDS.toDays(diffDay)
        // Weeks and years are whole divisions of days: 13 days give week 1, 364 days give year 0,
        // and 730 days give year 2.
        val week = day / 7
        val year = day / 365
        // The exact-1 checks run first, from the largest unit down, so 400 days gives year 1 and
        // the one-year text even though week is 57. Because day counts from midnight, a comment
        // from 23:50 viewed at 00:20 has day 1 and shows the one-day text.
        if (year == 1L) {
            holder.binding.dateTextView.text = year.toString() + " " + resources.getString(R.string.comment_one_year)
        } else if (week == 1L) {
            holder.binding.dateTextView.text = week.toString() + " " + resources.getString(R.string.comment_one_week)
        } else if (day == 1L) {
            holder.binding.dateTextView.text = day.toString() + " " + resources.getString(R.string.comment_one_day)
        } else if (hour == 1L) {
            holder.binding.dateTextView.text = hour.toString() + " " + resources.getString(R.string.comment_one_hour)
        } else if (minute == 1L) {
            holder.binding.dateTextView.text = minute.toString() + " " + resources.getString(R.string.comment_one_min)
        } else if (year > 1) {
            holder.binding.dateTextView.text = year.toString() + " " + resources.getString(R.string.comment_year)
        } else if (week > 1) {
            holder.binding.dateTextView.text = week.toString() + " " + resources.getString(R.string.comment_week)
        } else if (day > 1) {
            holder.binding.dateTextView.text = day.toString() + " " + resources.getString(R.string.comment_day)
        } else if (hour > 1) {
            holder.binding.dateTextView.text = hour.toString() + " " + resources.getString(R.string.comment_hour)
        } else if (minute > 1) {
            holder.binding.dateTextView.text = minute.toString() + " " + resources.getString(R.string.comment_min)
        } else {
            holder.binding.dateTextView.text = resources.getString(R.string.comment_just_now)
        }

        holder.binding.replyButton.setOnClickListener { clickListener(commentItem.commentId, commentItem.userId, commentItem.userNickname ?: "") }
        holder.binding.messageContainer.setOnClickListener { clickListener(commentItem.commentId, commentItem.userId, commentItem.userNickname ?: "") }
        // With no replies the nested adapter is removed, so a recycled row does not show another
        // comment's replies.
        if (commentItem.replyItems != null) {
            bindReplies(holder.binding, commentItem.commentId, commentItem.replyItems, cardId)
        } else {
            holder.binding.replyRecyclerView.adapter = null
        }

        // Only the current session user's own comments show the delete button, and its listener is
        // attached only in that case.
        if (commentItem.userId == manager.getUserIdx()) {
            holder.binding.deleteButton.visibility = View.VISIBLE
            holder.binding.deleteButton.setOnClickListener { deleteCardComment(commentItem.commentId) }
        } else {
            holder.binding.deleteButton.visibility = View.GONE
        }
    }

    override fun getItemCount(): Int {
        return commentItems.size
    }

    private fun setHtmlText(textView: TextView, messageText: String) {
        // The message is parsed as HTML, and LinkMovementMethod makes its link spans respond to
        // taps.
        val spannedText = Html.fromHtml(messageText, Html.FROM_HTML_OPTION_USE_CSS_COLORS)
        val builder = SpannableStringBuilder(spannedText)
        textView.text = builder
        textView.movementMethod = LinkMovementMethod.getInstance()
    }
}
