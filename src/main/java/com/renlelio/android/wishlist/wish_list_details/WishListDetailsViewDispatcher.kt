/*
 * A presenter that also implements WishListDetailsView2 by forwarding every call to the current
 * view through withView from BaseViewPresenter. Callers can hold this dispatcher in place of a
 * view, and what happens when no view is attached is decided by withView. No method changes,
 * filters or stores its arguments, so all validation and UI behaviour stay in the view
 * implementation. The addToBasket and navigation members match those declared by
 * WishListDetailsView.
 */
package com.renlelio.android.wishlist.wish_list_details

import android.os.Bundle
import android.view.View
import com.renlelio.android.core.models.ASAFProperties
import com.renlelio.android.core.models.basket.BasketTrackerModel
import com.renlelio.android.core.models.fennoTia.Rating
import com.renlelio.android.core.models.notify_availability.CustomerNotifiableEvents
import com.renlelio.android.core.models.notify_availability.BravaZoProductDetails
import com.renlelio.android.core.models.wishlist.WishList
import com.renlelio.android.product_common.models.ColorSizeModel
import com.renlelio.android.product_common.models.NewProductDetails
import app.ui.stub.ViewTypes
import app.presenter.base.BaseViewPresenter
import wishlist.AddToBasketActionModel

public class WishListDetailsViewDispatcher : BaseViewPresenter<WishListDetailsView2>(),
    WishListDetailsView2 {
    /**
     * Every method follows this pattern: it reaches the view only inside withView and never keeps
     * its own view reference.
     */
    public override fun setRefreshing(shouldRefresh: Boolean) {
        withView {
            it.setRefreshing(shouldRefresh)
        }
    }

    override fun showLoading() {
        withView {
            it.showLoading()
        }
    }

    override fun showEmptyState() {
        withView {
            it.showEmptyState()
        }
    }

    override fun setTitleRes(v: Int) {
        withView {
            it.setTitleRes(v)
        }
    }

    override fun setBasketButtonListener(listener: View.OnClickListener) {
        withView {
            it.setBasketButtonListener(listener)
        }
    }

    /**
     * The nullable brandName, productName and productImageUrl are passed through as they are, and
     * nulls are not replaced here.
     */
    override fun showFennoTia(
        rating: Rating,
        productId: String,
        brandName: String?,
        productName: String?,
        productImageUrl: String?
    ) {
        withView {
            it.showFennoTia(
                rating,
                productId,
                brandName,
                productName,
                productImageUrl
            )
        }
    }

    override fun showProducts() {
        withView {
            it.showProducts()
        }
    }

    override fun setProductList(products: List<ViewTypes>) {
        withView {
            it.setProductList(products)
        }
    }

    override fun openUrl(url: String) {
        withView {
            it.openUrl(url)
        }
    }

    override fun showErrorMessageRes(res: Int) {
        withView {
            it.showErrorMessageRes(res)
        }
    }

    /**
     * The two flags are forwarded separately, so the buttons and the toolbar menu items can be set
     * to different states.
     */
    override fun setButtonsEnabled(enabled: Boolean, areToolbarMenuItemsEnabled: Boolean) {
        withView {
            it.setButtonsEnabled(enabled, areToolbarMenuItemsEnabled)
        }
    }

    /**
     * openColourSelector is not acted on here; the view decides what it opens.
     */
    public override fun showColorSizeSelector(
        colorSizeModel: ColorSizeModel,
        openColourSelector: Boolean
    ) {
        withView {
            it.showColorSizeSelector(colorSizeModel, openColourSelector)
        }
    }

    public override fun hideProductDetails() {
        withView {
            it.hideProductDetails()
        }
    }

    /**
     * asafProperties may be null and is forwarded without a check, and qty is not compared with
     * stock at this layer.
     */
    override fun showAddToBasket(
        qty: Int,
        sku: String,
        stock: Int,
        asafProperties: ASAFProperties?
    ) {
        withView {
            it.showAddToBasket(qty, sku, stock, asafProperties)
        }
    }

    /**
     * The onAddToBasket callback is handed to the view unchanged, so it runs only when the view
     * calls it, not when this dispatcher is called.
     */
    override fun addToBasket(
        skuId: String,
        imageUrl: String,
        analyticsModel: BasketTrackerModel,
        delay: Long,
        newProductDetails: NewProductDetails,
        onAddToBasket: (AddToBasketActionModel) -> Unit
    ) {
        withView {
            it.addToBasket(
                skuId, imageUrl, analyticsModel, delay, newProductDetails,
                onAddToBasket
            )
        }
    }

    override fun navigateToBasket() {
        withView {
            it.navigateToBasket()
        }
    }

    /**
     * The same forwarding in single-expression form, and the Bundle reference itself is passed on.
     */
    override fun navigateToAddressBook(bundle: Bundle) {
        withView { it.navigateToAddressBook(bundle) }
    }

    override fun navigateToSignIn() {
        withView {
            it.navigateToSignIn()
        }
    }

    override fun hideLoading() {
        withView {
            it.hideLoading()
        }
    }

    public override fun setWishListSelected(isSelected: Boolean) {
        withView {
            it.setWishListSelected(isSelected)
        }
    }

    public override fun showWishList(wishList: WishList) {
        withView {
            it.showWishList(wishList)
        }
    }

    public override fun showImage(imageUrl: String) {
        withView {
            it.showImage(imageUrl)
        }
    }

    public override fun navigateToWishList(wishList: WishList) {
        withView {
            it.navigateToWishList(wishList)
        }
    }

    override fun showEmptyWishList() {
        withView {
            it.showEmptyWishList()
        }
    }

    /**
     * events is nullable and is forwarded as it is.
     */
    override fun showBravaZo(
        bravaZoProductDetails: BravaZoProductDetails,
        topLevelCategory: String,
        events: CustomerNotifiableEvents?
    ) {
        withView {
            it.showBravaZo(bravaZoProductDetails, topLevelCategory, events)
        }
    }

    /**
     * Retry is forwarded as well, so the response to a retry comes from the view implementation.
     */
    override fun onRetry() {
        withView {
            it.onRetry()
        }
    }

    /**
     * This is a separate member from showLoading, and each one is forwarded only to its own
     * counterpart on the view.
     */
    override fun showLoading2() {
        withView {
            it.showLoading2()
        }
    }

    override fun showSnackbar(text: String) {
        withView {
            it.showSnackbar(text)
        }
    }

    override fun showWarning(title: String) {
        withView {
            it.showWarning(title)
        }
    }

    override fun showRangeProduct() {
        withView {
            it.showRangeProduct()
        }
    }

    /**
     * As with every method here, the dispatcher does not track whether the user is authenticated;
     * it only relays the call.
     */
    override fun showUnAuthenticated() {
        withView {
            it.showUnAuthenticated()
        }
    }
}
