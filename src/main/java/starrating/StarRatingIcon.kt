/*
 * Draws one rating star at one of three fill levels. For full and empty stars the filled flag
 * picks both the drawable and the theme tint; the half star ignores filled and is painted with its
 * own path colours.
 */
package starrating

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.vectorResource
import app.compose.AppTheme
import app.ui.compose2.withPathColors
import com.renlelio.android.ui.views.composables.star_rating.StarRatingPercentage

@Composable
fun StarRatingIcon(
    modifier: Modifier = Modifier,
    percentage: StarRatingPercentage,
    filled: Boolean = false,
    contentDescription: String? = null,
) {
    when (percentage) {
        StarRatingPercentage.FULL_STAR -> {
            // filled true uses the filled drawable with the filledStar tint; false uses the
            // not-filled drawable tinted fullStar.
            Icon(
                painter = painterResource(if (filled) R.drawable.vd_star_full_filled else R.drawable.vd_star_full_not_filled),
                contentDescription = contentDescription,
                modifier = modifier,
                tint = if (filled) AppTheme.colors().filledStar else AppTheme.colors().fullStar,
            )
        }

        StarRatingPercentage.EMPTY_STAR -> {
            // Same choice as the full star, with emptyStar as the unfilled tint.
            Icon(
                painter = painterResource(if (filled) R.drawable.vd_star_empty_filled else R.drawable.vd_star_empty_not_filled),
                contentDescription = contentDescription,
                modifier = modifier,
                tint = if (filled) AppTheme.colors().filledStar else AppTheme.colors().emptyStar,
            )
        }

        StarRatingPercentage.HALF_STAR -> {
            // Color.Unspecified applies no tint, so the emptyStar and fullStar colours given to
            // withPathColors, in that order, stay visible instead of being overwritten by one
            // colour.
            Icon(
                // The half star is rebuilt with the theme colours applied to its paths
                imageVector = ImageVector.vectorResource(R.drawable.vd_star_half)
                    .withPathColors(
                        arrayOf(
                            AppTheme.colors().emptyStar,
                            AppTheme.colors().fullStar,
                        ),
                    ),
                contentDescription = contentDescription,
                modifier = modifier,
                tint = Color.Unspecified,
            )
        }
    }
}
