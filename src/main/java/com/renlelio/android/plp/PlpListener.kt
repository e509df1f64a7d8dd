package com.renlelio.android.plp

import app.address.ui.DualModeCallback
import app.presenter.base.BaseViewPresenter
import app.productview.ProductViewAction
import app.ui.stub.ViewTypes
import account.callbacks.ViewActionFunction
import androidx.paging.z_2
import com.renlelio.android.account.address_book.AddressBookActionHandler
import com.renlelio.android.account.address_book.AddressBookDialogHandler
import com.renlelio.android.account.address_book.AddressBookFunction1
import com.renlelio.android.account.payment_details.PaymentDetailsCallback1
import com.renlelio.android.account_mvvm.presentation.component.ComponentLambda
import com.renlelio.android.account_mvvm.presentation.component.calendar_doors.CalendarDoorsSideEffect
import com.renlelio.android.account_mvvm.presentation.manage_account.ManageAccountResultCallback
import com.renlelio.android.account_mvvm.presentation.voucher.component.VoucherContentDescriptionAction
import com.renlelio.android.basket.presentation.state.ActionHandler
import com.renlelio.android.core.models.fennoTia.Rating
import com.renlelio.android.core.models.notify_availability.CustomerNotifiableEvents
import com.renlelio.android.core.models.notify_availability.BravaZoProductDetails
import com.renlelio.android.core.models.ui.BaseBottomSheetUiModel
import com.renlelio.android.core.models.wishlist.WishList
import com.renlelio.android.my_john_lewis.address.AddressFormActionHandler
import com.renlelio.android.my_john_lewis.address.AddressGalleryHandler
import com.renlelio.android.pdp.presentation.component.ViewActionLambda
import com.renlelio.android.product_common.models.ColorSizeModel
import com.renlelio.android.product_common.models.SuggestedFilter

/**
 * Implements PlpView by wrapping each call in a (PlpView) -> Unit action handed to withView.
 * Several action classes are shared and take an integer that selects their behaviour. Changing one
 * of those numbers changes what the call does.
 */
class PlpListener : BaseViewPresenter<PlpView>(), PlpView {
    /**
     * The argument selects the behaviour within the action class.
     */
    override fun showBusyIndicator() = withView(coil.compose.c_2(10))

    override fun showFennoTia(
        rating: Rating,
        productId: String,
        description: String?,
        disclaimer: String?,
        url: String?
    ) = withView(OpenRatingAction(rating, productId, description, disclaimer, url))

    override fun showMessage2(redirectPath: String) = withView(ProductViewAction(redirectPath, 2))

    override fun setNotified(skuId: String, imageUrl: String) =
        withView(AddressFormActionHandler(2, skuId, imageUrl))

    override fun onNotifyChanged(colorSizeModel: ColorSizeModel, events: CustomerNotifiableEvents?) =
        withView(AddressBookDialogHandler(2, colorSizeModel, events))

    override fun showTitle(contentPath: String) = withView(VoucherContentDescriptionAction(contentPath, 1))

    /**
     * AddressBookFunction1 is also used by showNoResults with 7, and only the number tells the two
     * apart.
     */
    override fun showAddressBook() = withView(AddressBookFunction1(8))

    /**
     * UuidViewAction takes uuid before position, the reverse of this method's parameters.
     */
    override fun applyUuid(position: Int, uuid: String) = withView(UuidViewAction(uuid, position))

    override fun showTextMessage(text: String) = withView(ViewActionLambda(text, 1))

    override fun showBottomSheet(list: ArrayList<BaseBottomSheetUiModel>) =
        withView(PaymentDetailsCallback1(list, 5))

    /**
     * Loading and refreshing use different action classes, so the two flags are set independently.
     */
    override fun setLoading(loading: Boolean) = withView(SetLoadingAction(loading))

    override fun showProducts(
        webSku: String,
        quantity: Int,
        productName: String?,
        inStock: Boolean,
        isPreorder: Boolean,
        imageUrl: String?,
        title: String?
    ) = withView(OpenWebSkuAction(webSku, quantity, productName, inStock, isPreorder, imageUrl, title))

