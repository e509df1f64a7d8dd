/*
 * Orders wishlist item data by name, comparing the two name values with compareValues.
 */
package com.renlelio.android.basket.presentation.state

import com.renlelio.android.ui.dialog.data.component_data.wishlits.WishlistItemComponentData

class WishlistItemComparator<T> : Comparator<WishlistItemComponentData> {
    override fun compare(p0: WishlistItemComponentData, p1: WishlistItemComponentData): Int =
        compareValues(p0.name, p1.name)
}
