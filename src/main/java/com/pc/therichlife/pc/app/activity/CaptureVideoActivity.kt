/*
 * Hosts CameraFragment as a single screen and returns the recorded video's Uri to the caller. The
 * fragment reports each save through onVideoSaved, which keeps only the most recent Uri. Back
 * finishes with RESULT_OK and the Uri under "SavedFileUri", or with no result if nothing was
 * recorded.
 */
package com.pc.therichlife.pc.app.activity

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.fragment.app.Fragment
import app.api.AnalyticsHolder
import app.binding.CaptureVideoBinding
import com.pc.therichlife.pc.R
import app.login.CameraFragment

class CaptureVideoActivity : AbstractMainActivity(), CameraFragment.Delegate {

    private lateinit var binding: CaptureVideoBinding

    private var fileUri: Uri? = null

    /**
     * Pops back to an existing entry named after the fragment class if there is one; otherwise
     * replaces root_layout and records the class name that onBackPressed checks.
     */
    private fun addFragmentToRoot(fragment: Fragment, tag: String) {
        val backStateName = fragment.javaClass.name
        val fragmentPopped = supportFragmentManager.popBackStackImmediate(backStateName, 0)

        if (!fragmentPopped) {
            supportFragmentManager.beginTransaction().apply {
                replace(R.id.root_layout, fragment, tag)
                addToBackStack(backStateName)
            }.commit()
        }
    }

    private fun showCameraFragment() {
        val fragment = CameraFragment.newInstance()
        addFragmentToRoot(fragment, "cameraFragment")

        // Analytics
        val params = Bundle()
        AnalyticsHolder.getInstance(this).onEvent("THERICHLIFE_Capture_Video", params)
    }

    override fun onVideoSaved(fileUri: Uri) {
        // A later save overwrites an earlier one, so only the last video reaches the caller.
        this.fileUri = fileUri
    }

    override fun onBackPressed() {
        var doOnBackPressed = false

        val lastStateIndex = supportFragmentManager.getBackStackEntryCount() - 1

        // A top index of -1 means the back stack is empty. In that case, or when another fragment
        // is on top, back is ignored.
        if (lastStateIndex != -1) {
            val lastBackStateName = supportFragmentManager.getBackStackEntryAt(lastStateIndex).name
            if (lastBackStateName == CameraFragment::class.java.name) {
                doOnBackPressed = true
            }
        }
        if (doOnBackPressed) {
            if (fileUri != null) {
                val data = Intent()
                // Uri is Parcelable, so it is stored as a Parcelable extra. The caller must read
                // it the same way.
                data.putExtra("SavedFileUri", fileUri)
                setResult(RESULT_OK, data)
            }
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = CaptureVideoBinding.inflate(layoutInflater)
        setContentView(binding.rootView)

        // Unlike the image capture screen, this onCreate does not call setAppTheme.
        showCameraFragment()
    }

    companion object
}
