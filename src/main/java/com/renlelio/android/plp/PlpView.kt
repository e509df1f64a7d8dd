/*
 * Contract between the product list presenter and its screen. The presenter pushes list, paging,
 * refinement, sort, search-correction and availability updates through these calls. It extends
 * LifecycleView and the BravaZo callback and presenter interfaces, and re-declares some of their
 * members. Several calls are made by small Function1<PlpView, Unit> action objects, which store
 * their arguments and apply them when invoked with a view.
 */
package com.renlelio.android.plp

import availability.notify.BravaZoCallbacks
import availability.notify.BravaZoPresenter
import app.view.LifecycleView
import com.renlelio.android.core.models.fennoTia.Rating
import com.renlelio.android.core.models.notify_availability.CustomerNotifiableEvents
import com.renlelio.android.core.models.notify_availability.BravaZoProductDetails
import com.renlelio.android.core.models.ui.BaseBottomSheetUiModel
import com.renlelio.android.product_common.models.ColorSizeModel
import com.renlelio.android.product_common.models.SuggestedFilter
import app.ui.stub.ViewTypes
import androidx.paging.Pager

public interface PlpView : LifecycleView, BravaZoCallbacks, BravaZoPresenter {
    public fun showAddressBook()

    /**
     * Called by UuidViewAction, which passes its category value as position.
     */
    public fun applyUuid(position: Int, uuid: String)

    public fun showTextMessage(message: String)

    public fun showBottomSheet(sortFilterOptions: ArrayList<BaseBottomSheetUiModel>)

    public fun showTitle(title: String)

    public override fun showBusyIndicator()

    /**
     * This is the only member with a body here. By default it delegates to hideLoading, which is
     * inherited from a parent interface.
     */
    public fun hideBusyIndicator(): Unit = hideLoading()

    public fun setStatusBarColor(color: Int)

    public fun setLoading(isLoading: Boolean)

    public fun showProducts(
        listName: String,
        position: Int,
        resultsTitle: String?,
        isFacetOperation: Boolean,
        showProductList: Boolean,
        keyword: String?,
        message: String?
    )

    public fun showFilters()

    public fun hideFilters()

    public fun showErrorMessage(errorMessage: String)

    /**
     * Called by CacheIdViewAction, which passes its idInCache as productListName.
     */
    public fun restoreFromCache(
        position: Int,
        productListName: String,
        showProductList: Boolean,
        isFacetOperation: Boolean,
        isScrolling: Boolean
    )

    public fun showRefinementData(
        refinementDataCache: List<*>,
        showSubcategories: Boolean,
        categoryId: String
    )

    public fun setRefreshing(enabled: Boolean)

    public fun scrollToPosition(position: Int)

    /**
     * Called by SearchTermCorrectionAction, which passes its pageNumber as position.
     * recyclerViewState may be null.
     */
    public fun showSearchCorrection(
        position: Int,
        oldSearch: String,
        newSearch: String,
        recyclerViewState: List<String>?
    )

    public fun showNoResults()

    public fun showCategory()

    public fun showColourSize(colorSizeModel: ColorSizeModel, selectColor: Boolean)

    public fun showEmptyView()

    public fun hideKeyboard()

    public fun submitPagingData(pagingData: Pager<Int, ViewTypes>, hasFilters: Boolean)

    public fun showFennoTia(
        rating: Rating,
        title: String,
        footer: String?,
        imageId: String?,
        dataLink: String?,
    )

    public override fun showMessage2(message: String)

    public fun showSelectedSort(sortOptionIndex: Int, sortBy: String)

    public fun showDeliveryMessage(productId: String, colorId: String)

    public fun showBanner(branchId: String)

    public fun showSuggestedFilters(suggestedFilters: List<SuggestedFilter>)

    /**
     * Called by RefinementDataViewAction, which passes its refinementDataId as productListName.
     */
    public fun updateRefinements(
        productListName: String,
        isFacetOperation: Boolean,
        showProductList: Boolean
    )

    public fun showProductDetails(
        navigationUtm: String,
        tintStyleCode: String,
        productId: String,
        quantity: String,
        productName: String,
        colourId: String?,
        sizeId: String,
        keyword: String?
    )

    public override fun showCounts(quantity: Int, stock: Int, isAvailable: Boolean)

    public fun showBravaZo(
        productInfo: BravaZoProductDetails,
        productListName: String,
        color: CustomerNotifiableEvents?
    )

    public override fun showNotifyDialog(
        colorSize: ColorSizeModel,
        orderId: String,
        customerNotifiableEvents: CustomerNotifiableEvents?,
        pdpDetails: List<String>
    )
}
