/*
 * Shows a product detail screen driven by the view model's state flow, choosing one of four
 * branches each time that state changes. Loading and Error hand control back to the caller through
 * showLoading and handleError. ShowPDP either shows a web-only dialog or draws PDPMainContent
 * inside a full-size Surface. ExpressCheckoutError shows a dialog that cannot be cancelled. The
 * caller's callbacks are handed to PDPMainContent, often under other parameter names, and a few
 * are wrapped in small lambdas that change their arguments.
 */
package com.renlelio.android.pdp.presentation

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.LocalOverscrollConfiguration
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.hilt.navigation.compose.hiltViewModel

import com.renlelio.android.core.network.ApiException
import com.renlelio.android.pdp.R
import com.renlelio.android.pdp.domain.model.component_data.additional_messages.AdditionalMessage
import com.renlelio.android.pdp.domain.model.component_data.additional_services.DeliveryService
import com.renlelio.android.pdp.domain.model.component_data.fennoTia.FennoTiaVariant
import com.renlelio.android.pdp.domain.model.component_data.information_type.DisposalService
import com.renlelio.android.pdp.domain.model.component_data.promotional_messages.PromotionalMessageVariant
import com.renlelio.android.productSectionDetail.domain.model.ProductSection
import com.renlelio.android.product_common.models.RecommendedProduct
import com.renlelio.android.ui.dialog.ConfirmDialog
import app.deeplink3.DeeplinkListener
import app.compose.AppTheme
import designsystem.isLargeScreen
import logging.AppLogger
import app.products.model.ArCompatibility
import app.products.model.TextProvider
import resources.StringResources

/**
 * Both opt-ins are needed because LocalOverscrollConfiguration and testTagsAsResourceId, used
 * below, are experimental APIs.
 */
