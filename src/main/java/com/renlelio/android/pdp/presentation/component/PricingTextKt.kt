/*
 * Builds one annotated price string for a product or its selected variant and shows it in a padded
 * row through LinkifyText. With no SKU it uses product-level prices; otherwise it uses the
 * matching variant's prices. The text is the prices, then the unit of measure, then the price per
 * unit in its own block and style.
 */
package com.renlelio.android.pdp.presentation.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.buildAnnotatedString
import com.renlelio.android.pdp.domain.model.component_data.pricing.Pricing
import com.renlelio.android.ui.views.composables.LinkifyText
import app.ui.compose2.appendStyledText
import app.compose.AppTheme
import app.compose.withColor
import app.compose.withLineThrough

/**
 * Displays pricing information for a product.
 *
 */
@Composable
fun PricingText(
    pricingData: Pricing,
    skuId: String,
    displayGiftBuilderPrice: Boolean = false
) {
    Row(
        modifier = Modifier.padding(dimensionResource(R.dimen.medium_padding)),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        val annotatedString = buildAnnotatedString {
            val skuIdPrices = pricingData.getSelectedVariant(
                pricingData.variants,
                skuId
            )
            // An unmatched SKU gives an empty list, so no price is printed, although the unit of
            // measure can still appear.
            val prices =
                if (skuId.isEmpty()) {
                    pricingData.productPrices
                } else {
                    skuIdPrices?.prices.orEmpty()
                }
            val priceCount = prices.size
            val uom = pricingData.productUom
            val pricePerUnit = skuIdPrices?.pricePerUnit.orEmpty()
            // AnyDay branding wins first. The multi-price colour is used only for several prices
            // outside gift-builder display; for example, two prices with displayGiftBuilderPrice
            // true use the regular price colour.
            val colour = when {
                pricingData.isAnyDayBrand -> AppTheme.colors.anyDayPrice
                priceCount > 1 && !displayGiftBuilderPrice -> AppTheme.colors.multiPrice
                else -> AppTheme.colors.price
            }
            val style = AppTheme.typography.price.textStyle()

            // For example, prices ["10", "8"] give struck "10", then ",", then a space, then "8"
            // in colour and a trailing space.
            if (priceCount > 1) {
                // Earlier prices are struck through; the last one is the current price.
                prices.forEachIndexed { index, price ->
                    if (index == priceCount - 1) {
                        appendStyledText(
                            price,
                            style.withColor(colour)
                        )
                    } else {
                        appendStyledText(
                            price,
                            style.withLineThrough
                        )
                        appendStyledText(",", style)
                    }
                    append(" ")
                }
            } else {
                // With zero prices or a single blank price, nothing is appended here.
                prices.firstOrNull()?.let {
                    if (it.isNotEmpty()) {
                        appendStyledText(it, style.withColor(colour))
                        append(" ")
                    }
                }
            }
            // The unit of measure shares the price colour.
            if (uom.isNotEmpty()) {
                appendStyledText(uom, style.withColor(colour))
                append(" ")
            }
            if (pricePerUnit.isNotEmpty()) {
                // The blank lines place the per-unit price as a separate block below the main
                // price.
                append("\n\n")
                appendStyledText(
                    pricePerUnit,
                    AppTheme.typography.unit.textStyle().withColor(AppTheme.colors.unitPrice)
                )
            }
        }
        LinkifyText(
            text = annotatedString
        )
    }
}
