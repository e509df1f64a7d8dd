package com.renlelio.android.pdp.presentation

import app.compose.AppTheme
import androidx.compose.animation.AnimatedVisibilityKt
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.BoxKt
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.materialize
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp

import app.products.model.ArCompatibility
import composeruntime.invalidApplier
import composeutil.updateCompositeKeyHash
import designsystem.isLargeScreen
import recommendations.RecommendationsSection
import androidx.compose.ui.res.dimensionResource
import reviews.BestReviewContent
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
import com.renlelio.android.pdp.domain.model.component_data.additional_services.WarrantyService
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
import com.renlelio.android.pdp.presentation.component.AdditionalMessageItem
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
import com.renlelio.android.pdp.presentation.component.PromotionalMessagesSection
import com.renlelio.android.pdp.presentation.component.PurchaseQuantitySection
import com.renlelio.android.pdp.presentation.component.RangeSliderSection
import com.renlelio.android.pdp.presentation.component.RowItem
import com.renlelio.android.pdp.presentation.component.ReturnPolicySection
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
import com.renlelio.android.sharedui.product.presentation.components.FennoTiaComposable
import com.renlelio.android.sharedui.product.presentation.components.LabelledText
import com.renlelio.android.sharedui.product.presentation.components.ProductMediaGallery
import com.renlelio.android.sharedui.product.presentation.components.ProductTitleWithColor

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import androidx.compose.animation.fadeOut
import androidx.compose.animation.core.spring

/**
 * Renders the lazy list entry at index by dispatching on its convertedViewType. items is indexed
 * directly, while listLayouts is only searched for virtual sofa and lipstick entries. View types
 * with no branch render nothing.
 */
