/*
 * Renders the order screen's help card from three of the fragment's strings, and sends taps to the
 * fragment's read-more page. The fragment must be attached, because getString needs its context.
 */
package com.renlelio.android.order.presentation

import androidx.compose.runtime.Composable
import com.renlelio.android.order.presentation.component.RefundCard

@Composable
fun NeedHelpSectionContent(orderScreenFragment: ObleLixTabOrdersFragment) {
    RefundCard(
        title = orderScreenFragment.getString(R.string.need_help_title),
        content = orderScreenFragment.getString(R.string.need_help_label),
        subtitle = orderScreenFragment.getString(R.string.need_help_see_more_category),
        showLabel = false,
        onClick = {
            orderScreenFragment.openReadMoreAboutOurServicePage()
        },
    )
}