    override fun showFilters() = withView(ActionHandler(7))

    override fun hideFilters() = withView(ManageAccountResultCallback(6))

    override fun showErrorMessage(url: String) = withView(LoadUrlAction(url, 0))

    override fun restoreFromCache(
        position: Int,
        idInCache: String,
        restorePosition: Boolean,
        append: Boolean,
        refresh: Boolean
    ) = withView(CacheIdViewAction(position, idInCache, restorePosition, append, refresh))

    override fun showRefinementData(filters: List<*>, includeSubFilters: Boolean, text: String) =
        withView(ApplyFiltersAction(filters, includeSubFilters, text))

    override fun setRefreshing(refreshing: Boolean) =
        withView(SetLoadingAction2(0, refreshing))

    override fun scrollToPosition(index: Int) = withView(SelectTabAction(index))

    override fun showSearchCorrection(
        selection: Int,
        searchTerm: String,
        correctSearchTerm: String,
        text: List<*>?
    ) = withView(SearchTermCorrectionAction(selection, searchTerm, correctSearchTerm, text))

    override fun showNoResults() = withView(AddressBookFunction1(7))

    override fun showEmptyView() = withView(CalendarDoorsSideEffect(8))

    override fun showCategory() = withView(ComponentLambda(5))

    /**
     * ViewActionFunction is also used by hideKeyboard with 2. The number alone picks the
     * behaviour.
     */
    override fun clearNotifications() = withView(ViewActionFunction(3))

    override fun hideKeyboard() = withView(ViewActionFunction(2))

    override fun showColourSize(colorSizeModel: ColorSizeModel, selectColor: Boolean) =
        withView(SelectColorSizeAction(colorSizeModel, selectColor))

    override fun submitPagingData(pagedList: z_2<Int, ViewTypes>, append: Boolean) =
        withView(SubmitPagedListAction(pagedList, append))

    override fun showCounts(expectedCount: Int, totalCount: Int, loadedCount: Boolean) =
        withView(SetSelectionAction(expectedCount, totalCount, loadedCount))

    override fun updateRefinements(refinementDataId: String, isChecked: Boolean, isNumericFilter: Boolean) =
        withView(RefinementDataViewAction(refinementDataId, isChecked, isNumericFilter))

    override fun showSuggestedFilters(suggestedFilters: List<SuggestedFilter>) =
        withView(AddressBookActionHandler(suggestedFilters, 10))

    /**
     * Four String parameters are forwarded positionally. Swapping two would still compile but
     * misroute the values.
     */
    override fun showWishlists(
        wishLists: List<WishList>,
        sku: String,
        productId: String,
        price: String,
        pageType: String
    ) = withView(AddToWishListAction(wishLists, sku, productId, price, pageType))

    /**
     * ScrollToAction takes id before position, the reverse of this method's parameters.
     */
    override fun showSelectedSort(position: Int, id: String) =
        withView(ScrollToAction(id, position))

    override fun showDeliveryMessage(phoneNumber: String, smsText: String) =
        withView(AddressGalleryHandler(1, phoneNumber, smsText))

    override fun showBanner(title: String) = withView(SetTitleAction(title, 0))

    /**
     * The selector 1 sits between the product details and the category, not first.
     */
    override fun showBravaZo(
        bravaZoProductDetails: BravaZoProductDetails,
        topLevelCategory: String,
        events: CustomerNotifiableEvents?
    ) = withView(DualModeCallback(bravaZoProductDetails, 1, topLevelCategory, events))

    /**
     * Seven String parameters are forwarded positionally. Reordering any two still compiles but
     * mixes up the argument keys.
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

    override fun showNotifyDialog(
        colorSizeModel: ColorSizeModel,
        skuId: String,
        events: CustomerNotifiableEvents?,
        categoryCrumbs: List<String>
    ) = withView(BravaZoAction(colorSizeModel, skuId, events, categoryCrumbs))
}
