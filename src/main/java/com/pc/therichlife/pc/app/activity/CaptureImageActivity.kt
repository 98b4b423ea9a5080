/*
 * Hosts CaptureImageFragment as a single screen and hands the saved image's path back to the
 * caller. onCreate inflates the layout, applies the theme and pushes the fragment. The fragment
 * reports saves through onImageSaved, which keeps only the latest path. Back then finishes with
 * RESULT_OK and the path under "SavedFilePath", or with no result set if nothing was saved.
 */
package com.pc.therichlife.pc.app.activity

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import app.api.AnalyticsHolder
import app.binding.CaptureImageBinding
import com.pc.therichlife.pc.R
import com.pc.therichlife.pc.app.fragment.CaptureImageFragment

class CaptureImageActivity : AbstractMainActivity(), CaptureImageFragment.Delegate {

    private lateinit var binding: CaptureImageBinding

    private var filePath: String? = null

    /**
     * If the back stack already has an entry named after this fragment class, it is popped to and
     * reused (flag 0 keeps that entry). Only otherwise is a new fragment put into root_layout,
     * recorded under the class name that onBackPressed compares against.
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

    private fun showCaptureFragment() {
        val fragment = CaptureImageFragment.newInstance()
        addFragmentToRoot(fragment, "captureImageFragment")

        // Analytics
        val params = Bundle()
        AnalyticsHolder.getInstance(this).onEvent("THERICHLIFE_Capture_Image", params)
    }

    override fun onImageSaved(filePath: String) {
        this.filePath = filePath
    }

    override fun onBackPressed() {
        var doOnBackPressed = false

        // Count minus one is the top entry's index. With an empty stack it is -1, and back does
        // nothing.
        val lastStateIndex = supportFragmentManager.getBackStackEntryCount() - 1

        if (lastStateIndex != -1) {
            val lastBackStateName = supportFragmentManager.getBackStackEntryAt(lastStateIndex).name
            if (lastBackStateName == CaptureImageFragment::class.java.name) {
                doOnBackPressed = true
            }
        }
        // Back is handled only while the capture fragment is on top. super.onBackPressed is never
        // called, so in every other state the press is ignored.
        if (doOnBackPressed) {
            if (filePath != null) {
                val data = Intent()
                data.putExtra("SavedFilePath", filePath)
                setResult(RESULT_OK, data)
            }
            // With no saved path, finish leaves the activity's default result, RESULT_CANCELED.
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = CaptureImageBinding.inflate(layoutInflater)
        setContentView(binding.rootView)

        setAppTheme()

        showCaptureFragment()
    }

    companion object
}
