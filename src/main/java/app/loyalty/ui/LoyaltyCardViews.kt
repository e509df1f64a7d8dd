/*
 * Draws a loyalty card in Compose: a column on a gradient background holding a header (image above
 * title), a list of benefit rows, a primary join button and an underlined "find out more" button.
 * LoyaltyCard supplies the header image as a tinted AsyncImage and passes everything else to
 * LoyaltyCardContent. That function merges the header and benefits into one accessibility node
 * that reads model.accessibleTitle. The two click callbacks go straight to the buttons. Test tags
 * on each part let UI tests find them.
 */
package app.loyalty.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.invisibleToUser
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import app.button2.ButtonModel
import app.button2.ButtonContent
import app.button2.PaddingHorizontalSetter
import app.button2.UnderlineButtonComposable
import app.button2.UnderlineButtonModel
import coil.compose.AsyncImage
import com.renlelio.android.ui.R
import com.renlelio.android.ui.color.asColor
import com.renlelio.android.ui.color.createBrush
import com.renlelio.android.ui.model.LoyaltyCardModel
import com.renlelio.android.ui.views.composables.CasingText
import com.renlelio.android.ui.views.joyfully_bold.ButtonSize
import com.renlelio.android.ui.views.joyfully_bold.ButtonStyle
import com.renlelio.android.ui.views.joyfully_bold.UnderlineButtonColor
import com.renlelio.android.ui.views.joyfully_bold.UnderlineButtonSize
import app.compose.AppTheme
import app.ui.compose2.dpToPx
import app.compose.isWidthSupported
import app.compose.withColor
import androidx.compose.ui.res.dimensionResource

/**
 * Stacks whatever imageContent draws above the title, spaced by spacing_xs and aligned to the
 * start edge.
 */
@Composable
fun LoyaltyCardHeader(
    title: String,
    titleTextColor: Color,
    imageContent: @Composable () -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.spacing_xs)),
        horizontalAlignment = Alignment.Start,
    ) {
        imageContent()

        // The title colour is applied by copying the title typography with titleTextColor, so
        // callers control the colour without changing the font style.
        CasingText(
            text = title,
            style = AppTheme.typography().title().withColor(titleTextColor),
            modifier = Modifier.testTag("loyalty_card_header_title"),
            hidden = true,
        )
    }
}

/**
 * shouldDisplayImageWithHeightConstraint defaults to LocalInspectionMode.current, so the image
 * gets a fixed height only when rendered in a tooling preview and wraps to its loaded size at
 * runtime unless the caller overrides it.
 */
@Composable
fun LoyaltyCard(
    model: LoyaltyCardModel,
    onJoinMyRenleLioClick: () -> Unit,
    onFindOutMoreClick: () -> Unit,
    modifier: Modifier = Modifier,
    isCompact: Boolean = false,
    shouldDisplayImageWithHeightConstraint: Boolean = LocalInspectionMode.current,
) {
    // The header image is tinted with model.textColor through a ColorFilter, so it takes the same
    // colour as the title and benefit text whatever colours the loaded image has.
    LoyaltyCardContent(
        model = model,
        onJoinMyRenleLioClick = onJoinMyRenleLioClick,
        onFindOutMoreClick = onFindOutMoreClick,
        imageContent = {
            AsyncImage(
                model = model.titleImageUrl,
                contentDescription = null,
                modifier = Modifier
                    .then(
                        if (shouldDisplayImageWithHeightConstraint) {
                            // With a fixed 20dp height, ContentScale.FillHeight scales the image
                            // to that height and keeps its aspect ratio.
                            Modifier
                                .height(defaultImageHeight)
                        } else {
                            Modifier.wrapContentSize()
                        },
                    )
                    .testTag("loyalty_card_header_image"),
                contentScale = ContentScale.FillHeight,
                colorFilter = ColorFilter.tint(model.textColor.asColor()),
            )
        },
        modifier = modifier.testTag("loyalty_card"),
        isCompact = isCompact,
    )
}

