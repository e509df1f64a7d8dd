/*
 * Adapter row for an order's price adjustments and totals. Adjustment amounts are preformatted
 * strings whose emptiness decides visibility. Cancelled and returned amounts keep a raw Double
 * beside the display text, and their visibility follows the raw value. Totals and charges are
 * vars, so they can be set after construction.
 */
package app.order.model

import app.ui.stub.ViewTypes

data class OrderAdjustmentsUiModel(val bundleSaving: String = "", val partnerDiscount: String = "",
                                   val productAllowance: String = "", val goodwill: String = "",
                                   val promotion: String = "", val nku: String = "",
                                   val orderSum: Double = 0.0,
                                   var orderTotal: String = "",
                                   var deliveryCharge: String = "",
                                   var canceledPrice: String = "",
                                   var rawOrderTotal: Double = 0.0,
                                   var rawCanceledPrice: Double = 0.0,
                                   var returnedPrice: String = "",
                                   var rawReturnedPrice: Double = 0.0) : ViewTypes(true) {

    /**
     * Each any-flag checks only for non-empty text, so a formatted "0" still counts as present.
     */
    val anyBundleSaving: Boolean get() = bundleSaving.isNotEmpty()
    val anyPartnerDiscount: Boolean get() = partnerDiscount.isNotEmpty()
    val anyProductAllowance: Boolean get() = productAllowance.isNotEmpty()
    val anyGoodwill: Boolean get() = goodwill.isNotEmpty()
    val anyPromotion: Boolean get() = promotion.isNotEmpty()
    val anyNku: Boolean get() = nku.isNotEmpty()
    val orderTotalIsNotVisible: Boolean get() = orderTotal.isEmpty()
    /**
     * This uses exact comparison: a raw 0.0 hides the row even when canceledPrice text is set,
     * while 0.001 shows it.
     */
    val canceledPriceIsNotVisible: Boolean get() = rawCanceledPrice == 0.0
    val returnedPriceIsNotVisible: Boolean get() = rawReturnedPrice == 0.0

    /**
     * The shared type tag is also the id, so every instance reports the same adapter id.
     */
    override val adapterItemId: String
        get() = itemType

    override val type: String
        get() = itemType

    /**
     * Prints every constructor property but none of the derived visibility flags.
     */
    override fun toString(): String {
        return "OrderAdjustmentsUiModel(bundleSaving=$bundleSaving, "
            .plus("partnerDiscount=$partnerDiscount, productAllowance=$productAllowance, ")
            .plus("goodwill=$goodwill, promotion=$promotion, nku=$nku, orderSum=$orderSum, ")
            .plus("orderTotal=$orderTotal, deliveryCharge=$deliveryCharge, ")
            .plus("canceledPrice=$canceledPrice, rawOrderTotal=$rawOrderTotal, ")
            .plus("rawCanceledPrice=$rawCanceledPrice, returnedPrice=$returnedPrice, ")
            .plus("rawReturnedPrice=$rawReturnedPrice)")
    }

    companion object {
        const val itemType: String = "ORDER_ADJUSTMENTS_ITEM"
    }
}
