/*
 * Picks the star rating's accessibility text: with a positive review count, the plural template
 * chosen by that count gets both rating and count; otherwise only the rating is shown.
 */
package starrating

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource

@Composable
fun getStarRatingLabel(storedRating: Double, reviewCount: Int): String = if (reviewCount > 0) {
    pluralStringResource(
        R.plurals.accessibility_product_review_rating_template,
        reviewCount,
        storedRating,
        reviewCount,
    )
} else {
    stringResource(R.string.accessibility_product_rating_template, storedRating)
}
