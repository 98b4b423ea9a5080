/*
 * Shows the photos chosen for upload at full display width. A tap opens the full-screen view at
 * that position, and the delete button removes the photo. Removal edits imagePaths in place and
 * passes that same list instance to updateUploadPhotoList. It calls onBackPressed once the list is
 * empty and then rebinds every row.
 */
package app.ui.adapters

import android.content.Context
import android.graphics.Point
import android.util.Log
import android.view.Display
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.WindowManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.PostMediaImagePreviewBinding
import app.capture.ResizeTransformation
import com.squareup.picasso.Picasso
import java.io.IOException

class ImageGalleryAdapter(
    private val imagePaths: ArrayList<String>,
    private val context: Context?,
    private val displayFullScreenImageViewPage: (Int) -> Unit,
    private val updateUploadPhotoList: (ArrayList<String>) -> Unit,
    private val onBackPressed: () -> Unit
) : RecyclerView.Adapter<ImageGalleryAdapter.GalleryViewHolder>() {

    inner class GalleryViewHolder(val binding: PostMediaImagePreviewBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GalleryViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = PostMediaImagePreviewBinding.inflate(inflater, parent, false)
        return GalleryViewHolder(binding)
    }

    override fun onBindViewHolder(holder: GalleryViewHolder, position: Int) {
        val imagePath = imagePaths[position]
        // Each image is resized to the display width in pixels. A null context makes this cast
        // throw.
        val wm = context?.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val display: Display = wm.defaultDisplay
        val size = Point()
        display.getSize(size)
        Log.d("CARDDEBUG", "x: ${size.x}, y: ${size.y}")
        try {
            Picasso.get().load(imagePath).transform(ResizeTransformation(size.x)).into(holder.binding.imageView)
        } catch (e: IOException) {
            e.printStackTrace()
        }

        // position is captured at bind time. The notifyDataSetChanged after each removal rebinds
        // every row, so these captured positions match the shortened list again.
        holder.binding.imageView.setOnClickListener { displayFullScreenImageViewPage(position) }
        holder.binding.deletePhotoButton.setOnClickListener {
            imagePaths.removeAt(position)
            Log.d("CAPTUREVIDEO", "imagePaths: $imagePaths")
            updateUploadPhotoList(imagePaths)

            // Emptying the list calls onBackPressed first, and notifyDataSetChanged still runs
            // after it.
            if (imagePaths.isEmpty()) {
                onBackPressed()
            }
            notifyDataSetChanged()
        }
    }

    override fun getItemCount(): Int {
        return imagePaths.size
    }
}
