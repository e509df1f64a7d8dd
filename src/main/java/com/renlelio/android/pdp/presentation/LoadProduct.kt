/*
 * Loads the product detail page into a PDPViewModel. One coroutine fetches the product and stores
 * it, then copies typed entries of its layout map into ViewModel and selection-state fields. It
 * records experiment exposures and emits a ShowPDP state built from the layout rows and the
 * computed heading labels. A fetch error emits an Error state instead and stops there.
 * Non-web-only products then get their default SKU, a recently-viewed post, selection callbacks
 * and an applySelection call, and highlighted-review tracking runs last.
 */
package com.renlelio.android.pdp.presentation

import androidx.lifecycle.viewModelScope
import com.renlelio.android.pdp.domain.model.base.DataType
import com.renlelio.android.pdp.domain.model.component_data.add_to_basket.AddToBasket
import com.renlelio.android.pdp.domain.model.component_data.jallafen.JallaFen
import com.renlelio.android.pdp.domain.model.component_data.colour_selection.ColourData
import com.renlelio.android.pdp.domain.model.component_data.highlightedRatingReview.HighlightedRatingReview
import com.renlelio.android.pdp.domain.model.component_data.media.MediaLayoutItem
import com.renlelio.android.pdp.domain.model.component_data.nmwa.NotifyMeWhenAvailable
import com.renlelio.android.pdp.domain.model.component_data.preorder_information.PreOrderInformation
import com.renlelio.android.pdp.domain.model.component_data.pricing.Pricing
import com.renlelio.android.pdp.domain.model.component_data.product_title.ProductTitleHeading
import com.renlelio.android.pdp.domain.model.component_data.purchase_quantity.PurchaseQuantityData
import com.renlelio.android.pdp.domain.model.component_data.recommendationsgroup.RecommendationsGroup
import com.renlelio.android.pdp.domain.model.component_data.row_item.RowItem
import com.renlelio.android.pdp.domain.model.component_data.sticky_add_to_basket.StickyAddToBasketModel
import com.renlelio.android.pdp.domain.model.component_data.sticky_add_to_basket.toStickyAddToBasket
import com.renlelio.android.pdp.domain.model.component_data.store_stock.StoreStock
import com.renlelio.android.pdp.domain.model.selection.SelectionType
import com.renlelio.android.pdp.domain.model.selection.StandardSelection
import com.renlelio.android.pdp.presentation.model.HighlightedReviewWithJallaFen
import app.callaza.MessagesState
import kotlinx.coroutines.launch

