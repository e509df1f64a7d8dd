/*
 * Turns each colour variant into one ColourItem, keeping the count and order, with the swatch
 * passed through withHttpsScheme and the other fields passed on unchanged.
 */
package com.renlelio.android.pdp.presentation.model.extensions

import app.util2.withHttpsScheme
import com.renlelio.android.pdp.domain.model.component_data.colour_selection.ColourData
import com.renlelio.android.pdp.presentation.model.ColourItem

/**
 * Create a list of [ColourItem] from [ColourData]
 */
fun ColourData.toColourItemList(): List<ColourItem> {
    // An empty variants list yields an empty list.
    return this.variants.map { variant ->
        ColourItem(
            skuId = variant.skuId,
            colour = variant.colour,
            reducedToClearSkuIds = variant.reducedToClearSkuIds,
            promotionalSkuIds = variant.promotionalSkuIds,
            colourIconUrl = variant.colourSwatch.withHttpsScheme(),
            isAvailableToOrder = variant.isAvailableToOrder
        )
    }
}
