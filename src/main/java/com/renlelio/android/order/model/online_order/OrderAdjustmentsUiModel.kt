/*
 * Holds formatted price-adjustment strings and raw numeric totals for one list row with a constant
 * adapter id. Each has-check reports whether its string has visible content, so null, empty and
 * whitespace-only values all count as absent.
 */
package com.renlelio.android.order.model.online_order

import app.ui.stub.ViewTypes

class OrderAdjustmentsUiModel : ViewTypes(true) {
    var deliveryCharge: String? = ""
    var bundleSaving: String? = ""
    var partnerDiscount: String? = ""
    var productAllowance: String? = ""
    var goodwill: String? = ""
    var orderTotal: String? = ""
    var promotion: String? = ""
    var nku: String? = ""

    var canceledPrice: String? = ""
    var returnedPrice: String? = ""
    /**
     * These raw doubles are separate from the formatted strings, and nothing here keeps the two in
     * step, so callers set both.
     */
    var rawOrderTotal:Double = 0.0
    var rawCanceledPrice:Double = 0.0
    var rawReturnedPrice:Double = 0.0
    var orderSum :Double = 0.0
    override val type: String = "ORDER_ADJUSTMENTS_ITEM"

    override val adapterItemId: String = "ORDER_ADJUSTMENTS_ITEM"

    fun hasBundleSaving(): Boolean {
        return !bundleSaving.isNullOrBlank()
    }

    fun hasPartnerDiscount(): Boolean {
        return !partnerDiscount.isNullOrBlank()
    }

    fun hasProductAllowance(): Boolean {
        return !productAllowance.isNullOrBlank()
    }

    fun hasGoodwill(): Boolean {
        return !goodwill.isNullOrBlank()
    }

    fun hasPromotion(): Boolean {
        return !promotion.isNullOrBlank()
    }

    fun hasNKU(): Boolean {
        return !nku.isNullOrBlank()
    }
}