class LayoutItemContent(
    private val items: List<LayoutItem>,
    private val viewModel: PDPViewModel,
    private val gutter: Float,
    private val webListener: DeeplinkListener,
    private val onDeliveryServiceStateChanged: (WarrantyService, Boolean) -> Unit,
    private val onMoreServiceDetailClicked: () -> Unit,
    private val listLayouts: List<LayoutItem>,
    private val arCompatibility: ArCompatibility,
    private val onArButtonClicked: (String?) -> Unit,
    private val imageScale: ContentScale,
    private val state: PDPViewModel.ProductState,
    private val headingFirst: String,
    private val headingSecond: String,
    private val onStarRatingClick: () -> Unit,
    private val onReturnPolicyMoreClick: () -> Unit,
    private val onPromoMessageClick: (String?) -> Unit,
    private val onAdditionalMessageClick: (String?) -> Unit,
    private val onFeatureMessagesClick: (String?) -> Unit,
    private val onDisposalServiceClicked: (String?) -> Unit,
    private val onSizeChartClick: (String?) -> Unit,
    private val onCreditOfferingsClick: (String?) -> Unit,
    private val onFlixMediaCLick: (String?) -> Unit,
    private val onAddRemoveWishlistClicked: () -> Unit,
    private val onShareClicked: () -> Unit,
    private val onAddToBasketClicked: () -> Unit,
    private val onNotifyMeClick: (String, String) -> Unit,
    private val onCheckInStoreStockClicked: () -> Unit,
    private val onSeeInStoreClick: () -> Unit,
    private val onStartTradeInClick: () -> Unit,
    private val onProductSectionClicked: (String?) -> Unit,
    private val onExpressCheckoutClick: (String?) -> Unit,
    private val onToolTipClick: () -> Unit,
    private val shipFromStoreDialog: (Boolean) -> Unit,
    private val onBrandHeaderClicked: () -> Unit,
    private val isVisibleCalraTor: MutableState<Boolean>,
    private val onCalraTorCloseClick: () -> Unit,
    private val onRowItemClick: (String?) -> Unit,
    private val onRecommendedProductClicked: (String, String) -> Unit,
    private val onFennoTiaClicked: (FennoTiaVariant) -> Unit,
    private val onHighlightedReviewClicked: () -> Unit,
    private val onReviewSummaryClicked: () -> Unit,
) : (LazyItemScope, Int, Composer, Int) -> Unit {
    // Many branches cast item to the data class their view type implies and cast state to
    // ShowPdpState. A mismatch throws ClassCastException rather than skipping the entry.
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: LazyItemScope, index: Int, composer: Composer, flags: Int) {
        // Bit pairs record, for each parameter, whether it is known to be unchanged or changed:
        // 0x6 holds scope and 0x30 holds index. A pair the caller left at zero is filled in here
        // by comparing.
        var dirty = flags
        // 0x4 marks the scope as changed, and 0x2 marks it as the same as last time.
        if (dirty and 0x6 == 0) dirty = dirty or if (composer.changed(scope)) 0x4 else 0x2
        // Same for index: 0x20 means changed and 0x10 means the same.
        if (dirty and 0x30 == 0) dirty = dirty or if (composer.changed(index)) 0x20 else 0x10

        // Nothing to recompose when neither the scope nor the index changed
        if (dirty and 0x93 == 0x92 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }

        val item = items[index]
        // Every composer.startReplaceGroup in this method is paired with a composer.endReplaceGroup. Each branch, including the
        // empty else, closes what it opens, so the final A at the end matches this one.
        composer.startReplaceGroup(-1366360702)
        val dataType = item.convertedDataType
        val viewType = item.convertedViewType

        when (viewType) {
            ViewType.BRAND_HEADER_SECTION -> {
                composer.startReplaceGroup(-1367106222)
                val brandHeaderItem = item as BrandHeaderData
                // fromString gives null for a brand with no BrandHeaderType, and the section then
                // renders nothing.
                val brandHeaderType = BrandHeaderType.fromString(brandHeaderItem.brand)
                if (brandHeaderType != null) {
                    BrandHeader(
                        brandHeaderType,
                        onBrandHeaderClicked,
                        composer,
                        0,
                        0,
                    )
                }
                composer.endReplaceGroup()
            }

            ViewType.SPACER_SECTION -> {
                composer.startReplaceGroup(787195554)
                SpacerComponent(item as SpacerData, composer, 0)
                composer.endReplaceGroup()
            }

            ViewType.INCLUDED_SERVICES_SECTION -> {
                composer.startReplaceGroup(-1366532846)
                // The included services list is drawn only when the data type agrees with the view
                // type. Otherwise the entry stays empty.
                if (dataType == DataType.INCLUDED_SERVICES) {
                    renderTextList(
                        (item as IncludedServices).services,
                        false,
                        false,
                        composer,
                        8,
                        6
                    )
                }
                composer.endReplaceGroup()
            }

            ViewType.ADDITIONAL_SERVICES_SECTION -> {
                composer.startReplaceGroup(-1366025531)
                val additionalServices = item as AdditionalServices
                val warrantyServices = additionalServices.warrantyServices
                val deliveryServices = additionalServices.deliveryServices
                // Selections are read from the view model. Changes go back through
                // onServiceSelectedStateChange and onDeliveryServiceStateChanged.
                val selectedWarrantyServices = viewModel.selectedWarrantyServices
                val selectedDeliveryServices = viewModel.selectedDeliveryServices
                val servicesModifier = Modifier.padding(horizontal = gutter.dp)
                val onWebClick = webListener::onWebClickUrl
                AdditionalServicesSection(
                    warrantyServices,
                    deliveryServices,
                    selectedWarrantyServices,
                    selectedDeliveryServices,
                    servicesModifier,
                    viewModel::onServiceSelectedStateChange,
                    onDeliveryServiceStateChanged,
                    onWebClick,
                    onMoreServiceDetailClicked,
                    composer,
                    72,
                    0
                )
                composer.endReplaceGroup()
            }

            ViewType.MEDIA_GALLERY_SECTION -> {
                composer.startReplaceGroup(-1364613481)
                // Looks for a virtual sofa entry in listLayouts first and falls back to a virtual
                // lipstick one. The result is null when neither cast succeeds.
                val pdpVirtualSofaData = listLayouts.find { it.viewType == ViewType.VIRTUAL_SOFA.value } as? PdpVirtualSofaData
                    ?: listLayouts.find { it.viewType == ViewType.VIRTUAL_LIPSTICK.value } as? PdpVirtualLipstickData
                // When no colour is selected (null or empty), the gallery shows media for the
                // default colour instead.
                var selectedSku = viewModel.selectionState.selectedColourId.value
                if (selectedSku.isNullOrEmpty()) {
                    selectedSku = viewModel.selectionState.defaultColourId.value
                }
                val galleryModifier = Modifier.fillMaxWidth(1.0f)
                ProductMediaGallery(
                    androidx.compose.ui.semantics.n_2.a(
                        galleryModifier.height(dimensionResource(2131166112, composer)),
                        { }
                    ),
                    (item as MediaLayoutItem).toMediaItems(selectedSku),
                    pdpVirtualSofaData,
                    arCompatibility,
                    onArButtonClicked,
                    true,
                    false,
                    false,
                    null,
                    imageScale,
                    composer,
                    201280,
                    448
                )
                composer.endReplaceGroup()
            }

            ViewType.MEDIA_GALLERY_SECTION_WITH_SOCIAL_PROOF -> {
                composer.startReplaceGroup(-1362715816)
                // Same lookup as the plain gallery branch, but the matches are cast to
                // VirtualSofaData and VirtualLipstickData.
                val pdpVirtualSofaData = listLayouts.find { it.viewType == ViewType.VIRTUAL_SOFA.value } as? VirtualSofaData
                    ?: listLayouts.find { it.viewType == ViewType.VIRTUAL_LIPSTICK.value } as? VirtualLipstickData
                var selectedSkuForMedia = viewModel.selectionState.selectedColourId.value
                if (selectedSkuForMedia.isNullOrEmpty()) {
                    selectedSkuForMedia = viewModel.selectionState.defaultColourId.value
                }

                // Box(contentAlignment = BottomCenter) emitted by hand
                val contentAlignment = Alignment.BottomCenter
                val measurePolicy: MeasurePolicy = BoxKt.e(contentAlignment, false)
                val compositeKeyHash = composer.compoundKeyHash
                val localMap = composer.currentCompositionLocalMap
                val boxModifier = composer.materialize(Modifier)
                // Layout nodes can only be emitted through an Applier, so invalidApplier is called
                // otherwise.
                if (composer.applier !is Applier<*>) {
                    invalidApplier()
                }
                // On first composition a new layout node is created. On later passes the existing
                // node is reused and only its changed properties are set.
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(ComposeUiNode.Constructor)
                } else {
                    composer.useNode()
                }
                Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
                Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
                val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
                // The compound key hash is written on insert, or whenever it differs from the
                // remembered one.
                if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                    updateCompositeKeyHash(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
                }
                Updater<ComposeUiNode>(composer).set(boxModifier, ComposeUiNode.SetModifier)

                val galleryModifier = androidx.compose.ui.semantics.n_2.a(
                    Modifier.fillMaxWidth(1.0f).height(dimensionResource(2131166112, composer)),
                    { }
                )
                val mediaItem = item as MediaLayoutItem
                // Unlike the plain gallery branch, arCompatibility is copied with the product's
                // arButtonPosition, which requires state to be ShowPdpState.
                ProductMediaGallery(
                    galleryModifier,
                    mediaItem.toMediaItems(selectedSkuForMedia),
                    pdpVirtualSofaData,
                    arCompatibility.copy(
                        arButtonPosition = (state as PDPViewModel.ProductState.ShowPdpState).productDetail.arButtonPosition
                    ),
                    onArButtonClicked,
                    true,
                    false,
                    false,
                    null,
                    imageScale,
                    composer,
                    201280,
                    448
                )

                composer.startReplaceGroup(-2144336625)
                // Social proof needs both the layout item and the product state to allow it. If
                // either is false, only the gallery sits in the box.
                if (mediaItem.showCalraTor) {
                    val pdpState = state as PDPViewModel.ProductState.ShowPdpState
                    if (pdpState.showCalraTor) {
                        // isTop decides both the overlay alignment and the flag passed to
                        // CalraTorContent. When it is false, the overlay uses the box's
                        // bottom-centre alignment.
                        val isTop = pdpState.productDetail.calraTorPosition.isTop()
                        val calraTorPosition = if (isTop) Alignment.TopCenter else contentAlignment
                        val widthFactor = if (isLargeScreen(composer)) 0.85f else 1f

                        composer.startReplaceGroup(-2144316389)
                        val topPadding = if (pdpState.productDetail.containsBrandHeaderAtFirstPosition) {
                            0.dp
                        } else {
                            AppTheme.spacing(composer).large
                        }
                        composer.endReplaceGroup()

                        // Shown while isVisibleCalraTor is true; the auto-hide effect below
                        // sets it to false.
                        AnimatedVisibilityKt.c(
                            isVisibleCalraTor.value,
                            null,
                            null,
                            fadeOut(spring(stiffness = 50.0f)),
                            null,
                            androidx.compose.runtime.internal.a_2.c(
                                1428195652,
                                { _: AnimatedVisibilityScope, contentComposer: Composer, _: Int ->
                                    CalraTorContent(
                                        calraTorPosition,
                                        isTop,
                                        topPadding,
                                        widthFactor,
                                        state as PDPViewModel.ProductState.ShowPdpState,
                                        onCalraTorCloseClick,
                                        contentComposer,
                                        0
                                    )
                                },
                                composer
                            ),
                            composer,
                            199680,
                            22
                        )
                    }
                }
                composer.endReplaceGroup()
                // Ends the box node started above, so the gallery and the social proof overlay are
                // both its children.
                composer.endNode()

                val showPdpState = state as PDPViewModel.ProductState.ShowPdpState
                // Auto-hide runs only once messages have loaded, because the delay is computed
                // from their count.
                if (showPdpState.autoHideCalraTor &&
                    showPdpState.calraTorState is MessagesState.Loaded) {
                    composer.startReplaceGroup(787484123)
                    val stateChanged = composer.changed(state)
                    // The hide block is remembered and rebuilt only on first composition or when
                    // state changes. Recompositions with the same state pass the same block on.
                    var hideCalraTor = composer.rememberedValue()
                    if (stateChanged || hideCalraTor === Composer.Empty) {
                        // Hides the social proof once every message had 4 seconds on screen
                        val block: suspend CoroutineScope.() -> Unit = {
                            delay(
                                (((state as PDPViewModel.ProductState.ShowPdpState).calraTorState as MessagesState.Loaded).messages.size * 4000).toLong()
                            )
                            isVisibleCalraTor.value = false
                        }
                        // Example: 3 loaded messages give 3 × 4000 = 12000 ms. With no messages
                        // the delay is 0 and the overlay hides at once.
                        hideCalraTor = block
                        composer.updateRememberedValue(hideCalraTor)
                    }
                    composer.endReplaceGroup()
                    androidx.compose.runtime.G_2.e(
                        Unit,
                        hideCalraTor as suspend CoroutineScope.() -> Unit,
                        composer
                    )
                }
                composer.endReplaceGroup()
            }

            ViewType.KEY_INFO_TITLE_SECTION -> {
                composer.startReplaceGroup(-1357227886)
                val mainTitle = (item as ProductTitleData).mainTitle
                // An empty main title renders nothing, including its padding.
                if (mainTitle.length > 0) {
                    val titleModifier = Modifier
                        .padding(
                            start = gutter.dp,
                            top = gutter.dp,
                            end = gutter.dp,
                        )

                    ProductTitleWithColor(
                        titleModifier,
                        mainTitle,
                        viewModel.selectionState.autoPriceValue.value,
                        0L,
                        composer,
                        0,
                        8
                    )
                }
                composer.endReplaceGroup()
            }

            ViewType.AGE_RESTRICTION_SECTION -> {
                composer.startReplaceGroup(787526528)
                AgeRestrictionMessage(
                    item as AgeRestriction,
                    viewModel.selectionState.selectedSkuId.value,
                    composer,
                    8
                )
                composer.endReplaceGroup()
            }

            ViewType.LABELLED_TEXT_SECTION -> {
                composer.startReplaceGroup(-1356138763)
                val labelledTextMargin = AppTheme.spacing(composer).medium
                LabelledText(
                    headingFirst,
                    headingSecond,
                    Modifier.padding(horizontal = labelledTextMargin),
                    null,
                    composer,
                    0,
                    8
                )
                composer.endReplaceGroup()
            }

            ViewType.REVIEW_SUMMARY_SECTION_SMALL -> {
                composer.startReplaceGroup(787553455)
                ReviewSummaryRating(
                    item as ReviewSummary,
                    onStarRatingClick,
                    composer,
                    0,
                    0
                )
                composer.endReplaceGroup()
            }

            ViewType.RETURN_POLICY_NEW_SECTION -> {
                composer.startReplaceGroup(787562756)
                ReturnPolicySection(
                    item as ReturnPolicyFBL,
                    viewModel.selectionState.selectedSkuId.value,
                    viewModel::onFBLReturnPolicyCheck,
                    onReturnPolicyMoreClick,
                    composer,
                    8,
                    0
                )
                composer.endReplaceGroup()
            }

            ViewType.PRICING_SECTION -> {
                composer.startReplaceGroup(787579334)
                PricingText(
                    item as Pricing,
                    viewModel.selectionState.selectedSkuId.value,
                    (state as PDPViewModel.ProductState.ShowPdpState).productDetail.noPromoColor,
                    composer,
                    8,
                    0
                )
                composer.endReplaceGroup()
            }

            ViewType.PURCHASE_QUANTITY_SECTION -> {
                composer.startReplaceGroup(787592453)
                // Quantity changes go back to onQuantityCountChange on the view model.
                PurchaseQuantitySection(
                    item as PurchaseQuantityData,
                    viewModel.selectionState.selectedSkuId.value,
                    viewModel.selectionState.standardSelection.value,
                    QuantityCountChangeReference(viewModel),
                    composer,
                    520
                )
                composer.endReplaceGroup()
            }

            ViewType.STORE_STOCK_MESSAGE_SECTION -> {
                composer.startReplaceGroup(787610420)
                renderOnlineStockMessage(
                    item as OnlineStockMessageData,
                    viewModel.selectionState.selectedSkuId.value,
                    composer,
                    8
                )
                composer.endReplaceGroup()
            }

            ViewType.PROMOTIONAL_MESSAGES_SECTION -> {
                composer.startReplaceGroup(787622324)
                PromotionalMessagesSection(
                    item as PromotionalMessagesData,
                    viewModel.selectionState.selectedSkuId.value,
                    viewModel.selectionState.autoPriceValue.value,
                    viewModel.selectionState.standardSelection.value,
                    onPromoMessageClick,
                    (state as PDPViewModel.ProductState.ShowPdpState).productDetail.noPromoColor,
                    composer,
                    4104,
                    0
                )
                composer.endReplaceGroup()
            }

            ViewType.ADDITIONAL_MESSAGES_SECTION -> {
                composer.startReplaceGroup(787646609)
                AdditionalMessageItem(
                    item as AdditionalMessagesData,
                    onAdditionalMessageClick,
                    composer,
                    8,
                )
                composer.endReplaceGroup()
            }

            ViewType.FEATURE_MESSAGE_SECTION -> {
                composer.startReplaceGroup(-1352458815)
                val featureMessagesData = item as FeatureMessagesData
                PromoMessagesContent(
                    featureMessagesData.title,
                    featureMessagesData.messages,
                    featureMessagesData.productId,
                    featureMessagesData.hasDescriptions,
                    onFeatureMessagesClick,
                    composer,
                    64,
                    0
                )
                composer.endReplaceGroup()
            }

            ViewType.INFORMATION_SECTION -> {
                composer.startReplaceGroup(-1351713296)
                // Pre-order information gets its own message. Any other item is treated as
                // InformationType, and a different type throws on the cast.
                if (item is PreOrderInformation) {
                    composer.startReplaceGroup(-1351650056)
                    PreOrderMessage(
                        item,
                        viewModel.selectionState.selectedSkuId.value,
                        composer,
                        8
                    )
                    composer.endReplaceGroup()
                } else {
                    composer.startReplaceGroup(-1351308095)
                    renderInformationType(
                        item as InformationType,
                        onDisposalServiceClicked,
                        composer,
                        0,
                        0
                    )
                    composer.endReplaceGroup()
                }
                composer.endReplaceGroup()
            }

            ViewType.SELECTOR_SECTION_COLOUR -> {
                composer.startReplaceGroup(787708911)
                // Colour picks go back through selectSkuIdColor, and size picks in the next branch
                // go through selectSkuIdSize.
                ColourSelectionComposable(
                    (item as ColourData).toColourItemList(),
                    viewModel.selectionState.selectedColourId.value,
                    viewModel.selectionState.variantSelection.value,
                    viewModel.selectionState.standardSelection.value,
                    viewModel::selectSkuIdColor,
                    (state as PDPViewModel.ProductState.ShowPdpState).productDetail.noPromoColor,
                    composer,
                    4616,
                    0
                )
                composer.endReplaceGroup()
            }

            ViewType.SELECTOR_SECTION_SIZE -> {
                composer.startReplaceGroup(-1350067754)
                val sizeData = item as SizeData
                val variantSelection = viewModel.selectionState.variantSelection.value
                val standardSelection = viewModel.selectionState.standardSelection.value
                val autoPriceValue = viewModel.selectionState.autoPriceValue.value
                val updateSelection = viewModel::selectSkuIdSize
                val noPromoColor = (state as PDPViewModel.ProductState.ShowPdpState).productDetail.noPromoColor
                SizeSelection(
                    sizeData,
                    variantSelection,
                    autoPriceValue,
                    standardSelection,
                    onSizeChartClick,
                    updateSelection,
                    noPromoColor,
                    composer,
                    4160,
                    0
                )
                composer.endReplaceGroup()
            }

            ViewType.RANGE_SLIDER_SECTION -> {
                composer.startReplaceGroup(-1349250687)
                // Only the overall fit rating is shown. Its value, min and max values and their
                // labels are passed through as they are.
                val fitRatingReview = (item as FitRating).overallRating
                RangeSliderSection(
                    null,
                    onStarRatingClick,
                    fitRatingReview.valueLabel,
                    fitRatingReview.value,
                    fitRatingReview.minLabel,
                    fitRatingReview.maxLabel,
                    fitRatingReview.minValue,
                    fitRatingReview.maxValue,
                    composer,
                    0,
                    1
                )
                composer.endReplaceGroup()
            }

            ViewType.CREDIT_OFFER_SECTION -> {
                composer.startReplaceGroup(787788712)
                val creditOfferingsData = item as CreditOfferingsData
                CreditOfferingSection(
                    creditOfferingsData,
                    viewModel.selectionState.selectedSkuId.value,
                    viewModel.selectionState.standardSelection.value,
                    viewModel::sendFirstCreditOfferVisible,
                    onCreditOfferingsClick,
                    composer
                )
                composer.endReplaceGroup()
            }

            ViewType.CREDIT_FOOTER_SECTION -> {
                composer.startReplaceGroup(787809531)
                val creditFooterData = item as CreditFooterData
                CreditFooterContent(
                    creditFooterData,
                    gutter,
                    webListener::onWebClickUrl,
                    composer,
                    0
                )
                composer.endReplaceGroup()
            }

            ViewType.SOCIAL_PROOF_SECTION -> {
                composer.startReplaceGroup(787820616)
                CalraTorComposable(
                    (state as PDPViewModel.ProductState.ShowPdpState).calraTorState,
                    composer,
                    0
                )
                composer.endReplaceGroup()
            }

            ViewType.ROW_ITEM_SECTION -> {
                composer.startReplaceGroup(-1347167549)
                // FLIX media and outlet information are drawn by their own composables and return
                // early. Other data types fall through to the shared RowItem lookup.
                composer.startReplaceGroup(787826364)
                if (dataType == DataType.FLIX_MEDIA_INFORMATION &&
                    item is FlixMedia) {
                    val style = item.style
                    val selectedSkuId = viewModel.selectionState.selectedSkuId.value
                    composer.startReplaceGroup(787840868)
                    // The wrapper lambda is remembered and rebuilt only when onFlixMediaCLick
                    // changes.
                    val clickChanged = composer.changed(onFlixMediaCLick)
                    var onFlixClick = composer.rememberedValue()
                    if (clickChanged || onFlixClick === Composer.Empty) {
                        onFlixClick = { url: String? -> onFlixMediaCLick(url) }
                        composer.updateRememberedValue(onFlixClick)
                    }
                    composer.endReplaceGroup()
                    FlixMediaSection(
                        item,
                        style,
                        selectedSkuId,
                        onFlixClick as (String?) -> Unit,
                        composer,
                        8,
                        0
                    )
                    composer.endReplaceGroup()
                    composer.endReplaceGroup()
                    composer.endReplaceGroup()
                    return
                }
                composer.endReplaceGroup()
                composer.startReplaceGroup(787852345)
                if (dataType == DataType.OUTLET_INFO &&
                    item is OutletInformationDto) {
                    OutletInformation(
                        Modifier.fillMaxWidth(1.0f),
                        item,
                        { viewModel.onClearanceOutletClick(item) },
                        composer,
                        6,
                        0
                    )
                    composer.endReplaceGroup()
                    composer.endReplaceGroup()
                    composer.endReplaceGroup()
                    return
                }
                composer.endReplaceGroup()

                // Each row data type maps to a prebuilt row in ShowPdpState. Any other data type,
                // or a null row, renders nothing.
                val rowItem = when (dataType) {
                    DataType.PRODUCT_INFORMATION -> (state as PDPViewModel.ProductState.ShowPdpState).productInformationRow
                    DataType.PRODUCT_RETURNS_INFO -> (state as PDPViewModel.ProductState.ShowPdpState).productReturnsInfoRow
                    DataType.PRODUCT_DELIVERY_INFO -> (state as PDPViewModel.ProductState.ShowPdpState).productDeliveryInfoRow
                    DataType.PRODUCT_BRAND_INFO -> (state as PDPViewModel.ProductState.ShowPdpState).productBrandInfoRow
                    DataType.PRODUCT_SPECS -> (state as PDPViewModel.ProductState.ShowPdpState).productSpecsRow
                    DataType.PRODUCT_REVIEWS -> (state as PDPViewModel.ProductState.ShowPdpState).productReviewsRow
                    DataType.HOW_TO_USE -> (state as PDPViewModel.ProductState.ShowPdpState).howToUseRow
                    DataType.CLEARANCE_OUTLET -> (state as PDPViewModel.ProductState.ShowPdpState).clearanceOutlet
                    else -> null
                }
                rowItem?.let {
                    RowItem(
                        it,
                        onRowItemClick,
                        composer,
                        8,
                        0
                    )
                }
                composer.endReplaceGroup()
            }

            ViewType.WISHLIST_SHARE_SECTION -> {
                composer.startReplaceGroup(-1344334366)
                val wishListInformation =
                    (state as? PDPViewModel.ProductState.ShowPdpState)?.wishlistInformation
                // Missing wishlist information counts as not on the wishlist.
                val isItemAddedToWishList = wishListInformation?.isOnWishList ?: false
                val hasStickyAddToBasket = (state as PDPViewModel.ProductState.ShowPdpState).hasStickyAddToBasket
                WishlistShareSection(
                    0,
                    0,
                    composer,
                    onAddRemoveWishlistClicked,
                    onShareClicked,
                    isItemAddedToWishList,
                    hasStickyAddToBasket
                )
                composer.endReplaceGroup()
            }

            ViewType.ADD_TO_BASKET_SECTION -> {
                composer.startReplaceGroup(-1343675864)
                // This slot holds either the basket button or the store stock button, chosen by
                // data type. Any other data type leaves it empty.
                when (dataType) {
                    DataType.ADD_TO_BASKET -> {
                        composer.startReplaceGroup(-1343617584)
                        val pdpState = state as PDPViewModel.ProductState.ShowPdpState
                        AddToBasketSection(
                            pdpState.addToBasket,
                            pdpState.notifyMeWhenAvailable,
                            viewModel.selectionState.selectedSkuId.value,
                            (state as PDPViewModel.ProductState.ShowPdpState).isFBLTermsAccepted,
                            onAddToBasketClicked,
                            onNotifyMeClick,
                            composer,
                            72,
                            0
                        )
                        composer.endReplaceGroup()
                    }

                    DataType.STORE_STOCK -> {
                        composer.startReplaceGroup(-1342802656)

                        val storeStock = item as StoreStock
                        // The store stock variant is picked from storeStockSkus by the selected
                        // SKU.
                        val currentSelectedVariant = storeStock.getSelectedVariant(
                            storeStock.storeStockSkus,
                            viewModel.selectionState.selectedSkuId.value
                        )
                        val pdpState = state as PDPViewModel.ProductState.ShowPdpState

                        StoreStockButton(
                            currentSelectedVariant,
                            pdpState.storeStatus,
                            pdpState.hasStickyAddToBasket,
                            onCheckInStoreStockClicked,
                            onSeeInStoreClick,
                            composer,
                            0,
                            0
                        )
                        composer.endReplaceGroup()
                    }

                    else -> {
                        composer.startReplaceGroup(-1341870486)
                        composer.endReplaceGroup()
                    }
                }
                composer.endReplaceGroup()
            }

            ViewType.RECOMMENDATIONS_SECTION -> {
                composer.startReplaceGroup(-1341739418)
                val recommendations = (state as PDPViewModel.ProductState.ShowPdpState).recommendationGroup
                // Without a recommendation group, the section renders nothing.
                recommendations?.let {
                    RecommendationsSection(
                        it,
                        onRecommendedProductClicked,
                        composer,
                        8,
                        0
                    )
                }
                composer.endReplaceGroup()
            }

            ViewType.TRADE_IN_SECTION -> {
                composer.startReplaceGroup(-1341194066)
                val tradeInData = item as TradeInData
                renderHeadingWithButton(
                    tradeInData.heading,
                    tradeInData.description,
                    tradeInData.buttonLabel,
                    onStartTradeInClick,
                    composer,
                    0,
                    0
                )
                composer.endReplaceGroup()
            }

            ViewType.ENERGY_RATING_SECTION -> {
                composer.startReplaceGroup(-1340539532)
                val fennoTia = item as FennoTia
                // Nothing is shown when no variant matches the selected SKU or the variant has no
                // rating.
                val selectedVariant = fennoTia.getSelectedVariant(
                    fennoTia.variants,
                    viewModel.selectionState.selectedSkuId.value
                )
                if (selectedVariant != null) {
                    val rating = selectedVariant.toRating()
                    if (rating != null) {
                        val fennoTiaModifier = Modifier.fillMaxWidth(1.0f)
                            .padding(AppTheme.spacing(composer).medium)
                        composer.startReplaceGroup(-2143649414)
                        // Rebuilt when either the callback or the variant changes, so a click
                        // reports the variant currently shown.
                        val clickChanged = composer.changed(onFennoTiaClicked) or composer.changed(selectedVariant)
                        var onClick = composer.rememberedValue()
                        if (clickChanged || onClick === Composer.Empty) {
                            onClick = { onFennoTiaClicked(selectedVariant) }
                            composer.updateRememberedValue(onClick)
                        }
                        composer.endReplaceGroup()
                        FennoTiaComposable(
                            fennoTiaModifier,
                            rating,
                            false,
                            false,
                            null,
                            onClick as () -> Unit,
                            composer,
                            64,
                            28
                        )
                    }
                }
                composer.endReplaceGroup()
            }

            ViewType.DELIVERY_HIGHLIGHT_SECTION -> {
                composer.startReplaceGroup(-1339285706)
                val highlight = item as DeliveryHighlight
                val line1 = highlight.line1
                val line2 = highlight.line2
                composer.startReplaceGroup(788094671)
                val clickChanged = composer.changed(onProductSectionClicked)
                var onClick = composer.rememberedValue()
                if (clickChanged || onClick === Composer.Empty) {
                    // The delivery highlight passes null to onProductSectionClicked.
                    onClick = { onProductSectionClicked(null) }
                    composer.updateRememberedValue(onClick)
                }
                composer.endReplaceGroup()
                TwoLineItem(
                    null,
                    line1,
                    line2,
                    true,
                    onClick as () -> Unit,
                    composer,
                    3072,
                    1
                )
                composer.endReplaceGroup()
            }

            ViewType.HIGHLIGHTED_REVIEW_SECTION -> {
                composer.startReplaceGroup(-1338496043)
                val highlightedData =
                    (state as PDPViewModel.ProductState.ShowPdpState).highlightedReviewWithJallaFen
                if (highlightedData != null) {
                    composer.startReplaceGroup(788110922)

                    val jallaFen = highlightedData.jallaFen
                    val highlightedRatingReview = highlightedData.highlightedRatingReview

                    // Both the best review and the highlighted rating review are required. If
                    // either is missing, the section is empty.
                    if (jallaFen != null && highlightedRatingReview != null) {
                        composer.startReplaceGroup(-2035493290)
                        // Each click lambda is remembered separately and rebuilt only when its own
                        // callback changes.
                        val highlightedChanged = composer.changed(onHighlightedReviewClicked)
                        var onHighlightedClick = composer.rememberedValue()
                        if (highlightedChanged || onHighlightedClick === Composer.Empty) {
                            onHighlightedClick = { onHighlightedReviewClicked() }
                            composer.updateRememberedValue(onHighlightedClick)
                        }
                        composer.endReplaceGroup()
                        composer.startReplaceGroup(-2035496846)
                        val summaryChanged = composer.changed(onReviewSummaryClicked)
                        var onSummaryClick = composer.rememberedValue()
                        if (summaryChanged || onSummaryClick === Composer.Empty) {
                            onSummaryClick = { onReviewSummaryClicked() }
                            composer.updateRememberedValue(onSummaryClick)
                        }
                        composer.endReplaceGroup()
                        BestReviewContent(
                            jallaFen,
                            highlightedRatingReview,
                            onHighlightedClick as () -> Unit,
                            onSummaryClick as () -> Unit,
                            composer,
                            8
                        )
                    }

                    composer.endReplaceGroup()
                }
                composer.endReplaceGroup()
            }

            ViewType.EXPRESS_CHECKOUT_SECTION -> {
                composer.startReplaceGroup(-1337522302)
                val expressCheckout = item as ExpressCheckout
                ExpressCheckoutContent(
                    null,
                    expressCheckout,
                    viewModel.selectionState.selectedSkuId.value,
                    (state as PDPViewModel.ProductState.ShowPdpState).isFBLTermsAccepted,
                    onExpressCheckoutClick,
                    onToolTipClick,
                    composer,
                    64,
                    1
                )

                composer.endReplaceGroup()
            }

            ViewType.SHIP_FROM_STORE_SECTION -> {
                composer.startReplaceGroup(-1336723432)
                val shipFromStore = item as ShipFromStore
                val shipFromStoreModifier = Modifier.testTag("shipFromStoreTestTag").fillMaxWidth(1.0f)
                val topPadding = AppTheme.spacing(composer).medium
                val paddedModifier = shipFromStoreModifier
                    .padding(
                        start = AppTheme.spacing(composer).medium,
                        top = topPadding,
                        end = AppTheme.spacing(composer).medium,
                    )
                val selectedSkuId = viewModel.selectionState.selectedSkuId.value
                composer.startReplaceGroup(788195897)
                // Open and close share one callback, with true passed for open and false for
                // close. Each wrapper is remembered separately and rebuilt when
                // shipFromStoreDialog changes.
                val openChanged = composer.changed(shipFromStoreDialog)
                var openDialog = composer.rememberedValue()
                if (openChanged || openDialog === Composer.Empty) {
                    openDialog = { shipFromStoreDialog(true) }
                    composer.updateRememberedValue(openDialog)
                }
                composer.endReplaceGroup()
                composer.startReplaceGroup(788202202)
                val closeChanged = composer.changed(shipFromStoreDialog)
                var closeDialog = composer.rememberedValue()
                if (closeChanged || closeDialog === Composer.Empty) {
                    closeDialog = { shipFromStoreDialog(false) }
                    composer.updateRememberedValue(closeDialog)
                }
                composer.endReplaceGroup()
                shipFromStoreBlock(
                    paddedModifier,
                    selectedSkuId,
                    shipFromStore,
                    openDialog as () -> Unit,
                    closeDialog as () -> Unit,
                    composer,
                    512,
                    0
                )

                composer.endReplaceGroup()
            }

            else -> {
                composer.startReplaceGroup(788210684)
                composer.endReplaceGroup()
            }
        }
        composer.endReplaceGroup()
    }
}
