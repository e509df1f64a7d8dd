/*
 * Pairs a help-option description with a plain Int type, alongside an enum listing five help
 * categories.
 */
package com.renlelio.android.order.presentation.component

data class NeedHelpItems(
    val description: String,
    val needHelpItemType: Int
) {
    enum class NeedHelpItemType {
        CUSTOMER_SERVICE,
        RETURNS_REFUNDS,
        CHANGE_CANCEL_ORDER,
        NOT_RECEIVED_ORDER,
        DAMAGE_ITEMS
    }
}
