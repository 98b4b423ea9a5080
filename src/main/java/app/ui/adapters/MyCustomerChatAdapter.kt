/*
 * Binds ChatUser entries into chat rows: name, a Picasso avatar, the last message rendered as
 * HTML, a time label and a tap action. A tap calls clickListener with the link, picture, name,
 * room id, leave and showAllMsg values, but only when a link exists. Rows without a link show the
 * not-installed label instead. Each check sets view state in both branches because row views are
 * recycled.
 */
package app.ui.adapters

import android.content.res.Resources
import android.text.Html
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.binding.MyCustomerChatItemBinding
import app.capture.DensityUtils
import app.capture.ResizeTransformation
import app.dto.ChatUser
import com.pc.therichlife.pc.R
import com.squareup.picasso.Picasso
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.concurrent.TimeUnit

class MyCustomerChatAdapter(private val chatUsers: ArrayList<ChatUser>,
                      private val clickListener: (String, String, String, String, Int, Int) -> Unit,
                      private val resources: Resources) :
    RecyclerView.Adapter<MyCustomerChatAdapter.ChatUserHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChatUserHolder {
        val binding = MyCustomerChatItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ChatUserHolder(binding)
    }

    override fun onBindViewHolder(holder: ChatUserHolder, position: Int) {
        val chatUser = chatUsers[position]
        holder.binding.nameTextView.text = chatUser.name
        // A blank picture URL falls back to the bundled profile drawable, so a recycled row does
        // not keep another user's photo.
        if(!chatUser.userPic.isBlank()) {
            try {
                Picasso.get()
                    .load(chatUser.userPic)
                    .transform(ResizeTransformation(DensityUtils.dpToPx(64.0F, resources)))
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
        var lastMessage = ""
        // With a sender, the text reads "sender: message". Both parts go through the HTML parser,
        // so markup in either is rendered.
        if (chatUser.lastUser.isNotEmpty()) {
            lastMessage += """${chatUser.lastUser}: """
        }
        lastMessage += chatUser.lastMsg
        setHtmlText(holder.binding.lastMessageTextView, lastMessage)
        if (chatUser.lastTime.isNotEmpty()) {
            holder.binding.timeTextView.visibility = View.VISIBLE
            // lastTime must be in yyyy-MM-dd HH:mm:ss form and is read in the device's default
            // time zone. d is the start of the message's day, so days counts from that midnight. A
            // message at 23:00 seen at 08:00 the next day is 32 hours after midnight, so days is 1
            // and the date shows. A message at 01:00 seen at 23:00 the same day is 23 hours after
            // midnight, so days is 0 and HH:mm shows.
            val format1 = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
            val date: Date = format1.parse(chatUser.lastTime)
            val parser = SimpleDateFormat("yyyy-MM-dd")
            val formattedDateString = parser.format(date)
            val d: Date = parser.parse(formattedDateString)
            val format2 = SimpleDateFormat("HH:mm")
            val formattedTime = format2.format(date)
            val s: Date = Date()
            val diffInTime = s.time - date.time
            val diffInDay = s.time - d.time
            val minutes: Long = TimeUnit.MILLISECONDS.toMinutes(diffInTime)
            val hours: Long = TimeUnit.MILLISECONDS.toHours(diffInTime)
            val days: Long = TimeUnit.MILLISECONDS.toDays(diffInDay)
            val weeks: Long = days / 7
            val months: Long = days / 365
            // weeks and months both come from days, so this test is days >= 1. Every other case
            // shows the HH:mm time.
            if (months >= 1 || weeks >= 1 || days >= 1) {
                holder.binding.timeTextView.text = formattedDateString
            } else {
                if (hours >= 1 || minutes >= 1) {
                    holder.binding.timeTextView.text = formattedTime
                } else {
                    holder.binding.timeTextView.text = formattedTime
                }
            }
        } else {
            holder.binding.timeTextView.visibility = View.GONE
        }
        if(chatUser.link.isBlank()) {
            holder.binding.chatNotInstalledTextView.visibility = View.VISIBLE
            // An empty listener replaces any left from a recycled row, so a tap does nothing.
            holder.binding.rootLayout.setOnClickListener {

            }
        } else {
            holder.binding.chatNotInstalledTextView.visibility = View.GONE
            holder.binding.rootLayout.setOnClickListener {
                this.clickListener(chatUser.link, chatUser.userPic, chatUser.name, chatUser.roomId,
                    chatUser.leave, chatUser.showAllMsg)
            }
        }
    }

    private fun setHtmlText(view: TextView, string: String) {
        // LinkMovementMethod makes the links in the parsed text respond to taps.
        val strippedSpanned = Html.fromHtml(string, Html.FROM_HTML_OPTION_USE_CSS_COLORS)
        val text = SpannableStringBuilder(strippedSpanned)
        view.text = text
        view.movementMethod = LinkMovementMethod.getInstance()
    }

    override fun getItemCount(): Int {
        return this.chatUsers.size
    }

    inner class ChatUserHolder(val binding: MyCustomerChatItemBinding) : RecyclerView.ViewHolder(binding.root)
}
