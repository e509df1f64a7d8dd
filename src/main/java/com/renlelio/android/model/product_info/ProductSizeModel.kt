/*
 * Wraps a possibly null Size and a junior/adult label for display in a size list. Equality and
 * hashing use both the size and the label, while the adapter id comes from the size description
 * alone. Ordering only moves "Junior" entries ahead of other labels.
 */
package com.renlelio.android.model.product_info

import com.renlelio.android.product_common.models.Size

/**
 * Size model that has all the live data we want to display to user
 */
class ProductSizeModel(length: Int, val size: Size?) : CellItemModel(length), Comparable<ProductSizeModel> {

    var juniorOrAdult: String? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (javaClass != other?.javaClass) {
            return false
        }

        other as ProductSizeModel
        return size == other.size && juniorOrAdult == other.juniorOrAdult
    }

    override fun getAdapterItemId() = size?.description?.hashCode() ?: 0

    override fun hashCode(): Int {
        var result = (size?.hashCode() ?: 0) * 31
        result += juniorOrAdult?.hashCode() ?: 0;
        return result;
    }

    val sizeDercriprion get() = size?.description ?: ""

    val isAvailable get() = size?.availability  != "0"

    /**
     * Equal labels, including two nulls, return 0. Otherwise "Junior" goes first: Junior against
     * Adult gives -1, Adult against Junior gives 1, and Adult against null gives 0.
     */
    override operator fun compareTo(other: ProductSizeModel): Int {
        if (juniorOrAdult == other.juniorOrAdult) {
            return 0;
        } else {
            return if (juniorOrAdult == "Junior") -1 else if (other.juniorOrAdult == "Junior") 1 else 0;
        }
    }
}
