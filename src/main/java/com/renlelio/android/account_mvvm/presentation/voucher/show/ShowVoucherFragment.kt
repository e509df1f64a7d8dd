/*
 * Hosts the voucher screen as a Compose view that draws the view model's activation state, and
 * seeds that state once the view exists. onViewCreated logs the opening and picks the starting
 * state from the voucher's status. The activated branch of the composable calls showVoucher, which
 * hands the voucher onward over the default EventBus.
 */
package com.renlelio.android.account_mvvm.presentation.voucher.show

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.viewModels
import app.compose.setLambdaContent
import com.renlelio.android.account_mvvm.presentation.voucher.show.ShowVoucherViewModel.VoucherState.ActivatingVoucher
import com.renlelio.android.account_mvvm.presentation.voucher.show.ShowVoucherViewModel.VoucherState.VoucherActivated
import com.renlelio.android.account_mvvm.presentation.rewardDetails.RewardDetailsFragment
import com.renlelio.android.core.db.entities.Voucher
import com.renlelio.android.core.db.entities.VoucherStatus
import org.greenrobot.eventbus.EventBus
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ShowVoucherFragment : ShowVoucherFragmentBase<ShowVoucherViewModel>() {

    private val viewModel: ShowVoucherViewModel by viewModels()

    override fun isTopLevel() = true

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            // Disposes the composition when the fragment's view lifecycle is destroyed, not when
            // the view merely detaches from its window.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setLambdaContent {
                showVoucherMain(
                    viewModel,
                    ::showVoucher
                )
            }
        }
    }

    /** The details screen shows the activated voucher's label. */
    fun showVoucher(voucher: Voucher) {
        // Any subscriber registered on the default EventBus for SelectedVoucherResponse receives
        // the voucher, and this fragment holds no reference to that receiver.
        EventBus.getDefault().post(RewardDetailsFragment.SelectedVoucherResponse(voucher))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.trackOpenedVoucher()
        val voucherStatus = viewModel.voucher.status
        when (voucherStatus) {
            // An already entered voucher skips the activation prompt and starts activated with the
            // view model's current remainingTime.
            VoucherStatus.ENTERED -> viewModel.activationState.value = VoucherActivated(viewModel.remainingTime, viewModel.voucher)
            else -> {
                viewModel.activationState.value = ActivatingVoucher(
                    viewModel.voucher.descriptionEntered ?: "",
                    // A voucher without a countdown falls back to 12
                    if (viewModel.voucher.countdown == 0) {
                        // Only exactly zero is replaced, so a stored countdown of 5 stays 5 and
                        // negative values pass through unchanged.
                        12
                    } else {
                        viewModel.voucher.countdown
                    },
                    false,
                    false
                )
            }
        }
    }
}
