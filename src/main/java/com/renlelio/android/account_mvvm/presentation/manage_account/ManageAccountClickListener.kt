/*
 * Handles a view click according to id. Id 0 tracks the manage account page and emits an event to
 * open account details, id 1 reloads the fragment's voucher, and any other id invokes the target
 * as a no-argument function. The target must have the type its id expects, or the cast throws
 * ClassCastException.
 */
package com.renlelio.android.account_mvvm.presentation.manage_account

import android.view.View
import com.renlelio.android.account_mvvm.presentation.voucher.multichannel.MultiChannelVoucherFragment
import com.renlelio.android.core.analytics.AccountTracker

/**
 * Click listener shared by several screens; [id] selects which handler runs on [target].
 */
internal class ManageAccountClickListener(
    private val target: Any,
    private val id: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (id) {
            0 -> {
                val fragment = target as ManageAccountFragment
                val viewModel = fragment.viewModel
                viewModel.accountTracker.trackPage(AccountTracker.Page.MANAGE_ACCOUNT)
                val session = viewModel.accountSession
                // A missing customer id is sent as an empty string.
                viewModel.mutableEvents.tryEmit(
                    ManageAccountViewModel.ManageAccountEvent.OpenAccountDetails(
                        session.customerId ?: "",
                        session.profile.details()
                    )
                )
            }
            1 -> {
                val fragment = target as MultiChannelVoucherFragment
                fragment.viewModel.loadVoucher(fragment.voucherId, false)
            }
            // target is the Chanel click listener
            else -> (target as Function0<*>).invoke()
        }
    }
}
