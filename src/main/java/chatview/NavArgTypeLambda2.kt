package chatview

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType
import kotlin.jvm.internal.Lambda

/**
 * This lambda is used as the navArgument definition for the navigation graph.
 * It defines the argument type for the destination.
 */
internal object NavArgTypeLambda2 : Lambda<Unit>(1), Function1<NavArgumentBuilder, Unit> {
    /**
     * Delegates to configureNavArg.
     */
    override fun invoke(p1: NavArgumentBuilder) {
        configureNavArg(p1)
    }

    fun configureNavArg(navArgument: NavArgumentBuilder) {
        // Sets the argument type on the builder. This matches NavArgTypeLambda1 and
        // NavArgTypeLambda3.
        navArgument.type = NavType.StringType
    }
}
