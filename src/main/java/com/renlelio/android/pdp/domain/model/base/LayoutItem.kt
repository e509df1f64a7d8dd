package com.renlelio.android.pdp.domain.model.base

interface LayoutItem {
    fun getDataType(): String
    fun getViewType(): String

    /**
     * Matching is exact and case-sensitive. Null means no entry has this string.
     */
    fun getConvertedViewType(): ViewType? {
        return ViewType.entries.firstOrNull { it.value == getViewType() }
    }

    fun getConvertedDataType(): DataType? {
        return DataType.entries.firstOrNull { it.value == getDataType() }
    }
}
