/*
 * Adapter row holding carrier tracking details plus the text, visibility and enabled state of a
 * call-to-action button.
 */
package app.order.model

import app.ui.stub.ViewTypes

data class CTAUiModel(val carrierDescription: String = "", val trackingNumber: String = "",
                      val carrierTrackingUrl: String = "", val buttonStringResId: Int = -1,
                      val isButtonVisible: Boolean = true, val isButtonEnabled: Boolean = false) :
    ViewTypes(true) {

    /**
     * The tracking number is the adapter id, so items left with the empty default share one id.
     */
    override val adapterItemId: String
        get() = trackingNumber
    override val type: String
        get() = itemType

    companion object {
        const val itemType: String = "CTA_ITEM_UI_MODEL"
    }
}
