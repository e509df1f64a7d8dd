package com.renlelio.android.pdp.presentation.component

/**
 * Internal, so these styles are visible only within this module.
 */
internal enum class FlixMediaComponentStyle {
    GreyListCell, GroupedListCell
}
