/*
 * Draws a tappable list row with a tick icon, two lines of text and a trailing arrow, optionally
 * preceded by a divider. TwoLineItem first resolves its dimensions and an accessibility
 * description formatted from both lines, then places the optional divider and the row in one
 * Column. A tap anywhere on the row's content calls onClick.
 */
package com.renlelio.android.productSectionDetail.presentation.component

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import com.renlelio.android.ui.views.composables.CasingText
import app.compose.AppTheme

@Composable
fun TwoLineItem(
    modifier: Modifier = Modifier.fillMaxWidth().wrapContentHeight(), line1: String,
    line2: String, showDivider: Boolean = false, onClick: () -> Unit
) {
    val iconSize = dimensionResource(id = R.dimen.icon_size)
    val paddingStartMedium = dimensionResource(id = R.dimen.padding_medium)
    val paddingSmall = dimensionResource(id = R.dimen.padding_small)
    val paddingXS = dimensionResource(id = R.dimen.padding_tooltip_margin)
    // Both text lines are formatted into one string resource, so the description read out for the
    // row follows whatever text is shown.
    val contentDescription = stringResource(id = R.string.delivery_information, line1, line2)

    Column {
        if (showDivider) {
            // The divider has no bottom padding because the row's own top padding supplies the gap
            // beneath it.
            HorizontalDivider(
                modifier = Modifier.padding(
                    start = paddingSmall,
                    top = paddingSmall,
                    end = paddingSmall
                ),
                color = AppTheme.colors.divider
            )
        }

        // Padding comes before clickable in the chain, so the vertical padding lies outside the
        // tappable area; mergeDescendants makes accessibility services treat the row as a single
        // node with the combined description.
        Row(
            modifier = modifier
                .padding(
                    top = paddingSmall,
                    bottom = paddingSmall
                )
                .semantics(mergeDescendants = true) {
                    this.contentDescription = contentDescription
                }
                .clickable { onClick() },
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Image(
                painter = painterResource(id = R.drawable.ic_quality_tick),
                contentDescription = contentDescription,
                modifier = Modifier
                    .padding(start = paddingSmall)
                    .size(iconSize)
            )

            Column(
                modifier = Modifier
                    .padding(start = paddingStartMedium),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The column has no fixed width, so each line takes 80% of the width left after
                // the tick icon and the column's start padding; with 300dp left, a line is 240dp
                // wide.
                CasingText(
                    line1,
                    modifier = Modifier.fillMaxWidth(0.8f),
                    style = AppTheme.typography.title()
                )
                // The Spacer has no size of its own, so its top padding alone sets the gap between
                // the two lines.
                Spacer(modifier = Modifier.padding(top = paddingXS))
                CasingText(
                    line2,
                    modifier = Modifier.fillMaxWidth(0.8f)
                )
            }
            // SpaceBetween pushes this arrow to the end of the row, after the text column.
            Image(
                painter = painterResource(id = R.drawable.ic_navigation_arrow_right_mid_bold_grey),
                contentDescription = contentDescription,
                modifier = Modifier.padding(end = paddingSmall)
            )
        }
    }
}
