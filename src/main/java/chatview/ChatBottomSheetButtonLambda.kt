/*
 * Holds the composable body that ChatBottomSheetSingletons wraps with composableLambdaInstance as
 * lambda-1, under key 22597174, the same key traced here. Each invoke delegates to renderButton.
 * renderButton resolves ErrorType.bottomSheetButtonText through n5.g_2.b and passes the result as
 * the first argument of f2_2.b.
 */
package chatview

import a4.f2_2
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import kotlin.jvm.internal.Lambda
import res.ErrorType

/**
 * This lambda is used as the content for the Button in the ChatBottomSheetView.
 * It displays the text of the button.
 */
internal object ChatBottomSheetButtonLambda : Lambda<Unit>(3), Function3<RowScope, Composer, Int, Unit> {
    override fun invoke(p1: RowScope, p2: Composer, p3: Int) {
        renderButton(p1, p2, p3)
    }

    fun renderButton(
        thisTextButton: RowScope,
        composer: Composer,
        changed: Int,
    ) {
        // When the changed flags report no parameter change and the composer is skipping, the
        // previous output is kept and nothing is resolved or emitted.
        if ((changed and 0x51) == 0x10 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Tracing runs only while a trace is active, and traceEventEnd below is guarded the
            // same way, so start and end stay paired.
            if (isTraceInProgress()) {
                traceEventStart(22597174, changed, -1, "com.example.chatkit.ui.chatview.ComposableSingletons\$ChatBottmSheetViewKt.lambda-1.<anonymous> (ChatBottmSheetView.kt:134)")
            }
            f2_2.b(n5.g_2.b(ErrorType.bottomSheetButtonText, composer, 0),
                null, 0L,
                0L, null,
                null,
                null, 0L,
                null, null, 0L,
                0, false,
                0, 0, null,
                null, composer, 0, 0, 131070)
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }
}
