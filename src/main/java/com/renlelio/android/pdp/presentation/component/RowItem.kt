/*
 * Draws one tappable row: a title, an optional star rating with its review count, and a trailing
 * chevron, with small spacers above and below and a divider underneath. A tap on the row reaches
 * onClick only when the row item converts to a ProductSection; if the conversion gives null, the
 * tap does nothing. ConstraintLayout lets the title take whatever width is left before the rating
 * or the chevron.
 */
package com.renlelio.android.pdp.presentation.component

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import com.renlelio.android.R
import com.renlelio.android.pdp.domain.model.component_data.row_item.RowItem
import com.renlelio.android.pdp.presentation.model.convertToProductSection
import com.renlelio.android.productSectionDetail.domain.model.ProductSection
import com.renlelio.android.ui.views.composables.CasingText
import starrating.ReviewRatingBar
import app.compose.AppTheme

@Composable
fun RowItem(
    rowItem: RowItem,
    onClick: (ProductSection) -> Unit = {}
) {
    val verticalSpacing = dimensionResource(id = R.dimen.space_small)
    val paddingSize = dimensionResource(id = R.dimen.space_medium_two)
    val horizontalPadding = dimensionResource(id = R.dimen.space_large_two)

    // A Spacer with only padding takes the padding as its size, so this adds a space_small gap
    // above the row.
    Spacer(modifier = Modifier.padding(top = verticalSpacing))

    // The test tag comes from the item's dataType, so tests can find each row by its data type.
    ConstraintLayout(
        modifier = Modifier
            .padding(start = horizontalPadding, end = horizontalPadding)
            .fillMaxWidth()
            .clickable { rowItem.convertToProductSection()?.let(onClick) }
            .testTag(rowItem.dataType)
    ) {
        // The rating reference is always created, even when no rating is drawn. The title only
        // links to it when averageRating is non-null, which matches the let below.
        val (title, rating, image) = createRefs()

        CasingText(
            text = rowItem.title,
            modifier = Modifier.constrainAs(title) {
                top.linkTo(parent.top, margin = paddingSize)
                start.linkTo(parent.start)
                bottom.linkTo(parent.bottom, margin = paddingSize)
                // The title stops before the rating when one is shown, otherwise before the chevron
                if (rowItem.averageRating != null) {
                    end.linkTo(rating.start, margin = paddingSize)
                } else {
                    end.linkTo(image.start, margin = paddingSize)
                }
                // fillToConstraints makes the title shrink to the space between its start and end
                // links, so a long title is squeezed instead of overlapping the icons.
                width = Dimension.fillToConstraints
            }
        )

        Image(
            painter = painterResource(R.drawable.ic_chevron_large),
            contentDescription = stringResource(id = R.string.chevron_icon_button, rowItem.title),
            modifier = Modifier.constrainAs(image) {
                end.linkTo(parent.end, margin = paddingSize)
                top.linkTo(parent.top, margin = paddingSize)
                bottom.linkTo(parent.bottom, margin = paddingSize)
            }
        )
        // A rating bar appears only for a non-null average, which is widened to Double for
        // ReviewRatingBar.
        rowItem.averageRating?.let { averageRating ->
            ReviewRatingBar(
                modifier = Modifier.constrainAs(rating) {
                    end.linkTo(image.start, margin = paddingSize)
                    top.linkTo(parent.top, margin = paddingSize)
                    bottom.linkTo(parent.bottom, margin = paddingSize)
                },
                rating = averageRating.toDouble(),
                numberOfReviews = rowItem.numberOfReviews
            )
        }
    }

    Spacer(modifier = Modifier.padding(bottom = verticalSpacing))
    // The divider uses the same horizontal inset as the row, so it lines up with the title and
    // chevron.
    HorizontalDivider(
        modifier = Modifier.padding(horizontal = horizontalPadding),
        color = AppTheme.colors.borderSecondary
    )
}
