/*
 * Renders a product's colour picker: a label naming the colour whose skuId matches the current
 * one, then a horizontal row of swatches. For each colour, ColourSelectionComposable checks the
 * standard selection's variants to see whether that colour can be ordered in the chosen size and
 * whether any of its variants has a promotional skuId. It passes those flags to ColourSwatch.
 * ColourSwatch draws the swatch with its overlays and reports taps through the skuId callback, and
 * ColourCheckmark draws the corner badge.
 */
package com.renlelio.android.pdp.presentation.component

import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource

import coil.compose.rememberAsyncImagePainter
import com.renlelio.android.pdp.R
import com.renlelio.android.pdp.domain.model.selection.StandardSelection
import com.renlelio.android.pdp.domain.model.selection.VariantSelection
import com.renlelio.android.pdp.presentation.model.ColourItem
import com.renlelio.android.ui.views.composables.AppText
import app.compose.AppTheme

import java.util.Locale

@Composable
fun ColourSelectionComposable(
    colours: List<ColourItem>,
    skuId: String?,
    selection: VariantSelection?,
    standardSelection: StandardSelection?,
    onChangeColorSkuId: (String) -> Unit = { _ -> },
    noPromoColor: Boolean = false
) {
    // Null when skuId is null or no colour carries it; then the label gets an empty colour and no
    // swatch counts as selected.
    val selectedOption = colours.find { it.skuId == skuId }
    val size = selection?.size ?: ""
    Column(
        modifier = Modifier.padding(
            dimensionResource(R.dimen.dp_2)
        )
    ) {
        AppText(
            stringResource(
                id = R.string.color_with_id,
                selectedOption?.colour ?: ""
            )
        )
        Spacer(
            modifier = Modifier
                .padding(top = dimensionResource(R.dimen.dp_2))
        )
        LazyRow(
            modifier = Modifier.testTag("lazyRowColors"),
            horizontalArrangement = Arrangement.spacedBy(AppTheme.dimensions.spacing),
        ) {
            items(colours) { item ->
                // A colour without a matching variant for the chosen size counts as selectable
                val isSelectable = standardSelection?.let {
                    // Colour is compared exactly here. For example, a variant matching both size
                    // and colour with isAvailableToOrder false disables the swatch, while a null
                    // standardSelection or variants list leaves it enabled.
                    it.variants?.find { variant ->
                        variant.size == size && variant.colour == item.colour
                    }?.isAvailableToOrder
                } ?: true
                // Unlike the availability check, colours match case-insensitively with
                // Locale.ROOT, so "Navy" and "navy" collect the same variants; the result is null
                // when standardSelection or its variants are null.
                val matchingSkuVariantItems = standardSelection?.variants?.filter {
                    it.colour.lowercase(Locale.ROOT) == item.colour.lowercase(
                        Locale.ROOT
                    )
                }
                // True when at least one of those variants has a skuId in the item's
                // promotionalSkuIds; the elvis binds before `in`, so a null list gives false.
                val isHaveReducedSkuIdAvailable = matchingSkuVariantItems?.find { colourVariant ->
                    colourVariant.skuId in item.promotionalSkuIds ?: emptyList()
                } != null
                // noPromoColor only switches the badge to its small drawable.
                ColourSwatch(
                    item = item,
                    isSelected = item == selectedOption,
                    isEnabled = isSelectable,
                    isHighlighted = isHaveReducedSkuIdAvailable,
                    onColourClick = onChangeColorSkuId,
                    isCompact = noPromoColor,
                )
            }
        }
    }
}

@Composable
fun ColourSwatch(
    item: ColourItem,
    isSelected: Boolean,
    isEnabled: Boolean,
    isHighlighted: Boolean,
    onColourClick: (String) -> Unit = { _ -> },
    isCompact: Boolean = false
) {
    val iconSize = AppTheme.dimensions.writtenAssessmentIconSize
    val mainSize = AppTheme.dimensions.interactiveFieldHeight
    // The outer box aligns its children to the top-end corner, so the badges sit at that corner
    // over the swatch.
    Box(
        contentAlignment = Alignment.TopEnd,
    ) {
        // The tap target is the iconSize box, clipped round so the bounded ripple stays inside it;
        // every tap reports this item's skuId, whether or not the swatch is enabled.
        Box(
            Modifier
                .requiredSize(iconSize)
                .clip(RoundedCornerShape(iconSize))
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = ripple(bounded = true, radius = iconSize),
                    onClick = { onColourClick(item.skuId) },
                ),
            contentAlignment = Alignment.Center
        ) {

            // requiredSize ignores the parent's constraints, so the image is drawn at
            // interactiveFieldHeight, centred in the tap box; the border is applied before the
            // circular clip.
            Image(
                painter = rememberAsyncImagePainter(item.colourIconUrl),
                contentDescription = item.colour,
                modifier = Modifier
                    .requiredSize(mainSize)
                    .border(
                        dimensionResource(R.dimen.dp_1),
                        AppTheme.colors.monoTone70,
                        CircleShape
                    )
                    .clip(CircleShape),
                contentScale = ContentScale.Crop
            )
            // Shown when either the item itself or the chosen size's variant is not orderable.
            if (!item.isAvailableToOrder || isEnabled.not()) {
                Image(
                    painter = painterResource(R.drawable.ic_colour_next_delivery_icon),
                    contentDescription = item.colour
                )
            }
            if (isSelected) {
                Image(
                    painter = painterResource(R.drawable.ic_colour_promo_icon),
                    contentDescription = item.colour
                )
            }
        }
        // Drawn when the item's own skuId is listed in reducedToClearSkuIds; the next block adds
        // another for highlighted colours, one badge per condition.
        if (item.reducedToClearSkuIds.contains(item.skuId)) {
            ColourCheckmark(item, isCompact)
        }
        if (isHighlighted) {
            ColourCheckmark(item, isCompact)
        }
    }
}

@Composable
fun ColourCheckmark(
    item: ColourItem,
    isCompact: Boolean = false,
) {
    // Only the drawable changes with isCompact; both render at smallIconSize with a description
    // formatted from the colour name.
    val image = if (isCompact) {
        painterResource(R.drawable.ic_colour_selected_with_bg_small)
    } else {
        painterResource(R.drawable.ic_colour_selected_with_bg)
    }
    Image(
        painter = image,
        contentDescription = stringResource(
            R.string.colour_tile_negative_space,
            item.colour
        ),
        modifier = Modifier.requiredSize(AppTheme.dimensions.smallIconSize),
    )
}
