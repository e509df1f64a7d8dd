package com.renlelio.android.pdp.presentation.component

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.compose.AppTheme
import com.renlelio.android.pdp.domain.model.component_data.flixMedia.FlixMedia
import com.renlelio.android.ui.views.composables.CasingText

/**
 * The product's Flix media row: title above body, on a grey cell or the plain background as the
 * style says. A tap hands the selected SKU's media URL on; a SKU with no media shows no row.
 */
@Composable
fun FlixMediaSection(
    flixMedia: FlixMedia,
    style: FlixMediaComponentStyle,
    selectedSkuId: String,
    onFlixMediaClick: (String?) -> Unit,
) {
    val variant = flixMedia.getSelectedVariant(flixMedia.variants, selectedSkuId) ?: return
    val background = if (style == FlixMediaComponentStyle.GreyListCell) AppTheme.colors.surface else AppTheme.colors.background
    Column(
        Modifier.fillMaxWidth()
            .background(background)
            .clickable { onFlixMediaClick(variant.url) }
            .padding(AppTheme.spacing.medium)
    ) {
        CasingText(text = flixMedia.title, style = AppTheme.typography.subtitle)
        CasingText(text = flixMedia.body, style = AppTheme.typography.body)
    }
}
