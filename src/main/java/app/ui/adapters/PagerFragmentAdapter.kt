/*
 * Supplies a single ViewPager2 page: a RecommendedPageFragment whose arguments carry its position
 * under TAG_POS.
 */
package app.ui.adapters

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.login.RecommendedPageFragment

class PagerFragmentAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {
    override fun getItemCount(): Int = 1

    override fun createFragment(position: Int): Fragment {
        val f: Fragment?
        f = when (position) {
            0 -> RecommendedPageFragment.newInstance()
            else -> null
        }
        val args = Bundle()
        args.putInt("TAG_POS", position)

        f?.arguments = args
        // Since getItemCount is 1, only position 0 is requested. Any other position would leave f
        // null, and !! would throw.
        return f!!
    }

}
