/*
 * Feeds a ViewPager2 one page per tab title, so two pages. Every page is a new
 * ObleLixTabOrdersFragment, and pages differ only by the arguments Bundle, which carries the page
 * position and the two constructor flags.
 */
package app.orders.sort

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.renlelio.android.order.R
import com.renlelio.android.order.presentation.ObleLixTabOrdersFragment

class ObleLixTabsAdapter(
        fragment: Fragment,
        private val navigateFromInStoreJoinNow: Boolean,
        private val showReturnBanner: Boolean
) : FragmentStateAdapter(fragment) {

    val tabTitles = arrayOf(fragment.getString(R.string.order_tab_orders), fragment.getString(R.string.order_tab_join_now))

    override fun getItemCount(): Int = tabTitles.size

    override fun createFragment(position: Int): Fragment {
        val fragment = ObleLixTabOrdersFragment()
        // The return banner shows only on the first tab, so page 1 gets false even when the flag
        // was true.
        val showReturnBanner = showReturnBanner && position == 0
        fragment.arguments = Bundle().apply {
            putInt("position", position)
            putBoolean("navigateFromInStoreJoinNow", navigateFromInStoreJoinNow)
            putBoolean("showReturnBanner", showReturnBanner)
        }
        return fragment
    }
}
