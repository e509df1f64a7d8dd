/*
 * Renders a loyalty card from a LoyaltyCardModel with Jetpack Compose, showing each benefit's
 * title and icon over the model's gradient. LoyaltyCard supplies Coil-backed slots for the benefit
 * icons and the inline image. LoyaltyCardSurface wraps them in a rounded Card and picks the phone
 * or tablet layout from the tablet flag. Both layouts walk loyaltyBenefits and pass each resolved
 * icon URL to the shared icon slot through BenefitBlock. Only the tablet layout places the image
 * slot, beside the benefit column.
 */
package app.loyalty.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import coil.compose.AsyncImage
import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest
import com.renlelio.android.ui.color.asColor
import com.renlelio.android.ui.color.createBrush
import com.renlelio.android.ui.model.LoyaltyCardModel
import app.imageloading.ImageUrlUtils.resolveImageUrl

/**
 * Composable rendering loyalty card using LoyaltyCardModel.
 *
 * Displays a card with:
 * - Gradient background
 * - List of benefits (with title & icons)
 * - Optional inline image
 *
 * @param model LoyaltyCardModel containing all content
 * @param modifier Optional Modifier for the card
 * @param tablet Whether to use tablet layout
 */
@Composable
fun LoyaltyCard(
    model: LoyaltyCardModel,
    modifier: Modifier = Modifier,
    tablet: Boolean = false
) {
    // The icon lambda runs once per benefit with a URL already passed through resolveImageUrl. The
    // painter is tinted with inlineTextColor so icons match the text colour. The test tag appends
    // the URL, so an icon URL of "x.png" gives the tag "benefit_card_benefit_iconx.png".
    LoyaltyCardSurface(
        model = model,
        modifier = modifier.testTag("benefit_card"),
        iconContent = { iconUrl ->
            val imageRequest = rememberAsyncImagePainter(iconUrl)
            Icon(
                painter = imageRequest,
                contentDescription = null,
                modifier = Modifier
                    .testTag("benefit_card_benefit_icon" + iconUrl)
                    .size(dimensionResource(R.dimen.product_facet_icon_size)),
                tint = model.inlineTextColor.asColor()
            )
        },
        imageContent = {
            AsyncImage(
                model = ImageRequest.Builder(LocalContext.current)
                    .data(model.inlineImageUrl)
                    .crossfade(true)
                    .build(),
                contentDescription = null,
                contentScale = ContentScale.Crop,
                modifier = Modifier
                    .testTag("benefit_card_image")
                    .size(width = dimensionResource(R.dimen.product_facet_icon_size_l),
                        height = dimensionResource(R.dimen.product_facet_icon_size_xl))
                    .clip(RoundedCornerShape(dimensionResource(R.dimen.product_facet_image_corner_radius)))
                    .semantics {
                        // The content description is null, so this Image role is the only semantic
                        // information the picture exposes.
                        role = Role.Image
                    }
            )
        },
        tablet = tablet
    )
}

/**
 * The caller's modifier, including its test tag, goes on the Card. A fresh modifier carries full
 * width, the gradient and the padding into the inner layout. The background is applied before the
 * padding, so the gradient also fills the padded border around the benefits.
 */
@Composable
fun LoyaltyCardSurface(
    model: LoyaltyCardModel,
    iconContent: @Composable (String) -> Unit,
    imageContent: @Composable () -> Unit,
    modifier: Modifier = Modifier,
    tablet: Boolean = false
) {
    // Apply background gradient and padding
    val baseModifier = Modifier
        .fillMaxWidth()
        .background(model.inlineGradient.createBrush())
        .padding(dimensionResource(R.dimen.size_2xl))

    Card(
        modifier = modifier,
        shape = RoundedCornerShape(dimensionResource(R.dimen.product_facet_tile_corner_radius)),
    ) {
        // The phone branch is never given imageContent, so on phones the inline image is not
        // composed at all.
        if (tablet) {
            LoyaltyCardTablet(
                model = model,
                benefitIcon = iconContent,
                imageContent = imageContent,
                modifier = baseModifier.testTag("benefit_card_tablet")
            )
        } else {
            LoyaltyCardPhone(
                model = model,
                benefitIcon = iconContent,
                modifier = baseModifier.testTag("benefit_card_phone")
            )
        }
    }
}

@Composable
fun LoyaltyCardPhone(
    model: LoyaltyCardModel,
    benefitIcon: @Composable (String) -> Unit,
    modifier: Modifier = Modifier
) {
    // Benefits are stacked with icon-padding spacing between them. An empty benefit list leaves an
    // empty column that still shows the padded gradient.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.product_facet_icon_padding))
    ) {
        // Reading LocalContext.current inside the loop is allowed because forEach is inline and
        // still runs in the composable scope.
        model.loyaltyBenefits.forEach { benefit ->
            BenefitBlock(
                modifier = Modifier.fillMaxWidth(),
                colour = model.inlineTextColor.asColor(),
                text = benefit.title,
                iconUrl = resolveImageUrl(LocalContext.current, benefit.iconUrl),
                iconContent = benefitIcon
            )
        }
    }
}

@Composable
fun LoyaltyCardTablet(
    model: LoyaltyCardModel,
    benefitIcon: @Composable (String) -> Unit,
    imageContent: @Composable () -> Unit,
    modifier: Modifier = Modifier
) {
    // The same dimension serves as the column's end padding, which is the gap before the image,
    // and as the spacing between benefits.
    val padding = dimensionResource(R.dimen.product_facet_icon_padding)
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The column is the Row's only weighted child, so whatever value is given, it takes all
        // the width left after the image is measured. fillMaxWidth then fills that remaining
        // share.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(end = padding)
                .weight(0.9f),
            verticalArrangement = Arrangement.spacedBy(padding)
        ) {
            model.loyaltyBenefits.forEach { benefit ->
                BenefitBlock(
                    modifier = Modifier.fillMaxWidth(),
                    colour = model.inlineTextColor.asColor(),
                    text = benefit.title,
                    iconUrl = resolveImageUrl(LocalContext.current, benefit.iconUrl),
                    iconContent = benefitIcon
                )
            }
        }

        // The image sits after the column at the row's end and is centred vertically by the Row's
        // alignment.
        imageContent()
    }
}
