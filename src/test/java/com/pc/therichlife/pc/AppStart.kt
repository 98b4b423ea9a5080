/*
 * Launches the app as the launcher would, follows the activity the launch screen starts, and waits
 * until that screen's feed shows rows. It then draws the whole window into a bitmap and saves it
 * as a PNG. The runner supplies the server and prints its URL first. The qualifiers fix the window
 * at 400 by 720 dp at xhdpi, so the image has the same size on every host.
 */
package com.pc.therichlife.pc

import android.graphics.Bitmap
import android.graphics.Canvas
import com.pc.therichlife.pc.app.activity.LaunchActivity
import java.io.File
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The start (README): launches the app under Robolectric against the stand-in server, as the
 * launcher would, and writes the first screen to the PNG named by -Dstart.png.
 */
@RunWith(AppTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w400dp-h720dp-xhdpi")
class AppStart {
    @Test
    fun start() {
        println("Stand-in server at ${AppTestRunner.server.url()}")
        val launch = Robolectric.buildActivity(LaunchActivity::class.java).setup().get()
        // The launch screen does not show the feed itself. Its started intent names the next
        // screen, which is built with that same intent so it sees the launch extras.
        val intent = shadowOf(launch).nextStartedActivity
        val main = Robolectric.buildActivity(Class.forName(intent.component!!.className)
            .asSubclass(android.app.Activity::class.java), intent).setup().get()
        // The Discovery feed's first page.
        AppTestRunner.waitFor("first screen") { (main.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recyclerView)?.childCount ?: 0) > 1 }
        val view = main.window.decorView
        // Sized from the decor view's current bounds, which setup() has already laid out.
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        // Without -Dstart.png the file goes under target/ relative to the working directory; it is
        // made absolute so the printed path is complete.
        val out = File(System.getProperty("start.png", "target/start.png")).absoluteFile
        // PNG is lossless, so the quality argument has no effect; use closes the stream even if
        // compress fails.
        out.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("First screen written to $out")
    }
}
