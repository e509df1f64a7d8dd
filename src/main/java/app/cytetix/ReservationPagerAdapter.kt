/*
 * Supplies a fixed two-page ViewPager2 adapter that builds each page fragment by position, with
 * page state kept by FragmentStateAdapter for the hosting fragment.
 */
package app.cytetix

import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.fragment.app.Fragment
import com.renlelio.android.store_reservation.presentation.stock.StoreStockReservationFragment
import com.renlelio.android.store_reservation.presentation.success.SuccessReservationFragment

class ReservationPagerAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {

    /**
     * Positions run 0 and 1. createFragment returns the result page for any position other than 0,
     * so a higher count would only repeat that page.
     */
    override fun getItemCount(): Int {
        return 2
    }

    // Creates the page: the stock reservation first, then the reservation result
    override fun createFragment(position: Int): Fragment {
        return if (position == 0) StoreStockReservationFragment()
        else SuccessReservationFragment()
    }
}
