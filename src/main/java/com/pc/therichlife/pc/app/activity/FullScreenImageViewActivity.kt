/*
 * Shows one full-screen image viewer fragment built from the launching intent's ImagePath,
 * ImageIndex and ImagePathArrayList extras. onCreate reads these extras, copies them under the
 * same keys into the fragment's arguments, places the fragment in root_layout as a named
 * back-stack entry, and logs an analytics event. Back presses close the whole activity only when
 * the top back-stack entry is the viewer fragment, and the progress bar is shown instead of the
 * content while it closes.
 */
package com.pc.therichlife.pc.app.activity

import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import com.pc.therichlife.pc.R
import app.binding.FullScreenImageViewActivityBinding
import app.api.AnalyticsHolder
import app.login.FullScreenImageFragment

class FullScreenImageViewActivity : AppCompatActivity(), FullScreenImageFragment.ImageViewerDelegate {

    companion object

    private lateinit var binding: FullScreenImageViewActivityBinding

    /**
     * Initialize fragment to show in [R.id.root_layout] layout view.
     */
    private fun showFragment(fragment: Fragment, tag: String?) {
        val fragmentName = fragment.javaClass.name
        // With flags 0, this pops back to an existing entry that has the fragment's class name and
        // returns true; only when no such entry exists is a new transaction made, so the same
        // fragment class is never stacked twice.
        if (!supportFragmentManager.popBackStackImmediate(fragmentName, 0)) {

            // Initialize new fragment transaction object
            val transaction: FragmentTransaction = supportFragmentManager.beginTransaction()

            // Set fragment container id and appropriate fragment to the attached layout id
            transaction.replace(R.id.root_layout, fragment, tag)

            // Set fragment name to be able to identify later on
            transaction.addToBackStack(fragmentName)

            // Finalize transaction
            transaction.commit()
        }
    }

    // -----------------------------------------------------------------------------------------------------------------
    // UI METHODS
    // -----------------------------------------------------------------------------------------------------------------
    /**
     * Set visibility state of placeholder.
     */
    private fun setPlaceholderVisible(state: Boolean) {
        // true shows the progress bar and hides the fragment container; false does the reverse.
        binding.mainProgressBar.visibility = if (state) View.VISIBLE else View.GONE
        binding.rootLayout.visibility = if (state) View.GONE else View.VISIBLE
    }


    /**
     * Show image viewer fragment with selected image.
     */
    private fun showFullScreenImage(imagePath: String?, imageIndex: Int, imagePathArrayList: ArrayList<String>?) {
        // Null path or list values are passed through as they are, and the fragment reads the same
        // key names that the intent used.
        val data = Bundle()
        data.putString("ImagePath", imagePath)
        data.putInt("ImageIndex", imageIndex)
        data.putStringArrayList("ImagePathArrayList", imagePathArrayList)
        val fragment: FullScreenImageFragment = FullScreenImageFragment.newInstance()
        fragment.arguments = data
        showFragment(fragment, "fullScreenImageViewFragment")

        // Set analytics
        val bundle = Bundle()
        // The event is sent with an empty parameter bundle.
        AnalyticsHolder.getInstance(this).onEvent("THERICHLIFE_Full_Screen_Image_View", bundle)
    }

    /**
     * Executed when onBackPressed method is called.
     */
    override fun onBackPressed() {
        // The index is -1 when the back stack is empty, in which case the press does nothing; it
        // also does nothing when the top entry has any other name.
        val index: Int = supportFragmentManager.backStackEntryCount-1
        if (index != -1) {
            if (supportFragmentManager.getBackStackEntryAt(index).name == FullScreenImageFragment::class.java.getName()) {
                // Exit from this activity
                setPlaceholderVisible(true)
                // The default handling pops the fragment entry, and finish then closes the
                // activity itself.
                super.onBackPressed()
                finish()
            }
        }
    }

    // -----------------------------------------------------------------------------------------------------------------
    // DATA INITIALIZER METHODS
    // -----------------------------------------------------------------------------------------------------------------
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = FullScreenImageViewActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val imagePath = intent.getStringExtra("ImagePath")
        // -1 stands for an absent index and is passed on to the fragment unchanged.
        val imageIndex = intent.getIntExtra("ImageIndex", -1)
        val imagePathArrayList = intent.getStringArrayListExtra("ImagePathArrayList")

        Log.d("GESTDEBUG", "imagePath 1: $imagePath")
        Log.d("GESTDEBUG", "imageIndex 1: $imageIndex")
        Log.d("GESTDEBUG", "imagePathArrayList 1: $imagePathArrayList")

        showFullScreenImage(imagePath, imageIndex, imagePathArrayList)
    }
}
