/*
 * Builds the fragment's composable body. It passes inset padding, the fragment's view model and
 * the fragment's callbacks into CreditOptionsDetailScreen, which calls back for button clicks,
 * success, loading and API errors.
 */
package com.renlelio.android.payment_plans.presentation

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.LayoutDirection

/**
 * Start and end insets are resolved as left-to-right whatever the real layout direction. Bottom
 * padding is not applied, so only the start, top and end insets reach the screen.
 */
fun creditOptionsDetailFragmentBody(
    fragment: CreditOptionsDetailFragment
): @Composable (PaddingValues) -> Unit = { paddingValues ->
    val modifier = Modifier.padding(
        start = paddingValues.calculateStartPadding(LayoutDirection.Ltr),
        top = paddingValues.calculateTopPadding(),
        end = paddingValues.calculateEndPadding(LayoutDirection.Ltr),
    )
    CreditOptionsDetailScreen(
        modifier = modifier,
        viewModel = fragment.viewModel.value,
        onButtonClick = fragment::onButtonClick,
        showSuccess = fragment::showCreditOptionsDetailSuccess,
        showLoading = { fragment.showLoading() },
        handleError = fragment::handleApiError,
    )
}
