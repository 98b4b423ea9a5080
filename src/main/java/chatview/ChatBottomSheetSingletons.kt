package chatview

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

/**
 * Holds the composable lambda singletons of the chat bottom sheet view.
 */
object ChatBottomSheetSingletons {
    /**
     * Created once with key 22597174, the same key ChatBottomSheetButtonLambda traces under.
     * Recomposition shares this single instance.
     */
    var `lambda-1`: Function3<RowScope, Composer, Int, Unit> =
        composableLambdaInstance(22597174, false, ChatBottomSheetButtonLambda) as Function3<RowScope, Composer, Int, Unit>

    /**
     * Returns the stored instance and does not create a new lambda.
     */
    fun getLambda_1(): Function3<RowScope, Composer, Int, Unit> {
        return `lambda-1`
    }
}
