/*
 * Renders a single entry of the product detail lazy list: calling the object with an index takes
 * that layout item, converts its view type and data type, and dispatches on the view type to one
 * composable. The data type only picks the branch inside the text list, row and button view types.
 * Most branches read the current selection from the view model's selectionState and fields of the
 * loaded page state, and pass the constructor's callbacks through as click handlers. The
 * media-and-tag branch shares isVisibleCalraTor between an animated overlay and a one-shot effect
 * that later sets it to false. View types with no branch render nothing.
 */
package com.renlelio.android.pdp.presentation

import app.compose.AppTheme
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.semantics.semantics
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp

import app.products.model.ArCompatibility
import designsystem.isLargeScreen
import ui.recommendations.RecommendationsSection
import androidx.compose.ui.res.dimensionResource
import app.jallafen.ui.JallaFenContent
import app.callaza.MessagesState
import app.deeplink3.DeeplinkListener

import com.renlelio.android.pdp.data.PdpVirtualLipstickData
import com.renlelio.android.pdp.data.PdpVirtualSofaData
import com.renlelio.android.pdp.data.network.dto.OutletInformationDto
import com.renlelio.android.pdp.domain.model.base.DataType
import com.renlelio.android.pdp.domain.model.base.LayoutItem
import com.renlelio.android.pdp.domain.model.base.ViewType
import com.renlelio.android.pdp.domain.model.component_data.additional_messages.AdditionalMessagesData
import com.renlelio.android.pdp.domain.model.component_data.additional_services.AdditionalServices
import com.renlelio.android.pdp.domain.model.component_data.additional_services.DeliveryService
import com.renlelio.android.pdp.domain.model.component_data.additional_messages.AdditionalMessage
import com.renlelio.android.pdp.domain.model.component_data.information_type.DisposalService
import com.renlelio.android.pdp.domain.model.component_data.promotional_messages.PromotionalMessageVariant
import com.renlelio.android.productSectionDetail.domain.model.ProductSection
import com.renlelio.android.product_common.models.RecommendedProduct
import app.products.model.TextProvider
import androidx.lifecycle.viewModelScope
import com.renlelio.android.pdp.domain.model.component_data.age_restriction.AgeRestriction
import com.renlelio.android.pdp.domain.model.component_data.brand_header.BrandHeaderData
import com.renlelio.android.pdp.domain.model.component_data.colour_selection.ColourData
import com.renlelio.android.pdp.domain.model.component_data.credit_footer.CreditFooterData
import com.renlelio.android.pdp.domain.model.component_data.credit_offering.CreditOfferingsData
import com.renlelio.android.pdp.domain.model.component_data.delivery_highlight.DeliveryHighlight
import com.renlelio.android.pdp.domain.model.component_data.fennoTia.FennoTia
import com.renlelio.android.pdp.domain.model.component_data.fennoTia.FennoTiaVariant
import com.renlelio.android.pdp.domain.model.component_data.express_checkout.ExpressCheckout
import com.renlelio.android.pdp.domain.model.component_data.feature_messages.FeatureMessagesData
import com.renlelio.android.pdp.domain.model.component_data.fit_rating_review.FitRating
import com.renlelio.android.pdp.domain.model.component_data.flixMedia.FlixMedia
import com.renlelio.android.pdp.domain.model.component_data.included_services.IncludedServices
import com.renlelio.android.pdp.domain.model.component_data.information_type.InformationType
import com.renlelio.android.pdp.domain.model.component_data.media.MediaLayoutItem
import com.renlelio.android.pdp.domain.model.component_data.online_stock_message.OnlineStockMessageData
import com.renlelio.android.pdp.domain.model.component_data.preorder_information.PreOrderInformation
import com.renlelio.android.pdp.domain.model.component_data.pricing.Pricing
import com.renlelio.android.pdp.domain.model.component_data.product_title.ProductTitleData
import com.renlelio.android.pdp.domain.model.component_data.promotional_messages.PromotionalMessagesData
import com.renlelio.android.pdp.domain.model.component_data.purchase_quantity.PurchaseQuantityData
import com.renlelio.android.pdp.domain.model.component_data.return_policy_fbl.ReturnPolicyFBL
import com.renlelio.android.pdp.domain.model.component_data.review_summary.ReviewSummary
import com.renlelio.android.pdp.domain.model.component_data.ship_from_store.ShipFromStore
import com.renlelio.android.pdp.domain.model.component_data.size.SizeData
import com.renlelio.android.pdp.domain.model.component_data.spacer.SpacerData
import com.renlelio.android.pdp.domain.model.component_data.store_stock.StoreStock
import com.renlelio.android.pdp.domain.model.component_data.trade_in.TradeInData
import com.renlelio.android.pdp.presentation.component.AddToBasketSection
import com.renlelio.android.pdp.presentation.component.AdditionalMessages
import com.renlelio.android.pdp.presentation.component.AdditionalServicesSection
import com.renlelio.android.pdp.presentation.component.AgeRestrictionMessage
import com.renlelio.android.pdp.presentation.component.BrandHeader
import com.renlelio.android.pdp.presentation.component.ColourSelectionComposable
import com.renlelio.android.pdp.presentation.component.CreditOfferingSection
import com.renlelio.android.pdp.presentation.component.CreditFooterContent
import com.renlelio.android.pdp.presentation.component.ExpressCheckoutContent
import com.renlelio.android.pdp.presentation.component.FlixMediaSection
import com.renlelio.android.pdp.presentation.component.OutletInformation
import com.renlelio.android.pdp.presentation.component.PreOrderMessage
import com.renlelio.android.pdp.presentation.component.PricingText
import com.renlelio.android.pdp.presentation.component.PromoMessagesContent
import com.renlelio.android.pdp.presentation.component.showPromotionalMessages
import com.renlelio.android.pdp.presentation.component.PurchaseQuantitySection
import com.renlelio.android.pdp.presentation.component.RangeSliderSection
import com.renlelio.android.pdp.presentation.component.RowItem
import com.renlelio.android.pdp.presentation.component.showReturnPolicy
import com.renlelio.android.pdp.presentation.component.ReviewSummaryRating
import com.renlelio.android.pdp.presentation.component.CalraTorComposable
import com.renlelio.android.pdp.presentation.component.SpacerComponent
import com.renlelio.android.pdp.presentation.component.StoreStockButton
import com.renlelio.android.pdp.presentation.component.WishlistShareSection
import com.renlelio.android.pdp.presentation.component.renderInformationType
import com.renlelio.android.pdp.presentation.component.renderOnlineStockMessage
import com.renlelio.android.pdp.presentation.component.renderTextList
import com.renlelio.android.pdp.presentation.component.renderHeadingWithButton
import com.renlelio.android.pdp.presentation.component.shipFromStoreBlock
import com.renlelio.android.pdp.presentation.component.size.SizeSelection
import com.renlelio.android.pdp.presentation.model.extensions.toColourItemList
import com.renlelio.android.pdp.presentation.model.extensions.toMediaItems
import com.renlelio.android.pdp.presentation.model.toRating
import com.renlelio.android.pdp.presentation.model.type.BrandHeaderType
import com.renlelio.android.productSectionDetail.presentation.component.TwoLineItem
import com.renlelio.android.sharedui.product.domain.model.VirtualLipstickData
import com.renlelio.android.sharedui.product.domain.model.VirtualSofaData
import com.renlelio.android.sharedui.product.presentation.components.FennoTia
import com.renlelio.android.sharedui.product.presentation.components.LabelledText
import com.renlelio.android.sharedui.product.presentation.components.ProductMediaCarousel
import com.renlelio.android.sharedui.product.presentation.components.ProductTitleWithColor

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import androidx.compose.animation.fadeOut
import androidx.compose.animation.core.spring

