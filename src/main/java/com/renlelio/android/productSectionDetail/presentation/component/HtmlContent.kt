/*
 * Shows an HTML string inside a themed Surface and forwards each link click to the given
 * DeeplinkListener's onError.
 */
package com.renlelio.android.productSectionDetail.presentation.component

import androidx.compose.foundation.background
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.htmlview.HtmlContent
import app.deeplink3.DeeplinkListener
import resources.floatDimensionResource
import app.compose.AppTheme

@Composable
fun showHtmlContent(modifier: Modifier = Modifier, htmlContent: String, webListener: DeeplinkListener) {
    // The dimension is read as a float and truncated by toInt before it is passed as flags, so
    // 12.7 would pass 12.
    val padding = floatDimensionResource(com.renlelio.android_mvvm.R.dimen.dimen_html_view_padding)
    Surface(
        modifier = modifier.background(AppTheme.colors.background)
    ) {
        HtmlContent(
            text = htmlContent,
            flags = padding.toInt(),
            onLinkClick = { webListener.onError(it) }
        )
    }
}
