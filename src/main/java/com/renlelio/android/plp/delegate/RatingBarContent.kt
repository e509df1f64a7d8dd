/*
 * Supplies composable content that draws a product's review rating bar, skipping the draw when
 * recomposition reports no change.
 */
package com.renlelio.android.plp.delegate

import androidx.compose.runtime.Composer

import app.plp.model.ProductItemModel

import starrating.ReviewRatingBar

class RatingBarContent(val productItem: ProductItemModel): (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, int: Int) {
        // Skip recomposition when nothing changed
        if ((int and 11) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Feeds the bar the product's average rating and quantity limit, and passes null to
            // the other nullable slots.
            ReviewRatingBar(null, productItem.averageRating, 0, productItem.quantityLimit, null, null, null, composer, 0, 117)
        }
    }

}
