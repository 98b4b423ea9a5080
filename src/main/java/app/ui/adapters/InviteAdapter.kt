/*
 * Shows invitable users as RecyclerView rows with a name and a Picasso avatar resized to 64dp, and
 * reports the tapped user's id through postInvitePpl. Each bind reads chatInvites at the position,
 * so the list must match what the adapter was last notified about.
 */
package app.ui.adapters

import android.content.res.Resources
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.ChatInviteItemBinding
import app.capture.DensityUtils
import app.capture.ResizeTransformation
import app.dto.InviteUser
import com.squareup.picasso.Picasso
import java.io.IOException

class InviteAdapter(private val chatInvites: ArrayList<InviteUser>,
                    private val postInvitePpl: (itemId: String) -> Unit,
                    private val resources: Resources
) : RecyclerView.Adapter<InviteAdapter.InviteHolder>
    () {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): InviteHolder {
        val binding = ChatInviteItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return InviteHolder(binding)
    }

    override fun onBindViewHolder(holder: InviteHolder, position: Int) {
        val chatInvite = chatInvites[position]
        holder.binding.nameTextView.text = chatInvite.name
        if(!chatInvite.userPic.isBlank()) {
            try {
                Picasso.get()
                    .load(chatInvite.userPic)
                    .transform(ResizeTransformation(DensityUtils.dpToPx(64.0F, resources)))
                    .into(holder.binding.profilePic)
            } catch (e: IOException) {
                e.printStackTrace()
            }
        } else {
            // A blank URL cancels any pending load on the recycled ImageView and clears it, so
            // another row's avatar does not show here.
            Picasso.get().cancelRequest(holder.binding.profilePic)
            holder.binding.profilePic.setImageDrawable(null)
        }
        // The lambda captures this bind's chatInvite, so a recycled row reports the id of the
        // entry it now shows.
        holder.binding.rootLayout.setOnClickListener {
            this.postInvitePpl(chatInvite.userId)
        }
    }

    override fun getItemCount(): Int {
        return this.chatInvites.size
    }

    inner class InviteHolder(val binding: ChatInviteItemBinding) : RecyclerView.ViewHolder(binding.root)
}
