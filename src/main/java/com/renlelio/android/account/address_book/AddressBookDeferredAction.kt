/*
 * Packages one of four calls as a no-argument function that runs later. [target] and [argument]
 * are cast, when invoked, to the types the chosen [kind] expects. Kind 0 fetches an address by id,
 * 1 opens a voucher website, 2 forwards the argument to a captured one-argument function, and any
 * other kind hands a result bundle and the current wish-list details to the presenter's result
 * handler. Function0Runnable can wrap it where a Runnable is needed.
 */
package com.renlelio.android.account.address_book

import android.os.Bundle
import com.renlelio.android.account_mvvm.presentation.voucher.multichannel.MultiChannelVoucherViewModel
import com.renlelio.android.core.db.entities.Voucher
import com.renlelio.android.core.models.AddressModel
import com.renlelio.android.wishlist.wish_list_details.WLDetailsFragment
import com.renlelio.android.wishlist.wish_list_details.WishListDetailsPresenter

/** Deferred action with two captured values; [kind] picks which action runs. */
class AddressBookDeferredAction(val kind: Int, val target: Any?, val argument: Any?) : Function0<Unit> {
    override fun invoke() {
        when (kind) {
            0 -> {
                val viewModel = target as AddressBookViewModel
                val addressId = argument as String
                viewModel.fetchAddress(addressId)
            }
            1 -> {
                val model = target as MultiChannelVoucherViewModel
                val voucher = argument as Voucher
                model.openVoucherWebsite(voucher, false)
            }
            2 -> {
                @Suppress("UNCHECKED_CAST")
                (target as Function1<AddressModel?, Any?>).invoke(argument as AddressModel?)
            }
            else -> {
                val fragment = target as WLDetailsFragment
                val bundle = argument as Bundle
                val presenter = fragment.presenter as WishListDetailsPresenter
                // The details are read when the action runs, not when it is built, so the handler
                // sees the presenter's state at invoke time.
                val details = presenter.details
                presenter.resultHandler.handleResult(bundle, details)
            }
        }
    }
}
