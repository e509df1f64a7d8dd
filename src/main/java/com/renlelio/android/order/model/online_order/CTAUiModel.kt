/*
 * A data class for a call-to-action list row with carrier and tracking text and button state; the
 * button starts visible but disabled.
 */
package com.renlelio.android.order.model.online_order

import app.ui.stub.ViewTypes

data class CTAUiModel(
    var carrierDescription: String = "",
    var trackingNumber: String = "",
    var carrierTrackingUrl: String = "",
    var buttonText: String = "",
    var isButtonVisible: Boolean = true,
    var isButtonEnabled: Boolean = false
    ) : ViewTypes(true) {
    override val type: String = "CTA_ITEM_UI_MODEL"
    /**
     * This is copied once at construction, so reassigning trackingNumber later leaves the adapter
     * id unchanged.
     */
    override val adapterItemId: String = trackingNumber
}
