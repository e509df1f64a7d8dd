/*
 * Holds the display strings and raw totals for an order adjustments row. Each has method reports
 * whether an optional line has visible text, so a value that is null, empty or only whitespace
 * counts as absent.
 */
package com.renlelio.android.model.online_order

import app.core.ui.common.adapter.model.Address

/**
 * UI model for the order adjustments item
 *
 */
class OrderAdjustmentsUiModel : Address(true) {

    var rawOrderTotal = 0.0
    var deliveryCharge: String? = ""
    var bundleSaving: String? = ""
    var partnerDiscount: String? = ""
    var productAllowance: String? = ""
    var goodwill: String? = ""
    var orderTotal: String? = ""
    var promotion: String? = ""
    var nku: String? = ""
    var orderSum: Double = 0.0
    var canceledPrice: String? = ""
    var rawCanceledPrice: Double = 0.0
    var returnedPrice: String? = ""
    var rawReturnedPrice: Double = 0.0

    /**
     * For example, a bundleSaving of " " returns false, the same as null or "".
     */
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

    /**
     * Every instance returns this same fixed id, so two adjustment rows cannot be told apart by
     * adapter id.
     */
    override val adapterItemId: String
        get() = "ORDER_ADJUSTMENTS_ITEM"

    override val type: String
        get() = "ORDER_ADJUSTMENTS_ITEM"
}
