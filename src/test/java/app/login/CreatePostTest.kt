/*
 * Robolectric tests of the new-post screen: posting text and a photo, posting a video, deleting a
 * photo in the preview, and cancelling an upload. openCreatePost signs in, then follows the +
 * button's intent into CreatePostActivity. addFromCamera picks the chooser's first entry, checks
 * which camera activity started and feeds its result back. The upload dialog must then report that
 * it is finished before its positive button is pressed to close it.
 */
package app.login

import android.app.Activity
import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.pc.therichlife.pc.AppTestRunner
import com.pc.therichlife.pc.AppTestRunner.Companion.signIn
import com.pc.therichlife.pc.AppTestRunner.Companion.touch
import com.pc.therichlife.pc.AppTestRunner.Companion.waitFor
import com.pc.therichlife.pc.R
import com.pc.therichlife.pc.app.activity.CaptureImageActivity
import com.pc.therichlife.pc.app.activity.CaptureVideoActivity
import com.pc.therichlife.pc.app.activity.CreatePostActivity
import com.pc.therichlife.pc.app.activity.MainActivity
import com.pc.therichlife.pc.app.activity.PostMediaItemPreviewActivity
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import standin.Accounts

@RunWith(AppTestRunner::class)
class CreatePostTest {
    private val server get() = AppTestRunner.server

    /** Signs in and opens the new-post screen from the Discovery tab's + button. */
    private fun openCreatePost(): Activity {
        val account = server.accounts.create("post${System.nanoTime()}@example.com", "+852-91234567", Accounts.sha256("secret123"))
        signIn(Robolectric.buildActivity(MainActivity::class.java).setup().get(), account.email, "secret123")
        // A fresh MainActivity is built after sign-in, so it starts with the saved session.
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        waitFor("discovery") { main.findViewById<View>(R.id.createPostButton) != null }
        touch(main.findViewById(R.id.createPostButton)!!)
        val intent = shadowOf(main).nextStartedActivity
        assertEquals(CreatePostActivity::class.java.name, intent.component!!.className)
        return Robolectric.buildActivity(CreatePostActivity::class.java, intent).setup().get()
    }

    /** Adds media from the camera screen: its given result, or else a photo or clip taken on the stand-in camera. */
    private fun addFromCamera(post: Activity, buttonId: Int, cameraClass: Class<*>, result: Intent?): Intent {
        post.findViewById<View>(buttonId)!!.performClick()
        val chooser = ShadowDialog.getLatestDialog() as AlertDialog
        // The chooser's first entry (position 0) is the one that opens the camera, which the next
        // assertion checks.
        chooser.listView.performItemClick(null, 0, 0)
        val camera = shadowOf(post).nextStartedActivity
        assertEquals(cameraClass.name, camera.component!!.className)
        // Without a given result, the runner fakes the capture that matches the camera class: a
        // photo for CaptureImageActivity, a recording otherwise.
        val shown = result ?: if (cameraClass == CaptureImageActivity::class.java) AppTestRunner.takePhoto(camera) else AppTestRunner.recordVideo(camera)
        shadowOf(post).receiveResult(camera, Activity.RESULT_OK, shown)
        return shown
    }

    private fun uploadDone(): AlertDialog {
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        // Polls the dialog's message, since the upload finishes asynchronously.
        waitFor("upload done") { dialog.findViewById<TextView>(R.id.infoMessage)!!.text == "Upload finished" }
        return dialog
    }

    @Test
    fun aTextAndPhotoPostIsUploadedPostedAndShownFirstInTheFeed() {
        val post = openCreatePost()
        post.findViewById<EditText>(R.id.titleTextView)!!.setText("My first post")
        val photo = File(addFromCamera(post, R.id.addPhotoButton, CaptureImageActivity::class.java, null).getStringExtra("SavedFilePath")!!)
        uploadDone().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        assertEquals(View.VISIBLE, post.findViewById<View>(R.id.multipleImage1View)!!.visibility)
        // The uploaded bytes must equal the captured file's bytes, stored under files/posts/ with
        // the same file name.
        assertTrue(server.accounts.files["files/posts/${photo.name}"].contentEquals(photo.readBytes()))

        post.findViewById<View>(R.id.postButton)!!.performClick()
        waitFor("posted") { post.isFinishing }
        // The result flag asks the main page to refresh after posting.
        assertTrue(shadowOf(post).resultIntent.getBooleanExtra("IsRefreshMainPage", false))
        val card = server.cards.cards.last()
        assertEquals("My first post", card["pcdm_crdtit"])

        val feed = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // More than one child means at least one card is laid out below the header row at index 0.
        waitFor("feed") { feed.findViewById<RecyclerView>(R.id.recyclerView)?.let { it.childCount > 1 } == true }
        // Child 1 is the newest card, just below the header.
        val first = feed.findViewById<RecyclerView>(R.id.recyclerView)!!.getChildAt(1)
        assertEquals("My first post", first.findViewById<TextView>(R.id.titleTextView)!!.text.toString())
    }