/**
 * Holds everything the branches need, so the lazy list can call this object per index. items is
 * the indexed list being rendered, while listLayouts is only searched for virtual sofa or lipstick
 * entries. gutter is a plain number turned into dp padding where it is used. state is read through
 * casts to ShowPDP in many branches.
 */
class LayoutItemContent(
    private val items: List<LayoutItem>,
    private val viewModel: PDPViewModel,
    private val gutter: Float,
    private val webListener: DeeplinkListener,
    private val onDeliveryServiceStateChanged: (DeliveryService, Boolean) -> Unit,
    private val onMoreServiceDetailClicked: () -> Unit,
    private val listLayouts: List<LayoutItem>,
    private val arCompatibility: ArCompatibility,
    private val onArButtonClicked: (TextProvider) -> Unit,
    private val imageScale: ContentScale,
    private val state: PDPViewModel.ProductState,
    private val headingFirst: String,
    private val headingSecond: String,
    private val onStarRatingClick: () -> Unit,
    private val onReturnPolicyMoreClick: () -> Unit,
    private val onPromoMessageClick: (PromotionalMessageVariant) -> Unit,
    private val onAdditionalMessageClick: (AdditionalMessage) -> Unit,
    private val onFeatureMessagesClick: (String) -> Unit,
    private val onDisposalServiceClicked: (DisposalService) -> Unit,
    private val onSizeChartClick: (String) -> Unit,
    private val onCreditOfferingsClick: (String?) -> Unit,
    private val onFlixMediaCLick: (String?) -> Unit,
    private val onAddRemoveWishlistClicked: () -> Unit,
    private val onShareClicked: () -> Unit,
    private val onAddToBasketClicked: () -> Unit,
    private val onNotifyMeClick: (String?, Boolean?) -> Unit,
    private val onCheckInStoreStockClicked: () -> Unit,
    private val onSeeInStoreClick: () -> Unit,
    private val onStartTradeInClick: () -> Unit,
    private val onProductSectionClicked: (ProductSection?) -> Unit,
    private val onExpressCheckoutClick: (Boolean) -> Unit,
    private val onToolTipClick: () -> Unit,
    private val shipFromStoreDialog: (Boolean) -> Unit,
    private val onBrandHeaderClicked: () -> Unit,
    private val isVisibleCalraTor: MutableState<Boolean>,
    private val onCalraTorCloseClick: () -> Unit,
    private val onRowItemClick: (ProductSection) -> Unit,
    private val onRecommendedProductClicked: (RecommendedProduct, String) -> Unit,
    private val onFennoTiaClicked: (FennoTiaVariant) -> Unit,
    private val onHighlightedReviewClicked: () -> Unit,
    private val onReviewSummaryClicked: () -> Unit,
) {
    // Many branches cast item to the data class their view type implies and cast state to
    // ShowPDP. A mismatch throws ClassCastException rather than skipping the entry.
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // The index must lie within items; the lazy list is expected to pass indices in 0 until
        // items.size, and any other index throws IndexOutOfBoundsException.
        val item = items[index]
        // dataType matters only in the TEXT_LIST, ROW_TYPE and button branches; every other branch
        // ignores it.
        val dataType = item.getConvertedDataType()
        val viewType = item.getConvertedViewType()

        // Every case is a Composable call made during composition, so each branch runs again on
        // recomposition and re-reads the selection states it touches.
        when (viewType) {
            ViewType.BRAND_HEADER -> {
                val brandHeaderItem = item as BrandHeaderData
                // fromString gives null for a brand string it does not map, and then the header is
                // left out instead of drawn with a default.
                val brandHeaderType = BrandHeaderType.fromString(brandHeaderItem.brand)
                if (brandHeaderType != null) {
                    BrandHeader(
                        brandHeaderType,
                        onBrandHeaderClicked
                    )
                }
            }

            // The cast means an item with the SPACER view type must also be SpacerData.
            ViewType.SPACER -> {
                SpacerComponent(item as SpacerData)
            }

            ViewType.TEXT_LIST -> {
                // Only included-services data renders under this view type; a TEXT_LIST item of
                // another data type produces no output. Both flags are passed as false.
                if (dataType == DataType.INCLUDED_SERVICES) {
                    renderTextList(
                        (item as IncludedServices).services,
                        false,
                        false
                    )
                }
            }

            // Draws warranty and delivery choices together, with selections held by the view model
            // so they survive recomposition of this entry.
            ViewType.ADDITIONAL_SERVICES -> {
                val additionalServices = item as AdditionalServices
                val warrantyServices = additionalServices.warrantyServices
                val deliveryServices = additionalServices.deliveryServices
                // Both selection collections come from the view model and not from the item, so
                // the item supplies the options and the view model supplies what is ticked.
                val selectedWarrantyServices = viewModel.selectedWarrantyServices
                val selectedDeliveryServices = viewModel.selectedDeliveryServices
                // gutter is given in dp units here, so a gutter of 16 becomes 16.dp of padding on
                // each side.
                val servicesModifier = Modifier.padding(horizontal = gutter.dp)
                // Links inside the section open through the deeplink listener's onOpenWebUrl.
                val onWebClick = webListener::onOpenWebUrl
                // The view model's setServiceSelected is passed as one handler, and
                // onDeliveryServiceStateChanged from the caller as another.
                AdditionalServicesSection(
                    warrantyServices,
                    deliveryServices,
                    selectedWarrantyServices,
                    selectedDeliveryServices,
                    servicesModifier,
                    viewModel::setServiceSelected,
                    onDeliveryServiceStateChanged,
                    onWebClick,
                    onMoreServiceDetailClicked
                )
            }

            // Plain media gallery without the overlay; it needs no ShowPDP cast.
            ViewType.CAROUSEL -> {
                // find returns the first listLayouts entry whose raw viewType equals the enum's
                // value. If none exists, or the found entry is not of the wanted class, as? gives
                // null and the lipstick lookup is tried; if that fails too, null is passed on.
                val pdpVirtualSofaData = listLayouts.find { it.viewType == ViewType.VIRTUAL_SOFA.value } as? PdpVirtualSofaData
                    ?: listLayouts.find { it.viewType == ViewType.VIRTUAL_LIPSTICK.value } as? PdpVirtualLipstickData
                // The variant selection picks which SKU's media to show.
                var selectedSku = viewModel.selectionState.variantState.value
                // Null and empty both count as no selection. Example: variantState holding ""
                // makes the gallery use fallbackSkuId.
                if (selectedSku.isNullOrEmpty()) {
                    selectedSku = viewModel.selectionState.fallbackSkuId
                }
                // Full width, with the height taken from a dimension resource, so the carousel
                // height does not follow its content.
                val galleryModifier = Modifier.fillMaxWidth(1.0f)
                // Three fixed flags and an empty callback are passed after onArButtonClicked;
                // imageScale comes from the caller.
                ProductMediaCarousel(
                    galleryModifier.height(dimensionResource(R.dimen.layout_item_content_dimension)).semantics { },
                    (item as MediaLayoutItem).toMediaItems(selectedSku),
                    pdpVirtualSofaData,
                    arCompatibility,
                    onArButtonClicked,
                    true,
                    false,
                    false,
                    {},
                    imageScale
                )
            }

            // Same gallery as CAROUSEL, plus an overlay and an auto-hide effect; this branch
            // requires state to be ShowPDP.
            ViewType.CAROUSEL_AND_TAG_STAR -> {
                // Same lookup as in CAROUSEL, but the results are accepted as the shared product
                // model types and not as the data-layer ones.
                val pdpVirtualSofaData = listLayouts.find { it.viewType == ViewType.VIRTUAL_SOFA.value } as? VirtualSofaData
                    ?: listLayouts.find { it.viewType == ViewType.VIRTUAL_LIPSTICK.value } as? VirtualLipstickData
                // Null or empty variant selections fall back to fallbackSkuId, as in CAROUSEL.
                var selectedSkuForMedia = viewModel.selectionState.variantState.value
                if (selectedSkuForMedia.isNullOrEmpty()) {
                    selectedSkuForMedia = viewModel.selectionState.fallbackSkuId
                }

                // Kept in a variable because the overlay reuses it as its alignment when the
                // position is not top.
                val contentAlignment = Alignment.BottomCenter
                // The Box stacks the overlay on top of the gallery instead of placing them one
                // after another in the list entry.
                Box(contentAlignment = contentAlignment) {
                val galleryModifier = Modifier.fillMaxWidth(1.0f).height(dimensionResource(R.dimen.layout_item_content_dimension)).semantics { }
                val mediaItem = item as MediaLayoutItem
                // arCompatibility is copied with the button position from the product detail, so
                // the AR button position follows the loaded page; this cast throws if state is not
                // ShowPDP.
                ProductMediaCarousel(
                    galleryModifier,
                    mediaItem.toMediaItems(selectedSkuForMedia),
                    pdpVirtualSofaData,
                    arCompatibility.copy(
                        arButtonPosition = (state as PDPViewModel.ProductState.ShowPDP).productDetail.arButtonPosition
                    ),
                    onArButtonClicked,
                    true,
                    false,
                    false,
                    {},
                    imageScale
                )

                // Two conditions must hold for the overlay: the media item asks for it and the
                // page state marks it visible.
                if (mediaItem.showCalraTor) {
                    // The same cast is repeated here; it cannot fail at this point because the
                    // carousel call above already made it.
                    val pdpState = state as PDPViewModel.ProductState.ShowPDP
                    if (pdpState.isCalraTorVisible) {
                        // isTop decides both the overlay alignment and the flag passed to
                        // CalraTorContent. When it is false, the overlay uses the box's
                        // bottom-centre alignment.
                        val isTop = pdpState.productDetail.calraTorPosition.isTop()
                        // The overlay is aligned at either the top centre or the bottom centre of
                        // the box, never anywhere else.
                        val calraTorPosition = if (isTop) Alignment.TopCenter else contentAlignment
                        // On large screens the overlay spans 85% of the width, elsewhere the full
                        // width.
                        val widthFactor = if (isLargeScreen()) 0.85f else 1f

                        // No top padding is added when the page starts with a brand header;
                        // otherwise the large theme spacing is used.
                        val topPadding = if (pdpState.productDetail.containsBrandHeaderAtFirstPosition) {
                            0.dp
                        } else {
                            AppTheme.spacing.large
                        }

                        // Shown while isVisibleCalraTor is true; the auto-hide effect below
                        // sets it to false.
                        AnimatedVisibility(
                            visible = isVisibleCalraTor.value,
                            exit = fadeOut(spring(stiffness = 50.0f)),
                            content = CalraTorContent(
                                calraTorPosition,
                                isTop,
                                topPadding,
                                widthFactor,
                                state as PDPViewModel.ProductState.ShowPDP,
                                onCalraTorCloseClick,
                            )
                        )
                    }
                }
                // Ends the box, so the gallery and the social proof overlay are both its children.
                }

                // Evaluated after the Box, so the auto-hide check runs whether or not the overlay
                // was drawn in this composition.
                val showPdpState = state as PDPViewModel.ProductState.ShowPDP
                // Both conditions are needed: the fade flag, and loaded messages, since the delay
                // is derived from the loaded message count.
                if (showPdpState.shouldFadeCalraTor &&
                    showPdpState.calraTor is MessagesState.Loaded) {
                    // The effect is keyed on Unit, so it runs once, with the state of its first
                    // composition.
                    LaunchedEffect(Unit) {
                        // Hides the social proof once every message had 4 seconds on screen.
                        // Example: 3 loaded messages give 3 × 4000 = 12000 ms. With no messages
                        // the delay is 0 and the overlay hides at once.
                        delay(
                            (((state as PDPViewModel.ProductState.ShowPDP).calraTor as MessagesState.Loaded).messages.size * 4000).toLong()
                        )
                        // Setting the shared state to false drives AnimatedVisibility into its
                        // exit, a fade-out on a low-stiffness spring, so the overlay fades slowly
                        // instead of vanishing.
                        isVisibleCalraTor.value = false
                    }
                }
            }

            // Shows the main title together with the currently selected colour name.
            ViewType.PRODUCT_TITLE -> {
                // The colour name comes from selectionState, so a new colour selection updates the
                // title line without changing the item.
                val mainTitle = (item as ProductTitleData).mainTitle
                // An empty main title renders nothing at all, padding included.
                if (mainTitle.length > 0) {
                    // Padding is applied at the start, top and end only, so the next list entry
                    // sits directly below the title.
                    val titleModifier = Modifier
                        .padding(
                            start = gutter.dp,
                            top = gutter.dp,
                            end = gutter.dp,
                        )

                    // Recomposes whenever colourNameState changes, because its value is read here
                    // during composition.
                    ProductTitleWithColor(
                        titleModifier,
                        mainTitle,
                        viewModel.selectionState.colourNameState.value
                    )
                }
            }

            // The restriction is evaluated against the selected SKU id, so it may differ per
            // variant.
            ViewType.AGE_RESTRICTION -> {
                AgeRestrictionMessage(
                    item as AgeRestriction,
                    viewModel.selectionState.skuIdState.value
                )
            }

            // Uses the heading strings passed to the constructor and not anything on the item.
            ViewType.PRODUCT_TITLE_HEADING -> {
                // Medium theme spacing is used on both horizontal sides, not the gutter.
                val labelledTextMargin = AppTheme.spacing.medium
                LabelledText(
                    headingFirst,
                    headingSecond,
                    Modifier.padding(horizontal = labelledTextMargin)
                )
            }

            // The tap handler is the same onStarRatingClick used for the fit rating slider.
            ViewType.STAR_RATING -> {
                ReviewSummaryRating(
                    item as ReviewSummary,
                    onStarRatingClick
                )
            }

            // The return policy check handler comes from the view model, while the "more" action
            // goes to the caller.
            ViewType.RETURN_POLICY -> {
                // The selected SKU id lets the policy reflect the current variant.
                showReturnPolicy(
                    item as ReturnPolicyFBL,
                    viewModel.selectionState.skuIdState.value,
                    viewModel::onFBLReturnPolicyCheck,
                    onReturnPolicyMoreClick
                )
            }

            // The price is shown for the selected SKU; this branch requires state to be ShowPDP
            // for noPromoColor.
            ViewType.PRICING -> {
                PricingText(
                    item as Pricing,
                    viewModel.selectionState.skuIdState.value,
                    (state as PDPViewModel.ProductState.ShowPDP).productDetail.noPromoColor
                )
            }

            // The stepper depends on both the selected SKU and the standard selection.
            ViewType.QUANTITY_STEPPER -> {
                // A fresh QuantityCountChangeReference is created on each composition; each one
                // forwards counts to the view model's onQuantityCountChange.
                PurchaseQuantitySection(
                    item as PurchaseQuantityData,
                    viewModel.selectionState.skuIdState.value,
                    viewModel.selectionState.standardSelectionState.value,
                    QuantityCountChangeReference(viewModel)
                )
            }

            // Stock text is chosen for the selected SKU id.
            ViewType.ONLINE_STOCK_MESSAGE -> {
                renderOnlineStockMessage(
                    item as OnlineStockMessageData,
                    viewModel.selectionState.skuIdState.value
                )
            }

            // Promotional messages take the SKU id, colour name and standard selection together,
            // plus the no-promo colour from ShowPDP.
            ViewType.PROMOTIONAL_MESSAGES -> {
                showPromotionalMessages(
                    item as PromotionalMessagesData,
                    viewModel.selectionState.skuIdState.value,
                    viewModel.selectionState.colourNameState.value,
                    viewModel.selectionState.standardSelectionState.value,
                    onPromoMessageClick,
                    (state as PDPViewModel.ProductState.ShowPDP).productDetail.noPromoColor
                )
            }

            // Each message tap passes that AdditionalMessage to the caller's handler.
            ViewType.ADDITIONAL_MESSAGES -> {
                AdditionalMessages(
                    item as AdditionalMessagesData,
                    onAdditionalMessageClick
                )
            }

            // Fields are taken apart here so the content composable gets plain values and no
            // domain object.
            ViewType.FEATURE_MESSAGES -> {
                val featureMessagesData = item as FeatureMessagesData
                PromoMessagesContent(
                    featureMessagesData.title,
                    featureMessagesData.messages,
                    featureMessagesData.productId,
                    featureMessagesData.hasDescriptions,
                    onFeatureMessagesClick
                )
            }

            // One view type serves two kinds of item, told apart by class.
            ViewType.INFORMATION -> {
                // The is check smart-casts item, so no explicit cast is needed in this branch.
                if (item is PreOrderInformation) {
                    PreOrderMessage(
                        item,
                        viewModel.selectionState.skuIdState.value
                    )
                } else {
                    // Any item that is not PreOrderInformation must be InformationType or the cast
                    // throws.
                    renderInformationType(
                        item as InformationType,
                        onDisposalServiceClicked
                    )
                }
            }

            // Colour chips show the current variant and size, and choosing a chip changes the SKU.
            ViewType.COLOUR_SELECTION -> {
                // The chip callback runs selectSkuIdColor in viewModelScope, so the selection
                // change outlives this composition.
                ColourSelectionComposable(
                    (item as ColourData).toColourItemList(),
                    viewModel.selectionState.variantState.value,
                    viewModel.selectionState.sizeNameState.value,
                    viewModel.selectionState.standardSelectionState.value,
                    { viewModel.selectionState.selectSkuIdColor(it, viewModel.viewModelScope) },
                    (state as PDPViewModel.ProductState.ShowPDP).productDetail.noPromoColor
                )
            }

            // Values are read from selectionState up front so the call below gets plain values.
            ViewType.SIZE_SELECTION -> {
                val sizeData = item as SizeData
                val variantSelection = viewModel.selectionState.sizeNameState.value
                val standardSelection = viewModel.selectionState.standardSelectionState.value
                val autoPriceValue = viewModel.selectionState.colourNameState.value
                // A new lambda is made each composition; it runs selectSkuIdSize in viewModelScope
                // with the chosen size.
                val updateSelection: (String) -> Unit = { viewModel.selectionState.selectSkuIdSize(it, viewModel.viewModelScope) }
                // The ShowPDP cast throws if the page state is anything else.
                val noPromoColor = (state as PDPViewModel.ProductState.ShowPDP).productDetail.noPromoColor
                // The colour name is passed as the third argument, held locally as autoPriceValue.
                SizeSelection(
                    sizeData,
                    variantSelection,
                    autoPriceValue,
                    standardSelection,
                    onSizeChartClick,
                    updateSelection,
                    noPromoColor
                )
            }

            // Only the overall rating of the fit data is shown.
            ViewType.FIT_RATING -> {
                // Labels and numeric bounds for the slider all come from this one overall rating.
                val fitRatingReview = (item as FitRating).overallRating
                // A plain Modifier is passed, so no padding is added here; taps reuse
                // onStarRatingClick.
                RangeSliderSection(
                    Modifier,
                    onStarRatingClick,
                    fitRatingReview.valueLabel,
                    fitRatingReview.value,
                    fitRatingReview.minLabel,
                    fitRatingReview.maxLabel,
                    fitRatingReview.minValue,
                    fitRatingReview.maxValue
                )
            }

            // Credit offers for the selected SKU and standard selection.
            ViewType.CREDIT_OFFERINGS -> {
                val creditOfferingsData = item as CreditOfferingsData
                // The visibility callback starts a new coroutine in viewModelScope each time it is
                // invoked to send sendFirstCreditOfferVisible.
                CreditOfferingSection(
                    creditOfferingsData,
                    viewModel.selectionState.skuIdState.value,
                    viewModel.selectionState.standardSelectionState.value,
                    { viewModel.viewModelScope.launch { viewModel.sendFirstCreditOfferVisible() } },
                    onCreditOfferingsClick
                )
            }

            // The footer gets the gutter as dp and opens links through the deeplink listener.
            ViewType.CREDIT_FOOTER -> {
                val creditFooterData = item as CreditFooterData
                // The link handler is the same onOpenWebUrl used for additional services.
                CreditFooterContent(
                    creditFooterData,
                    gutter.dp,
                    webListener::onOpenWebUrl
                )
            }

            // Data comes only from ShowPDP's calraTor state, not from the item.
            ViewType.TAG_STAR -> {
                CalraTorComposable(
                    (state as PDPViewModel.ProductState.ShowPDP).calraTor
                )
            }

            // Three outcomes in order: Flix media, outlet information, or a row taken from the
            // page state.
            ViewType.ROW_TYPE -> {
                // Both the data type and the item's class must match before Flix media is drawn.
                if (dataType == DataType.FLIX_MEDIA_INFORMATION &&
                    item is FlixMedia) {
                    // The smart cast from the is check lets style be read directly.
                    val style = item.style
                    val selectedSkuId = viewModel.selectionState.skuIdState.value
                    // remember keyed on the callback keeps the same lambda across recompositions
                    // until onFlixMediaCLick changes.
                    val onFlixClick = remember(onFlixMediaCLick) {
                        { url: String? -> onFlixMediaCLick(url) }
                    }
                    // Flix media is drawn for the selected SKU id.
                    FlixMediaSection(
                        item,
                        style,
                        selectedSkuId,
                        onFlixClick as (String?) -> Unit
                    )
                    // return leaves invoke, so the row lookup below does not run for Flix media.
                    return
                }
                // An outlet entry must be both OUTLET_INFO and an OutletInformationDto.
                if (dataType == DataType.OUTLET_INFO &&
                    item is OutletInformationDto) {
                    // Taps pass this outlet item to the view model's onClearanceOutletClick.
                    OutletInformation(
                        Modifier.fillMaxWidth(1.0f),
                        item,
                        { viewModel.onClearanceOutletClick(item) }
                    )
                    // Returns early so the generic row lookup is skipped for outlet entries.
                    return
                }

                // The row comes from precomputed ShowPDP fields picked by data type, not from the
                // item. Other data types yield null.
                val rowItem = when (dataType) {
                    DataType.PRODUCT_INFORMATION -> (state as PDPViewModel.ProductState.ShowPDP).productInformationRow
                    DataType.RETURNS_INFORMATION -> (state as PDPViewModel.ProductState.ShowPDP).productReturnsInfoRow
                    DataType.DELIVERY_INFORMATION -> (state as PDPViewModel.ProductState.ShowPDP).productDeliveryInfoRow
                    DataType.BRAND_INFORMATION -> (state as PDPViewModel.ProductState.ShowPDP).productBrandInfoRow
                    DataType.SPECIFICATIONS -> (state as PDPViewModel.ProductState.ShowPDP).productSpecsRow
                    DataType.REVIEWS -> (state as PDPViewModel.ProductState.ShowPDP).productReviewsRow
                    DataType.HOW_TO_USE -> (state as PDPViewModel.ProductState.ShowPDP).howToUseRow
                    DataType.CLEARANCE_OUTLET -> (state as PDPViewModel.ProductState.ShowPDP).clearanceOutlet
                    else -> null
                }
                // A null row, from an unlisted data type or an unset field, renders nothing.
                rowItem?.let {
                    RowItem(
                        it,
                        onRowItemClick
                    )
                }
            }

            // Wishlist and share buttons, aware of a sticky add-to-basket.
            ViewType.WISHLIST_AND_SHARE -> {
                // Read through a safe cast, so a missing wishlist counts as not on the wishlist.
                val wishListInformation =
                    (state as? PDPViewModel.ProductState.ShowPDP)?.wishlistInformation
                // Example: a null wishlistInformation makes isItemAddedToWishList false.
                val isItemAddedToWishList = wishListInformation?.isOnWishList ?: false
                // Unlike the wishlist read above, this cast throws if state is not ShowPDP.
                val hasStickyAddToBasket = (state as PDPViewModel.ProductState.ShowPDP).hasStickyAddToBasket
                WishlistShareSection(
                    onAddRemoveWishlistClicked,
                    onShareClicked,
                    isItemAddedToWishList,
                    hasStickyAddToBasket
                )
            }

            // Primary and secondary buttons share one branch and differ only by data type.
            ViewType.PRIMARY_BUTTON, ViewType.SECONDARY_BUTTON -> {
                // Data types other than basket and store stock render no button.
                when (dataType) {
                    // Basket and notify-me data come from the page state, not from the item.
                    DataType.ADD_TO_BASKET -> {
                        val pdpState = state as PDPViewModel.ProductState.ShowPDP
                        AddToBasketSection(
                            pdpState.addToBasket,
                            pdpState.notifyMeWhenAvailable,
                            viewModel.selectionState.skuIdState.value,
                            (state as PDPViewModel.ProductState.ShowPDP).isFBLTermsAccepted,
                            onAddToBasketClicked,
                            onNotifyMeClick
                        )
                    }

                    // Store stock button for the variant matching the selected SKU.
                    DataType.STORE_STOCK -> {

                        // Only this button case casts the item; the basket case ignores it.
                        val storeStock = item as StoreStock
                        // The matching variant is looked up among the item's own store stock SKUs
                        // using the selected SKU id.
                        val currentSelectedVariant = storeStock.getSelectedVariant(
                            storeStock.storeStockSkus,
                            viewModel.selectionState.skuIdState.value
                        )
                        // Store status and the sticky basket flag come from the page state.
                        val pdpState = state as PDPViewModel.ProductState.ShowPDP

                        // Two callbacks: one to check store stock and one to see the item in
                        // store.
                        StoreStockButton(
                            currentSelectedVariant,
                            pdpState.storeStatus,
                            pdpState.hasStickyAddToBasket,
                            onCheckInStoreStockClicked,
                            onSeeInStoreClick
                        )
                    }

                    else -> {
                    }
                }
            }

            // Recommendations come from the page state, not from the item.
            ViewType.RECOMMENDATION_GROUP -> {
                val recommendations = (state as PDPViewModel.ProductState.ShowPDP).recommendationGroup
                // No recommendation group means no section.
                recommendations?.let {
                    RecommendationsSection(
                        it,
                        onRecommendedProductClicked
                    )
                }
            }

            // Trade-in heading, description and button label all come from the item.
            ViewType.TRADE_IN -> {
                val tradeInData = item as TradeInData
                renderHeadingWithButton(
                    tradeInData.heading,
                    tradeInData.description,
                    tradeInData.buttonLabel,
                    onStartTradeInClick
                )
            }

            // Energy rating for the selected variant.
            ViewType.ENERGY_RATING -> {
                val fennoTia = item as FennoTia
                // The variant is chosen from the item's variants by the selected SKU id.
                val selectedVariant = fennoTia.getSelectedVariant(
                    fennoTia.variants,
                    viewModel.selectionState.skuIdState.value
                )
                // No matching variant, or a variant with no rating, renders nothing.
                if (selectedVariant != null) {
                    // toRating can return null, handled below.
                    val rating = selectedVariant.toRating()
                    if (rating != null) {
                        val fennoTiaModifier = Modifier.fillMaxWidth(1.0f)
                            .padding(AppTheme.spacing.medium)
                        // Keyed on the variant too, so choosing another variant makes a new click
                        // lambda that reports the new one.
                        val onClick = remember(onFennoTiaClicked, selectedVariant) {
                            { onFennoTiaClicked(selectedVariant) }
                        }
                        FennoTia(
                            fennoTiaModifier,
                            rating,
                            false,
                            false,
                            onClick = onClick
                        )
                    }
                }
            }

            // The item supplies both text lines.
            ViewType.DELIVERY_HIGHLIGHT -> {
                val highlight = item as DeliveryHighlight
                val line1 = highlight.line1
                val line2 = highlight.line2
                // The click passes null to onProductSectionClicked, so no particular section is
                // named.
                val onClick = remember(onProductSectionClicked) {
                    { onProductSectionClicked(null) }
                }
                // showDivider is set, so this row draws a divider.
                TwoLineItem(
                    line1 = line1,
                    line2 = line2,
                    showDivider = true,
                    onClick = onClick
                )
            }

            // Highlighted review comes from the page state.
            ViewType.BEST_REVIEW -> {
                val highlightedData =
                    (state as PDPViewModel.ProductState.ShowPDP).highlightedReviewWithJallaFen
                // A null highlighted review skips this entry.
                if (highlightedData != null) {

                    val jallaFen = highlightedData.jallaFen
                    val highlightedRatingReview = highlightedData.highlightedRatingReview

                    // Both the rating summary and the highlighted review must be present; either
                    // one missing renders nothing.
                    if (jallaFen != null && highlightedRatingReview != null) {
                        // Both callbacks are remembered so their identity stays fixed across
                        // recompositions.
                        val onHighlightedClick = remember(onHighlightedReviewClicked) {
                            { onHighlightedReviewClicked() }
                        }
                        val onSummaryClick = remember(onReviewSummaryClicked) {
                            { onReviewSummaryClicked() }
                        }
                        // The remembered lambdas are passed as plain no-argument functions.
                        JallaFenContent(
                            jallaFen,
                            highlightedRatingReview,
                            onHighlightedClick as () -> Unit,
                            onSummaryClick as () -> Unit
                        )
                    }

                }
            }

            // Express checkout takes the selected SKU id and the FBL terms flag from ShowPDP.
            ViewType.EXPRESS_CHECKOUT -> {
                val expressCheckout = item as ExpressCheckout
                // A plain Modifier is passed, so this branch adds no padding.
                ExpressCheckoutContent(
                    Modifier,
                    expressCheckout,
                    viewModel.selectionState.skuIdState.value,
                    (state as PDPViewModel.ProductState.ShowPDP).isFBLTermsAccepted,
                    onExpressCheckoutClick,
                    onToolTipClick
                )

            }

            // Ship-from-store block with a test tag and medium padding.
            ViewType.SHIP_FROM_STORE -> {
                val shipFromStore = item as ShipFromStore
                // The test tag lets UI tests find this block.
                val shipFromStoreModifier = Modifier.testTag("shipFromStoreTestTag").fillMaxWidth(1.0f)
                val topPadding = AppTheme.spacing.medium
                val paddedModifier = shipFromStoreModifier
                    .padding(
                        start = AppTheme.spacing.medium,
                        top = topPadding,
                        end = AppTheme.spacing.medium,
                    )
                // The block is drawn for the selected SKU.
                val selectedSkuId = viewModel.selectionState.skuIdState.value
                // Opening and closing both go through shipFromStoreDialog, with true to open and
                // false to close.
                val openDialog = remember(shipFromStoreDialog) {
                    { shipFromStoreDialog(true) }
                }
                val closeDialog = remember(shipFromStoreDialog) {
                    { shipFromStoreDialog(false) }
                }
                // Padding is on start, top and end only.
                shipFromStoreBlock(
                    paddedModifier,
                    selectedSkuId,
                    shipFromStore,
                    openDialog as () -> Unit,
                    closeDialog as () -> Unit
                )

            }

            else -> {
            }
        }
    }
}
