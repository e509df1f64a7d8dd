/*
 * Draws a tappable loyalty banner. LoyaltyBanner passes a tinted title image as the content slot
 * of LoyaltyBannerLayout. The layout draws a row on a brush background built from the model,
 * holding that content, the button title, an optional new-rewards badge and a trailing arrow. The
 * row and the arrow both call the same onClick. Accessibility is gathered onto the outer row,
 * whose merged semantics announce the button title, while the image, the text row and the arrow
 * are hidden from assistive services.
 */
package app.loyalty.ui

import app.compose.AppTheme
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.invisibleToUser
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.Dp
import coil.compose.AsyncImage
import com.renlelio.android.home.composables.DirectionalTrailingArrow
import com.renlelio.android.home.composables.HomeText
import com.renlelio.android.home.model.ui.LoyaltyModel
import com.renlelio.android.ui.color.asColor
import com.renlelio.android.ui.color.createBrush
import com.renlelio.android.ui.model.style
import com.renlelio.android.ui.views.composables.CasingText
import app.compose.withColor

/**
 * The image has a null description and is hidden from users because the outer row already
 * announces the button title; it is tinted with the model's text color so it matches the label
 * drawn below it.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun LoyaltyBanner(
    model: LoyaltyModel,
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
) {
    LoyaltyBannerLayout(
            modifier = modifier,
            model = model,
            onClick = onClick,
            content = {
                AsyncImage(
                    model.titleImageURL,
                    null,
                    modifier = 
                        Modifier
                            .wrapContentSize()
                            .semantics { invisibleToUser() },
                    contentScale = ContentScale.FillHeight,
                    colorFilter = 
                        ColorFilter.tint(color = model.textColor.asColor()),
                )
            },
    )
}

/**
 * The content slot defaults to empty, in which case the column starts directly with the
 * title-and-badge row.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun LoyaltyBannerLayout(
    modifier: Modifier = Modifier,
    model: LoyaltyModel,
    onClick: () -> Unit,
    content: @Composable () -> Unit = {},
) {
    // horizontalPaddingLarge is used as the column's vertical padding and verticalPaddingSMedium
    // as the row's horizontal padding, so go by where each value is applied.
    val spacingM: Dp = dimensionResource(id = R.dimen.loyalty_banner_composables_dp)
    val badgeDimension: Dp = dimensionResource(id = R.dimen.dp)
    val horizontalPaddingLarge: Dp = dimensionResource(id = R.dimen.loyalty_banner_composables_dp_2)
    val verticalPaddingSMedium: Dp = dimensionResource(id = R.dimen.loyalty_banner_composables_dp_3)
    // Remembered so the same interaction source survives recomposition; with indication set to
    // null, clicks draw no ripple.
    val interactionSource = remember { MutableInteractionSource() }
    val textColorContainerTraking = model.textColor.asColor()
    val buttonData = model.buttonData
    // Clickable and semantics come before background and padding, so the padded area is part of
    // the click target, and the background fills it too.
    Row(
            modifier = 
                modifier
                    .clickable(
                        indication = null,
                        interactionSource = interactionSource,
                        onClick = { onClick() },
                    )
                    .semantics(mergeDescendants = true) { contentDescription = buttonData.title }
                    .background(model.background.createBrush())
                    .fillMaxWidth()
                    .padding(horizontal = verticalPaddingSMedium),
            horizontalArrangement = Arrangement.SpaceBetween,
    ) {
        // A weight of 1f gives the column all width the arrow doesn't use, which keeps the arrow
        // at the end.
        Column(modifier = Modifier
                .padding(vertical = horizontalPaddingLarge)
                .weight(weight = 1f)
                .align(Alignment.CenterVertically),
        ) {
            content()
            Row(
                    modifier = Modifier
                        .padding(top = spacingM)
                        .semantics { invisibleToUser() },
                    horizontalArrangement = Arrangement.spacedBy(spacingM),
                    verticalAlignment = Alignment.CenterVertically,
            ) {
                // With fill set to false, the title may shrink to leave room for the badge but
                // never stretches past its own width.
                CasingText(
                    buttonData.title,
                    modifier = Modifier.weight(weight = 1f, fill = false),
                    style = AppTheme.typography().button.withColor(textColorContainerTraking),
                )
                // The type check smart-casts model so that numberOfNewRewards and the badge colors
                // can be read; for example, 3 new rewards shows "3" in a badge of fixed width
                // badgeDimension.
                if (model.shouldShowBadge() && model is LoyaltyModel.LoyaltyBannerModel) {
                    Box(modifier = Modifier.offset().padding(end = spacingM)) {
                        HomeText(
                            text = model.numberOfNewRewards.toString(),
                            textColor = model.badgeTextColor.asColor(),
                            backgroundColor = model.badgeColor.asColor(),
                            modifier = 
                                Modifier
                                    .width(badgeDimension),
                        )
                    }
                }
            }
        }
        // The arrow repeats the row's onClick but is hidden from semantics, so assistive services
        // see one action only.
        DirectionalTrailingArrow(
                contentDescription = buttonData.style(),
                modifier = Modifier
                    .semantics { invisibleToUser() }
                    .align(Alignment.CenterVertically),
                iconRes = R.drawable.loyalty_banner_composables_icon,
                onClick = { onClick() },
        )
    }
}
