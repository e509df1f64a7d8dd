/*
 * Describes a tooltip as string resource ids with default title, body and footer; show has no
 * default and must be given.
 */
package com.renlelio.android.ui.views.composables.filter_carousel

import androidx.annotation.StringRes
import com.renlelio.android.R

data class TooltipInfo(
    @StringRes
    val title: Int = R.string.tooltip_default_title,
    @StringRes
    val body: Int = R.string.tooltip_default_body,
    @StringRes
    val footer: Int = R.string.tooltip_default_footer,
    val show: Boolean
)
