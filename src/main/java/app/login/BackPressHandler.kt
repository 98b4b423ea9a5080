/*
 * Contract for hosts that react to a back action from a screen.
 */
package app.login

interface BackPressHandler {
    fun onBackPressed()
}
