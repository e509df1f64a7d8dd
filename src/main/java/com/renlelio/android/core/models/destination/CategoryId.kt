/*
 * Names category destination kinds; parcels store them by constant name.
 */
package com.renlelio.android.core.models.destination

enum class CategoryId {
    BROWSE,
    PRODUCT_LISTING,
    BROWSE_CATEGORY
}
