/*
 * Shows a Rating as a clickable row: an arrow image picked by the rating, an optional value text,
 * a flexible gap and an optional trailing chevron. One description is built from the current,
 * minimum and maximum values. That description serves both as the row's semantics and as the arrow
 * image's content description.
 */
package com.renlelio.android.sharedui.product.presentation.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextStyle
import com.renlelio.android.core.models.fennoTia.Rating
import com.renlelio.android.sharedui.R
import app.compose.AppTheme
import com.renlelio.android.ui.views.composables.CasingText

@Composable
fun FennoTia(
    modifier: Modifier = Modifier,
    rating: Rating,
    hideText: Boolean = false,
    hideIcon: Boolean = false,
    textStyle: TextStyle = AppTheme.typography.body,
    onClick: () -> Unit = {},
) {
    val spacingStandard = AppTheme.spacing.medium
    val ratingDescription = stringResource(
        id = R.string.energy_rating_content_description,
        rating.getCurrentValue(),
        rating.getMinValue(),
        rating.getMaxValue(),
    )
    Row(
        modifier = modifier
            .clickable { onClick() }
            .semantics(mergeDescendants = !hideText) {
                contentDescription = ratingDescription
            },
        verticalAlignment = Alignment.CenterVertically
    ) {
        Image(
            painter = painterResource(rating.getArrowDrawable()),
            contentDescription = ratingDescription,
            modifier = Modifier.size(dimensionResource(R.dimen.image_height_medium)),
            contentScale = ContentScale.Fit
        )

        // The spacer sits inside this branch so that no gap is left before the weighted spacer
        // when the text is hidden.
        if (!hideText) {
            Spacer(modifier = Modifier.width(spacingStandard))
            CasingText(
                text = stringResource(
                    id = R.string.accessibility_variable_end_half,
                    formatArgs = arrayOf(rating.getCurrentValue()),
                ),
                style = textStyle
            )
        }

        // Takes all remaining width and pushes the chevron to the row's end. It still fills that
        // space when hideIcon is true.
        Spacer(modifier = Modifier.weight(1f))

        if (!hideIcon) {
            Image(
                painterResource(R.drawable.ic_chevron_right_deep_teal),
                contentDescription = stringResource(id = R.string.accessibility_forward_navigation_arrow),
                modifier = Modifier.size(dimensionResource(R.dimen.image_height_xlarge))
            )
        }
    }
}
