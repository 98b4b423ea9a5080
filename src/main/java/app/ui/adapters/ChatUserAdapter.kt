/*
 * Binds a list of ChatUser entries to RecyclerView rows, showing the name, a Picasso avatar
 * resized to 64dp, either a join button or an unread badge, the last message rendered as HTML, and
 * a date or time label. onCreateViewHolder inflates a row binding and onBindViewHolder fills it
 * from chatUsers at the given position. The three click handlers all forward the same six ChatUser
 * fields to clickListener. The adapter reads the caller's list directly, so changes to it only
 * show after the caller notifies the adapter.
 */
package app.ui.adapters

import android.content.res.Resources
import android.text.Html
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.binding.RecyclerviewChatUserBinding
import app.capture.DensityUtils
import app.capture.ResizeTransformation
import app.dto.ChatUser
import com.squareup.picasso.Picasso
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.concurrent.TimeUnit

/**
 * clickListener receives link, userPic, name, roomId, leave and showAllMsg in that order;
 * resources is used only to convert 64dp to pixels for the avatar resize.
 */
class ChatUserAdapter internal constructor(private val chatUsers: ArrayList<ChatUser>, private val clickListener: (String, String, String, String, Int, Int) -> Unit, private val resources: Resources) : RecyclerView.Adapter<ChatUserAdapter.ChatUserViewHolder>() {
    inner class ChatUserViewHolder(val binding: RecyclerviewChatUserBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onBindViewHolder(holder: ChatUserViewHolder, position: Int) {
        val chatUser = chatUsers[position]
        holder.binding.nameTextView.text = chatUser.name
        if (!chatUser.userPic.isBlank()) {
            try {
                Picasso.get().load(chatUser.userPic).transform(ResizeTransformation(DensityUtils.dpToPx(64f, resources))).into(holder.binding.profilePic)
            } catch (e: IOException) {
                e.printStackTrace()
            }
        } else {
            // Rows are recycled, so a blank picture URL cancels any pending load on this ImageView
            // and clears it; otherwise the previous row's avatar could appear or arrive late.
            Picasso.get().cancelRequest(holder.binding.profilePic)
            holder.binding.profilePic.setImageDrawable(null)
        }
        /**
         * Only userTypeInRoom equal to "temp" shows the join button; null, blank or any other
         * value takes the unread-badge branch.
         */
        if (!chatUser.userTypeInRoom.isNullOrBlank() && chatUser.userTypeInRoom == "temp") {
            holder.binding.chatMessageCountTextView.visibility = View.GONE
            holder.binding.joinButton.visibility = View.VISIBLE
        } else {
            holder.binding.chatMessageCountTextView.visibility = View.VISIBLE
            holder.binding.joinButton.visibility = View.GONE
            // Zero unread hides the badge just made visible; both visibilities are set on every
            // bind because a recycled row keeps its last state.
            if (chatUser.unread == 0) {
                holder.binding.chatMessageCountTextView.visibility = View.GONE
            } else {
                holder.binding.chatMessageCountTextView.text = chatUser.unread.toString()
            }
        }
        /**
         * For example, lastUser "A" and lastMsg "<b>hi</b>" give "A: <b>hi</b>", rendered bold; an
         * empty lastUser leaves only the message.
         */
        val lastMsg = (if (chatUser.lastUser.isNotEmpty()) chatUser.lastUser + ": " else "") + chatUser.lastMsg
        setHtmlText(holder.binding.lastMessageTextView, lastMsg)
        if (chatUser.lastTime.isNotEmpty()) {
            holder.binding.timeTextView.visibility = View.VISIBLE
            // lastTime must match "yyyy-MM-dd HH:mm:ss" in the default time zone; any other format
            // makes parse throw ParseException.
            val date = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(chatUser.lastTime)
            val simpleDate = SimpleDateFormat("yyyy-MM-dd")
            val allDate = simpleDate.format(date)
            // Formatting and reparsing with the date-only pattern gives midnight of that day, so
            // diffInDays counts calendar days; a message at 23:50 read at 00:10 has diffInTime of
            // 20 minutes but diffInDays of 1.
            val dateNoTime = simpleDate.parse(allDate)
            val timeFormatter = SimpleDateFormat("HH:mm")
            val timeString = timeFormatter.format(date)
            val date2 = Date()
            val diffInTime = date2.time - date.time
            val diffInTimeNoTime = date2.time - dateNoTime.time
            val diffInMinutes = TimeUnit.MILLISECONDS.toMinutes(diffInTime)
            val diffInHours = TimeUnit.MILLISECONDS.toHours(diffInTime)
            val diffInDays = TimeUnit.MILLISECONDS.toDays(diffInTimeNoTime)
            val diffInWeeks = diffInDays / 7
            val diffInYears = diffInDays / 365
            // The chain has only two outcomes: diffInDays of 1 or more shows the date, anything
            // earlier today, or a future timestamp, shows HH:mm; 400 days back shows "yyyy-MM-dd",
            // three hours back today shows the time.
            if (diffInYears >= 1) {
                holder.binding.timeTextView.text = allDate
            } else if (diffInYears >= 1 || diffInWeeks >= 1 || diffInDays >= 1) {
                holder.binding.timeTextView.text = allDate
            } else if (diffInHours >= 1 || diffInMinutes >= 1) {
                holder.binding.timeTextView.text = timeString
            } else holder.binding.timeTextView.text = timeString
        } else {
            holder.binding.timeTextView.visibility = View.GONE
        }
        /**
         * Listeners are rebound on every bind so each captures the chatUser this row currently
         * shows.
         */
        holder.binding.rootLayout.setOnClickListener { v: View -> onItemClick(chatUser, v) }
        holder.binding.lastMessageTextView.setOnClickListener { v: View -> onMessageClick(chatUser, v) }
        holder.binding.chatMessageCountTextView.setOnClickListener { v: View -> onUnreadClick(chatUser, v) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChatUserViewHolder {
        val chatPageItemBinding = RecyclerviewChatUserBinding.inflate(
                LayoutInflater.from(parent.context),
                parent, false)
        return ChatUserViewHolder(chatPageItemBinding)
    }

    override fun getItemCount(): Int {
        return chatUsers.size
    }

    /**
     * The LinkMovementMethod lets anchor tags in the message be tapped.
     */
    private fun setHtmlText(textView: TextView, htmlText: String) {
        val strBuilder: Spanned = Html.fromHtml(htmlText, Html.FROM_HTML_OPTION_USE_CSS_COLORS)
        textView.text = SpannableStringBuilder(strBuilder)
        textView.movementMethod = LinkMovementMethod.getInstance()
    }

    /**
     * The view argument is not used; the handlers differ only in their log message.
     */
    private fun onItemClick(chatUser: ChatUser, view: View) {
        Log.d("CHATTIME", "chat list on click 1a")
        clickListener(chatUser.link, chatUser.userPic, chatUser.name, chatUser.roomId, chatUser.leave, chatUser.showAllMsg)
    }

    private fun onMessageClick(chatUser: ChatUser, view: View) {
        Log.d("CHATTIME", "chat list on click 2")
        clickListener(chatUser.link, chatUser.userPic, chatUser.name, chatUser.roomId, chatUser.leave, chatUser.showAllMsg)
    }

    private fun onUnreadClick(chatUser: ChatUser, view: View) {
        Log.d("CHATTIME", "chat list on click 3")
        clickListener(chatUser.link, chatUser.userPic, chatUser.name, chatUser.roomId, chatUser.leave, chatUser.showAllMsg)
    }
}
