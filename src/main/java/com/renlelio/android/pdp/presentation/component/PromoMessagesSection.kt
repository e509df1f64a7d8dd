/*
 * Shows promotional messages as a dotted text list under a large spacer. Only when enabled does it
 * add an underlined title that passes productId to onClick, and the default onClick does nothing.
 */
package com.renlelio.android.pdp.presentation.component

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.renlelio.android.ui.views.composables.CasingText
import app.compose.AppTheme
import app.compose.withUnderline

@Composable
fun PromoMessagesContent(
    title: String,
    messages: List<String>,
    productId: String,
    enabled: Boolean,
    onClick: (productId: String) -> Unit = {}
) {
    Spacer(
        modifier = Modifier.height(AppTheme.dimens.spacingL)
    )
    renderTextList(messages, false, showDot = true)
    if (enabled){
        // Padding is applied after clickable, so the touch area includes the padding around the
        // title.
        CasingText(modifier = Modifier.clickable {
                onClick(productId)
            }.padding(AppTheme.dimens.spacingS),
            text = title,
            style = AppTheme.typography.caption.withUnderline()
        )
    }

}
