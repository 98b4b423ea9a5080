/*
 * A base fragment whose owner can toggle its refresh indicator and push changed data back through
 * setData.
 */
package app.login

import androidx.fragment.app.Fragment
import java.io.Serializable

/** A page of the Discovery tab, as MainPageFragment drives it. */
abstract class BaseFollowFragment : Fragment() {
    abstract fun setRefreshLoading(visible: Boolean)

    /** A changed card (or list) handed back from a card screen. */
    abstract fun setData(data: Serializable)
}
