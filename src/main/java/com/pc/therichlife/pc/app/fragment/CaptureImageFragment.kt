/*
 * Runs a CameraX preview and photo capture inside a fragment and hands the saved file path to the
 * host activity. The view is created first, then onViewCreated binds the camera asynchronously;
 * only a successful bind stores the ImageCapture use case that takePhoto relies on. The lens
 * switch flips lensFacing and repeats the same bind, replacing the previous use cases. A saved
 * photo goes to the Delegate that onAttach obtained from the host, and the fragment then pops
 * itself through a back press, so the host must implement Delegate before attach.
 */
package com.pc.therichlife.pc.app.fragment

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import app.binding.FragmentCaptureImageBinding
import com.pc.therichlife.pc.R
import java.io.File

/**
 * Takes a photo with CameraX (preview in view_finder, capture and lens switch buttons) into a
 * file, reports its path to the host and closes.
 */
class CaptureImageFragment : Fragment() {

    interface Delegate {
        fun onImageSaved(filePath: String)
    }

    /**
     * Held only between onCreateView and onDestroyView, so asynchronous callbacks must check it
     * for null.
     */
    private var binding: FragmentCaptureImageBinding? = null
    private lateinit var delegate: Delegate
    /**
     * Stays null until the first successful bind, and until then capture taps do nothing.
     */
    private var imageCapture: ImageCapture? = null
    private var lensFacing = CameraSelector.LENS_FACING_BACK

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val b = FragmentCaptureImageBinding.inflate(inflater, container, false)
        binding = b
        b.cameraCaptureButton.setOnClickListener { takePhoto() }
        b.cameraSwitchButton.setOnClickListener {
            lensFacing = if (lensFacing == CameraSelector.LENS_FACING_BACK) CameraSelector.LENS_FACING_FRONT else CameraSelector.LENS_FACING_BACK
            bindCamera()
        }
        return b.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindCamera()
    }

    private fun bindCamera() {
        val context = requireContext()
        val future = ProcessCameraProvider.getInstance(context)
        future.addListener({
            // The provider future can complete after the view has been destroyed; in that case
            // there is no surface to preview into, so the bind is skipped.
            val b = binding ?: return@addListener
            try {
                val provider = future.get()
                val preview = Preview.Builder().build().also { it.setSurfaceProvider(b.viewFinder.surfaceProvider) }
                val capture = ImageCapture.Builder().build()
                // Unbinding first means a lens switch replaces the old preview and capture use
                // cases instead of adding to them.
                provider.unbindAll()
                // Binding to the view's lifecycle releases the camera when the view is destroyed;
                // a lens that the device lacks throws here and reaches the log below.
                provider.bindToLifecycle(viewLifecycleOwner, CameraSelector.Builder().requireLensFacing(lensFacing).build(), preview, capture)
                imageCapture = capture
            } catch (e: Exception) {
                Log.e("CaptureImageFragment", "camera not available", e)
            }
        }, ContextCompat.getMainExecutor(context))
    }

    private fun takePhoto() {
        val capture = imageCapture ?: return
        val context = requireContext()
        // A millisecond timestamp names each file, and the internal files directory is used when
        // external storage is not available.
        val file = File(context.getExternalFilesDir(null) ?: context.filesDir, "IMG_${System.currentTimeMillis()}.jpg")
        capture.takePicture(ImageCapture.OutputFileOptions.Builder(file).build(), ContextCompat.getMainExecutor(context),
            object : ImageCapture.OnImageSavedCallback {
                override fun onImageSaved(outputFileResults: ImageCapture.OutputFileResults) {
                    // The callback runs on the main executor, so the host receives the path on the
                    // UI thread before the fragment closes itself.
                    delegate.onImageSaved(file.absolutePath)
                    activity?.onBackPressed()
                }

                override fun onError(exception: ImageCaptureException) {
                    Toast.makeText(context, R.string.error_capture_failed, Toast.LENGTH_LONG).show()
                }
            })
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Attaching to a host without Delegate fails at once instead of failing later at the first
        // saved photo.
        delegate = context as? Delegate ?: throw ClassCastException("$context must implement CaptureImageFragment.Delegate.")
    }

    companion object {
        fun newInstance() = CaptureImageFragment()
    }
}
