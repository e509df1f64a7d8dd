/*
 * Draws one clickable row for a history entry or trending search, showing its text in the body
 * style beside a right arrow, with a thin divider underneath. The label comes from a when over the
 * model type, and a tap hands the model itself back to onItemClick.
 */
package com.renlelio.android.search.presentation.component

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import com.renlelio.android.R
import androidx.compose.material3.Text
import app.search.model.SearchListItem
import app.compose.AppTheme

@Composable
fun SuggestionRow(
    model: SearchListItem,
    onItemClick: (SearchListItem) -> Unit = {}
) {

    val padding = AppTheme.spacing().contentPadding
    val interactionSource = remember { MutableInteractionSource() }
    val rippleColor = AppTheme.colors().ripple
    Column(
        modifier = Modifier
            .clickable(
                interactionSource = interactionSource,
                indication = ripple(color = rippleColor),
                onClick = { onItemClick(model) })
            .padding(horizontal = padding)
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {

            // History entries read "term in department" when a department is set, for example
            // "shoes in Sport", and just the term otherwise. Trending items use their own
            // displayText. Any other model type gets an empty label but still renders the arrow
            // and stays clickable.
            val displayText = when (model) {
                is SearchListItem.SearchHistoryItemModel -> {
                    // The department is checked for emptiness rather than null, so an empty
                    // department string drops the " in " suffix.
                    if (model.department.isNotEmpty()) {
                        "${model.searchTerm} in ${model.department}"
                    } else {
                        model.searchTerm
                    }
                }

                is SearchListItem.TrendingSearch -> {
                    model.displayText
                }

                else -> {
                    ""
                }
            }

            // Unlike the highlighted row, this label is neither trimmed nor split into styled
            // ranges; one body style covers all of it.
            Text(
                text = displayText,
                modifier = Modifier
                    .wrapContentHeight()
                    .padding(top = padding, end = AppTheme.spacing().trailingPadding, bottom = padding),
                style = AppTheme.typography().body
            )

            Image(
                painter = painterResource(id = R.drawable.ic_arrow_right),
                contentDescription = "",
                modifier = Modifier
                    .width(dimensionResource(id = R.dimen.size_15_dp))
                    .height(dimensionResource(id = R.dimen.size_15_dp))
            )
        }
        // The divider spans the row at one field border width high. It sits inside the padded
        // column, so it stops at the horizontal padding.
        Spacer(
            modifier = Modifier
                .height(dimensionResource(id = R.dimen.field_border_width))
                .fillMaxWidth()
                .background(AppTheme.colors().divider, RectangleShape)
        )
    }

}
