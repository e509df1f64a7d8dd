/*
 * Supplies composable content that draws one product's FennoTia row. It skips drawing when
 * recomposition finds nothing changed, and otherwise renders a full-width row wired to the
 * product's view holder callbacks.
 */
package com.renlelio.android.plp.delegate

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

import app.address.ui.ActionCallback
import app.plp.model.ProductItemModel
import app.compose.AppTheme

import com.renlelio.android.core.models.fennoTia.Rating
import com.renlelio.android.sharedui.product.presentation.components.FennoTia

/**
 * Draws FennoTia for one product. The rating must be a Rating at runtime, or the cast throws.
 */
class EnergyLabelContent(val callbacks: PlpPagedDelegate.ProductViewHolder, val ratingModel: ProductItemModel, val rating: Enum<*>): (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, int: Int) {
        // Skip recomposition when nothing changed
        if ((int and 11) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // The row fills the parent's width, and its horizontal padding comes from the theme
            // dimensions read through this composer. The same rating is also handed to
            // ActionCallback with the holder and the model.
            FennoTia(
                Modifier.fillMaxWidth(1.0f).padding(horizontal = AppTheme.dimens(composer).horizontalPadding),
                rating as Rating, true, false, null,
                ActionCallback(callbacks, ratingModel, rating),
                composer, 448, 24)
        }
    }

}
