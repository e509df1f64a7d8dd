/*
 * Fills the product page LazyColumn from a list of layout items: invoke registers one lazy item
 * per list entry and leaves drawing each entry to a composable item lambda that carries the view
 * model, display settings and every page callback. Construction only stores values, and work
 * starts when Compose calls invoke with the LazyListScope. Each call registers items again from
 * the same stored list, so showing a different list needs a new instance.
 */
package com.renlelio.android.pdp.presentation

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.ui.layout.ContentScale
import com.renlelio.android.pdp.domain.model.base.LayoutItem
import com.renlelio.android.pdp.domain.model.component_data.fennoTia.FennoTiaVariant
import com.renlelio.android.productSectionDetail.domain.model.ProductSection
import app.deeplink3.DeeplinkListener
import app.products.model.ArCompatibility

/**
 * Holds the layout list together with everything the item lambda forwards; entries may be null by
 * type, and the list's size when invoke runs fixes the item count. isVisibleCalraTor is shared
 * MutableState, so a write to it from any item triggers recomposition wherever it is read.
 */
public class PdpLazyListContent(
  private val `$listLayouts`: List<LayoutItem?>,
  private val `$viewModel`: PDPViewModel,
  private val `$density`: Float,
  private val `$webListener`: DeeplinkListener,
  private val `$onSectionAction`: (Any?, Any?) -> Unit,
  private val `$onHeaderAction`: () -> Unit,
  private val `$arCompatibility`: ArCompatibility,
  private val `$onItemClick`: (Int) -> Unit,
  private val `$imageScale`: ContentScale,
  private val `$sectionState`: PDPViewModel.PdpSectionState,
  private val `$headingFirst`: String,
  private val `$headingSecond`: String,
  private val `$onAddToBagClick`: () -> Unit,
  private val `$onWishlistClick`: () -> Unit,
  private val `$onSizeGuideClick`: (String) -> Unit,
  private val `$onImageClick`: (Int) -> Unit,
  private val `$onReviewsClick`: (String?) -> Unit,
  private val `$onDeliveryInfoClick`: (Any?) -> Unit,
  private val `$onQuantityChanged`: (Int?) -> Unit,
  private val `$onShareClick`: (String) -> Unit,
  private val `$onFlixMediaCLick`: (String?) -> Unit,
  private val `$onBackClick`: () -> Unit,
  private val `$onTabSelected`: () -> Unit,
  private val `$onContentClick`: () -> Unit,
  private val `$onColourSelected`: (Any?, Any?) -> Unit,
  private val `$onCheckInStoreStockClicked`: () -> Unit,
  private val `$onSeeInStoreClick`: () -> Unit,
  private val `$onStartTradeInClick`: () -> Unit,
  private val `$onProductSectionClicked`: (ProductSection?) -> Unit,
  private val `$onExpressCheckoutClick`: (Any?) -> Unit,
  private val `$onMediaClick`: () -> Unit,
  private val `$onRetry`: (String) -> Unit,
  private val `$onBrandHeaderClicked`: () -> Unit,
  private val `$isVisibleCalraTor`: androidx.compose.runtime.MutableState<Boolean>,
  private val `$showLoading`: () -> Unit,
  private val `$onNotifyMeClick`: (Any?) -> Unit,
  private val `$onReviewSubmit`: (Int, String) -> Unit,
  private val `$onFennoTiaClicked`: (FennoTiaVariant?) -> Unit,
  private val `$onPriceAlertClick`: () -> Unit,
  private val `$onAccordionToggle`: () -> Unit,
) : Function1<LazyListScope, Unit> {

  // With key set to null the lazy list identifies items by index, so saved item state follows the
  // position rather than the layout entry; an empty list registers no items. contentType comes
  // from PdpItemsDefault3, built from PdpItemsDefault1.INSTANCE and the same list.
  public override fun invoke(`$this$LazyColumn`: LazyListScope) {
    // items calls the item content only with indexes from 0 up to size minus one, so each index
    // PdpItemsDefault4 receives lies within the list it is given, which it gets under both
    // listLayout and listLayouts. Every other stored value is forwarded by name without change.
    `$this$LazyColumn`.items(
      count = `$listLayouts`.size,
      key = null,
      contentType = PdpItemsDefault3(PdpItemsDefault1.INSTANCE, `$listLayouts`),
      itemContent = ComposableLambdaImpl(-632812321, PdpItemsDefault4(
        listLayout = `$listLayouts`,
        `$viewModel` = `$viewModel`,
        `$density` = `$density`,
        `$webListener` = `$webListener`,
        `$onSectionAction` = `$onSectionAction`,
        `$onHeaderAction` = `$onHeaderAction`,
        `$listLayouts` = `$listLayouts`,
        `$arCompatibility` = `$arCompatibility`,
        `$onItemClick` = `$onItemClick`,
        `$imageScale` = `$imageScale`,
        `$sectionState` = `$sectionState`,
        `$headingFirst` = `$headingFirst`,
        `$headingSecond` = `$headingSecond`,
        `$onAddToBagClick` = `$onAddToBagClick`,
        `$onWishlistClick` = `$onWishlistClick`,
        `$onSizeGuideClick` = `$onSizeGuideClick`,
        `$onImageClick` = `$onImageClick`,
        `$onReviewsClick` = `$onReviewsClick`,
        `$onDeliveryInfoClick` = `$onDeliveryInfoClick`,
        `$onQuantityChanged` = `$onQuantityChanged`,
        `$onShareClick` = `$onShareClick`,
        `$onFlixMediaCLick` = `$onFlixMediaCLick`,
        `$onBackClick` = `$onBackClick`,
        `$onTabSelected` = `$onTabSelected`,
        `$onContentClick` = `$onContentClick`,
        `$onColourSelected` = `$onColourSelected`,
        `$onCheckInStoreStockClicked` = `$onCheckInStoreStockClicked`,
        `$onSeeInStoreClick` = `$onSeeInStoreClick`,
        `$onStartTradeInClick` = `$onStartTradeInClick`,
        `$onProductSectionClicked` = `$onProductSectionClicked`,
        `$onExpressCheckoutClick` = `$onExpressCheckoutClick`,
        `$onMediaClick` = `$onMediaClick`,
        `$onRetry` = `$onRetry`,
        `$onBrandHeaderClicked` = `$onBrandHeaderClicked`,
        `$isVisibleCalraTor` = `$isVisibleCalraTor`,
        `$showLoading` = `$showLoading`,
        `$onNotifyMeClick` = `$onNotifyMeClick`,
        `$onReviewSubmit` = `$onReviewSubmit`,
        `$onFennoTiaClicked` = `$onFennoTiaClicked`,
        `$onPriceAlertClick` = `$onPriceAlertClick`,
        `$onAccordionToggle` = `$onAccordionToggle`,
      ), true),
    )
  }
}
