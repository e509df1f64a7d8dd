/*
 * Lays out the product detail screen as a scrolling list of layout items, with an optional sticky
 * add-to-basket bar below it. PDPMainContent places both in a Column and forwards its state and
 * callbacks to pdpLazyListContent, which builds one item renderer from LayoutItemContent and emits
 * one list row per layout item. The bar reads sticky add-to-basket data from the ShowPDP state and
 * sends quantity and picker events straight to the view model. Callers must pass a ShowPDP state,
 * since it is cast without a check.
 */
package com.renlelio.android.pdp.presentation

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import app.deeplink3.DeeplinkListener
import app.products.model.ArCompatibility
import app.products.model.TextProvider
import com.renlelio.android.pdp.domain.model.base.LayoutItem
import com.renlelio.android.pdp.domain.model.component_data.additional_messages.AdditionalMessage
import com.renlelio.android.pdp.domain.model.component_data.additional_services.DeliveryService
import com.renlelio.android.pdp.domain.model.component_data.fennoTia.FennoTiaVariant
import com.renlelio.android.pdp.domain.model.component_data.information_type.DisposalService
import com.renlelio.android.pdp.domain.model.component_data.promotional_messages.PromotionalMessageVariant
import com.renlelio.android.pdp.presentation.component.stickyatb.StickyAtbBar
import com.renlelio.android.productSectionDetail.domain.model.ProductSection
import com.renlelio.android.product_common.models.RecommendedProduct

/**
 * Most parameters are passed unchanged to the list builder. onStickyAddToBasket goes both to the
 * list and to the sticky bar, so both trigger the same action. isStickyVisible is handed down as
 * shared state rather than read here.
 */
@Composable
internal fun PDPMainContent(
    listState: LazyListState,
    layoutItems: List<LayoutItem>,
    uiState: PDPViewModel.ProductState,
    model: PDPViewModel,
    onContentComposed: () -> Unit,
    itemSpacing: Float,
    layoutConfig: DeeplinkListener,
    onDeliveryServiceSelected: (DeliveryService, Boolean) -> Unit,
    onAction: () -> Unit,
    actions: ArCompatibility,
    onEvent: (TextProvider) -> Unit,
    placementHost: ContentScale,
    productId: String,
    productTitle: String,
    onAddToWishlist: () -> Unit,
    onShare: () -> Unit,
    onPromotionalMessageClick: (PromotionalMessageVariant) -> Unit,
    onAdditionalMessageClick: (AdditionalMessage) -> Unit,
    onBrandClick: (String) -> Unit,
    onDisposalServiceClick: (DisposalService) -> Unit,
    onSizeSelected: (String) -> Unit,
    onColourSelected: (String?) -> Unit,
    onSizeGuideClick: (String?) -> Unit,
    onReviewsClick: () -> Unit,
    onDeliveryClick: () -> Unit,
    onStickyAddToBasket: () -> Unit,
    onQuantityChanged: (event: String?, hasToView: Boolean?) -> Unit,
    onCreditClick: () -> Unit,
    onReturnsClick: () -> Unit,
    onTradeInClick: () -> Unit,
    onProductSectionClick: (ProductSection) -> Unit,
    onFitRatingChanged: (Boolean) -> Unit,
    onExpandClick: () -> Unit,
    onStockToggle: (Boolean) -> Unit,
    onRetryClick: () -> Unit,
    isStickyVisible: MutableState<Boolean>,
    onScrollToTop: () -> Unit,
    onProductSectionExpand: (ProductSection) -> Unit,
    onRecommendedProductClick: (RecommendedProduct, String) -> Unit,
    onFennoTiaClick: (FennoTiaVariant) -> Unit,
    onPrimaryAction: () -> Unit,
    onShareClick: () -> Unit,
) {
    // The list is emitted first and the bar second, so the bar always sits at the bottom, under
    // the scrolling content.
    Column {
        // As the only weighted child, the list takes all the height left after the unweighted bar
        // is measured. The 9f value only matters relative to other weights, so in an 800dp column
        // with a 64dp bar the list gets 736dp. The test tag lets UI tests find the list.
        LazyColumn(
            modifier = Modifier
                .testTag("mainPDPList")
                .weight(9f),
            state = listState,
        ) {
            // Runs inside the LazyColumn's content builder, so it only registers items; rows are
            // composed lazily as they scroll into view.
            pdpLazyListContent(
                layoutItems = layoutItems,
                model = model,
                itemSpacing = itemSpacing,
                layoutConfig = layoutConfig,
                onDeliveryServiceSelected = onDeliveryServiceSelected,
                onAction = onAction,
                actions = actions,
                onEvent = onEvent,
                placementHost = placementHost,
                uiState = uiState,
                productId = productId,
                productTitle = productTitle,
                onAddToWishlist = onAddToWishlist,
                onShare = onShare,
                onPromotionalMessageClick = onPromotionalMessageClick,
                onAdditionalMessageClick = onAdditionalMessageClick,
                onBrandClick = onBrandClick,
                onDisposalServiceClick = onDisposalServiceClick,
                onSizeSelected = onSizeSelected,
                onColourSelected = onColourSelected,
                onSizeGuideClick = onSizeGuideClick,
                onReviewsClick = onReviewsClick,
                onDeliveryClick = onDeliveryClick,
                onStickyAddToBasket = onStickyAddToBasket,
                onQuantityChanged = onQuantityChanged,
                onCreditClick = onCreditClick,
                onReturnsClick = onReturnsClick,
                onTradeInClick = onTradeInClick,
                onProductSectionClick = onProductSectionClick,
                onFitRatingChanged = onFitRatingChanged,
                onExpandClick = onExpandClick,
                onStockToggle = onStockToggle,
                onRetryClick = onRetryClick,
                isStickyVisible = isStickyVisible,
                onScrollToTop = onScrollToTop,
                onProductSectionExpand = onProductSectionExpand,
                onRecommendedProductClick = onRecommendedProductClick,
                onFennoTiaClick = onFennoTiaClick,
                onPrimaryAction = onPrimaryAction,
                onShareClick = onShareClick,
            )
        }

        // ── Sticky Add to Basket Bar ──────────────────────────────────────
        if ((uiState as PDPViewModel.ProductState.ShowPDP).hasStickyAddToBasket) {
            // After the as-cast in the condition, Kotlin treats uiState as ShowPDP here, so its
            // fields can be read directly; stickyAddToBasket may still be null.
            val stickyAtb = uiState.stickyAddToBasket
            // With null sticky data the bar still shows, with a maximum quantity of 1 and the
            // stepper disabled. With data such as maxQuantity 5 and the stepper flag true, those
            // values are passed as they are. Quantity changes and picker clicks go straight to the
            // view model, while add-to-bag goes through the caller's callback.
            StickyAtbBar(
                maxQuantity = stickyAtb?.maxQuantity ?: 1,
                enabled = stickyAtb?.shouldShowQuantityStepper ?: false,
                onQuantityChange = model::onStickyQuantityChanged,
                onAddToBag = onStickyAddToBasket,
                onPickerClick = model::onATBQuantityClicked,
            )
        }
        // Called in the composable body, so it runs on every composition of this Column, not only
        // the first, after the list and bar have been emitted.
        onContentComposed()
    }
}

