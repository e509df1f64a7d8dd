package com.renlelio.android.model.product_info

/**
 * Size model that represents the title when required to show specific length
 */
class SizeHeaderModel(length: Int, val title: String?) : CellItemModel(length) {

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (javaClass != other?.javaClass) {
            return false
        }

        other as SizeHeaderModel
        return title == other.title
    }

    /**
     * Requires a non-null title and throws otherwise, while equals and hashCode accept a null
     * title.
     */
    override fun getAdapterItemId() = title!!.hashCode()

    override fun hashCode() = title?.hashCode() ?: 0
}
