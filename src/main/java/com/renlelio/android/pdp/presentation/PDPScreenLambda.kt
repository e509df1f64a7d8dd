/*
 * Holds every argument needed to call PdpScreen, together with five changed masks and two default
 * masks, and calls PdpScreen with those values when invoked with a Composer. The Int argument p2
 * is not used. Only the first changed mask gets an extra bit before the call, and the default
 * masks pass through as captured.
 */
package com.renlelio.android.pdp.presentation

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composer
import app.products.model.ArCompatibility
import androidx.compose.runtime.updateChangedFlags
import app.deeplink3.DeeplinkListener

/**
 * Each field is handed to PdpScreen positionally, so the argument list in invoke must keep the
 * same order as PdpScreen's parameters.
 */
class PDPScreenLambda(
    val `modifier`: androidx.compose.ui.Modifier,
    val `listState`: LazyListState,
    val `viewModel`: PDPViewModel,
    val `arCompatibility`: ArCompatibility,
    val `webListener`: DeeplinkListener,
    val `onBack`: () -> Unit,
    val `onAddToBasket`: () -> Unit,
    val `onAddToWishlist`: () -> Unit,
    val `onImageClick`: (Any?) -> Unit,
    val `onReviewsClick`: () -> Unit,
    val `onDeliveryClick`: () -> Unit,
    val `onBrandHeaderClicked`: () -> Unit,
    val `bottomContent`: (Any?, Any?) -> Unit,
    val `onRetry`: () -> Unit,
    val `onShare`: () -> Unit,
    val `headerContent`: (Any?, Any?) -> Unit,
    val `onVideoClick`: () -> Unit,
    val `onSizeGuideClick`: (Any?) -> Unit,
    val `onColourSelected`: (Any?) -> Unit,
    val `onSizeSelected`: (Any?) -> Unit,
    val `onQuantityChanged`: (Any?) -> Unit,
    val `onDeliveryOptionSelected`: (Any?) -> Unit,
    val `onFennoTiaClicked`: (Any?) -> Unit,
    val `onProductSectionClicked`: (Any?) -> Unit,
    val `onStartTradeInClick`: () -> Unit,
    val `onCheckInStoreStockClicked`: () -> Unit,
    val `storeStockContent`: (Any?, Any?) -> Unit,
    val `onImageZoom`: (Any?) -> Unit,
    val `onVideoPlay`: (Any?) -> Unit,
    val `onSeeInStoreClick`: () -> Unit,
    val `onFlixMediaCLick`: (Any?) -> Unit,
    val `onExpressCheckoutClick`: (Any?) -> Unit,
    val `handleError`: (Any?) -> Unit,
    val `showLoading`: () -> Unit,
    val `onRefresh`: () -> Unit,
    val `onWishlistClick`: () -> Unit,
    val `onAddressClick`: () -> Unit,
    val `onSubmitReview`: () -> Unit,
    val `onVariantSelected`: (Any?) -> Unit,
    val `onCloseSheet`: () -> Unit,
    val `onDismissSheet`: () -> Unit,
    val `$changed`: Int,
    val `$changed1`: Int,
    val `$changed2`: Int,
    val `$changed3`: Int,
    val `$changed4`: Int,
    val `$default`: Int,
    val `$default1`: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(
        p1: Composer,
        p2: Int
    ) {
        // Only the first mask has bit 1 ORed in before updateChangedFlags. The other four go through updateChangedFlags
        // unchanged.
        val `$changed01` = updateChangedFlags(`$changed` or 1)
        // For example, a captured first mask of 0b0110 becomes 0b0111 before updateChangedFlags,
        // while `$changed1` reaches updateChangedFlags with no bit added.
        val `$changed15` = updateChangedFlags(`$changed1`)
        val `$changed210` = updateChangedFlags(`$changed2`)
        val `$changed311` = updateChangedFlags(`$changed3`)
        val `$changed412` = updateChangedFlags(`$changed4`)
        // The default masks are forwarded as captured, without updateChangedFlags.
        val `$default01` = `$default`
        val `$default12` = `$default1`
        // p1 is the Composer passed in; after it come the five processed changed masks in order
        // and then the two default masks, matching the captured fields one to one.
        PdpScreen(modifier, listState, viewModel, arCompatibility, webListener, onBack, onAddToBasket, onAddToWishlist, onImageClick, onReviewsClick, onDeliveryClick, onBrandHeaderClicked, bottomContent, onRetry, onShare, headerContent, onVideoClick, onSizeGuideClick, onColourSelected, onSizeSelected, onQuantityChanged, onDeliveryOptionSelected, onFennoTiaClicked, onProductSectionClicked, onStartTradeInClick, onCheckInStoreStockClicked, storeStockContent, onImageZoom, onVideoPlay, onSeeInStoreClick, onFlixMediaCLick, onExpressCheckoutClick, handleError, showLoading, onRefresh, onWishlistClick, onAddressClick, onSubmitReview, onVariantSelected, onCloseSheet, onDismissSheet, p1, `$changed01`, `$changed15`, `$changed210`, `$changed311`, `$changed412`, `$default01`, `$default12`)
    }
}
