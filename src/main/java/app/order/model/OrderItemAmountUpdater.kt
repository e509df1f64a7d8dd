/*
 * Deducts an item's cancelled or returned amount from the running order total kept on an
 * OrderAdjustmentsUiModel, then rewrites the formatted price texts. Each function leaves the model
 * unchanged when the item's price map is null, empty or lacks its key. Calling both on one model
 * deducts both amounts from the same running total.
 */
package app.order.model

import com.renlelio.android.order.network.response.OrderItemDTO
import com.renlelio.android.order.network.response.toCancelledOrReturnedPriceMap
import app.analytics.helpers.CurrencyFormatter

fun OrderAdjustmentsUiModel.applyCancelledAmounts(
            priceUtils: CurrencyFormatter,
            itemDTO: OrderItemDTO,
            rawItemTotal: Double
        ) {
            val priceMap = itemDTO.toCancelledOrReturnedPriceMap().orEmpty()
            if (priceMap.isEmpty()) return
            // Example: rawItemTotal 50.0, rawOrderTotal 0.0 and a cancelled value of 10.0 give a
            // total of 40.0, and a later returned value of 5.0 brings it to 35.0; a total landing
            // exactly on 0.0 counts as unset and is seeded again.
            val cancelledItemsPrice = priceMap["CANCELLED"] ?: return
            // Starts from the item total while no order total has been computed yet
            rawOrderTotal = (
                if (rawOrderTotal == 0.0) {
                    rawItemTotal
                } else {
                    rawOrderTotal
                } - cancelledItemsPrice.value
            )
            canceledPrice =
                priceUtils.formatNegativeCurrency(
                    cancelledItemsPrice.currency,
                    cancelledItemsPrice.value
                )
            rawCanceledPrice = cancelledItemsPrice.value
            // The total is formatted in the cancelled amount's currency.
            orderTotal = priceUtils.formatCurrency(
                cancelledItemsPrice.currency,
                rawOrderTotal
            )
        }

/**
 * Same steps as applyCancelledAmounts, but reads the RETURN_COMPLETED entry and writes the
 * returned fields.
 */
fun OrderAdjustmentsUiModel.applyReturnedAmounts(
            priceUtils: CurrencyFormatter,
            itemDTO: OrderItemDTO,
            rawItemTotal: Double
        ) {
            val priceMap = itemDTO.toCancelledOrReturnedPriceMap().orEmpty()
            if (priceMap.isEmpty()) return
            val returnedItemsPrice =
                priceMap["RETURN_COMPLETED"] ?: return
            // Starts from the item total while no order total has been computed yet
            rawOrderTotal = (
                if (rawOrderTotal == 0.0) {
                    rawItemTotal
                } else {
                    rawOrderTotal
                } - returnedItemsPrice.value
            )
            returnedPrice =
                priceUtils.formatNegativeCurrency(
                    returnedItemsPrice.currency,
                    returnedItemsPrice.value
                )
            rawReturnedPrice = returnedItemsPrice.value
            orderTotal = priceUtils.formatCurrency(
                returnedItemsPrice.currency,
                rawOrderTotal
            )
        }
