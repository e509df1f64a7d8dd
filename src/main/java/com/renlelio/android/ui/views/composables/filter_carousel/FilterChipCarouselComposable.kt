/*
 * Draws a horizontally scrolling row of Material 3 filter chips for any item type, marks the item
 * equal to selectedItem, and scrolls that chip into view whenever the list or the selection
 * changes. Items that have an entry in tooltips are wrapped in a rich tooltip whose dismissal
 * calls onTooltipClicked. All other items render as plain chips. Both paths use the FilterChip
 * helper below, which styles the chip, sets its accessibility text and reports taps through
 * onItemClicked.
 */
package com.renlelio.android.ui.views.composables.filter_carousel

import com.renlelio.android.R
import com.renlelio.android.ui.views.composables.LinkifyStyledText
import app.compose.AppTheme
import app.compose.ui.showRichTooltip

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FilterChipDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RichTooltipColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.AnnotatedString

/**
 * Equality decides everything here: selection uses ==, the tooltip lookup uses the map's key
 * equality, and indexOf finds the first equal item. So if the list holds duplicate items, every
 * copy shows as selected, but only the first one is scrolled to.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun <T> FilterChipCarouselComposable(
    modifier: Modifier = Modifier,
    items: List<T>,
    tooltips: Map<T, TooltipInfo>,
    selectedItem: T?,
    displayName: (model: T) -> String,
    onItemClicked: (T) -> Unit,
    onTooltipClicked: () -> Unit
) {
    // The list state is remembered across recompositions, so the scroll position survives and the
    // effect below can drive it.
    val state = rememberLazyListState()
    // Brings the selected chip into view
    LaunchedEffect(items, selectedItem) {
        // indexOf returns -1 when the item is not found. For example, items [A, B, C] with
        // selectedItem C gives index 2 and scrolls to the third chip, while a missing selection
        // leaves the row where it is.
        val selectedIndex = items.indexOf(selectedItem)
        if (selectedIndex >= 0) {
            // Changing items or selectedItem restarts the effect, which cancels any scroll
            // animation still running.
            state.animateScrollToItem(selectedIndex)
        }
    }

    // The row has one entry per index, with no item keys, so chips are matched to their slots by
    // position when the list changes.
    LazyRow(
        modifier.padding(top = AppTheme.spacing.small),
        state,
        content = {
            items(items.size) { index ->
                val tooltipInfo = tooltips[items[index]]
                // A null lookup means this item has no tooltip.
                if (tooltipInfo != null) {
                    // The tooltip wraps the same chip as the else branch. tooltipInfo.show is
                    // passed only as the close-button flag; whether the wrapper appears at all
                    // depends only on the map lookup.
                    showRichTooltip(
                        title = tooltipInfo.title,
                        body = tooltipInfo.body,
                        footer = tooltipInfo.footer,
                        onDismiss = onTooltipClicked,
                        modifier = Modifier
                            .padding(AppTheme.spacing.medium),
                        showCloseButton = tooltipInfo.show,
                        fillMaxWidth = true,
                        tooltipColors = RichTooltipColors(
                            containerColor = AppTheme.colors.surface,
                            contentColor = AppTheme.textColors.primary(),
                            titleContentColor = AppTheme.colors.neutral,
                            actionContentColor = AppTheme.colors.link
                        ),
                        content =
                            {
                                FilterChip(
                                    item = items[index],
                                    selected = items[index] == selectedItem,
                                    displayName = displayName,
                                    onItemClicked = onItemClicked
                                )
                            })
                } else {
                    FilterChip(
                        item = items[index],
                        selected = items[index] == selectedItem,
                        displayName = displayName,
                        onItemClicked = onItemClicked
                    )
                }
            }
        }
    )
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun <T> FilterChip(
    item: T,
    selected: Boolean,
    displayName: (T) -> String,
    onItemClicked: (T) -> Unit
) {
    // Both states use the same border thickness; only the border colour changes with selection.
    val borderWidth =
        dimensionResource(id = R.dimen.vc_line_separator_thickness)
    // The Material 3 chip is called by its full name so the call cannot resolve to this same-named
    // function. The shape RoundedCornerShape(10) gives corners of 10 percent of the chip's size.
    androidx.compose.material3.FilterChip(
        selected = selected,
        border = if (selected) {
            // A selected chip's border uses the highlight colour at 10 percent opacity, the same
            // as the selected container colour set below.
            BorderStroke(borderWidth, AppTheme.colors.highlight.copy(alpha = 0.1f))
        } else {
            BorderStroke(borderWidth, AppTheme.colors.neutral)
        },
        modifier = Modifier
            .semantics(mergeDescendants = true) { role = Role.Button }
            .clearAndSetSemantics { contentDescription = item.toString() }
            .padding(top = AppTheme.spacing.extraSmall, end = AppTheme.spacing.extraSmall),
        onClick = { onItemClicked(item) }, label = {
            Row(
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start
            ) {
                // The label's own semantics are cleared, and the chip's modifier sets
                // item.toString() as the content description. Screen readers therefore announce
                // toString rather than the text from displayName.
                LinkifyStyledText(
                    text = AnnotatedString(displayName(item)),
                    style = MaterialTheme.typography.bodySmall,
                    modifier = Modifier
                        .clearAndSetSemantics { }
                )
            }
        },
        shape = RoundedCornerShape(10),
        colors = FilterChipDefaults.filterChipColors(
            selectedContainerColor = AppTheme.colors.highlight.copy(alpha = 0.1f)
        )
    )
}
