/*
 * View contract for the wish-list details screen, adding loading, list, empty and error states,
 * basket, rating, color and size selection, and navigation calls to WishListDetailsView. The
 * deferred actions in this package take an untyped target and cast it to this interface:
 * SetViewEnabledAction calls setButtonsEnabled, SetViewFlagAction calls setRefreshing,
 * ShowRatingAction calls showFennoTia and ShowSkuDetailsAction calls showAddToBasket. Any object
 * handed to them must implement it or a ClassCastException follows.
 */
package com.renlelio.android.wishlist.wish_list_details

import app.ui.stub.ViewTypes
import android.view.View
import com.renlelio.android.core.models.ASAFProperties
import com.renlelio.android.core.models.fennoTia.Rating
import com.renlelio.android.core.models.notify_availability.CustomerNotifiableEvents
import com.renlelio.android.core.models.notify_availability.BravaZoProductDetails
import com.renlelio.android.core.models.wishlist.WishList
import com.renlelio.android.product_common.models.ColorSizeModel

interface WishListDetailsView2 : WishListDetailsView {

    fun showLoading2()

    fun setTitleRes(textRes: Int)

    /**
     * Brand, image URL and title may be null; rating and productId are required.
     */
    fun showFennoTia(rating: Rating, productId: String, brand: String?, imageUrl: String?, title: String?)

    fun setWishListSelected(selected: Boolean)

    fun setRefreshing(refreshing: Boolean)

    /**
     * ShowSkuDetailsAction fills the third Int argument with its maxQuantity.
     */
    fun showAddToBasket(quantity: Int, skuId: String, errorMessage: Int, asafProperties: ASAFProperties?)

    fun navigateToWishList(wishList: WishList)

    fun showEmptyWishList()

    fun showEmptyState()

    fun showBravaZo(
        bravaZoProductDetails: BravaZoProductDetails,
        productTitle: String,
        customerNotifiableEvents: CustomerNotifiableEvents?
    )

    fun setBasketButtonListener(basketButtonListener: View.OnClickListener)

    fun onRetry()

    fun showProducts()

    fun showErrorMessageRes(errorMessageRes: Int)

    fun setProductList(sections: List<ViewTypes>)

    fun showSnackbar(text: String)

    fun hideLoading()

    fun showColorSizeSelector(model: ColorSizeModel, inQuantity: Boolean)

    fun showWishList(wishList: WishList)

    /**
     * buttonVisible is set separately from enabled, so buttons can be shown but disabled.
     */
    fun setButtonsEnabled(enabled: Boolean, buttonVisible: Boolean)

    fun showWarning(title: String)

    fun hideProductDetails()

    fun openUrl(url: String)

    fun showImage(imageUrl: String)

    fun showRangeProduct()

    fun showUnAuthenticated()
}
