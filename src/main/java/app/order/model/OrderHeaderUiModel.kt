/*
 * Carries an order header's display strings and return flags as a single adapter item. Its string
 * fields default to empty and its flags to false.
 */
package app.order.model

import app.ui.stub.ViewTypes

class OrderHeaderUiModel(
    val orderNumber: String = "",
    val placed: String = "",
    val address: String = "",
    val isEligible: Boolean = false,
    val showsReturnSection: Boolean = false,
    val isDelivered: Boolean = false,
    val returnAvailableUntil: String = "",
    val urlReturnItems: String = ""
) :
    ViewTypes(false) {
    /**
     * Every instance shares this one adapter id.
     */
    override val type: String
        get() = "ORDER_ONLINE_ITEM"

    /**
     * The item id matches the type constant, so every header reports the same id.
     */
    override val adapterItemId: String
        get() = "ORDER_ONLINE_ITEM"
}