@OptIn(ExperimentalFoundationApi::class, ExperimentalComposeUiApi::class)
@Composable
fun PdpScreen(
    modifier: Modifier = Modifier,
    listState: LazyListState,
    viewModel: PDPViewModel = hiltViewModel(),
    arCompatibility: ArCompatibility,
    webListener: DeeplinkListener,

    onBack: () -> Unit = {},
    onAddToBasket: () -> Unit = {},
    onAddToWishlist: () -> Unit = {},
    onImageClick: (ProductSection) -> Unit = {},
    onReviewsClick: () -> Unit = {},
    onDeliveryClick: () -> Unit = {},
    onBrandHeaderClicked: () -> Unit,
    bottomContent: (deliveryService: DeliveryService?, isSecuredDelivery: Boolean) -> Unit = { _, _ -> },
    onRetry: () -> Unit = {},
    onShare: () -> Unit = {},
    headerContent: (deliveryService: Boolean, buisnessDelivery: Boolean) -> Unit = { _, _ -> },
    onVideoClick: () -> Unit = {},
    onSizeGuideClick: (provider: TextProvider?) -> Unit = {},
    onColourSelected: (colour: AdditionalMessage) -> Unit = {},
    onSizeSelected: (size: String) -> Unit = {},
    onQuantityChanged: (quantity: String) -> Unit = {},
    onDeliveryOptionSelected: (option: String) -> Unit = {},
    onFennoTiaClicked: (FennoTiaVariant) -> Unit,
    onProductSectionClicked: (ProductSection) -> Unit,

    onStartTradeInClick: () -> Unit,
    onCheckInStoreStockClicked: () -> Unit,

    storeStockContent: (RecommendedProduct, String) -> Unit = { _, _ -> },
    onImageZoom: (PromotionalMessageVariant) -> Unit = {},

    onVideoPlay: (DisposalService) -> Unit = {},
    onSeeInStoreClick: () -> Unit,
    onFlixMediaCLick: (productdetailUrl:String) -> Unit,
    onExpressCheckoutClick: (productId: Boolean) -> Unit,
    handleError: (ApiException) -> Unit,
    showLoading: () -> Unit,
    onRefresh: () -> Unit = {},
    onWishlistClick: () -> Unit = {},
    onAddressClick: () -> Unit = {},
    onSubmitReview: () -> Unit = {},
    onVariantSelected: (isTheSame: Boolean) -> Unit = {},
    onCloseSheet: () -> Unit = {},
    onSurveyDismiss: () -> Unit = {},
) {
    // The value of this theme spacing is later passed to PDPMainContent as itemSpacing.
    val spacing = AppTheme.spacing.medium
    // Reading the collected State's value here subscribes this composable to the flow, so every
    // new state emitted by the view model recomposes the screen. By default the view model comes
    // from Hilt for the current navigation entry.
    val state = viewModel.state.collectAsState().value
    // This logs the state's string form on every recomposition, not only when the state changes.
    AppLogger.d("Recomposing: $state")
    // The same MutableState instance survives recompositions and is handed to PDPMainContent, so
    // the child can read and change it. It starts as true and goes back to true only if PdpScreen
    // leaves composition and enters again.
    val isStickyVisible = remember { mutableStateOf(true) }

    when (state) {
        PDPViewModel.ProductState.Loading -> {
            // showLoading is called straight from composition rather than from an effect, so it
            // runs again on each recomposition while the state is still Loading.
            showLoading()
        }

        is PDPViewModel.ProductState.ShowPDP -> {
            // The web-only check comes before the layout check, so a web-only product shows its
            // dialog even when its layout is empty.
            val isWebOnly = state.productDetail.isWebOnly
            val layout = state.productDetail.layout
            // On large screens Fit keeps the whole image visible. On other screens Crop fills the
            // bounds and cuts off the overflow. The result is passed on as placementHost.
            val contentScale = if (isLargeScreen()) ContentScale.Fit else ContentScale.Crop
            if (isWebOnly) {
                // Confirming calls onAddressClick. Cancelling and dismissing both call
                // onSubmitReview.
                ConfirmDialog(
                    title = StringResources.stringResource(R.string.sold_out_title),
                    message = StringResources.stringResource(R.string.web_only_body),
                    onConfirm = onAddressClick,
                    confirmLabel = StringResources.stringResource(R.string.close),
                    onCancel = onSubmitReview,
                    onDismiss = onSubmitReview
                )

                // onRefresh runs once when this branch enters composition. The early return then
                // leaves out the product content entirely, and the dialog is the only thing drawn.
                LaunchedEffect(Unit) { onRefresh() }
                return
            }

            // With an empty layout, nothing at all is drawn for this state: no Surface and no
            // background. The screen stays blank until a new state arrives.
            if (layout.isEmpty()) {
                return
            }

            // Filling the size with a fraction of 1.0 takes all the space offered.
            // testTagsAsResourceId makes test tags inside this subtree visible as resource ids to
            // UI automation tools. Providing null for LocalOverscrollConfiguration turns off the
            // overscroll effect for everything inside it.
            Surface(
                modifier = modifier.fillMaxSize(1.0f)
                    .semantics { testTagsAsResourceId = true },
                color = AppTheme.colors.background,
                content = {
                    CompositionLocalProvider(LocalOverscrollConfiguration provides null) {
                        // listState comes from the caller, so the caller owns and keeps the scroll
                        // position. Four handlers are adapted rather than passed as they are.
                        // onColourSelected and onSizeGuideClick forward only values that are not
                        // null. onQuantityChanged ignores its first argument and calls
                        // headerContent(false, hasToView ?: false), so a call with null becomes
                        // headerContent(false, false). onShareClick first tells the view model,
                        // then calls onReviewsClick. onReviewsClick is also passed as
                        // onAddToWishlist and onPrimaryAction. productId and productTitle take
                        // headingFirst and headingSecond from the current state.
                        PDPMainContent(
                            listState = listState,
                            layoutItems = layout,
                            uiState = state,
                            model = viewModel,
                            onContentComposed = onRetry,
                            itemSpacing = spacing.value,
                            layoutConfig = webListener,
                            onDeliveryServiceSelected = bottomContent,
                            onAction = onDeliveryClick,
                            actions = arCompatibility,
                            onEvent = onSizeGuideClick,
                            placementHost = contentScale,
                            productId = state.headingFirst,
                            productTitle = state.headingSecond,
                            onAddToWishlist = onReviewsClick,
                            onShare = onVideoClick,
                            onPromotionalMessageClick = onImageZoom,
                            onAdditionalMessageClick = onColourSelected,
                            onBrandClick = onSizeSelected,
                            onDisposalServiceClick = onVideoPlay,
                            onSizeSelected = onQuantityChanged,
                            onColourSelected = { it?.let(onDeliveryOptionSelected) },
                            onSizeGuideClick = { it?.let(onFlixMediaCLick) },
                            onReviewsClick = onWishlistClick,
                            onDeliveryClick = onShare,
                            onStickyAddToBasket = onAddToBasket,
                            onQuantityChanged = { _, hasToView -> headerContent(false, hasToView ?: false) },
                            onCreditClick = onCheckInStoreStockClicked,
                            onReturnsClick = onSeeInStoreClick,
                            onTradeInClick = onStartTradeInClick,
                            onProductSectionClick = onProductSectionClicked,
                            onFitRatingChanged = onExpressCheckoutClick,
                            onExpandClick = onAddToWishlist,
                            onStockToggle = onVariantSelected,
                            onRetryClick = onBrandHeaderClicked,
                            isStickyVisible = isStickyVisible,
                            onScrollToTop = onSurveyDismiss,
                            onProductSectionExpand = onImageClick,
                            onRecommendedProductClick = storeStockContent,
                            onFennoTiaClick = onFennoTiaClicked,
                            onPrimaryAction = onReviewsClick,
                            onShareClick = { viewModel.whenStarSummaryReviewsClicked(); onReviewsClick() },
                        )
                    }
                }
            )
        }

        is PDPViewModel.ProductState.Error -> {
            // handleError runs once per exception. Showing the error is left entirely to the
            // caller.
            LaunchedEffect(state.apiException) { handleError(state.apiException) }
        }

        is PDPViewModel.ProductState.ExpressCheckoutError -> {
            // When userMessage is empty, the body falls back to the same string as the title.
            // Not cancelable: only the button closes it.
            ConfirmDialog(
                title = StringResources.stringResource(R.string.have_a_problem),
                message = state.userMessage.ifEmpty { StringResources.stringResource(R.string.have_a_problem) },
                confirmLabel = StringResources.stringResource(R.string.dismiss),
                onConfirm = onCloseSheet
            )

            // As in the web-only branch, onRefresh runs once when this state is shown, next to
            // the alert that cannot be cancelled.
            LaunchedEffect(Unit) { onRefresh() }
        }
    }
}
