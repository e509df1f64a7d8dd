package com.renlelio.android.order.presentation

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.compose.AppTheme
import com.renlelio.android.ui.views.composables.CasingText

/**
 * The in-store receipts message shown when a period holds no receipts; a chosen period
 * ([isLatestFilter]) shows it in bold.
 */
@Composable
fun OrderMessageContent(isLatestFilter: Boolean, orderMessage: String) {
    CasingText(
        orderMessage,
        modifier = Modifier.padding(AppTheme.dimensions.outerPadding),
        style = if (isLatestFilter) AppTheme.typography.bodyBold else AppTheme.typography.body
    )
}
