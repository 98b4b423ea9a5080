/*
 * Shows an image in a full-screen web view, either a single path or one entry of a list that the
 * user steps through with previous and next buttons. onCreateView reads the arguments. When
 * "ImagePath" is given, that path is loaded alone and the buttons get no listeners. Otherwise the
 * list and "ImageIndex" drive showNextImage and showPreviousImage, which load the neighbouring
 * path, move imageIndex and refresh the buttons through updateNavigationButtons. The binding
 * exists only between onCreateView and onDestroyView, and the host must implement
 * ImageViewerDelegate when the fragment attaches.
 */
package app.login

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.binding.FullScreenImageViewBinding

/**
 * A simple [Fragment] subclass.
 * Use the [FullScreenImageFragment.newInstance] factory method to
 * create an instance of this fragment.
 */
class FullScreenImageFragment : Fragment() {

    private lateinit var delegate:ImageViewerDelegate
    private var binding: FullScreenImageViewBinding? = null
    /**
     * Throws when used outside the view's lifetime, while binding is null.
     */
    private val requireBinding: FullScreenImageViewBinding
        get() = binding!!

    private var imagePaths:ArrayList<String>? = null
    /**
     * -1 means no list position was chosen; onCreateView only wires navigation when the index
     * differs from it.
     */
    private var imageIndex = -1

    interface ImageViewerDelegate {

    }

    private fun showNextImage() {
        val newImageIndex = imageIndex + 1
        var newImagePath:String? = null
        // With a null list the bound is -1, so the check fails for every index. Example: with 3
        // paths at index 1, 2 < 3 holds, so path 2 is loaded.
        if (newImageIndex < (imagePaths?.size ?: -1)) {
            newImagePath = imagePaths?.getOrNull(index = newImageIndex)
            if (newImagePath != null) {
                requireBinding.webView.loadUrl(newImagePath)
                // The index only moves once a path has actually been loaded.
                imageIndex = newImageIndex
            }
        }
        updateNavigationButtons(newImageIndex)
    }

    private fun showPreviousImage() {
        val newImageIndex = imageIndex - 1
        var newImagePath:String? = null
        if (newImageIndex >= 0) {
            newImagePath = imagePaths?.getOrNull(index = newImageIndex)
            if (newImagePath != null) {
                requireBinding.webView.loadUrl(newImagePath)
                imageIndex = newImageIndex
            }
        }
        updateNavigationButtons(newImageIndex)
    }

    /**
     * side 0 hides the previous button, and side equal to the last index hides next, so at index 2
     * of 3 paths only previous shows. Without a list, both buttons stay hidden.
     */
    private fun updateNavigationButtons(side: Int) {
        requireBinding.previousImage.visibility = if (side == 0) View.INVISIBLE else View.VISIBLE
        imagePaths?.let {
            requireBinding.nextImage.visibility = if (side == it.size - 1) View.INVISIBLE else View.VISIBLE
        } ?: run {
            requireBinding.previousImage.visibility = View.INVISIBLE
            requireBinding.nextImage.visibility = View.INVISIBLE
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FullScreenImageViewBinding.inflate(
            inflater,
            container,
            false
        )
        val imagePath = requireArguments().getString("ImagePath")
        // Bundle.getInt returns 0 for a missing key, so navigation starts at the first path unless
        // -1 is passed explicitly.
        imageIndex = requireArguments().getInt("ImageIndex")
        imagePaths = requireArguments().getStringArrayList("ImagePathArrayList")
        Log.d("GESTDEBUG", "imagePath e: $imagePath")
        Log.d("GESTDEBUG", "imageIndex e: $imageIndex")
        Log.d("GESTDEBUG", "imagePathArrayList e: $imagePaths")
        // Built-in zoom, overview mode and a wide viewport let large images be fitted to the
        // screen and pinch-zoomed.
        requireBinding.webView.settings.builtInZoomControls = true
        requireBinding.webView.settings.loadWithOverviewMode = true
        requireBinding.webView.settings.useWideViewPort = true
        if (imagePath != null) {
            requireBinding.webView.loadUrl(imagePath)
        } else {
            if (imageIndex != -1) {
                imagePaths?.getOrNull(imageIndex)?.let { requireBinding.webView.loadUrl(it) }
                updateNavigationButtons(imageIndex)
                requireBinding.previousImage.setOnClickListener {
                    showPreviousImage()
                }
                requireBinding.nextImage.setOnClickListener {
                    showNextImage()
                }
            }
        }
        return requireBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context !is ImageViewerDelegate) {
            throw ClassCastException("$context must implement ImageViewerDelegate.")
        } else {
            delegate = context
        }
    }

    companion object {

        /**
         * Returns a fragment with no arguments. onCreateView calls requireArguments, so arguments
         * must be set before the view is created.
         */
        fun newInstance() = FullScreenImageFragment()

    }

}
