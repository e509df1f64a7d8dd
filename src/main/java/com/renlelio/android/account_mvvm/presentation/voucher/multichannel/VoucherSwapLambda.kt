/*
 * Chooses one of three deferred actions by kind and returns its result as Any?, so only kind 1
 * yields something other than Unit. Kind 0 closes the swap alert and then swaps the voucher. Kind
 * 1 builds a CellItemAdapter around a view holder and a callback. Any other kind sets a selection
 * state to YES and reports it to a callback.
 */
package com.renlelio.android.account_mvvm.presentation.voucher.multichannel

import androidx.compose.runtime.MutableState
import app.productsize.CallbackFunction
import app.productsize.ColorSizeDelegate
import com.renlelio.android.core.db.entities.Voucher
import com.renlelio.android.review.presentation.view.SubratingRecommendSelection
import product.gallery.CellItemAdapter

class VoucherSwapLambda(
    private val kind: Int,
    private val receiver: Any,
    private val argument: Any
) : () -> Any? {
    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                val viewModel = receiver as MultiChannelVoucherViewModel
                val voucher = argument as Voucher
                // The alert is turned off before the swap starts.
                viewModel.setSwapAlert(false)
                viewModel.swapVoucher(voucher)
                return Unit
            }
            1 -> {
                val viewHolder = receiver as ColorSizeDelegate.ColorSizeViewHolder
                val callback = argument as (Any?) -> Unit
                return CellItemAdapter(CallbackFunction(0, viewHolder, callback), false)
            }
            else -> {
                val selection = receiver as MutableState<SubratingRecommendSelection?>
                val callback = argument as (Any?) -> Unit
                selection.value = SubratingRecommendSelection.YES
                // The callback reads the value back from the state, so it gets the YES written
                // just above.
                callback.invoke(selection.value)
                return Unit
            }
        }
    }
}
