/*
 * Describes one delivery or collection group in an order: a description, a time slot with its
 * accessibility text, and an id, plus address, store, package and item counts set after
 * construction.
 */
package com.renlelio.android.model.online_order

import app.core.ui.common.adapter.model.Address

/**
 * Delivery Ui Model
 *
 */
class OrderDeliveryHeaderUiModel(val description: String, val timeSlot: String,
                                 val id: String,
                                 val accessibilityTimeSlot : String) : Address(true) {

    var address: String? = null

    var storeName: String? = null

    var packageNumber: Int = 0

    var packageCount: Int = 0

    var itemsCount: Int = 0

    var deliveryMessage: CharSequence? = null

    var officeFlatOrCareOf: String? = null

    var isCollectFrom: Boolean = false

    /**
     * The id given to the constructor becomes the adapter id.
     */
    override val adapterItemId: String
        get() = id


    override val type: String
        get() = "DELIVERY_UI_MODEL"


}
