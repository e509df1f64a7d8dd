/*
 * Builds a fixed-width product card with a cropped image, an optional close button, a three-line
 * title, a price line, an optional star rating and an optional promo message. The price line is
 * built once as an annotated string and reused as plain text in the spoken description. The Column
 * merges its descendants under one combined content description, and each visible child hides
 * itself from accessibility, so the card is announced as a single item. Every test tag ends with
 * the title.
 */
package app.ui.recommended

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.buildAnnotatedString
import app.compose.AppTheme
import app.compose.withColor
import app.compose.withLineThrough
import app.ui.compose2.appendStyledText
import coil.compose.AsyncImage
import com.renlelio.android.core.models.price.Price
import com.renlelio.android.core.models.price.allWasPrices
import com.renlelio.android.ui.views.composables.AppAnnotatedText
import com.renlelio.android.ui.views.composables.AppText
import starrating.ReviewRatingBar
import starrating.getStarRatingLabel
import styles.priceTextStyle

/**
 * The flags act independently: showWasPrice changes only colours, not whether was prices appear,
 * and showRating hides the bar while a non-null rating still enters the spoken description.
 */
@Composable
public fun recommendedProductCard(
    modifier: Modifier = Modifier,
    title: String,
    imgUrl: String,
    promoMessage: String = "",
    price: Price,
    rating: Double? = null,
    reviewCount: Int = 0,
    priceOverride: String? = null,
    onIconClick: () -> Unit = { },
    showIconButton: Boolean = false,
    showRating: Boolean = true,
    showWasPrice: Boolean = true
) {
    val cornerRadius = AppTheme.dimensions().cornerRadius
    val iconSize = AppTheme.dimensions().iconSize
    val itemSpacing = AppTheme.dimensions().itemSpacing
    // The image box size comes from two dimension resources, and the card width equals the image
    // width, so the text below wraps to the image.
    val imageWidth = dimensionResource(2131166397)
    val imageHeight = dimensionResource(2131166396)
    // Declared var because, when was prices exist and showWasPrice is set, it is reassigned to the
    // offer colour after the loop, so only the current price takes that colour.
    var priceStyle = priceTextStyle()

    // An overriding price text replaces the was prices as well as the current price
    val wasPrices = price.allWasPrices.takeIf { priceOverride == null } ?: emptyList()
    val currentPrice = priceOverride ?: price.priceToString(price.now, price.currency)
    val priceText = buildAnnotatedString {
        if (wasPrices.isEmpty()) {
            appendStyledText(currentPrice, priceStyle)
        } else {
            // Was prices are struck through and listed before the current price
            for (wasPrice in wasPrices) {
                appendStyledText(wasPrice, priceStyle.withLineThrough())
                appendStyledText(", ", priceStyle)
            }
            if (showWasPrice) {
                priceStyle = priceStyle.withColor(AppTheme.brandColors().offer)
            }
            appendStyledText(currentPrice, priceStyle)
        }
    }

    // Hyphens become "to" so a price range is read as words, turning "10-20" into "10to20".
    val spokenPrice = priceText.text.replace("-", "to")
    val ratingLabel = if (rating == null) null else getStarRatingLabel(rating, reviewCount)
    // A null rating or an empty promo message leaves an empty slot between commas, as in "Lamp,
    // 20, , ".
    val description = "$title, $spokenPrice, ${ratingLabel ?: ""}, $promoMessage"

    Column(
        modifier = modifier
            .testTag("recommended_product_description_container_$title")
            .semantics(mergeDescendants = true) { contentDescription = description }
            .width(imageWidth),
        verticalArrangement = Arrangement.spacedBy(itemSpacing)
    ) {
        // The image fills this box and is cropped to it, and the icon button overlays its top-end
        // corner.
        Box(modifier = Modifier.size(imageWidth, imageHeight)) {
            AsyncImage(
                model = imgUrl,
                contentDescription = null,
                modifier = Modifier
                    .testTag("recommended_product_image_$title")
                    .fillMaxWidth()
                    .fillMaxHeight()
                    .background(AppTheme.colors().background, RectangleShape),
                contentScale = ContentScale.Crop
            )
            if (showIconButton) {
                IconButton(
                    onClick = onIconClick,
                    modifier = Modifier
                        .align(Alignment.TopEnd)
                        .background(
                            AppTheme.colors().background,
                            RoundedCornerShape(bottomStart = cornerRadius)
                        )
                        .size(iconSize)
                ) {
                    Icon(imageVector = Icons.Filled.Close, contentDescription = null)
                }
            }
        }
        AppText(
            text = title,
            modifier = Modifier.testTag("recommended_product_title_$title"),
            style = AppTheme.typography().titleSmall,
            maxLines = 3,
            minLines = 3,
            hideFromAccessibility = true
        )
        AppAnnotatedText(
            text = priceText,
            modifier = Modifier.testTag("recommended_product_price_$title"),
            hideFromAccessibility = true
        )
        // The bar also needs a positive review count, and its own semantics are cleared so the
        // rating is not announced twice.
        if (showRating && rating != null && reviewCount > 0) {
            ReviewRatingBar(
                modifier = Modifier
                    .testTag("recommended_product_rating_$title")
                    .clearAndSetSemantics { },
                rating = rating,
                reviewCount = reviewCount
            )
        }
        // Nothing is composed for an empty promo message, so the Column adds no extra spacing for
        // it.
        if (promoMessage.length > 0) {
            // The promo text shares the offer colour with the current price only when showWasPrice
            // is set.
            val promoStyle = if (showWasPrice) {
                AppTheme.typography().bodySmall.withColor(AppTheme.brandColors().offer)
            } else {
                AppTheme.typography().bodySmall
            }
            AppText(
                text = promoMessage,
                modifier = Modifier.testTag("recommended_product_promo_message_$title"),
                style = promoStyle,
                maxLines = 2,
                hideFromAccessibility = true
            )
        }
    }
}
