/*
 * Click handler that only closes the menu by writing false into menuExpanded.
 */
package chatview

import f4.t0_2

class DismissMenuAction(private val menuExpanded: t0_2<Boolean>) : () -> Unit {
    override fun invoke() {
        dismissMenu()
    }

    private fun dismissMenu() {
        setMenuExpanded(menuExpanded, false)
    }
}
