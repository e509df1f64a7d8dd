/*
 * Captures the full argument set of one PdpScreen call so the screen can be run again later as a
 * function of a Composer and an Int. Construction only stores the values; invoke calls PdpScreen
 * with them and the given Composer, after adjusting the stored change masks. The first change word
 * gets its lowest bit set, each change word passes through the runtime's updateChangedFlags, and
 * both default masks go in as stored, so arguments left to their defaults in the captured call
 * stay defaulted on every re-run.
 */
package com.renlelio.android.pdp.presentation

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composer
import com.renlelio.android.pdp.domain.model.component_data.fennoTia.FennoTiaVariant
import com.renlelio.android.productSectionDetail.domain.model.ProductSection
import app.deeplink3.DeeplinkListener
import app.products.model.ArCompatibility

/**
 * Each field feeds the PdpScreen parameter with the matching name, and PdpScreenContentAlt holds
 * the same fields, so any change to PdpScreen's parameter list has to be made in both classes. The
 * mask fields must come from the same call as the callbacks; pairing them with other arguments
 * would tell PdpScreen the wrong parameters changed or were defaulted.
 */
public class PdpScreenContent(
    private val `$modifier`: androidx.compose.ui.Modifier,
    private val `$listState`: LazyListState,
    private val `$viewModel`: PDPViewModel,
    private val `$arCompatibility`: ArCompatibility,
    private val `$webListener`: DeeplinkListener,
    private val `$onAddToBagClick`: () -> Unit,
    private val `$onWishlistClick`: () -> Unit,
    private val `$onSizeGuideClick`: () -> Unit,
    private val `$onImageClick`: (String?) -> Unit,
    private val `$onReviewsClick`: () -> Unit,
    private val `$onDeliveryInfoClick`: () -> Unit,
    private val `$onBrandHeaderClicked`: () -> Unit,
    private val `$onQuantityChanged`: (Any?, Any?) -> Unit,
    private val `$onAddToBasketClick`: () -> Unit,
    private val `$onShareClick`: () -> Unit,
    private val `$onVariantSelected`: (Any?, Any?) -> Unit,
    private val `$onBackClick`: () -> Unit,
    private val `$onTabSelected`: (String) -> Unit,
    private val `$onRecommendationClick`: (Int) -> Unit,
    private val `$onVideoClick`: (Any?) -> Unit,
    private val `$onCalraTorClick`: (Int) -> Unit,
    private val `$onReadMoreClick`: (String?) -> Unit,
    private val `$onFennoTiaClicked`: (FennoTiaVariant?) -> Unit,
    private val `$onProductSectionClicked`: (ProductSection?) -> Unit,
    private val `$onStartTradeInClick`: () -> Unit,
    private val `$onCheckInStoreStockClicked`: () -> Unit,
    private val `$onColourSelected`: (Any?, Any?) -> Unit,
    private val `$onMediaClick`: (Any?) -> Unit,
    private val `$onDismissClick`: (String?) -> Unit,
    private val `$onSeeInStoreClick`: () -> Unit,
    private val `$onFlixMediaCLick`: (String?) -> Unit,
    private val `$onExpressCheckoutClick`: (List<String>?) -> Unit,
    private val `$handleError`: (String?) -> Unit,
    private val `$showLoading`: () -> Unit,
    private val `$onRetry`: () -> Unit,
    private val `$onReviewSubmit`: () -> Unit,
    private val `$onNotifyMeClick`: () -> Unit,
    private val `$onFindInStoreClick`: () -> Unit,
    private val `$onSizeChanged`: (Any?) -> Unit,
    private val `$onPriceAlertClick`: () -> Unit,
    private val `$onAction`: () -> Unit,
    // Recomposition flags forwarded to PdpScreen
    private val `$$changed`: Int,
    private val `$$changed1`: Int,
    private val `$$changed2`: Int,
    private val `$$changed3`: Int,
    private val `$$changed4`: Int,
    private val `$$default`: Int,
    private val `$$default1`: Int,
) : Function2<Composer, Int, Unit> {

  // Acts as a plain replay: PdpScreen is called afresh with the stored values each time the
  // runtime invokes this, so nothing is cached between calls, and the view model and list state
  // seen are the same instances given at construction.
  public override fun invoke(composer: Composer, `$changed`: Int) {
    // Only the first change word is altered before the runtime's updateChangedFlags: a stored
    // value of 0 is sent as updateChangedFlags(0 or 0b0001), that is updateChangedFlags(1). The
    // words changed1 to changed4 get no bit added, and default and default1 are passed exactly as
    // stored.
    PdpScreen(
      modifier = `$modifier`,
      listState = `$listState`,
      viewModel = `$viewModel`,
      arCompatibility = `$arCompatibility`,
      webListener = `$webListener`,
      onAddToBagClick = `$onAddToBagClick`,
      onWishlistClick = `$onWishlistClick`,
      onSizeGuideClick = `$onSizeGuideClick`,
      onImageClick = `$onImageClick`,
      onReviewsClick = `$onReviewsClick`,
      onDeliveryInfoClick = `$onDeliveryInfoClick`,
      onBrandHeaderClicked = `$onBrandHeaderClicked`,
      onQuantityChanged = `$onQuantityChanged`,
      onAddToBasketClick = `$onAddToBasketClick`,
      onShareClick = `$onShareClick`,
      onVariantSelected = `$onVariantSelected`,
      onBackClick = `$onBackClick`,
      onTabSelected = `$onTabSelected`,
      onRecommendationClick = `$onRecommendationClick`,
      onVideoClick = `$onVideoClick`,
      onCalraTorClick = `$onCalraTorClick`,
      onReadMoreClick = `$onReadMoreClick`,
      onFennoTiaClicked = `$onFennoTiaClicked`,
      onProductSectionClicked = `$onProductSectionClicked`,
      onStartTradeInClick = `$onStartTradeInClick`,
      onCheckInStoreStockClicked = `$onCheckInStoreStockClicked`,
      onColourSelected = `$onColourSelected`,
      onMediaClick = `$onMediaClick`,
      onDismissClick = `$onDismissClick`,
      onSeeInStoreClick = `$onSeeInStoreClick`,
      onFlixMediaCLick = `$onFlixMediaCLick`,
      onExpressCheckoutClick = `$onExpressCheckoutClick`,
      handleError = `$handleError`,
      showLoading = `$showLoading`,
      onRetry = `$onRetry`,
      onReviewSubmit = `$onReviewSubmit`,
      onNotifyMeClick = `$onNotifyMeClick`,
      onFindInStoreClick = `$onFindInStoreClick`,
      onSizeChanged = `$onSizeChanged`,
      onPriceAlertClick = `$onPriceAlertClick`,
      onAction = `$onAction`,
      `$composer` = composer,
      `$changed` = androidx.compose.runtime.updateChangedFlags(`$$changed` or 0b0001),
      `$changed1` = androidx.compose.runtime.updateChangedFlags(`$$changed1`),
      `$changed2` = androidx.compose.runtime.updateChangedFlags(`$$changed2`),
      `$changed3` = androidx.compose.runtime.updateChangedFlags(`$$changed3`),
      `$changed4` = androidx.compose.runtime.updateChangedFlags(`$$changed4`),
      `$default` = `$$default`,
      `$default1` = `$$default1`,
    )
  }
}
