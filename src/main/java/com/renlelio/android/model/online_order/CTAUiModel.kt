/*
 * Carries carrier, tracking and button state for a call-to-action list row, identified by its
 * tracking number. Equality and hashing both cover the same six mutable properties, so two
 * instances with equal state compare equal and hash alike.
 */
package com.renlelio.android.model.online_order

import app.core.ui.common.adapter.model.Address

/**
 * CTA Ui model class
 *
 */
class CTAUiModel : Address(true) {
    var carrierDescription: String? = ""
    var trackingNumber: String = ""
    var carrierTrackingUrl: String? = ""
    var buttonText: String? = ""
    var isButtonVisible: Boolean = true

    /**
     * Whether the button can be clicked
     */
    var isButtonEnabled: Boolean = false

    /**
     * Two rows with the same tracking number share an adapter id even if their other fields
     * differ.
     */
    override val adapterItemId: String
        get() = trackingNumber


    override val type: String
        get() = "CTA_ITEM_UI_MODEL"

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        // Requires the exact same runtime class, so a subclass instance never equals a CTAUiModel.
        if (this.javaClass != other?.javaClass) {
            return false
        }

        val ctaUiModel = other as CTAUiModel
        if (carrierDescription != ctaUiModel.carrierDescription) return false
        if (trackingNumber != ctaUiModel.trackingNumber) return false
        if (carrierTrackingUrl != ctaUiModel.carrierTrackingUrl) return false
        if (buttonText != ctaUiModel.buttonText) return false
        if (isButtonVisible != ctaUiModel.isButtonVisible) return false
        return isButtonEnabled == ctaUiModel.isButtonEnabled
    }

    /**
     * Override hashcode method
     */
    override fun hashCode(): Int {
        // A null string adds 0, and each step multiplies by 31 before adding the next field, in
        // the order equals compares them.
        var result = carrierDescription?.hashCode() ?: 0
        result = 31 * result + trackingNumber.hashCode()
        result = 31 * result + (carrierTrackingUrl?.hashCode() ?: 0)
        result = 31 * result + (buttonText?.hashCode() ?: 0)
        result = 31 * result + isButtonVisible.hashCode()
        result = 31 * result + isButtonEnabled.hashCode()
        return result
    }

}
