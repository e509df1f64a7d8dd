/*
 * Packs one of three deferred actions into a no-argument function, chosen by kind: 0 unloads a
 * voucher, 1 passes a copy of an address and true to a two-argument callback, and any other kind
 * sends the onboarding case type to the continue handler. The receiver and argument must match the
 * types the chosen branch casts to, or invoke throws ClassCastException.
 */
package com.renlelio.android.account_mvvm.presentation.voucher.multichannel

import android.os.Parcelable
import com.renlelio.android.core.db.entities.Voucher
import com.renlelio.android.core.models.AddressModel
import com.renlelio.android.onboarding.domain.models.OnboardingInitial
import com.renlelio.android.onboarding.presentation.push_onboarding.PushOnboardingViewModel

class VoucherActionLambda(
    private val receiver: Any,
    private val argument: Parcelable,
    private val kind: Int
) : () -> Unit {
    override fun invoke() {
        // Any kind other than 0 or 1, negative values included, falls to the onboarding branch.
        when (kind) {
            0 -> {
                val viewModel = receiver as MultiChannelVoucherViewModel
                val voucher = argument as Voucher
                viewModel.unloadVoucher(voucher)
            }
            1 -> {
                val callback = receiver as (AddressModel, Boolean) -> Unit
                val address = argument as AddressModel
                callback.invoke(address.copy(), true)
            }
            else -> {
                val viewModel = receiver as PushOnboardingViewModel
                val initial = argument as OnboardingInitial
                viewModel.onContinueClick(initial.caseType)
            }
        }
    }
}
