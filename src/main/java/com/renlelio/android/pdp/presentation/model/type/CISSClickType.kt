package com.renlelio.android.pdp.presentation.model.type

/**
 * Type indicates which in-store view was clicked
 */
enum class CISSClickType {
    /**
     * Carries no data. Only the entry itself tells the clicked views apart.
     */
    CISS, SEE_IN_STORE
}
