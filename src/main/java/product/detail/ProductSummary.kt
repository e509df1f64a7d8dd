/*
 * Renders a product card in Jetpack Compose as an image area with badges, a padded column of
 * product details, and add-to-bag and wishlist actions at the bottom. ProductCard calls
 * ProductBadges, then ProductDetails, then ProductCardActions, and passes the same ProductItem to
 * each. It wraps each callback so that it receives that item. ProductDetails shows or skips each
 * section based on flags or empty values on the product, and adds spacers and dividers only around
 * the sections it shows. None of these functions holds state, so every recomposition rebuilds the
 * output from the parameters and theme values.
 */
package product.detail

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import com.google.android.gms.internal.measurement.b
import com.renlelio.android.sharedui.product.presentation.components.BrandHeading
import com.renlelio.android.sharedui.product.presentation.components.FennoTiaBadge
import com.renlelio.android.sharedui.product.presentation.components.ProductCardActions
import com.renlelio.android.sharedui.product.presentation.components.ProductImage
import com.renlelio.android.sharedui.product.presentation.components.ProductImageBadge
import com.renlelio.android.sharedui.product.presentation.components.ProductInfoText
import com.renlelio.android.sharedui.product.presentation.components.ProductOfferBanner
import com.renlelio.android.sharedui.product.presentation.components.ProductTag
import com.renlelio.android.sharedui.product.presentation.components.ProductTitle
import com.renlelio.android.sharedui.product.presentation.components.SmallColorSwatches
import com.renlelio.android.sharedui.product.presentation.components.SwatchLabel
import models.EnergyRatingInfo
import models.ProductItem
import price.ProductPrice
import app.compose.AppTheme
import app.compose.withColor

/**
 * Each callback has a no-op default, so callers pass only the ones they need. Every callback that
 * takes a ProductItem is called with the same product the card displays.
 */
@Composable
fun ProductCard(
    modifier: Modifier = Modifier,
    product: ProductItem,
    isSelected: Boolean,
    isEnabled: Boolean,
    isFavourite: Boolean,
    isInStock: Boolean,
    onAddToBag: (ProductItem) -> Unit = {},
    onWishlist: (ProductItem) -> Unit = {},
    onProductClick: (ProductItem) -> Unit ={},
    onDismiss: () -> Unit = {},
    onSwatchSelected: (EnergyRatingInfo) -> Unit = {}
) {
    // The clickable modifier sits on the outermost Column, so a tap anywhere on the card that no
    // child handles reports the product through onProductClick. fillMaxHeight lets cards in a row
    // stretch to the height they are given.
    Column(
        modifier
            .fillMaxHeight()
            .background(AppTheme.surfaces.card, RectangleShape)
            .clickable { onProductClick(product) }
    ) {
        // The badges take the full card width outside the padded inner Column, so the image
        // reaches the card edges while the text below keeps its horizontal padding.
        ProductBadges(
            modifier = Modifier.fillMaxWidth(),
            product = product,
            isFavourite = isFavourite,
            isInStock = isInStock,
            isEnabled = isEnabled,
            onDismiss = onDismiss,
        )
        Column(
            Modifier.padding(horizontal = AppTheme.spacing.medium)
        ) {
            ProductDetails(
                product = product,
                isSelected = isSelected,
                onSwatchSelected = onSwatchSelected,
            )
            // When the column has more height than its content needs, this weighted spacer takes
            // the remaining height and pushes the actions toward the bottom of the card.
            Spacer(modifier = Modifier.weight(1f))
            // Keeps at least a regular gap above the actions when the weighted spacer above gets
            // no height.
            Spacer(modifier = Modifier.height(AppTheme.spacing.regular))
            // The button state comes straight from the product. The wrapper lambdas capture the
            // product, so the callers' handlers receive it.
            ProductCardActions(
                state = product.buttonState,
                onAddToBag = { onAddToBag(product) },
                onWishlist = { onWishlist(product) },
            )
            Spacer(modifier = Modifier.height(AppTheme.spacing.large))
        }
    }
}

