/*
 * Draws one basket product row from the fields of a BasketProduct2. The product's type, its
 * availability status and the two flags showQuantity and showExtras decide which sections appear.
 * Each user action is passed back to the caller's callbacks with the product or one of its ids,
 * and the row changes no state itself. When showQuantity is false, the remove, stepper,
 * save-for-later and wishlist buttons are still drawn but disabled.
 */
package app.checkout.ui

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import app.button2.ButtonConfig
import app.button2.ButtonIcon
import app.button2.IconButton
import app.compose.AppTheme
import app.compose.ui.TertiaryButtonComposable.TertiaryButton
import app.compose.withColor
import app.imageloading.ImageUrlUtils
import app.promo.model.BasketProduct2
import app.promo.model.maxSelectableQuantity
import coil.compose.AsyncImage
import com.google.android.material.button.MaterialButton
import com.renlelio.android.basket.domain.model.BasketProductType
import com.renlelio.android.basket.domain.model.ProductAvailabilityStatus
import com.renlelio.android.basket.presentation.state.isStockExceeded
import com.renlelio.android.basket.presentation.state.toRating
import com.renlelio.android.core.models.fennoTia.Rating
import com.renlelio.android.sharedui.product.presentation.components.FennoTia
import com.renlelio.android.sharedui.product.presentation.components.PriceText
import com.renlelio.android.calrator.presentation.showTitleAndMessage
import com.renlelio.android.ui.views.composables.CasingText
import com.renlelio.android.ui.views.composables.QuantityStepper
import com.renlelio.android.ui.views.joyfully_bold.ButtonIconStyle
import com.renlelio.android.ui.views.joyfully_bold.ButtonSize
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource

/**
 * Basket row for a single product: image, title, remove button, price, offers, energy rating,
 * stock messages, quantity selector and the save-for-later and wishlist actions.
 */
