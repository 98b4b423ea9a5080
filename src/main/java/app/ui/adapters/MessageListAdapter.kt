/*
 * Lists marketing push messages grouped by day, with each row showing the message text and its
 * time. A date header appears only when a row's day differs from the row above. Day comparison and
 * time formatting go through DateUtils on the pushDate string.
 */
package app.ui.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.RecyclerviewMarketingMessageBinding
import app.capture.DateUtils
import app.dto.MarketingPushMessage
import com.pc.therichlife.pc.R

class MessageListAdapter(private val messages: ArrayList<MarketingPushMessage>, private val messageType: String, private val context: Context) : RecyclerView.Adapter<MessageListAdapter.MessageViewHolder>() {
    inner class MessageViewHolder(val binding: RecyclerviewMarketingMessageBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MessageViewHolder {
        val binding = RecyclerviewMarketingMessageBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return MessageViewHolder(binding)
    }

    /**
     * Splits pushDate on both '-' and ' ', taking pieces 0 to 2 as year, month and day, each
     * followed by its localized suffix. Fewer than three pieces throws IndexOutOfBoundsException.
     */
    private fun bindDateHeader(binding: RecyclerviewMarketingMessageBinding, pushDate: String) {
        binding.dateGroupTextView.visibility = View.VISIBLE
        val date = pushDate.split("-", " ")
        binding.dateGroupTextView.text =
            date[0] + context.resources.getString(R.string.date_year) +
                    date[1] + context.resources.getString(R.string.date_month) +
                    date[2] + context.resources.getString(R.string.date_day)
    }

    override fun onBindViewHolder(holder: MessageViewHolder, position: Int) {
        val message = messages[position]
        val pushDate = message.pushDate

        // The first row always gets a header when it has a date.
        if (position == 0) {
            if (pushDate != null) {
                bindDateHeader(holder.binding, pushDate)
            } else {
                holder.binding.dateGroupTextView.visibility = View.GONE
            }
        } else if (position > 0) {
            val previousDate = messages[position - 1].pushDate
            // Rows are compared through DateUtils.formatDate output, and equal output hides the
            // header.
            if (pushDate != null && previousDate != null) {
                if (DateUtils.formatDate(DateUtils.parseDateTime(pushDate)) != DateUtils.formatDate(DateUtils.parseDateTime(previousDate))) {
                    bindDateHeader(holder.binding, pushDate)
                } else {
                    holder.binding.dateGroupTextView.visibility = View.GONE
                }
            } else if (pushDate != null && previousDate == null) {
                bindDateHeader(holder.binding, pushDate)
            } else if (pushDate == null) {
                holder.binding.dateGroupTextView.visibility = View.GONE
            }
        }

        // A missing description or date gives an empty string instead of leaving a recycled row's
        // old text.
        if (message.pushDescription != null) {
            holder.binding.descTextView.text = message.pushDescription
        } else holder.binding.descTextView.text = ""

        if (pushDate != null) {
            holder.binding.postTimeTextView.text = DateUtils.formatTime(DateUtils.parseDateTime(pushDate))
        } else holder.binding.postTimeTextView.text = ""
    }

    override fun getItemCount(): Int {
        return messages.size
    }
}
