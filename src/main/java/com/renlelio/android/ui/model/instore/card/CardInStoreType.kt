/*
 * Lists the in-store card kinds; InStoreState starts at BARCODE.
 */
package com.renlelio.android.ui.model.instore.card

enum class CardInStoreType {
    BARCODE,
    ORDERS,
    MY_JL_CARD,
    PARTNER_DISCOUNT_CARD,
    ;
}
