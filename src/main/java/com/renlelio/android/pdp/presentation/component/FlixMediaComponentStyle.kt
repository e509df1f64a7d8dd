/*
 * Enumerates two list-cell style options; the constants carry no data.
 */
package com.renlelio.android.pdp.presentation.component

enum class FlixMediaComponentStyle {
    GreyListCell, GroupedListCell
}
