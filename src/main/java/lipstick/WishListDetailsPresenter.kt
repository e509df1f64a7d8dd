/*
 * Each method is a one-line forward that wraps the matching LipstickView call in withView from
 * BaseViewPresenter. Callers therefore never reach the view directly, and never check whether it
 * is attached. Arguments pass through unchanged, and the class adds no state of its own.
 */
package lipstick

import android.graphics.Bitmap
import android.net.Uri
import app.lipstick.LipstickView
import app.presenter.base.BaseViewPresenter
import com.renlelio.android.ar.ARType
import com.renlelio.android.ar.lipstick.model.LipTexture
import com.renlelio.android.core.models.notify_availability.BravaZoProductDetails
import com.renlelio.android.core.models.wishlist.WishList
import com.renlelio.android.product_common.models.NewProductDetails
import com.renlelio.android.ui.model.ar.ArToastType
import com.renlelio.android.ui.model.ar.ColorPickerUiModel
import com.renlelio.android.ui.model.ar.RoundedButtonStyle
import com.renlelio.android.wishlist_basket_common.domain.model.WLActionItem

/**
 * The lipstick screen's view state: the presenter calls the screen through it, and each call reaches
 * the screen when it is shown (or waits until it is).
 */
class WishListDetailsPresenter : BaseViewPresenter<LipstickView>() {
    fun showLipTexture(texture: LipTexture, bitmap: Bitmap) = withView { it.showLipTexture(texture, bitmap) }

    /**
     * A null colour list is passed on as it is, and the view decides what to show for it.
     */
    fun showColors(colors: List<ColorPickerUiModel>?) = withView { it.showColors(colors) }

    fun setTipOverlayVisible(visible: Boolean) = withView { it.setTipOverlayVisible(visible) }

    fun setBasketButtonStyle(style: RoundedButtonStyle) = withView { it.setBasketButtonStyle(style) }

    fun setButtonStyle(style: RoundedButtonStyle, enabled: Boolean) = withView { it.setButtonStyle(style, enabled) }

    fun showProductDetails(product: NewProductDetails) = withView { it.showProductDetails(product) }

    fun showBravaZo(details: BravaZoProductDetails, topLevelCategory: String, isLiked: Boolean) =
        withView { it.showBravaZo(details, topLevelCategory, isLiked) }

    /**
     * The product's sku, id, price and page type travel with the lists, so the picker can act on
     * this product without asking the presenter.
     */
    fun showWishListPicker(wishLists: List<WishList>, sku: String, productId: String, price: String, pageType: String) =
        withView { it.showWishListPicker(wishLists, sku, productId, price, pageType) }

    /**
     * Hands on one action at a time; a caller with several calls this once for each.
     */
    fun onWishListAction(action: WLActionItem) = withView { it.onWishListAction(action) }

    fun showToast(type: ArToastType) = withView { it.showToast(type) }

    fun takePicture() = withView { it.takePicture() }

    fun openImageDisplay(uri: Uri, title: String, productId: String, arType: ARType) =
        withView { it.openImageDisplay(uri, title, productId, arType) }

    fun refreshState() = withView { it.refreshState() }

    /**
     * The three loading calls here are forwarded separately; this class does not pair a show with
     * its hide.
     */
    fun setLoading(loading: Boolean) = withView { it.setLoading(loading) }

    fun showProgress() = withView { it.showProgress() }

    fun hideLoading() = withView { it.hideLoading() }
}
