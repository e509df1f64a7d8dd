/*
 * Describes a layout entry by raw data and view type strings, resolving each to its enum entry or
 * null when unmatched.
 */
package com.renlelio.android.pdp.domain.model.base

interface LayoutItem {
    val dataType: String
    val viewType: String

    fun getConvertedViewType(): ViewType? {
        return ViewType.entries.firstOrNull { it.value == viewType }
    }

    fun getConvertedDataType(): DataType? {
        return DataType.entries.firstOrNull { it.value == dataType }
    }
}
