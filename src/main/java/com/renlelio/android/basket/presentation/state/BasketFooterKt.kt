/*
 * Lays out the basket as a scrolling product list with a footer pinned to the bottom of the same
 * Box. The footer writes its measured height into state, and that height becomes the list's bottom
 * padding. The checkout-enabled flag sent to the summary depends on three things: quantity loading
 * on products and services, the error message, and a product-error state. That state object is
 * also passed to the list content as tradeInExpired. Anything that content writes there shows the
 * footer error row and disables checkout.
 */
package com.renlelio.android.basket.presentation.state

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Divider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import app.promo.model.BasketProduct
import app.promo.model.BasketService
import app.promo.model.BasketErrorMessage
import app.promo.model.TradeInQuote
import app.checkout.ui.showCheckoutSummary
import com.renlelio.android.core.models.fennoTia.Rating
import com.renlelio.android.design.components.DsMessageBlockStyle
import app.compose.ui.MessageBlockWithResources
import theme.themeColors
import theme.themeSpacing

/**
 * It uses sticky footer for basket summary component.
 */
@Composable
fun BasketFooter(
    products: List<BasketProduct>,
    totalPrice: Double,
    servicesSavings: Int,
    tradeInQuote: TradeInQuote?,
    errorMessage: BasketErrorMessage?,
    modifier: Modifier = Modifier,
    onCheckoutClick: (Boolean) -> Unit,
    onProductClick: (BasketProduct) -> Unit,
    onProductRemoveClick: (BasketProduct) -> Unit,
    onRemoveTradeInClick: (String) -> Unit,
    onWishlistClick: (String) -> Unit,
    onSyriTraClick: (BasketProduct) -> Unit,
    onQuantityChanged: (BasketProduct, Int) -> Unit,
    onServiceRemove: (BasketService, String) -> Unit,
    onServiceQuantityChanged: (BasketService, String, Int) -> Unit,
    onFennoTiaClick: (Rating, String, String, String, String) -> Unit,
    onSyriTraButtonClick: () -> Unit,
    onContinueShoppingClick: () -> Unit,
    showTradeIn: Boolean,
    showServices: Boolean,
    isEditable: Boolean,
) {
    val lazyListState = rememberLazyListState()
    // The MutableState object itself is kept, not just its value, so it can be shared with
    // BasketLazyListContent. The delegate on the next line reads and writes this same state.
    val productError = remember { mutableStateOf(false) }
    var hasProductError by productError

    // A product or one of its services that is unavailable blocks checkout
    val hasUnavailableItems = products.any { product ->
        product.isLoadingQuantity || product.services.any { it.isLoadingQuantity }
    }
    // For example, when every product is loaded and errorMessage is null but hasProductError is
    // true, the result is still false.
    val isCheckoutEnabled = !hasUnavailableItems && errorMessage == null && !hasProductError

    // Measured height of the footer, used to keep the last list items above it
    var footerHeight by remember { mutableIntStateOf(0) }
    // Converts the pixel height reported by onSizeChanged into dp, for example 168 px at density
    // 2.0 gives 84 dp. It starts at 0, so the list has no bottom padding until the footer has been
    // measured once.
    val footerHeightDp = with(LocalDensity.current) { footerHeight.toDp() }

    Box(modifier = modifier) {
        // The bottom padding equals the footer height. Without it, the last rows would stay hidden
        // under the footer, which is drawn over the list.
        LazyColumn(
            modifier = Modifier
                .align(Alignment.TopCenter)
                .fillMaxSize()
                .padding(bottom = footerHeightDp)
                .testTag("BottomCheckOutListTag"),
            state = lazyListState,
        ) {
            // The returned function is invoked with this LazyListScope as its receiver to emit the
            // list items. It receives the same loading flag that disables checkout, and showTitle
            // and showPromoMessage take the trade-in and services flags.
            BasketLazyListContent(
                showTitle = showTradeIn,
                tradeInItem = tradeInQuote,
                products = products,
                onRemoveTradeInClick = onRemoveTradeInClick,
                tradeInExpired = productError,
                isProductChangingQuantity = hasUnavailableItems,
                onProductClick = onProductClick,
                onProductRemoveClick = onProductRemoveClick,
                onFennoTiaClick = onFennoTiaClick,
                onQuantityChanged = onQuantityChanged,
                onWishlistClick = onWishlistClick,
                onSyriTraClick = onSyriTraClick,
                showPromoMessage = showServices,
                onServiceRemove = onServiceRemove,
                onServiceQuantityChanged = onServiceQuantityChanged,
            ).invoke(this)
        }
        // This column is declared after the list, so it draws on top. Each size change writes
        // footerHeight, which triggers recomposition and updates the list's padding.
        Column(
            modifier = Modifier
                .background(themeColors().background, RectangleShape)
                .align(Alignment.BottomCenter)
                .fillMaxWidth()
                .onSizeChanged { footerHeight = it.height }
                .wrapContentHeight(),
        ) {
            // The row shows one fixed string resource for both causes. The contents of
            // errorMessage are not read here.
            if (errorMessage != null || hasProductError) {
                Divider(color = themeColors().divider)
                Row(
                    modifier = Modifier
                        .padding(
                            start = themeSpacing().medium,
                            top = themeSpacing().medium,
                            end = themeSpacing().medium,
                        )
                        .testTag("BasketErrorMessageTag"),
                ) {
                    MessageBlockWithResources(style = DsMessageBlockStyle.Error, messageId = R.string.basket_footer_text)
                }
            }
            // Arguments are positional, so their order must match the showCheckoutSummary
            // parameters. The trade-in flag is true whenever a quote is present.
            showCheckoutSummary(
                Modifier.fillMaxWidth().wrapContentHeight(),
                products.totalQuantity().toInt(),
                totalPrice,
                servicesSavings,
                isEditable,
                tradeInQuote != null,
                hasProductError,
                isCheckoutEnabled,
                onCheckoutClick,
                onSyriTraButtonClick,
                onContinueShoppingClick,
            )
        }
    }
}
