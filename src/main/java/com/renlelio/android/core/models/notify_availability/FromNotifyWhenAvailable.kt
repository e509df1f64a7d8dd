/*
 * Marks where a notify-when-available action started.
 */
package com.renlelio.android.core.models.notify_availability

enum class FromNotifyWhenAvailable(val analyticString: String) {
    PDP(" - pdp"),
    PLP(" - plp"),
    WISHLIST(" - wl"),
    /**
     * Reuses the PLP suffix, so analytics reports it as PLP.
     */
    ADD_TO_BASKET_MULTI_SKU_PICKER(PLP.analyticString)
}
