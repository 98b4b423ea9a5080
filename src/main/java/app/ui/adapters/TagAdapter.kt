/*
 * Shows a row of tag cards and highlights the selected one. selectedTag is shared state:
 * onBindViewHolder reads it to choose the highlight, and onTagClick writes it. A click stores the
 * tapped tag's code, rebinds every row so the old highlight goes away, and then hands the code to
 * the supplied callback.
 */
package app.ui.adapters

import android.content.Context
import android.graphics.LightingColorFilter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.TagCardBinding
import banner.Tag
import com.squareup.picasso.Picasso
import java.io.IOException

class TagAdapter internal constructor(
    private var selectedTag: String,
    tagItems: List<Tag>,
    private val context: Context?,
    private val saveTagStateAndGetCardListBySelectedTag: (String) -> Unit
) :
    RecyclerView.Adapter<TagAdapter.TagViewHolder>() {
    private val tagItems: List<Tag>

    init {
        this.tagItems = tagItems
    }

    inner class TagViewHolder(val binding: TagCardBinding) :
        RecyclerView.ViewHolder(binding.rootView)

    override fun onBindViewHolder(holder: TagViewHolder, position: Int) {
        val tagItem = tagItems[position]
        try {
            Picasso.get().load(tagItem.tagImage)
                .into(holder.binding.cardBackgroundImage)
        } catch (e: IOException) {
            e.printStackTrace()
        }
        holder.binding.tagItemCard.setOnClickListener { v: View ->
            onTagClick(
                holder,
                tagItem,
                v
            )
        }
        /**
         * Because && binds tighter than ||, a row is highlighted when its code equals selectedTag,
         * or when selectedTag is empty and the code is one of the four listed. An empty selection
         * can therefore highlight up to four cards at once.
         */
        if (selectedTag == "" && (tagItem.tagCode == "TG00001" || tagItem.tagCode == "TG00011" || tagItem.tagCode == "TG00015" || tagItem.tagCode == "TG00016") || selectedTag == tagItem.tagCode) {
            selectTag(holder.binding)
        } else {
            deselectTag(holder.binding)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TagViewHolder {
        val tagItemBinding = TagCardBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return TagViewHolder(tagItemBinding)
    }

    override fun getItemCount(): Int {
        return tagItems.size
    }

    /**
     * The LightingColorFilter multiplies each RGB channel by 0xAF/0xFF, which dims the image.
     * selectTag instead keeps every channel and adds 0x0F to it, which brightens the image
     * slightly.
     */
    private fun deselectTag(binding: TagCardBinding) {
        binding.cardBackgroundImage.colorFilter = LightingColorFilter(0xAFAFAF, 0)
        binding.underline.visibility = View.GONE
    }

    private fun selectTag(binding: TagCardBinding) {
        binding.cardBackgroundImage.colorFilter = LightingColorFilter(0xFFFFFF, 0x0F0F0F)
        binding.underline.visibility = View.VISIBLE
    }

    /**
     * The tapped card is highlighted straight away. If its tagCode is null, selectedTag is not
     * changed and the callback is not called, so the highlight disappears the next time the row is
     * bound.
     */
    private fun onTagClick(holder: TagViewHolder, tagItem: Tag, view: View) {
        holder.binding.let { selectTag(it) }
        tagItem.tagCode?.let {
            selectedTag = it
            // The tags shown as selected before are drawn again, deselected.
            notifyDataSetChanged()
            saveTagStateAndGetCardListBySelectedTag(it)
        }
    }
}
