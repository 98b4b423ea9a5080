/*
 * Read-only counterpart of the gallery adapter. It loads each image path scaled to the display
 * width and reports the tapped position to displayFullScreenImageViewPage, with no way to remove
 * items.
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
import app.binding.MediaImageCardItemBinding
import app.capture.ResizeTransformation
import com.squareup.picasso.Picasso
import java.io.IOException

class ImagePreviewAdapter(private val imagePaths: ArrayList<String>, private val context: Context?, private val displayFullScreenImageViewPage: (Int) -> Unit): RecyclerView.Adapter<ImagePreviewAdapter.ImageViewHolder>() {

    inner class ImageViewHolder(val binding: MediaImageCardItemBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImageViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = MediaImageCardItemBinding.inflate(inflater, parent, false)
        return ImageViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ImageViewHolder, position: Int) {
        val imagePath = imagePaths[position]
        // The display size is looked up on every bind, and only its width feeds
        // ResizeTransformation. A null context makes this cast throw.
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
        // The position captured here stays valid because this adapter itself never changes
        // imagePaths.
        holder.binding.imageView.setOnClickListener { displayFullScreenImageViewPage(position) }
    }

    override fun getItemCount(): Int {
        return imagePaths.size
    }

}