/**
 * isCompact defaults to isWidthSupported() and is only forwarded to LoyaltyCardDescription.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun LoyaltyCardContent(
    model: LoyaltyCardModel,
    onJoinMyRenleLioClick: () -> Unit,
    onFindOutMoreClick: () -> Unit,
    imageContent: @Composable () -> Unit,
    modifier: Modifier = Modifier,
    isCompact: Boolean = isWidthSupported(),
) {
    // The same base spacing separates the outer sections and the header from the benefits inside
    // the description container.
    val spacing = dimensionResource(R.dimen.spacing_base)
    // Horizontal padding of the join button, in pixels
    val buttonHorizontalPadding = dpToPx(dimensionResource(R.dimen.button_horizontal_padding))
    // The background is applied before the caller's modifier, so padding passed in by the caller
    // shrinks the content but the gradient still fills the whole card.
    Column(
        modifier = Modifier
            .background(model.backgroundGradient.createBrush())
            .then(modifier),
        verticalArrangement = Arrangement.spacedBy(spacing),
        horizontalAlignment = Alignment.Start,
    ) {
        // mergeDescendants makes the header and benefits a single focusable node whose description
        // is model.accessibleTitle, so a screen reader reads one summary instead of each text in
        // turn.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .testTag("loyalty_card_description_container")
                .semantics(mergeDescendants = true) {
                    contentDescription = model.accessibleTitle
                },
            verticalArrangement = Arrangement.spacedBy(spacing),
            horizontalAlignment = Alignment.Start,
        ) {
            LoyaltyCardHeader(
                title = model.title,
                titleTextColor = model.textColor.asColor(),
                imageContent = imageContent,
                modifier = Modifier
                    .testTag("loyalty_card_header")
                    .fillMaxWidth()
                    .semantics {
                        // The header is hidden from accessibility so its image and title are not
                        // announced on top of the merged accessibleTitle.
                        invisibleToUser()
                    },
            )

            LoyaltyCardDescription(
                model,
                Modifier.fillMaxWidth(),
                isCompact,
            )
        }

        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.spacing_md)),
            horizontalAlignment = Alignment.Start,
        ) {
            // Both buttons sit in their own column spaced by spacing_md, outside the merged node,
            // so each stays separately focusable and clickable.
            ButtonContent(
                Modifier
                    .testTag("loyalty_card_join_my_john_lewis_button")
                    .fillMaxWidth(),
                R.style.res,
                clickCallBack = onJoinMyRenleLioClick,
                model = ButtonModel(
                    style = ButtonStyle.PRIMARY,
                    buttonSize = ButtonSize.SMALL,
                    text = model.joinButton.title,
                ),
                configure = remember(buttonHorizontalPadding) { PaddingHorizontalSetter(buttonHorizontalPadding) },
                contentDescription = model.joinButton.accessibleTitle,
            )

            // The underline button is centred, unlike the start-aligned content above it, and its
            // spoken label comes from model.button.accessibleTitle rather than its visible title.
            UnderlineButtonComposable(
                modifier = Modifier
                    .testTag("loyalty_card_find_out_more_button")
                    .align(Alignment.CenterHorizontally)
                    .semantics { contentDescription = model.button.accessibleTitle },
                onClick = onFindOutMoreClick,
                model = UnderlineButtonModel(
                    size = UnderlineButtonSize.SMALL,
                    color = UnderlineButtonColor.BLACK,
                    text = model.button.title,
                ),
            )
        }
    }
}

/**
 * Shared height for the header image in preview mode and for every benefit icon.
 */
private val defaultImageHeight = 20.dp

/**
 * The card's benefits, one row each with its icon, in the card's text colour. The rows stack the
 * same way at any width.
 */
@Composable
private fun LoyaltyCardDescription(
    model: LoyaltyCardModel,
    modifier: Modifier,
    @Suppress("UNUSED_PARAMETER") isCompact: Boolean,
) {
    // Benefit rows are spaced by spacing_xs, tighter than the card's base spacing between
    // sections.
    Column(
        modifier = modifier.testTag("loyalty_card_description"),
        verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.spacing_xs)),
    ) {
        // One BenefitBlock per benefit, in list order and all in the card's text colour. An empty
        // list leaves an empty column, which still takes its place in the parent spacing. Each
        // icon loads from the benefit's URL at 20dp height with no content description.
        model.loyaltyBenefits.forEach { benefit ->
            BenefitBlock(
                colour = model.textColor.asColor(),
                text = benefit.title,
                iconUrl = benefit.iconUrl,
                iconContent = { url -> AsyncImage(url, null, Modifier.height(defaultImageHeight)) },
            )
        }
    }
}
