package app.order.model

import app.ui.stub.ViewTypes

/**
 * Display strings sit beside raw Double amounts. The var fields can change after construction,
 * which changes equals and hashCode.
 */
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
     * The constant item type is the adapter id, so every adjustments row in a list shares one id.
     */
    override val adapterItemId: String
        get() = itemType

    override val type: String
        get() = itemType

    /**
     * Hand-written toString listing every field. Any new property must be added here too, or it
     * will be left out.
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
