/*
 * Shows the age-restriction notice for the selected SKU as a full-width banner. The variant is
 * looked up in the restriction's variant list by SKU id. Its message is rendered as linkified HTML
 * inside a padded row filled with the outline colour.
 */
package com.renlelio.android.pdp.presentation.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.renlelio.android.pdp.domain.model.component_data.age_restriction.AgeRestriction
import androidx.compose.ui.res.dimensionResource
import app.compose.AppTheme

@Composable
fun AgeRestrictionMessage(ageRestriction: AgeRestriction, selectedSkuId: String) {
    val selectedVariant = ageRestriction.getSelectedVariant(ageRestriction.variants, selectedSkuId)
    // When no variant matches, or its message is null or empty, nothing is emitted at all, not
    // even an empty row.
    selectedVariant?.let { variant ->
        variant.message?.takeIf { it.isNotEmpty() }?.let { message ->
            val outerPadding = dimensionResource(R.dimen.button_horizontal_padding)
            val textPadding = dimensionResource(R.dimen.tile_spacing)
            // Padding comes before background in the chain, so the outer margin stays uncoloured
            // and only the inner area gets the outline colour.
            Row(
                modifier = Modifier
                    .padding(outerPadding)
                    .background(color = AppTheme.colorScheme.outline)
                    .wrapContentHeight()
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.Start
            ) {
                // The message is passed as HTML markup, and its own padding sits inside the
                // coloured background.
                app.htmlview.LinkifiedHtmlText.Content(
                    htmlText = message,
                    linkStyle = AppTheme.typography.body,
                    modifier = Modifier
                        .padding(textPadding)
                )
            }
        }
    }
}
