/*
 * Turns an online order response into the models the order details rows show. toDeliveries builds
 * one flat list in which each delivery's header row is followed by its item rows.
 * toPriceTotalsUiModel starts from the order's adjustments and adds the delivery charge and total
 * found among the order's typed totals.
 */
package com.renlelio.android.order.presentation

import android.content.Context
import app.analytics.helpers.CurrencyFormatter
import app.order.model.DeliveryModelWrapper
import app.order.model.OrderAdjustmentsUiModel
import app.order.model.OrderDeliveryHeaderUiModel
import app.order.model.OrderResponseWrapperModel
import app.order.model.toUiModels
import app.productformat.BundleItemCounter
import app.support2.DateUtils
import app.support2.HtmlUtils
import app.support2.TimeRangeFormatter
import app.ui.stub.ViewTypes
import com.renlelio.android.order.network.response.OrderOnlineResponse
import com.renlelio.android.order.network.response.getAccessibilitySlot
import com.renlelio.android.order.network.response.getDeliveryMessage
import com.renlelio.android.order.network.response.getDeliverySlot
import com.renlelio.android.order.network.response.getDescription
import com.renlelio.android.order.network.response.toOrderAdjustmentsUiModel

/**
 * One header row per delivery, followed by the rows of the items sent in it.
 */
fun DeliveryModelWrapper.toDeliveries(
    context: Context,
    priceUtils: CurrencyFormatter,
    dateTimeUtils: DateUtils,
    storeTimeUtils: TimeRangeFormatter,
    htmlUtils: HtmlUtils,
    bundleItemCounter: BundleItemCounter,
): List<ViewTypes> = buildList {
    val order = orderOnlineResponse.orderDetailOnlineResponse
    for (delivery in order.deliveries) {
        // hasSlot feeds both the header description and the delivery message, so both change
        // together when a delivery has no slot.
        val hasSlot = delivery.deliverySlot != null
        // Built before the header but added after it. Example: deliveries A and B give header A,
        // A's rows, header B, B's rows.
        val items = OrderResponseWrapperModel(orderOnlineResponse, delivery, order.datePlaced)
            .toUiModels(priceUtils, dateTimeUtils, bundleItemCounter, false)
        add(
            OrderDeliveryHeaderUiModel(
                delivery.getDescription(context, dateTimeUtils, order.isOrderFullyCancelled, hasSlot),
                delivery.getDeliverySlot(context, storeTimeUtils),
                delivery.id,
                delivery.getAccessibilitySlot(storeTimeUtils),
                delivery.items.size,
                isCollectFrom,
                delivery.getDeliveryMessage(context, htmlUtils, hasSlot, order.isOrderFullyCancelled)
            )
        )
        addAll(items)
    }
}

/**
 * The order's price summary: its adjustments, the delivery charge and the total to pay.
 */
fun OrderOnlineResponse.toPriceTotalsUiModel(
    context: Context,
    priceUtils: CurrencyFormatter,
): OrderAdjustmentsUiModel {
    val order = orderDetailOnlineResponse
    // Keyed by type; if two totals share a type, the later one wins.
    val totals = order.totals.associateBy { it.type }
    // GRAND_TOTAL wins over TOTAL; with neither present, orderTotal and rawOrderTotal keep what
    // toOrderAdjustmentsUiModel set.
    val total = totals["GRAND_TOTAL"] ?: totals["TOTAL"]
    return order.totalAdjustments.toOrderAdjustmentsUiModel(priceUtils).apply {
        // Without a DELIVERY_CHARGE entry, deliveryCharge is left as built.
        totals["DELIVERY_CHARGE"]?.let { deliveryCharge = priceUtils.formatCurrency(it.amount.currency, it.amount.value) }
        total?.let {
            // The raw number is kept beside the formatted text.
            rawOrderTotal = it.amount.value
            orderTotal = priceUtils.formatCurrency(it.amount.currency, it.amount.value)
        }
    }
}
