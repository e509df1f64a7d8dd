/*
 * Renders outlet returns info as a scrollable column: the title, header, body and certified level
 * texts, separated by theme spacing, then an optional underlined link. Tapping the link opens the
 * info's link destination as a deeplink, using the Android context read during composition.
 */
package com.renlelio.android.productSectionDetail.presentation.component

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import app.productinfo.OutletReturnsInfo
import app.compose.AppTheme
import app.compose.withUnderline

@Composable
fun DeliveryInfoContent(info: OutletReturnsInfo) {
    val padding = AppTheme.dimens.spacing
    // This is read here because CompositionLocals can only be read in composable scope, not inside
    // the click lambda below.
    val context = LocalContext.current
    Column(
        modifier = Modifier
            .padding(padding)
            .verticalScroll(rememberScrollState())
    ) {
        Text(text = info.title, style = AppTheme.typography.body)
        Spacer(modifier = Modifier.height(padding))
        Text(text = info.header, style = AppTheme.typography.subtitle)
        Spacer(modifier = Modifier.height(padding))
        Text(text = info.body, style = AppTheme.typography.body)
        Spacer(modifier = Modifier.height(padding))
        Text(
            text = info.certifiedLevel,
            style = AppTheme.typography.subtitle,
        )
        Spacer(modifier = Modifier.height(AppTheme.dimens.spacingLarge))
        // The label is copied to a local so the null check below can smart-cast it. A null or
        // empty label hides the link, but a label of only spaces still shows.
        val linkLabel = info.linkLabel
        if (!linkLabel.isNullOrEmpty()) {
            Text(
                text = linkLabel,
                modifier = Modifier.clickable {
                    info.linkDestination.openDeeplink(context)
                },
                style = AppTheme.typography.subtitle.withUnderline()
            )
        }
    }
}