internal fun PDPViewModel.getProduct() {
    viewModelScope.launch {
        // A non-empty colour name skips the whole load: there is no fetch, no state emission and
        // no selection wiring.
        if (selectionState.colourNameState.value.isNotEmpty()) return@launch

        // Tracking uses the requested id first; at 44 it is replaced by the fetched product's own
        // id only if the requested id was empty.
        trackingProductId = productId

        val result = getProductUseCase.getProduct(productId = productId, skuId = skuId)

        val error = result.error
        // On error only the Error state is emitted, and none of the selection or tracking steps
        // below run.
        if (error != null) {
            stateFlow.value = PDPViewModel.ProductState.Error(error)
            return@launch
        }

        // A result with neither error nor data skips this block; the check at 237 then decides
        // whether the rest still runs.
        result.data?.let { product ->
            val productId = this@getProduct.productId

            if (trackingProductId.isEmpty()) {
                trackingProductId = product.productId
            }

            this@getProduct.productData = product

            val layoutItems = product.layoutMap

            isLoadingProduct = layoutItems[DataType.STICKY_ADD_TO_BASKET] != null

            // Each present layout entry is cast to its model type, so an entry of the wrong type
            // throws ClassCastException rather than being ignored.
            layoutItems[DataType.MEDIA]?.let { data -> this@getProduct.mediaLayoutItem = data as MediaLayoutItem }

            layoutItems[DataType.PRICING]?.let { data -> this@getProduct.pricing = data as Pricing }

            // A store-stock entry also records exposure to the chip experiment, whose variant
            // later decides showCissChip.
            layoutItems[DataType.STORE_STOCK]?.let { data ->
                this@getProduct.storeStock = data as StoreStock
                cissChipComponentExperiment.experimentationManager.trackExperiments(cissChipComponentExperiment.experiment)
            }

            // handleCalraTor runs once for each of TAG_STAR and MEDIA_AND_SOCIAL_PROOF that is
            // present, so it runs twice when both are.
            layoutItems[DataType.TAG_STAR]?.let {
                handleCalraTor(productId)
            }

            layoutItems[DataType.COLOUR_SELECTION]?.let { data ->
                selectionState.colourData = data as ColourData
                // The colour data's preselected SKU becomes the fallback SKU for the selection
                // state.
                selectionState.fallbackSkuId = data.preselectSkuId
            }

            layoutItems[DataType.PRE_ORDER_INFORMATION]?.let { data ->
                this@getProduct.preOrderInformation = data as PreOrderInformation
            }

            layoutItems[DataType.PURCHASE_QUANTITY]?.let { data ->
                data as PurchaseQuantityData
                // The quantity is reset to 1 whenever the layout has a purchase-quantity entry,
                // and the entry's contents are not read.
                this@getProduct.quantity = 1
            }

            layoutItems[DataType.STANDARD_SELECTION]?.let { data ->
                val standardSelection = data as StandardSelection
                // groupBy keeps colours in the order they first appear, and within each colour it
                // keeps the variants' original order.
                val variantMap =
                    standardSelection.variants.groupBy { it.colour }
                // A size shows the sale icon only when some, but not all, variants of its colour are on offer
                variantMap.forEach { (colour, variants) ->
                    val areAllOnOffer = variants.all { it.onOffer }
                    // Example: a colour has three sizes and two are on offer, so areAllOnOffer is
                    // false and each orderable on-offer size gets the icon; if all three were on
                    // offer, none would get it.
                    variants.forEach {
                        it.showSizeSaleIcon =
                            !areAllOnOffer && it.isAvailableToOrder && it.onOffer
                    }
                }
                standardSelection.colorToSizeMap = variantMap
                selectionState.standardSelectionState.value = standardSelection
                // A null selection type becomes an empty string before parsing.
                selectionState.selectionType = SelectionType.fromString(
                    selectionState.standardSelectionState.value?.selectionType.orEmpty()
                )
            }


            // This runs after the MEDIA entry, so when both are present this item replaces the one
            // stored at 54.
            layoutItems[DataType.MEDIA_AND_SOCIAL_PROOF]?.let { data ->
                mediaLayoutItem = data as MediaLayoutItem
                handleCalraTor(productId)
            }
            layoutItems[DataType.EXPRESS_CHECKOUT]?.let {
                expressCheckoutExperiment.experimentationManager.trackExperiments(expressCheckoutExperiment.experiment)
            }

            if (product.canDisplayFitRating)
                trueToSizeExperiment.experimentationManager.trackExperiments(trueToSizeExperiment.experiment)


            // A safe cast yields null for a missing entry or one of the wrong type, whereas the
            // nullable casts below throw on a wrong type.
            val heading =
                layoutItems[DataType.PRODUCT_TITLE_HEADING] as? ProductTitleHeading

            val productTitle = heading?.heading

            val jallaFen = layoutItems[DataType.BEST_REVIEW] as JallaFen?
            jallaFen?.highlightedReview?.apply {
                // The show-more button appears only for review text longer than 150 characters;
                // 151 characters shows it and 150 does not.
                isShowMoreBtnVisible = reviewCopy.length > 150
            }

            if (product.hasHighlightedReview)
                highlightedReviewWithReviewExperiment.experimentationManager.trackExperiments(
                    highlightedReviewWithReviewExperiment.experiment
                )

            val rating = layoutItems[DataType.HIGHLIGHTED_RATING_REVIEW] as? HighlightedRatingReview
            // The flag is true only when both the highlighted-rating entry and the best-review
            // entry are present, and it is passed to highlighted-review tracking at 266.
            isAddingToWishlist = rating != null && jallaFen != null
            val isReturnPolicyAvailAble = layoutItems[DataType.FBL_RETURN_POLICY] == null
            val notifyMeWhenAvailable = layoutItems[DataType.NOTIFY_AVAILABLE] as NotifyMeWhenAvailable?
            val addToBasket = layoutItems[DataType.ADD_TO_BASKET] as AddToBasket?
            val productInfo = layoutItems[DataType.PRODUCT_INFORMATION] as RowItem?
            val productSpecification = layoutItems[DataType.SPECIFICATIONS] as RowItem?
            val productReviews = layoutItems[DataType.REVIEWS] as RowItem?
            val howToUseInfo = layoutItems[DataType.HOW_TO_USE] as RowItem?
            val returnInfo = layoutItems[DataType.RETURNS_INFORMATION] as RowItem?
            val brandInfo = layoutItems[DataType.BRAND_INFORMATION] as RowItem?
            val deliveryInfo = layoutItems[DataType.DELIVERY_INFORMATION] as RowItem?
            val clearanceOutlet = layoutItems[DataType.CLEARANCE_OUTLET] as RowItem?
            val wishlistInfo = this@getProduct.wishlistInformation
            val recommendationsGroup =
                layoutItems[DataType.RECOMMENDATION_GROUP] as? RecommendationsGroup
            // Either half of the bundle may be null when its layout entry is absent.
            val highlightedReviewWithJallaFen =
                HighlightedReviewWithJallaFen(
                    jallaFen = jallaFen,
                    highlightedRatingReview = rating
                )
            val storeStatus = this@getProduct.storeStatus

            val isCissChipVariant =
                cissChipComponentExperiment.isVariantB

            val stickyAddToBasket =
                if (layoutItems[DataType.STICKY_ADD_TO_BASKET] != null) {
                    layoutItems[DataType.STICKY_ADD_TO_BASKET]
                        ?.let { data -> (data as StickyAddToBasketModel).toStickyAddToBasket() }
                } else {
                    null
                }

            // The checks run in order, so the first matching flag sets the label; isAnyday shares
            // the isRenleLio label, and no heading or no match gives an empty string.
            val ownBrand = if (productTitle != null) {
                // All four brand checks run on the title before the when picks one; a title
                // matching both isDior and isHouseBrand gets the isDior label because that branch
                // is tested first.
                with(getHeadingFirstUseCase.ownBrandHelperV3) {
                    val isRenleLioBrand = isHouseBrand(productTitle)
                    val isAndayBrand = isAnyday(productTitle)
                    val isDiorBrand = isDior(productTitle)
                    val isDiorBackstage = isDiorBackstage(productTitle)
                    when {
                        isDiorBrand -> {
                            "DIOR"
                        }

                        isDiorBackstage -> {
                            "DIOR Backstage"
                        }

                        isRenleLioBrand || isAndayBrand -> {
                            "John Lewis"
                        }

                        else -> {
                            ""
                        }
                    }
                }
            } else {
                ""
            }

            val ownBrandSecond = if (productTitle != null) {
                // The second heading is filled only for isAnyday titles, so such a title carries
                // the house label first and this label second.
                with(getHeadingSecondUseCase.ownBrandHelperV3) {
                    if (isAnyday(productTitle)) {
                        "ANYDAY"
                    } else {
                        ""
                    }
                }
            } else {
                ""
            }
            // The message component is shown only in the experiment's variant B.
            val calraTorDisabled = !pdpCalraTorExperiment.isVariantB
            val isNotAddToBagCTA = product.shouldFadeCalraTor
            // The page state starts with an empty recommendations map and a Loading message state.
            stateFlow.value =
                PDPViewModel.ProductState.ShowPDP(
                    productDetail = product,
                    productInformationRow = productInfo,
                    productSpecsRow = productSpecification,
                    productReviewsRow = productReviews,
                    productReturnsInfoRow = returnInfo,
                    productBrandInfoRow = brandInfo,
                    productDeliveryInfoRow = deliveryInfo,
                    howToUseRow = howToUseInfo,
                    clearanceOutlet = clearanceOutlet,
                    isFBLTermsAccepted = isReturnPolicyAvailAble,
                    addToBasket = addToBasket,
                    notifyMeWhenAvailable = notifyMeWhenAvailable,
                    wishlistInformation = wishlistInfo,
                    recommendations = mapOf(),
                    storeStatus = storeStatus,
                    calraTor = MessagesState.Loading,
                    stickyAddToBasket = stickyAddToBasket,
                    recommendationGroup = recommendationsGroup,
                    highlightedReviewWithJallaFen = highlightedReviewWithJallaFen,
                    showCissChip = isCissChipVariant,
                    headingFirst = ownBrand,
                    headingSecond = ownBrandSecond,
                    isCalraTorVisible = !calraTorDisabled,
                    shouldFadeCalraTor = isNotAddToBagCTA,
                )
            // Web-only products stop once the page state is emitted: no default SKU, no
            // recently-viewed post, no selection wiring and no highlighted-review tracking.
            if (product.isWebOnly) return@launch
            selectionState.skuIdState.value = product.defaultSkuId
            // The recently-viewed post uses the SKU id that was requested, not the default SKU set
            // just above.
            postProductRecentlyViewedUseCase.invoke(product, skuId)
        }

        // This continues only when a product has been stored, whether by this call or by an
        // earlier one.
        if (productData == null) return@launch

        // The selection callbacks are installed before applySelection runs.
        selectionState.onSelectionChanged = UpdateSkuSelectionReference(this@getProduct)
        selectionState.selectionJobProvider = HandleStoreStockReference(this@getProduct)
        selectionState.onSizeIndexChanged = EmitQuantitySelectedReference(this@getProduct)
        selectionState.skuJobFactory = ::updateWishlistWithProduct

        // A missing colour or size is passed on as an empty string.
        val selectedColor = productColor ?: ""
        val selectedSize = productSize ?: ""
        selectionState.applySelection(
            skuId = skuId,
            selectedColor = selectedColor,
            selectedSize = selectedSize,
            coroutineScope = viewModelScope,
            productId = productId,
            cameFrom = cameFrom,
            recommendationInfo = recommendationInfo,
            analyticsData = analyticsData,
            citrusAdId = citrusAdId,
            isCitrusAdClicked = isCitrusAdClicked,
            isCitrusDisrupterBlockClicked = isCitrusDisrupterBlockClicked,
            findingMethod = findingMethod,
            sponsorProductAdvertId = sponsoredProductAdvertId,
            masterProductId = campaignName,
        )
        // The property is read again after the launch body's earlier steps, and the load throws if
        // it has become null.
        val data =
            productData ?: throw UninitializedPropertyAccessException("productData")
        // The highlighted rating is read from the stored product's layout map, so a wrong-typed
        // entry becomes null through the safe cast.
        val jallaFenData =
            data.layoutMap[DataType.HIGHLIGHTED_RATING_REVIEW] as? HighlightedRatingReview
        trackHighlightedReviewUseCase.invoke(jallaFenData, isAddingToWishlist)
    }
}
