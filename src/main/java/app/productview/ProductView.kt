/*
 * Declares the screen operations for a product view, on top of MvpView. ProductViewPresenter
 * implements the same interface and forwards each call to its view. The small action classes in
 * this package each cast their argument to ProductView and call one of these methods, so changing
 * a signature here means changing the matching presenter method and action.
 */
package app.productview

import android.net.Uri
import com.renlelio.android.ar.ARType
import com.renlelio.android.core.models.notify_availability.BravaZoProductDetails
import com.renlelio.android.core.models.wishlist.WishList
import com.renlelio.android.product_common.models.NewProductDetails
import com.renlelio.android.ui.model.ar.ArToastType
import com.renlelio.android.ui.model.ar.CalibrationViewType
import com.renlelio.android.ui.model.ar.ColorPickerUiModel
import com.renlelio.android.ui.model.ar.RoundedButtonStyle
import com.renlelio.android.wishlist_basket_common.domain.model.WLActionItem
import app.mvp.MvpView

interface ProductView : MvpView {

    fun showProductDetails(product: NewProductDetails)

    /**
     * label may be null; enabled is what SetStringFlagAction passes as its show flag.
     */
    fun updateLabel(label: String?, enabled: Boolean)

    fun setLoading(isVisible: Boolean)

    fun applyButtonStyle(style: RoundedButtonStyle, enabled: Boolean)

    fun showError()

    fun showContent()

    fun setVisible(isVisible: Boolean)

    fun showWishLists(
        wishLists: List<WishList>,
        sku: String,
        productId: String,
        price: String,
        pageType: String
    )

    /**
     * The list is nullable and the presenter forwards it unchanged.
     */
    fun showColorPicker(colorList: List<ColorPickerUiModel>?)

    fun refresh()

    fun showModel(modelUrl: String)

    /**
     * topLevelCategory is filled from BravaZoAction's subCategory field.
     */
    fun showBravaZo(
        bravaZoProductDetails: BravaZoProductDetails,
        topLevelCategory: String,
        fromPDP: Boolean
    )

    fun dismiss()

    fun showPlaceholder()

    fun showWishListAction(action: WLActionItem)

    fun setButtonStyle(style: RoundedButtonStyle)

    fun launchAr(bitmapUri: Uri, productTitle: String, productId: String, arType: ARType)

    fun showToast(toastType: ArToastType)

    fun showCalibration(calibrationViewType: CalibrationViewType)

    fun showCalendarDoors()
}
