/*
 * Lists in-store promo types; SUMMER_PROMO is the only one and InStoreState's default.
 */
package com.renlelio.android.ui.model.instore.promo

enum class PromoInStoreType {
    SUMMER_PROMO
}
