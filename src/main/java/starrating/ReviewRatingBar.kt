package starrating

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import com.renlelio.android.ui.views.composables.AppText
import com.renlelio.android.ui.views.composables.star_rating.StarRatingPercentage

/**
 * Five stars for [rating] out of five (full, half from .5, else empty), followed by [ratingText] or,
 * when there is none, the review count in brackets. The whole bar reads as one description.
 */
@Composable
fun ReviewRatingBar(
    modifier: Modifier = Modifier,
    rating: Double = 0.0,
    reviewCount: Int = 0,
    numberOfReviews: Int = reviewCount,
    contentDescription: String? = null,
    ratingText: String? = null,
    onClick: (() -> Unit)? = null,
) {
    val description = contentDescription ?: getStarRatingLabel(rating, numberOfReviews)
    Row(
        modifier = modifier
            .then(if (onClick != null) Modifier.clickable(onClick = onClick) else Modifier)
            .clearAndSetSemantics { this.contentDescription = description },
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        repeat(5) { index ->
            StarRatingIcon(
                modifier = Modifier.size(dimensionResource(R.dimen.star_size)),
                percentage = when {
                    rating >= index + 1 -> StarRatingPercentage.FULL_STAR
                    rating >= index + 0.5 -> StarRatingPercentage.HALF_STAR
                    else -> StarRatingPercentage.EMPTY_STAR
                },
            )
        }
        val text = ratingText ?: if (numberOfReviews > 0) "($numberOfReviews)" else null
        if (text != null) AppText(text = text)
    }
}

/** The review screens' form: an average [value] and the [reviewsTotal] it comes from. */
@Composable
fun ReviewRatingBar(
    modifier: Modifier = Modifier,
    value: Float,
    reviewsTotal: Int = 0,
) = ReviewRatingBar(modifier = modifier, rating = value.toDouble(), numberOfReviews = reviewsTotal)
