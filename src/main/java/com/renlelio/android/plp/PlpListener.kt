/*
 * Implements PlpView on top of BaseViewPresenter<PlpView>, so callers can address the presenter as
 * if it were the view. Every override hands its call to the inherited withView instead of touching
 * UI. Two forms are used: a lambda that calls the same method on the view it receives, or a
 * command object of type (PlpView) -> Unit that holds the arguments as fields and makes the call
 * when invoked. When a view actually receives a call is decided by withView.
 */
package com.renlelio.android.plp

import app.presenter.base.BaseViewPresenter
import app.ui.stub.ViewTypes
import androidx.paging.Pager
import com.renlelio.android.core.models.fennoTia.Rating
import com.renlelio.android.core.models.notify_availability.CustomerNotifiableEvents
import com.renlelio.android.core.models.notify_availability.BravaZoProductDetails
import com.renlelio.android.core.models.ui.BaseBottomSheetUiModel
import com.renlelio.android.core.models.wishlist.WishList
import com.renlelio.android.product_common.models.ColorSizeModel
import com.renlelio.android.product_common.models.SuggestedFilter

/**
 * The class is both presenter and PlpView, so adding a method to PlpView means adding a forwarding
 * override here.
 */
class PlpListener : BaseViewPresenter<PlpView>(), PlpView {
    /**
     * Lambda form: the view passed to withView receives the identical call.
     */
    override fun showBusyIndicator() = withView { it.showBusyIndicator() }

    /**
     * All five arguments go to OpenRatingAction in their declared order.
     */
    override fun showFennoTia(
        rating: Rating,
        productId: String,
        description: String?,
        disclaimer: String?,
        url: String?
    ) = withView(OpenRatingAction(rating, productId, description, disclaimer, url))

    override fun showMessage2(redirectPath: String) = withView { it.showMessage2(redirectPath) }

    override fun setNotified(skuId: String, imageUrl: String) =
        withView { it.setNotified(skuId, imageUrl) }

    override fun onNotifyChanged(colorSizeModel: ColorSizeModel, events: CustomerNotifiableEvents?) =
        withView { it.onNotifyChanged(colorSizeModel, events) }

    override fun showTitle(contentPath: String) = withView { it.showTitle(contentPath) }

    override fun showAddressBook() = withView { it.showAddressBook() }

    /**
     * UuidViewAction takes uuid before position, the reverse of this method's parameter order.
     */
    override fun applyUuid(position: Int, uuid: String) = withView(UuidViewAction(uuid, position))

    override fun showTextMessage(text: String) = withView { it.showTextMessage(text) }

    override fun showBottomSheet(list: ArrayList<BaseBottomSheetUiModel>) =
        withView { it.showBottomSheet(list) }

    /**
     * SetLoadingAction calls view.setLoading with the same flag, so the view ends up with the same
     * call the lambda form would make.
     */
    override fun setLoading(loading: Boolean) = withView(SetLoadingAction(loading))

    /**
     * OpenWebSkuAction replays these seven arguments on view.showProducts in the same order, so
     * the parameter lists of both must stay in step.
     */
    override fun showProducts(
        webSku: String,
        quantity: Int,
        productName: String?,
        inStock: Boolean,
        isPreorder: Boolean,
        imageUrl: String?,
        title: String?
    ) = withView(OpenWebSkuAction(webSku, quantity, productName, inStock, isPreorder, imageUrl, title))

    override fun showFilters() = withView { it.showFilters() }

    override fun hideFilters() = withView { it.hideFilters() }

    /**
     * The url is wrapped together with a constant 0, and what the view receives is decided by
     * LoadUrlAction.
     */
    override fun showErrorMessage(url: String) = withView(LoadUrlAction(url, 0))

    /**
     * The five cache arguments are passed positionally, and three of them are Booleans, so a swap
     * would still compile.
     */
    override fun restoreFromCache(
        position: Int,
        idInCache: String,
        restorePosition: Boolean,
        append: Boolean,
        refresh: Boolean
    ) = withView(CacheIdViewAction(position, idInCache, restorePosition, append, refresh))

    /**
     * The star-projected filter list passes through without any element type check.
     */
    override fun showRefinementData(filters: List<*>, includeSubFilters: Boolean, text: String) =
        withView(ApplyFiltersAction(filters, includeSubFilters, text))

    /**
     * Refreshing goes through SetLoadingAction2 with a leading 0, not through SetLoadingAction, so
     * loading and refreshing reach the view by different commands.
     */
    override fun setRefreshing(refreshing: Boolean) =
        withView(SetLoadingAction2(0, refreshing))

    /**
     * The index is handed to SelectTabAction.
     */
    override fun scrollToPosition(index: Int) = withView(SelectTabAction(index))

    override fun showSearchCorrection(
        selection: Int,
        searchTerm: String,
        didYouMeanSearchTerm: String,
        didYouMeanAlternativeSearchSuggestions: List<String>?
    ) = withView(SearchTermCorrectionAction(selection, searchTerm, didYouMeanSearchTerm, didYouMeanAlternativeSearchSuggestions))

