/*
 * Shows a list of card comments, each with an avatar, a nickname, an HTML message, a relative age
 * label and reply and delete controls. onBindViewHolder turns the comment's createdDate string
 * into a label built from localized strings. It then wires the row's taps to two callbacks that
 * the caller supplies. The delete button is shown only on comments whose userId matches the id
 * returned by the session store. The adapter itself never changes replyItems; it only reports
 * clicks outward.
 */
package app.ui.adapters

import android.content.res.Resources
import android.text.Html
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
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

/**
 * clickListener receives a comment author's userId and nickname, and deleteCardComment receives a
 * commentId. Any resulting change to replyItems has to be made by the caller, followed by a notify
 * call.
 */
class ReplyAdapter internal constructor(
    private val replyItems: ArrayList<CardComment>,
    private val ownerId: String?,
    private val resources: Resources,
    private val manager: UserSessionStore,
    private val clickListener: (String, String) -> Unit,
    private val deleteCardComment: (String) -> Unit
) :
    RecyclerView.Adapter<ReplyAdapter.ReplyViewHolder>() {
    inner class ReplyViewHolder(val binding: CardCommentItemBinding) :
        RecyclerView.ViewHolder(binding.rootView)

    override fun onBindViewHolder(holder: ReplyViewHolder, position: Int) {
        val replyItem = replyItems[position]
        /**
         * The avatar is loaded only when userPic has a non-blank value. The request passes 40dp,
         * converted to pixels for the current screen density, to ResizeTransformation.
         */
        if (!replyItem.userPic.isBlank()) {
            try {
                Picasso.get().load(replyItem.userPic)
                    .transform(ResizeTransformation(DensityUtils.dpToPx(40f, resources)))
                    .into(holder.binding.profilePic)
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
        holder.binding.nameTextView.text = replyItem.userNickname
        setHtmlText(holder.binding.descTextView, replyItem.message)
        /**
         * createdDate must match "yyyy-MM-dd HH:mm:ss" and is read in the device's default time
         * zone. Two differences are taken. diffInTime is the exact time elapsed, used for minutes
         * and hours. diffInTimeNoTime is the time since midnight of the creation day, used for
         * days, weeks and years.
         */
        val date =
            SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(replyItem?.createdDate)
        val simpleDate = SimpleDateFormat("yyyy-MM-dd")
        val dateNoTime = simpleDate.parse(simpleDate.format(date))
        val currentDate = Date()
        val diffInTime = currentDate.time - date.time
        val diffInTimeNoTime = currentDate.time - dateNoTime.time
        val diffInMinutes = TimeUnit.MILLISECONDS.toMinutes(diffInTime)
        val diffInHours = TimeUnit.MILLISECONDS.toHours(diffInTime)
        /**
         * Days are counted from the creation day's midnight. For example, a comment made at 23:00
         * yesterday and viewed at 00:30 gives diffInHours 1 but diffInDays 1 (24.5 hours), so the
         * label says one day.
         */
        val diffInDays = TimeUnit.MILLISECONDS.toDays(diffInTimeNoTime)
        val diffInWeeks = diffInDays / 7
        val diffInYears = diffInDays / 365
        /**
         * All the "exactly one" checks run before any of the "more than one" checks, from years
         * down to minutes. So a comment 10 days old has diffInWeeks 1 and shows "1" with
         * comment_one_week, while one 3 days old reaches diffInDays > 1 and shows "3" with
         * comment_day. Anything under one minute falls through to comment_just_now.
         */
        if (diffInYears == 1L) {
            holder.binding.dateTextView.text =
                diffInYears.toString() + " " + resources.getString(R.string.comment_one_year)
        } else if (diffInWeeks == 1L) {
            holder.binding.dateTextView.text =
                diffInWeeks.toString() + " " + resources.getString(R.string.comment_one_week)
        } else if (diffInDays == 1L) {
            holder.binding.dateTextView.text =
                diffInDays.toString() + " " + resources.getString(R.string.comment_one_day)
        } else if (diffInHours == 1L) {
            holder.binding.dateTextView.text =
                diffInHours.toString() + " " + resources.getString(R.string.comment_one_hour)
        } else if (diffInMinutes == 1L) {
            holder.binding.dateTextView.text =
                diffInMinutes.toString() + " " + resources.getString(R.string.comment_one_min)
        } else if (diffInYears > 1L) {
            holder.binding.dateTextView.text =
                diffInYears.toString() + " " + resources.getString(R.string.comment_year)
        } else if (diffInWeeks > 1L) {
            holder.binding.dateTextView.text =
                diffInWeeks.toString() + " " + resources.getString(R.string.comment_week)
        } else if (diffInDays > 1L) {
            holder.binding.dateTextView.text =
                diffInDays.toString() + " " + resources.getString(R.string.comment_day)
        } else if (diffInHours > 1L) {
            holder.binding.dateTextView.text =
                diffInHours.toString() + " " + resources.getString(R.string.comment_hour)
        } else if (diffInMinutes > 1L) {
            holder.binding.dateTextView.text =
                diffInMinutes.toString() + " " + resources.getString(R.string.comment_min)
        } else {
            holder.binding.dateTextView.text =
                resources.getString(R.string.comment_just_now)
        }
        /**
         * The reply button and the message container both report the same author id and nickname,
         * and a null nickname is sent as "".
         */
        holder.binding.replyButton.setOnClickListener { v: View ->
            onItemClick(
                replyItem,
                v
            )
        }
        /**
         * Nested replies are never shown in this list.
         */
        holder.binding.replyRecyclerView.visibility = View.GONE
        holder.binding.messageContainer.setOnClickListener { v: View ->
            onActionClick(
                replyItem,
                v
            )
        }
        if (ownerId != null && replyItem.commentId == ownerId) {
        }
        /**
         * The delete control appears only on the signed-in user's own comments. The else branch
         * hides it again on recycled rows.
         */
        if (replyItem.userId == manager.getUserIdx()) {
            holder.binding.deleteButton.visibility = View.VISIBLE
            holder.binding.deleteButton.setOnClickListener { v: View ->
                onDeleteClick(
                    replyItem,
                    v
                )
            }
        } else {
            holder.binding.deleteButton.visibility = View.GONE
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ReplyViewHolder {
        val replyPageItemBinding = CardCommentItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent, false
        )
        return ReplyViewHolder(replyPageItemBinding)
    }

    override fun getItemCount(): Int {
        return replyItems.size
    }

    private fun setHtmlText(textView: TextView, htmlText: String) {
        val strBuilder: Spanned = Html.fromHtml(htmlText, Html.FROM_HTML_OPTION_USE_CSS_COLORS)
        textView.text = SpannableStringBuilder(strBuilder)
        textView.movementMethod = LinkMovementMethod.getInstance()
    }

    private fun onItemClick(replyItem: CardComment, view: View) {
        clickListener(replyItem.userId, replyItem.userNickname ?: "")
    }

    private fun onActionClick(replyItem: CardComment, view: View) {
        clickListener(replyItem.userId, replyItem.userNickname ?: "")
    }

    /**
     * Only the commentId is passed on. Removing the row is left to whoever handles
     * deleteCardComment.
     */
    private fun onDeleteClick(replyItem: CardComment, view: View) {
        deleteCardComment(replyItem.commentId)
    }
}