/**
 * The list's items: each layout item drawn by [LayoutItemContent], with the screen's state and
 * callbacks in the order it takes them.
 */
private fun LazyListScope.pdpLazyListContent(
    layoutItems: List<LayoutItem>,
    model: PDPViewModel,
    itemSpacing: Float,
    layoutConfig: DeeplinkListener,
    onDeliveryServiceSelected: (DeliveryService, Boolean) -> Unit,
    onAction: () -> Unit,
    actions: ArCompatibility,
    onEvent: (TextProvider) -> Unit,
    placementHost: ContentScale,
    uiState: PDPViewModel.ProductState,
    productId: String,
    productTitle: String,
    onAddToWishlist: () -> Unit,
    onShare: () -> Unit,
    onPromotionalMessageClick: (PromotionalMessageVariant) -> Unit,
    onAdditionalMessageClick: (AdditionalMessage) -> Unit,
    onBrandClick: (String) -> Unit,
    onDisposalServiceClick: (DisposalService) -> Unit,
    onSizeSelected: (String) -> Unit,
    onColourSelected: (String?) -> Unit,
    onSizeGuideClick: (String?) -> Unit,
    onReviewsClick: () -> Unit,
    onDeliveryClick: () -> Unit,
    onStickyAddToBasket: () -> Unit,
    onQuantityChanged: (String?, Boolean?) -> Unit,
    onCreditClick: () -> Unit,
    onReturnsClick: () -> Unit,
    onTradeInClick: () -> Unit,
    onProductSectionClick: (ProductSection) -> Unit,
    onFitRatingChanged: (Boolean) -> Unit,
    onExpandClick: () -> Unit,
    onStockToggle: (Boolean) -> Unit,
    onRetryClick: () -> Unit,
    isStickyVisible: MutableState<Boolean>,
    onScrollToTop: () -> Unit,
    onProductSectionExpand: (ProductSection) -> Unit,
    onRecommendedProductClick: (RecommendedProduct, String) -> Unit,
    onFennoTiaClick: (FennoTiaVariant) -> Unit,
    onPrimaryAction: () -> Unit,
    onShareClick: () -> Unit,
) {
    // Builds the per-row renderer once and shares it across all rows. The section-click adapter
    // accepts a nullable section and forwards only non-null ones, so a null section click does
    // nothing.
    val content = LayoutItemContent(
        layoutItems, model, itemSpacing, layoutConfig, onDeliveryServiceSelected, onAction, layoutItems, actions,
        onEvent, placementHost, uiState, productId, productTitle, onAddToWishlist, onShare, onPromotionalMessageClick,
        onAdditionalMessageClick, onBrandClick, onDisposalServiceClick, onSizeSelected, onColourSelected,
        onSizeGuideClick, onReviewsClick, onDeliveryClick, onStickyAddToBasket, onQuantityChanged, onCreditClick,
        onReturnsClick, onTradeInClick, { it?.let(onProductSectionClick) }, onFitRatingChanged, onExpandClick,
        onStockToggle, onRetryClick, isStickyVisible, onScrollToTop, onProductSectionExpand,
        onRecommendedProductClick, onFennoTiaClick, onPrimaryAction, onShareClick,
    )
    // Rows are keyed by index only, so the renderer gets a position into layoutItems with the item
    // scope as receiver; an empty list yields no rows.
    items(layoutItems.size) { index -> content(this, index) }
}