    override fun showNoResults() = withView { it.showNoResults() }

    override fun showEmptyView() = withView { it.showEmptyView() }

    override fun showCategory() = withView { it.showCategory() }

    override fun clearNotifications() = withView { it.clearNotifications() }

    override fun hideKeyboard() = withView { it.hideKeyboard() }

    override fun showColourSize(colorSizeModel: ColorSizeModel, selectColor: Boolean) =
        withView(SelectColorSizeAction(colorSizeModel, selectColor))

    /**
     * The Pager itself is stored, and SubmitPagedListAction later passes it and the append flag to
     * view.submitPagingData.
     */
    override fun submitPagingData(pagedList: Pager<Int, ViewTypes>, append: Boolean) =
        withView(SubmitPagedListAction(pagedList, append))

    /**
     * The two counts and the flag go to SetSelectionAction in their declared order.
     */
    override fun showCounts(expectedCount: Int, totalCount: Int, loadedCount: Boolean) =
        withView(SetSelectionAction(expectedCount, totalCount, loadedCount))

    override fun updateRefinements(refinementDataId: String, isChecked: Boolean, isNumericFilter: Boolean) =
        withView(RefinementDataViewAction(refinementDataId, isChecked, isNumericFilter))

    override fun showSuggestedFilters(suggestedFilters: List<SuggestedFilter>) =
        withView { it.showSuggestedFilters(suggestedFilters) }

    /**
     * All five wish-list arguments are passed to AddToWishListAction positionally.
     */
    override fun showWishListSelection(
        wishLists: List<WishList>,
        sku: String,
        productId: String,
        price: String,
        pageType: String
    ) = withView(AddToWishListAction(wishLists, sku, productId, price, pageType))

    /**
     * ScrollToAction takes id before position, the reverse of this method's parameter order.
     */
    override fun showSelectedSort(position: Int, id: String) =
        withView(ScrollToAction(id, position))

    override fun showDeliveryMessage(phoneNumber: String, smsText: String) =
        withView { it.showDeliveryMessage(phoneNumber, smsText) }

    /**
     * The title is wrapped together with a constant 0 in SetTitleAction.
     */
    override fun showBanner(title: String) = withView(SetTitleAction(title, 0))

    override fun showBravaZo(
        bravaZoProductDetails: BravaZoProductDetails,
        topLevelCategory: String,
        events: CustomerNotifiableEvents?
    ) = withView { it.showBravaZo(bravaZoProductDetails, topLevelCategory, events) }

    /**
     * Seven of the eight arguments are Strings, passed positionally to OpenCitrusAdAction, so the
     * order here must match its constructor exactly or values silently land in the wrong slots.
     */
    override fun showProductDetails(
        url: String,
        citrusAdId: String,
        citrusAdIdArgKey: String,
        citrusClickedArgKey: String,
        campaignNameArgKey: String,
        subCategory: String?,
        citrusHeaderKey: String,
        selectedTab: String?
    ) = withView(
        OpenCitrusAdAction(
            url,
            citrusAdId,
            citrusAdIdArgKey,
            citrusClickedArgKey,
            campaignNameArgKey,
            subCategory,
            citrusHeaderKey,
            selectedTab
        )
    )

    /**
     * showNotifyDialog is routed through BravaZoAction, while showBravaZo above uses the lambda
     * form.
     */
    override fun showNotifyDialog(
        colorSizeModel: ColorSizeModel,
        skuId: String,
        events: CustomerNotifiableEvents?,
        categoryCrumbs: List<String>
    ) = withView(BravaZoAction(colorSizeModel, skuId, events, categoryCrumbs))

    override fun hideLoading() = withView { it.hideLoading() }

    override fun setStatusBarColor(color: Int) = withView { it.setStatusBarColor(color) }

    override fun hideProgress() = withView { it.hideProgress() }

    override fun reset() = withView { it.reset() }

    /**
     * The nullable retry and error are forwarded as given.
     */
    override fun showError(retry: Runnable?, error: Throwable?) = withView { it.showError(retry, error) }

    override fun hideError() = withView { it.hideError() }

    override fun onSessionExpired() = withView { it.onSessionExpired() }

    override fun showColorSizeSelection(colorSizeModel: ColorSizeModel, skuIds: List<String>) =
        withView { it.showColorSizeSelection(colorSizeModel, skuIds) }

    override fun showRangeProductMessage() = withView { it.showRangeProductMessage() }

    override fun updateWishListState(position: Int, payload: Int, isWishListed: Boolean) =
        withView { it.updateWishListState(position, payload, isWishListed) }

    override fun showWishListMessage(message: String) = withView { it.showWishListMessage(message) }

    override fun refreshWishListCount() = withView { it.refreshWishListCount() }

    override fun showRangeSelection() = withView { it.showRangeSelection() }

    override fun onRequestStarted() = withView { it.onRequestStarted() }

    override fun onRequestFinished() = withView { it.onRequestFinished() }
}
