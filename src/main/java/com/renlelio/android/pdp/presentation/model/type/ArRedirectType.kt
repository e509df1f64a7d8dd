package com.renlelio.android.pdp.presentation.model.type

/**
 * The types indicate where the users are trying to use AR experience to
 */
enum class ArRedirectType {
    /**
     * Carries no data. Only the entry itself tells the AR destinations apart.
     */
    LIPSTICK, SEE_IN_ROOM
}
