/*
 * Lists basket analytics actions, each mapped to a fixed lowercase event name; removal and
 * addition names say basket and success.
 */
package com.renlelio.android.basket.domain.use_case.analytics

enum class BasketTrackAction {
    PROCEED_TO_CHECKOUT, REMOVE_FROM_CHECKOUT, ADD_TO_CHECKOUT;

    fun toStringEventName(): String = when (this) {
        PROCEED_TO_CHECKOUT -> "proceedtocheckout"
        REMOVE_FROM_CHECKOUT -> "removefrombasketsuccess"
        ADD_TO_CHECKOUT -> "addtobasketsuccess"
    }
}
