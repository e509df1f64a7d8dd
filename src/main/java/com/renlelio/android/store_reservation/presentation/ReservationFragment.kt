/*
 * Shows the store reservation screen, with a Compose app bar and a pager whose pages come from
 * ReservationPagerAdapter. Once the view exists, it copies the navigation arguments held by
 * ReservationViewModel into that ViewModel's ReservationDraft.
 */
package com.renlelio.android.store_reservation.presentation

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import app.ui.compose2.JLAppBar
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.renlelio.android.store_reservation.R
import com.renlelio.android.store_reservation.databinding.FragmentReservationBinding
import app.compose.setLambdaContent
import app.cytetix.ReservationPagerAdapter

class ReservationFragment : HiltReservationFragment<ReservationViewModel>(R.layout.fragment_reservation) {

    private val viewModel: ReservationViewModel by viewModels()
    val binding by viewBinding<FragmentReservationBinding>(CreateMethod.BIND)
    /**
     * The adapter is created lazily with this fragment as owner, and lives on the fragment rather
     * than the view. A recreated view therefore gets the same adapter instance again.
     */
    private val adapter: ReservationPagerAdapter by lazy { ReservationPagerAdapter(this@ReservationFragment) }
    override val isAppBarHidden: Boolean
        get() = false
    override val title: String
        get() = getString(R.string.reservation)
    override fun shouldHandleBack(): Boolean = true

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.composeView.setLambdaContent {
            JLAppBar()
        }
        binding.viewPager.apply {
            // Swiping is turned off, so the pager changes pages only when code selects them.
            isUserInputEnabled = false
            adapter = this@ReservationFragment.adapter
        }
        // Here args is the ViewModel's own field, parsed from the saved state in its init. The
        // draft is written again each time the view is created, so values set on it since are
        // replaced by the argument values.
        viewModel.apply {
            reservationDetails.productInfo = args.productInfo
            reservationDetails.reservationId = args.storeName
            reservationDetails.storeCode = args.branchNumber
            reservationDetails.productDetails = args.productDetails
            reservationDetails.quantity = args.inStock
        }
    }
}