/**
 * Sections appear in a fixed order: brand, title, tag, swatch label, energy rating, price, colour
 * swatches, description, key features, specifications and collection texts. Each optional section
 * puts its spacer inside its own condition, so a hidden section leaves no gap.
 */
@Composable
fun ProductDetails(
    product: ProductItem,
    isSelected: Boolean,
    onSwatchSelected: (EnergyRatingInfo) -> Unit = {},
) {
    // Only the specification lines use this colour, so they appear muted when the product is
    // inactive.
    val infoColor = if (product.isActive) {
        AppTheme.colors.text
    } else {
        AppTheme.colors.textMuted
    }
    Column {
        Spacer(modifier = Modifier.height(AppTheme.spacing.small))
        // The brand is read once because both the heading and the swatch label's isOnlyColorLabel
        // flag use it.
        val brand = product.brand
        BrandHeading(
            firstHeading = brand.firstHeading,
            secondHeading = brand.secondHeading,
            textStyle = AppTheme.typography.body,
            )

        // Title
        if (product.name.isNotEmpty()) {
            ProductTitle(
                text = product.name,
                contentDescription = "",
            )
        }
        // The tag is shown only when showTag is true, and its spacer goes with it.
        if (product.showTag) {
            Spacer(modifier = Modifier.height(AppTheme.spacing.small))
            ProductTag()
        }
        Spacer(modifier = Modifier.height(AppTheme.spacing.small))

        // Swatch
        SwatchLabel(swatch = product.swatchLabel, isOnlyColorLabel = brand.isAnyDay, colorList = product.isActive)

        // Energy Rating
        product.fennoTia?.rating?.let {
            // This branch runs only when both fennoTia and its rating are non-null. The click
            // handler reads fennoTia again with a safe call and passes the whole object, not just
            // the rating, to onSwatchSelected.
            Spacer(modifier = Modifier.height(AppTheme.spacing.small))
            FennoTiaBadge(
                modifier = Modifier
                    .fillMaxWidth(),
                rating = it,
                modal = true,
                noRating = false,
                textStyle = AppTheme.typography.caption.withColor(AppTheme.colors.accent),
                onClick = { product.fennoTia?.let(onSwatchSelected) })
        }

        // The price is shown only when it is strictly positive. For example, a price of 0.0 or
        // below hides both the spacer and the price.
        if (product.price > 0.0) {
            // Price
            Spacer(modifier = Modifier.height(AppTheme.spacing.small))
            ProductPrice(
                priceFrom = product.price,
                priceSuffix = product.priceSuffix,
            )
        }
        // Color swatches
        if (product.colorSwatches.isNotEmpty()) {
            Spacer(modifier = Modifier.height(AppTheme.spacing.small))
            SmallColorSwatches(
                mobileSwatches = product.colorSwatches,
                isSelected = isSelected
            )
        }
        // Description
        if (product.description.isNotEmpty()) {
            // The description is boxed between two dividers, with a medium gap before each one and
            // a small gap before the text.
            Spacer(modifier = Modifier.height(AppTheme.spacing.medium))
            SectionDivider()
            Spacer(modifier = Modifier.height(AppTheme.spacing.small))
            ProductInfoText(
                text = product.description,
                isBold = false,
                color = AppTheme.colors.text
            )
            Spacer(modifier = Modifier.height(AppTheme.spacing.medium))
            SectionDivider()
        }
        // Key features.
        val keyFeatures = product.keyFeatures
        // Key features are shown whenever the text is non-empty. Their closing divider comes from
        // the combined check below.
        if (keyFeatures.isNotEmpty()) {
            Spacer(modifier = Modifier.height(AppTheme.spacing.small))
            ProductInfoText(
                text = product.keyFeatures,
                isBold = false,
                color = AppTheme.colors.text
            )
        }
        // Size guide.
        val sizeGuideSpecs = product.specifications
        // One divider closes the key features block and also opens the specifications block. For
        // example, with no key features and two specifications, this divider is drawn once,
        // directly before the specifications.
        if (keyFeatures.isNotEmpty() || sizeGuideSpecs.isNotEmpty()) {
            Spacer(modifier = Modifier.height(AppTheme.spacing.medium))
            SectionDivider()
        }
        if (sizeGuideSpecs.isNotEmpty()) {
            Spacer(modifier = Modifier.height(AppTheme.spacing.medium))
            // Only the first specification entry is shown here, and it is guarded by the non-empty
            // check above.
            ProductInfoText(
                text = sizeGuideSpecs[0],
                isBold = false,
                color = infoColor
            )

            // The size check protects the access to index 1. For example, a list of three entries
            // shows entries 0 and 1 and never shows the third.
            if (sizeGuideSpecs.size >= 2) {
                Spacer(modifier = Modifier.height(AppTheme.spacing.small))
                ProductInfoText(
                    text = sizeGuideSpecs[1],
                    isBold = false,
                    color = infoColor
                )
            }
        }

        // When collectionMessage has text, a fixed string resource is shown. The message itself
        // appears only through the showCollectionMessage branch below.
        if (product.collectionMessage.isNotEmpty()) {
            Spacer(modifier = Modifier.height(AppTheme.spacing.small))
            ProductInfoText(
                text = stringResource(2132018613),
                isBold = false,
                color = AppTheme.colors.text
            )
        }

        // Collect now.
        if (product.showCollectionMessage) {
            // This branch depends on the showCollectionMessage flag, not on whether the text is
            // empty. This means it can be shown independently of the fixed line above.
            Spacer(modifier = Modifier.height(AppTheme.spacing.medium))
            SectionDivider()
            Spacer(modifier = Modifier.height(AppTheme.spacing.small))
            ProductInfoText(
                text = product.collectionMessage,
                isBold = false,
                color = AppTheme.colors.text,
            )
        }
    }
}

