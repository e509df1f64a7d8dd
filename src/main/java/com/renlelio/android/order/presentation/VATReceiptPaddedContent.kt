/*
 * Wraps VATReceiptDetailScreen in start, top and end padding taken from the given PaddingValues,
 * and connects its phone-number and help callbacks to the fragment.
 */
package com.renlelio.android.order.presentation

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.LayoutDirection
import com.renlelio.android.order.R
import com.renlelio.android.order.presentation.component.VATReceiptDetailScreen
import app.intent.dialPhoneNumber

/**
 * Body that receives the app bar's padding and lays out the receipt details inside it.
 */
@Composable
internal fun VATReceiptPaddedContent(fragment: VATReceiptFragment, paddingValues: PaddingValues) {
    VATReceiptDetailScreen(
        modifier = Modifier.padding(
            start = paddingValues.calculateStartPadding(LayoutDirection.Ltr),
            top = paddingValues.calculateTopPadding(),
            end = paddingValues.calculateEndPadding(LayoutDirection.Ltr)
        ),
        onPhoneNoClicked = fragment::dialPhoneNumber,
        needHelpClicked = {
            fragment.navigate(R.id.action_to_help_with_order_fragment, OrderHelpFragmentArgs(fragment.title).toBundle())
        },
    )
}
