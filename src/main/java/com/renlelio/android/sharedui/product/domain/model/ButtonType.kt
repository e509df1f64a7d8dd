/*
 * Button kinds, each paired with a string type key.
 */
package com.renlelio.android.sharedui.product.domain.model

enum class ButtonType(val type: String) {
    ADD_TO_BASKET("addToBasket"),
    NOTIFY_ME("notifyMe"),
    HIDE("")
}
