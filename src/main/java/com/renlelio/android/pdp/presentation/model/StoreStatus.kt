/*
 * Holds three store flags and derives from them a three-way CISS value that can be true, false or
 * null.
 */
package com.renlelio.android.pdp.presentation.model

data class StoreStatus(
    val isReportingTypeFull: Boolean = false,
    val isApprovedDisplay: Boolean = false,
    val isDisplayProduct: Boolean = false
) {
    val CISS: Boolean?
        get() = if (isReportingTypeFull) {
            // With full reporting, a display that is not approved gives true; an approved display
            // gives false only for a display product and null otherwise.
            if (!isApprovedDisplay) {
                true
            } else if (isDisplayProduct) {
                false
            } else null
        } else null
}
