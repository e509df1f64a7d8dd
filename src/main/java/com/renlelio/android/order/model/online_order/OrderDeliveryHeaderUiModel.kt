/*
 * Describes one delivery header row: the description, time slot and id are fixed by the
 * constructor, while address, store, counts and message are mutable fields filled in afterwards.
 */
package com.renlelio.android.order.model.online_order

import app.ui.stub.ViewTypes

class OrderDeliveryHeaderUiModel(
    val description: String,
    val timeSlot: String,
    val id: String,
    val accessibilityTimeSlot: String
) : ViewTypes(true) {
    var address: String? = null
    var officeFlatOrCareOf: String? = null
    var storeName: String? = null
    var isCollectFrom = false
    var itemsCount: Int = 0
    var packageCount: Int = 0
    var packageNumber: Int = 0
    /**
     * Typed as CharSequence so the message can carry styled text, not only a plain string.
     */
    var deliveryMessage: CharSequence? = null
    override val adapterItemId: String = id
    override val type: String = "DELIVERY_UI_MODEL"
}
