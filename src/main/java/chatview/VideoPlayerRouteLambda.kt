/*
 * Destination body that reads the videoURL argument from the back stack entry and passes it, with
 * the nav controller, to BackPressDelegate.playVideo; invoke only delegates to renderVideoPlayer.
 */
package chatview

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.navigation.NavBackStackEntry
import androidx.navigation.m_2
import kotlin.jvm.internal.Lambda
import player.BackPressDelegate

/**
 * Destination content that plays the video named by the "videoURL" argument.
 */
internal class VideoPlayerRouteLambda(val navController: m_2): Lambda<Unit>(3), Function3<NavBackStackEntry, Composer, Int, Unit> {
    override fun invoke(p1: NavBackStackEntry, p2: Composer, p3: Int) {
        renderVideoPlayer(p1, p2, p3)
    }

    fun renderVideoPlayer(
        it: NavBackStackEntry,
        composer: Composer,
        changed: Int,
    ) {
        if (isTraceInProgress()) {
            traceEventStart(230991749, changed, -1, "com.example.chatkit.ui.chatview.ChatView.<anonymous>.<anonymous> (ChatView.kt:228)")
        }
        val string = it.arguments?.getString("videoURL")
        // The route must supply videoURL. With null arguments or no such key, the value is null
        // and !! throws NullPointerException during composition.
        BackPressDelegate.playVideo(string!!,
            navController, composer, 64)
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }

}