@Composable
fun BasketProductItem2(
    modifier: Modifier = Modifier,
    product: BasketProduct2,
    showQuantity: Boolean,
    onProductClick: (BasketProduct2) -> Unit,
    onProductRemoveClick: (BasketProduct2) -> Unit,
    onFennoTiaClick: (Rating, String, String, String, String) -> Unit,
    onQuantityChanged: (item: BasketProduct2, quantity: Int) -> Unit,
    onWishlistClick: (String) -> Unit,
    onSyriTraClick: (BasketProduct2) -> Unit,
    showExtras: Boolean
) {
    // A product whose stock is exceeded gets a rectangular border in the error colour. Otherwise
    // the plain Modifier is used, so the then() below adds nothing.
    val borderModifier = if (product.isStockExceeded()) {
        val color = AppTheme.colors.error
        Modifier.border(dimensionResource(R.dimen.dimension), color, RectangleShape)
    } else Modifier

    // The border is chained after the caller's modifier and before clickable. A tap anywhere on
    // the row that no inner button handles goes to onProductClick.
    Row(
        modifier = modifier
            .then(borderModifier)
            .clickable { onProductClick(product) }
    ) {
        val mediumSpacing = AppTheme.dimens.medium
        val largeSpacing = AppTheme.dimens.large
        val smallSpacing = AppTheme.dimens.small

        // The image takes 35% of the row width and only vertical padding.
        val productImageModifier = Modifier
            .padding(vertical = mediumSpacing)
            .fillMaxWidth(fraction = 0.35f)

        val context = LocalContext.current
        val imageUrl = product.imageUrl
        // A null or empty URL skips the ImageUrlUtils steps entirely. Otherwise the scheme step
        // runs first, then the query strip, then formatting with the string resource, so the
        // formatting step receives the stripped URL.
        val processedUrl = if (!imageUrl.isNullOrEmpty()) {
            ImageUrlUtils.formatWithResource(
                context,
                ImageUrlUtils.stripQuery(ImageUrlUtils.ensureScheme(imageUrl)),
                R.string.product_list_composables_string_2
            )
        } else ""
        AsyncImage(
            model =
            processedUrl,
            contentDescription = product.name,
            modifier = productImageModifier
        )
        // The text column fills whatever width the image leaves and is padded on every side except
        // the bottom.
        Column(
            modifier = Modifier
                .fillMaxWidth(1f)
                .padding(start = largeSpacing, top = mediumSpacing, end = mediumSpacing)
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Top
            ) {
                // The title is limited to 85% of the header row so the remove button keeps the
                // rest. SpaceBetween pushes the two to opposite ends.
                CasingText(
                    product.name,
                    modifier = Modifier
                        .fillMaxWidth(0.85f)
                        .testTag("ProductTitleText"),
                    style = AppTheme.typography.body,
                )
                // The remove button stays visible when showQuantity is false but cannot be
                // clicked.
                IconButton(
                    R.style.test_tag,
                    ButtonConfig(ButtonSize.MEDIUM, ButtonIconStyle.CLEAR_LIGHT, ButtonIcon(R.drawable.button_icon, MaterialButton.ICON_GRAVITY_END)),
                    modifier = Modifier
                        .fillMaxWidth()
                        .testTag("ProductRemoveButton"),
                    enabled = showQuantity,
                    onClick = { onProductRemoveClick(product) }
                )
            }
            // Any type other than STANDARD shows the product code and its information list above
            // the message.
            if (product.type != BasketProductType.STANDARD) {
                Spacer(Modifier.height(mediumSpacing))
                ProductInfoList(productCode = product.code, listInformation = product.information)
            }
            Spacer(Modifier.height(mediumSpacing))
            // The status message appears only for STANDARD and ASAF products. It uses the error
            // colour under the same stock-exceeded check that draws the border.
            if (product.type == BasketProductType.STANDARD || product.type == BasketProductType.ASAF) {
                CasingText(
                    product.message,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(bottom = mediumSpacing),
                    style = AppTheme.typography.body.withColor(
                        if (product.isStockExceeded()) AppTheme.colors.error else AppTheme.colors.textPrimary
                    )
                )
            }
            // With showExtras the full PriceText is shown, without historic price and with the
            // reduced styling controlled by hidePromoColor. Without it, only the now-price string
            // is shown.
            if (showExtras) {
                PriceText(displayingPrice = product.display, showHistoricPrice = false, isReducedHidden = product.hidePromoColor)
            } else {
                CasingText(
                    product.display.nowPrice,
                    modifier = Modifier.fillMaxWidth(),
                    style = AppTheme.typography.bodySecondary
                )
            }
            if (showExtras) {
                // A null list shows nothing. The messages are red unless hidePromoColor is set,
                // which is the reverse of the flag's sense.
                product.promotionalMessages?.forEach { message ->
                    CasingText(
                        message.title,
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = smallSpacing),
                        style = AppTheme.typography.body.withColor(
                            if (!product.hidePromoColor) AppTheme.colors.error else AppTheme.colors.textPrimary
                        )
                    )
                }
            }
            // The rating is converted once and reused for both drawing and the click. The two
            // document links are sent as empty strings when fennoTia or either field is null.
            val rating = product.fennoTia?.toRating()
            if (rating != null) {
                FennoTia(
                    Modifier.padding(top = smallSpacing),
                    rating,
                    true,
                    true,
                    onClick = {
                        onFennoTiaClick(
                            rating,
                            product.productId,
                            product.name,
                            product.fennoTia?.informationSheet.orEmpty(),
                            product.fennoTia?.buyingGuide.orEmpty()
                        )
                    }
                )
            }
            val status = product.availabilityStatus
            // Shown only when the basket quantity exactly equals the stock level and the status is
            // IN_STOCK. For example, quantity 3 with stockLevel 3 shows the message with 3 filled
            // in, while quantity 2 with stockLevel 3 shows nothing.
            if (product.quantity == product.stockLevel && status == ProductAvailabilityStatus.IN_STOCK) {
                CasingText(
                    stringResource(R.string.product_list_composables_string_3, product.stockLevel),
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = mediumSpacing),
                    style = AppTheme.typography.body
                )
            }
            // DISCOUNTED and DISCONTINUED products get neither the stepper nor the save and
            // wishlist buttons. OUT_OF_STOCK hides only the quantity label and stepper, and keeps
            // the buttons.
            if (status != ProductAvailabilityStatus.DISCOUNTED && status != ProductAvailabilityStatus.DISCONTINUED) {
                if (status != ProductAvailabilityStatus.OUT_OF_STOCK) {
                    CasingText(
                        stringResource(R.string.product_list_composables_string),
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = mediumSpacing, bottom = smallSpacing),
                        style = AppTheme.typography.body
                    )
                    // For example, if maxSelectableQuantity() returns 5 and the quantity is 5, the
                    // add button is disabled. Remove is blocked only while an update is loading or
                    // showQuantity is false.
                    val maxQuantityReached = product.quantity >= product.maxSelectableQuantity()
                    val isUpdating = product.isLoadingQuantity
                    // Both callbacks pass the quantity read at this composition plus or minus one,
                    // with no bounds here. A quantity of 1 therefore sends 0 to onQuantityChanged.
                    QuantityStepper(
                        quantity = product.quantity,
                        isLoading = isUpdating,
                        isRemoveButtonEnabled = !isUpdating && showQuantity,
                        isAddButtonEnabled = !maxQuantityReached && !isUpdating && showQuantity,
                        contentDescriptionHint = "ProductRemoveQuantityButton",
                        testTagHint = "ProductAddQuantityButton",
                        onRemove = { onQuantityChanged(product, product.quantity - 1) },
                        onAdd = { onQuantityChanged(product, product.quantity + 1) }
                    )
                }
                // Save-for-later is offered for STANDARD and ASAF products and calls
                // onSyriTraClick with the whole product.
                if (product.type == BasketProductType.STANDARD || product.type == BasketProductType.ASAF) {
                    Spacer(Modifier.height(AppTheme.dimens.small))
                    TertiaryButton(
                        text = stringResource(R.string.product_list_composables_text),
                        iconStartRes = R.drawable.product_list_composables_icon,
                        enabled = showQuantity,
                        tag = "ProductSaveForLaterButton",
                        onClick = { onSyriTraClick(product) }
                    )
                }
                // The wishlist button is offered only for STANDARD products. Its label and icon
                // switch on isOnWishlist, where null counts as not on the wishlist, and it passes
                // only the skuId.
                if (product.type == BasketProductType.STANDARD) {
                    TertiaryButton(
                        text = if (product.isOnWishlist == true) stringResource(R.string.product_list_composables_string_4) else stringResource(R.string.string),
                        iconStartRes = if (product.isOnWishlist == true) R.drawable.product_list_composables_drawable else R.drawable.product_list_composables_drawable_2,
                        enabled = showQuantity,
                        tag = "ProductWishlistButton",
                        onClick = { onWishlistClick(product.skuId) }
                    )
                }
            }
            Spacer(Modifier.height(mediumSpacing))
            // When calraTor is present, its title and message are shown followed by a second
            // spacer. When it is null, the row ends after the single spacer above.
            product.calraTor?.let { calraTor ->
                showTitleAndMessage(calraTor.title, calraTor.message)
                Spacer(Modifier.height(mediumSpacing))
            }
        }
    }
}
