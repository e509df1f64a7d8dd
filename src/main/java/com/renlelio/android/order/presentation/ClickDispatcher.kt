/*
 * Routes a View click by its integer type: 0 makes an OrderReceiptFragment dial the payload
 * number, 1 hands the payload item to a callback, and any other value sends the payload's sorting
 * type as a ValueWrapper.TypeValue.
 */
package com.renlelio.android.order.presentation

import android.view.View
import app.intent.dialPhoneNumber
import app.order.model.OrderItemUiModel
import app.reviews.ReviewsSortingOptionUiModel
import app.valuetypes.ValueWrapper

internal class ClickDispatcher(
    private val type: Int,
    private val target: Any,
    private val payload: Any
) : View.OnClickListener {

    @Suppress("UNCHECKED_CAST")
    override fun onClick(v: View?) {
        // The casts throw at click time if target or payload does not fit the type.
        when (type) {
            0 -> (target as OrderReceiptFragment).dialPhoneNumber(payload as String)
            1 -> (target as (OrderItemUiModel) -> Unit).invoke(payload as OrderItemUiModel)
            else -> (target as (ValueWrapper) -> Unit)(
                ValueWrapper.TypeValue((payload as ReviewsSortingOptionUiModel).sortingType)
            )
        }
    }
}
