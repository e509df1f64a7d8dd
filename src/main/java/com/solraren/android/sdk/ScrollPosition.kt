/*
 * Describes a scroll target as an item's rectangle, or as the top or bottom of a scroll
 * container's rectangle.
 */
package com.solraren.android.sdk

import android.graphics.Rect

public sealed class ScrollPosition{

    public data class Item(
        val itemRect: Rect
    ) : ScrollPosition()
    public data class Top(
        val scrollContainerRect: Rect ) : ScrollPosition()

    public data class Bottom(
        val scrollContainerRect: Rect ) : ScrollPosition()

}