/**
 * A 1dp rule in the theme divider colour that separates the detail sections.
 */
@Composable
fun SectionDivider() = Divider(
    thickness = 1.dp,
    color = AppTheme.colors.divider
)
/**
 * Layers the product image, a top-end image badge, an optional badge row at the bottom end and an
 * optional offer banner at the bottom start. The outer Box anchors the banner bottom-start, and
 * the inner Box anchors the badge row bottom-end.
 */
@Composable
fun ProductBadges(
    modifier: Modifier = Modifier,
    product: ProductItem,
    isFavourite: Boolean,
    isInStock: Boolean,
    isEnabled: Boolean,
    onDismiss: () -> Unit,
) {
    Box(
        modifier = modifier,
        contentAlignment = Alignment.BottomStart,
    ) {
            // Inside the fixed-height image box, the badge is declared before the image but drawn
            // above it because of zIndex(1f). The image's semantics are cleared, so accessibility
            // services skip it.
            Box(
                contentAlignment = Alignment.BottomEnd,
                content = {
                    Box(
                        modifier = Modifier
                            .height(dimensionResource(2131166356))
                            .fillMaxWidth()
                            .padding(0.dp),
                        contentAlignment = Alignment.TopEnd,
                        content = {
                            ProductImageBadge(
                                modifier = Modifier.zIndex(1f),
                                badge = product.badge,
                            )
                            ProductImage(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .height(dimensionResource(2131166356))
                                    .clearAndSetSemantics { },
                                imageUrl = product.imageUrl,
                                fillBounds = true,
                            )
                        }
                    )
                    // The badge row is shown when the product's rules match the card's state.
                    if ((product.badgeRules.whenInStock && isInStock) || (product.badgeRules.whenFavourite && isFavourite)) {
                        // For example, if whenInStock is true but the card is out of stock, the
                        // row still shows when whenFavourite and isFavourite are both true.
                        // Otherwise it is hidden. Its content is pushed to the end, inset by the
                        // end padding.
                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(end = dimensionResource(2131165509)),
                            horizontalArrangement = Arrangement.End
                        ) {
                            b()
                        }
                    }
                },
            )
        // The banner is drawn only when offerText is non-null. It is declared last with
        // zIndex(1f), so it sits over the bottom-start corner of the image.
        product.offerText?.let { ProductOfferBanner(modifier = Modifier.zIndex(1f), text = it) }
    }
}
