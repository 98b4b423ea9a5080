/*
 * Holds navigation route strings; CustomerInteractionRoute's pattern carries a customerCode
 * placeholder, which buildPath fills in.
 */
package app.compose.shared

sealed class Route(val route: String) {
    object HomeRoute : Route("home")

    object CustomerInteractionRoute : Route("customerInteraction/{customerCode}") {
        fun buildPath(customerCode: String): String {
            return "customerInteraction/$customerCode"
        }
    }
}