    @Test
    fun aVideoTheCompressorCannotReadIsUploadedAsRecordedAndPosted() {
        val post = openCreatePost()
        val clip = addFromCamera(post, R.id.addVideoButton, CaptureVideoActivity::class.java, null)
        // The video result carries a Uri in SavedFileUri, while a photo result carries a plain
        // path in SavedFilePath.
        val recorded = File(clip.getParcelableExtra<Uri>("SavedFileUri")!!.path!!)
        uploadDone().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        assertEquals(View.VISIBLE, post.findViewById<View>(R.id.videoContainer)!!.visibility)
        // A thumbnail bitmap must be shown even though the compressor could not read the clip.
        assertNotNull((post.findViewById<ImageView>(R.id.videoImageView)!!.drawable as BitmapDrawable).bitmap)
        assertTrue(server.accounts.files["files/posts/${recorded.name}"].contentEquals(recorded.readBytes()))

        post.findViewById<View>(R.id.postButton)!!.performClick()
        waitFor("posted") { post.isFinishing }
        @Suppress("UNCHECKED_CAST")
        val media = server.cards.cards.last()["media"] as List<Map<String, Any>>
        // A video post sends two media entries in this order: the clip, then its thumbnail image.
        assertEquals(listOf("video", "videoimage"), media.map { it["pcdi_mdityp"] })
    }

    @Test
    fun thePreviewDeletesAPhotoBeforePosting() {
        val post = openCreatePost()
        for (name in listOf("IMG_3.png", "IMG_4.png")) {
            // Writes small PNG files into the cache and passes their paths as the camera result,
            // so no camera capture is needed.
            val photo = File(post.cacheDir, name).apply { writeBytes(standin.Content.png(8, 8, 30, 30, 200)) }
            addFromCamera(post, R.id.addPhotoButton, CaptureImageActivity::class.java, Intent().putExtra("SavedFilePath", photo.path))
            uploadDone().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        }
        post.findViewById<View>(R.id.multipleImageRow1View)!!.performClick()
        val open = shadowOf(post).nextStartedActivity
        // Tapping the image row opens the preview with both photo paths.
        assertEquals(2, open.getStringArrayListExtra("UploadPhotoPathList")!!.size)
        val controller = Robolectric.buildActivity(PostMediaItemPreviewActivity::class.java, open).setup()
        val images = controller.get().findViewById<RecyclerView>(R.id.imageRecyclerView)!!
        waitFor("photos") { images.childCount == 2 }
        images.getChildAt(0).findViewById<View>(R.id.deletePhotoButton)!!.performClick()
        // The activity is recreated after the delete, so the removal must survive recreation
        // before back returns the result.
        val preview = controller.recreate().get()
        preview.onBackPressed()
        // The preview's result is handed back to the post screen by hand, as Robolectric does not
        // deliver it on its own.
        shadowOf(post).receiveResult(open, Activity.RESULT_OK, shadowOf(preview).resultIntent)
        assertEquals(View.VISIBLE, post.findViewById<View>(R.id.multipleImage1View)!!.visibility)
        // After the first photo is deleted, one photo is left, so the second image slot is hidden.
        assertEquals(View.GONE, post.findViewById<View>(R.id.multipleImage2View)!!.visibility)
    }

    @Test
    fun cancelStopsTheUploadAndLeavesNothingToPost() {
        val post = openCreatePost()
        val photo = File(post.cacheDir, "IMG_2.png").apply { writeBytes(standin.Content.png(8, 8, 30, 200, 30)) }
        // The delay keeps the upload in flight long enough to cancel it; finally resets it so
        // other tests are not slowed.
        server.uploadDelayMillis = 1500
        try {
            addFromCamera(post, R.id.addPhotoButton, CaptureImageActivity::class.java, Intent().putExtra("SavedFilePath", photo.path))
            // Waits until the PUT has reached the server, so the cancel hits a running upload.
            waitFor("uploading") { server.requests().contains("PUT therichlife/upload/IMG_2.png") }
            // Keeps the upload call before cancelling, so its state can be checked after the
            // dialog is gone.
            val upload = (post as FragmentActivity).supportFragmentManager.fragments.filterIsInstance<CreatePostFragment>().single().uploadCall!!
            val dialog = ShadowDialog.getLatestDialog() as AlertDialog
            // While the upload is running, the dialog's positive button cancels it.
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
            waitFor("cancelled") { !dialog.isShowing }
            assertTrue(upload.isCancelled)
            // The stand-in still takes the file once its delay is over; the cancelled upload shows nothing of it.
            waitFor("upload over") { server.accounts.files.containsKey("files/posts/IMG_2.png") }
            // Runs every pending main-thread task, so a late callback from the finished upload
            // would already have changed the screen.
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(View.GONE, post.findViewById<View>(R.id.multipleImage1View)!!.visibility)
            val cards = server.cards.cards.size
            post.findViewById<View>(R.id.postButton)!!.performClick()
            // With no title and no media, posting shows this toast and sends nothing.
            assertEquals("Write a title or add a photo or video first.", ShadowToast.getTextOfLatestToast())
            assertEquals(cards, server.cards.cards.size)
        } finally {
            server.uploadDelayMillis = 0
        }
    }
}
