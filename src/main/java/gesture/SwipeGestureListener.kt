/*
 * Turns raw touch events into swipe callbacks in four directions by feeding them to a
 * GestureDetector. Subclasses override only the directions they need; every default does nothing
 * except onDown.
 */
package gesture

import android.content.Context
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import kotlin.math.abs

/** A touch listener that reports flings as swipes in the direction the finger moved. */
abstract class SwipeGestureListener(context: Context) : View.OnTouchListener {
    private val detector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
        // Returning false here ends the gesture, because onTouch then reports the down event as
        // not handled and no later events reach this listener.
        override fun onDown(e: MotionEvent): Boolean = this@SwipeGestureListener.onDown()

        override fun onScroll(e1: MotionEvent?, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
            onScroll()
            // Scrolls are reported but never consumed.
            return false
        }

        override fun onFling(e1: MotionEvent?, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
            // When the start event is missing, the distance on both axes is 0 and the fling is
            // rejected by the threshold below.
            val dx = e2.x - (e1?.x ?: e2.x)
            val dy = e2.y - (e1?.y ?: e2.y)
            // The larger axis decides: dx -150, dy 30 and velocityX -800 give onSwipeLeft, while
            // dx 80 is below 100 and nothing fires.
            if (abs(dx) > abs(dy)) {
                if (abs(dx) < SWIPE_DISTANCE || abs(velocityX) < SWIPE_VELOCITY) return false
                if (dx > 0) onSwipeRight() else onSwipeLeft()
            } else {
                if (abs(dy) < SWIPE_DISTANCE || abs(velocityY) < SWIPE_VELOCITY) return false
                if (dy > 0) onSwipeBottom() else onSwipeTop()
            }
            return true
        }
    })

    override fun onTouch(v: View, event: MotionEvent): Boolean = detector.onTouchEvent(event)

    open fun onDown(): Boolean = true
    open fun onSwipeLeft() {}
    open fun onSwipeRight() {}
    open fun onSwipeTop() {}
    open fun onSwipeBottom() {}
    open fun onScroll() {}

    private companion object {
        const val SWIPE_DISTANCE = 100
        const val SWIPE_VELOCITY = 100
    }
}
