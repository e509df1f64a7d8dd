/*
 * Lists the calls a lipstick presenter can make on its screen. The action classes in this package
 * hold captured values and later pass them to one of these methods.
 */
package app.lipstick

import android.graphics.Bitmap
import android.net.Uri
import app.mvp.MvpView
import com.renlelio.android.ar.ARType
import com.renlelio.android.ar.lipstick.model.LipTexture
import com.renlelio.android.core.models.notify_availability.BravaZoProductDetails
import com.renlelio.android.core.models.wishlist.WishList
import com.renlelio.android.product_common.models.NewProductDetails
import com.renlelio.android.ui.model.ar.ArToastType
import com.renlelio.android.ui.model.ar.ColorPickerUiModel
import com.renlelio.android.ui.model.ar.RoundedButtonStyle
import com.renlelio.android.wishlist_basket_common.domain.model.WLActionItem

interface LipstickView : MvpView {
    /**
     * ViewBooleanAction with kind 0 forwards its flag here.
     */
    fun setColorPickerEnabled(enable: Boolean)

    fun showLipTexture(lipTexture: LipTexture, bitmap: Bitmap)

    /**
     * ViewFlagAction forwards its flag here.
     */
    fun setLoading(loading: Boolean)

    fun showProductDetails(newProductDetails: NewProductDetails)

    fun showWishListPicker(
        wishLists: List<WishList>,
        productId: String, productSku: String, title: String, url: String
    )

    /**
     * The list parameter is nullable, so implementations must handle a null list.
     */
    fun showColors(listColors: List<ColorPickerUiModel>?)

    /**
     * BravaZoAction forwards its three captured values here in the same order.
     */
    fun showBravaZo(
        productDetails: BravaZoProductDetails,
        selectedSkuId: String,
        isFutureOrderable: Boolean
    )

    /**
     * DispatchingRunnable with kind 0 passes false here.
     */
    fun setTipOverlayVisible(visible: Boolean)

    fun showButtonStyle(style: RoundedButtonStyle)

    fun setButtonStyle(style: RoundedButtonStyle, addMargins: Boolean)


    fun showProgress()
    fun showEmptyState()

    /**
     * ShareProductImageAction forwards its captured uri, name, id and type here.
     */
    fun shareProductImage(
        fileUri: Uri,
        productName: String,
        productId: String,
        arType: ARType,
    )

    /**
     * The shade id is nullable.
     */
    fun showShade(shadeId: String?, isSelected: Boolean)

    /**
     * DispatchingFunction1 with kind 0 passes BASKET_ADDED here after tracking an add to basket.
     */
    fun showToast(errorType: ArToastType)

    fun showWishListAction(wlActionItem: WLActionItem)

    fun showError()

    fun refreshState()

    fun hideLoading()

    fun resetColorPicker()

    /**
     * Unlike the other methods here, this one returns a value to the caller.
     */
    fun isCameraAvailable(): Boolean

    fun setBasketButtonStyle(style: RoundedButtonStyle)

    fun openImageDisplay(bitmapUri: Uri, productTitle: String, productId: String, arType: ARType)

    fun onWishListAction(action: WLActionItem)

    fun hideToast()

    fun takePicture()
}
