/*
 * Shows five tappable stars for entering a rating. The row keeps the chosen rating in its own
 * state, fills every star up to it, and reports each tap through onRatingSelected.
 */
package starrating

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import app.compose.AppTheme
import androidx.compose.ui.res.dimensionResource
import com.renlelio.android.ui.views.composables.star_rating.StarRatingPercentage

@Composable
fun StarRatingRow(
    modifier: Modifier = Modifier,
    initialRating: Int = 0,
    onRatingSelected: (Int) -> Unit = {},
) {
    // Seeded once from initialRating; later changes to that argument are ignored, since remember
    // has no key.
    var starRating by remember { mutableIntStateOf(initialRating) }
    Row(
        modifier = modifier
            .wrapContentWidth()
            .padding(AppTheme.spacing().padding),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // count runs 0 to 4; increasedIndex, 1 to 5, is the rating that a tap on that star sets.
        repeat(5) { count ->
            val increasedIndex = count + 1
            StarRatingIcon(
                modifier = Modifier
                    .testTag("clickable_star_rating_tag$increasedIndex")
                    .size(dimensionResource(R.dimen.star_size))
                    .padding(dimensionResource(R.dimen.rating_padding))
                    .clickable(
                        onClick = remember(increasedIndex, onRatingSelected) {
                            {
                                // Updating the state first redraws the row even if the callback
                                // does nothing; the lambda is rebuilt only when the index or
                                // callback changes.
                                starRating = increasedIndex
                                onRatingSelected(increasedIndex)
                            }
                        },
                    ),
                percentage = if (count < starRating) {
                    StarRatingPercentage.FULL_STAR
                } else {
                    StarRatingPercentage.EMPTY_STAR
                },
                filled = true,
                contentDescription = stringResource(R.string.accessibility_add_rating_hint, increasedIndex),
            )
        }
    }
}
