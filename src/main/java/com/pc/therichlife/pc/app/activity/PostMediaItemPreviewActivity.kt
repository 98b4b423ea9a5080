/*
 * Shows PostMediaItemPreviewFragment for a video path and a photo path list, and returns what the
 * fragment changed. The values come from saved state, or else from the intent, and
 * onSaveInstanceState stores them so a recreated screen keeps them. The fragment reports a changed
 * photo list or a dismissed video through its delegate methods. Back from the preview fragment
 * returns the video path, the photo list and the changed flag with RESULT_OK. Tapping an image
 * opens the full-screen viewer.
 */
package com.pc.therichlife.pc.app.activity

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import app.api.AnalyticsHolder
import app.binding.ActivityPostMediaItemPreviewBinding
import com.pc.therichlife.pc.R
import app.login.PostMediaItemPreviewFragment

class PostMediaItemPreviewActivity : AbstractMainActivity(), PostMediaItemPreviewFragment.PostMediaItemPreviewDelegate {
    private lateinit var binding: ActivityPostMediaItemPreviewBinding
    /**
     * Set to null when the preview is dismissed, so the result then carries no video path.
     */
    private var uploadVideoPath: String? = null
    private var uploadPhotoPathList: ArrayList<String>? = null
    /**
     * Becomes true on the first photo list change and stays true for the rest of the screen's
     * life.
     */
    private var isPhotoListUpdated = false

    private fun addFragment(fragment: Fragment, tag: String) {
        val fragmentTag = fragment.javaClass.name
        // Flag 0 pops back to an existing entry for this fragment class. Otherwise the root layout
        // content is replaced and the entry is named by class, which onBackPressed matches.
        if (!supportFragmentManager.popBackStackImmediate(fragmentTag, 0)) {
            val transaction = supportFragmentManager.beginTransaction()
            transaction.replace(R.id.root_layout, fragment, tag)
            transaction.addToBackStack(fragmentTag)
            transaction.commit()
        }
    }

    private fun showPreviewFragment() {
        val bundle = Bundle()
        bundle.putSerializable("UploadVideoPath", uploadVideoPath)
        bundle.putStringArrayList("UploadPhotoPathList", uploadPhotoPathList)
        val fragment: Fragment = PostMediaItemPreviewFragment.newInstance()
        fragment.arguments = bundle
        addFragment(fragment, "postMediaItemPreviewFragment")
        val analyticsPayload = Bundle()
        AnalyticsHolder.getInstance(this)
            .onEvent("THERICHLIFE_Post_Media_Item_Preview", analyticsPayload)
    }

    override fun onImageClicked(index: Int, imagePathArrayList: ArrayList<String>) {
        val intent = Intent(this, FullScreenImageViewActivity::class.java)
        intent.putExtra("ImageIndex", index)
        intent.putExtra("ImagePathArrayList", imagePathArrayList)
        startActivity(intent)
    }

    override fun onPreviewDismissed() {
        uploadVideoPath = null
    }

    override fun onBackPressed() {
        val backCount = supportFragmentManager.backStackEntryCount - 1
        // With an empty stack or another fragment on top, back is consumed with no result and the
        // activity stays open.
        if (backCount != -1) {
            val entry = supportFragmentManager.getBackStackEntryAt(backCount)
            if (entry.name == PostMediaItemPreviewFragment::class.java.name) {
                val returnIntent = Intent()
                returnIntent.putExtra("UploadVideoPath", uploadVideoPath)
                returnIntent.putExtra("UploadPhotoPathList", uploadPhotoPathList)
                returnIntent.putExtra("IsPhotoListUpdated", isPhotoListUpdated)
                setResult(RESULT_OK, returnIntent)
                finish()
            }
        }
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPostMediaItemPreviewBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Either extra may be missing; nulls are passed to the fragment and returned unchanged.
        // A recreated screen takes back its saved state instead of the intent's.
        val state = savedInstanceState ?: intent.extras ?: Bundle()
        uploadVideoPath = state.getString("UploadVideoPath")
        uploadPhotoPathList = state.getStringArrayList("UploadPhotoPathList")
        // A missing flag reads as false.
        isPhotoListUpdated = state.getBoolean("IsPhotoListUpdated")
        // Runs on every create, including recreation; addFragment pops to an existing entry rather
        // than adding a second one.
        showPreviewFragment()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("UploadVideoPath", uploadVideoPath)
        outState.putStringArrayList("UploadPhotoPathList", uploadPhotoPathList)
        outState.putBoolean("IsPhotoListUpdated", isPhotoListUpdated)
    }

    override fun onPhotoListChanged(uploadPhotoPathList: ArrayList<String>) {
        // Keeps the list the fragment passes in and marks it as changed for the result.
        this.uploadPhotoPathList = uploadPhotoPathList
        isPhotoListUpdated = true
    }

    companion object
}
