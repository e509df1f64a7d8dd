/*
 * Derives per-order summaries from order lines: stock-item counts per bundle, and net value per
 * cancelled or returned status. The status totals flow through fillMap, which filters unit states,
 * into putPrice, which accumulates into one shared map.
 */
package com.renlelio.android.order.network.response

import com.renlelio.android.product_common.models.UnitStateDTO

/**
 * Only unit states with one of these statuses add to the price map, and each status becomes its
 * own key.
 */
private val unitStateStatusList = listOf("CANCELLED", "RETURN_COMPLETED", "RETURN_RAISED")

// Number of stock items in each bundle, keyed by bundle header id.
fun List<OrderItemDTO>.toBundleMap(): Map<Int, Int> = buildMap {
    for (it in this@toBundleMap) {
        if (it.bundleHeaderId != OrderItemDTO.NO_BUNDLE_ID && it.itemType == "STOCK_ITEM") {
            // For example, two STOCK_ITEM lines with bundleHeaderId 7 give {7=2}.
            put(it.bundleHeaderId, get(it.bundleHeaderId)?.plus(1) ?: 1)
        }
    }
}

/**
 * A single map is shared across all items, so equal statuses from different lines are summed
 * together.
 */
fun List<OrderItemDTO>.toCancelledOrReturnedPriceMap(): Map<String, AmountDTO> {
    val priceMap = HashMap<String, AmountDTO>(5)
    forEach { orderItem -> fillMap(orderItem, priceMap) }
    return priceMap
}

fun OrderItemDTO.toCancelledOrReturnedPriceMap(): Map<String, AmountDTO> {
    val priceMap = HashMap<String, AmountDTO>(5)
    fillMap(this, priceMap)
    return priceMap
}

private fun fillMap(
    orderItem: OrderItemDTO,
    priceMap: MutableMap<String, AmountDTO>
) {
    val itemUnitPriceValue = orderItem.unitPrice.value
    // All adjustment amounts are summed and treated as one per-unit deduction. For example,
    // amounts 1.0 and 0.5 give 1.5.
    val discountAmount = orderItem.units.sumOf { it.amount.value }

    orderItem.unitStates.forEach { unitState ->
        if (unitState.status in unitStateStatusList) {
            val currency = orderItem.unitPrice.currency
            val quantity = unitState.quantity
            val unitStatus = unitState.status
            // With a unit price of 10.0, a discount of 1.5 and a CANCELLED quantity of 2, this
            // adds 20.0 - 3.0 = 17.0.
            putPrice(
                unitStatus,
                priceMap,
                itemUnitPriceValue * quantity,
                currency,
                discountAmount * quantity
            )
        }
    }
}

private fun putPrice(
    status: String,
    priceMap: MutableMap<String, AmountDTO>,
    itemUnitPriceValue: Double,
    currency: String,
    discountAmount: Double
) {
    val savedPrice = priceMap[status]
    if (savedPrice == null) {
        priceMap[status] =
            AmountDTO(
                value = itemUnitPriceValue - discountAmount,
                currency = currency
            )
    } else {
        // Later additions keep the currency of the first entry stored for that status.
        priceMap[status] = AmountDTO(
            value = savedPrice.value + itemUnitPriceValue - discountAmount,
            currency = savedPrice.currency
        )
    }
}
