/*
 * Enumerates the kinds of product a basket line can hold.
 */
package com.renlelio.android.basket.domain.model

enum class BasketProductType {
    M2M_CURTAINS,
    M2M_ROMAN_BLIND,
    M2M_ROLLER_BLIND,
    ASAF,
    STANDARD
}
