/*
 * Presenter that is itself a ProductView: each method hands the same call on through withView from
 * BaseViewPresenter, so callers can drive the screen without holding the view. Most methods pass a
 * lambda that calls the matching method on the view. A few pass one of this package's action
 * objects instead, whose invoke casts its argument to ProductView before making the same call. The
 * arguments go through unchanged, so behaviour lives in the view implementation.
 */
package app.productview

import android.net.Uri
import app.presenter.base.BaseViewPresenter
import com.renlelio.android.ar.ARType
import com.renlelio.android.core.models.notify_availability.BravaZoProductDetails
import com.renlelio.android.core.models.wishlist.WishList
import com.renlelio.android.product_common.models.NewProductDetails
import com.renlelio.android.ui.model.ar.ArToastType
import com.renlelio.android.ui.model.ar.CalibrationViewType
import com.renlelio.android.ui.model.ar.ColorPickerUiModel
import com.renlelio.android.ui.model.ar.RoundedButtonStyle
import com.renlelio.android.wishlist_basket_common.domain.model.WLActionItem

class ProductViewPresenter : BaseViewPresenter<ProductView>(), ProductView {
    override fun showProductDetails(product: NewProductDetails) {
        withView { it.showProductDetails(product) }
    }

    override fun updateLabel(label: String?, enabled: Boolean) {
        // SetStringFlagAction takes the flag first and the text second, the reverse of this
        // method's order; it calls updateLabel(text, show) so the values land back in place.
        withView(SetStringFlagAction(enabled, label))
    }

    override fun setLoading(isVisible: Boolean) {
        withView { it.setLoading(isVisible) }
    }

    override fun applyButtonStyle(style: RoundedButtonStyle, enabled: Boolean) {
        // RoundedButtonStyleAction replays applyButtonStyle with the same style and enabled flag.
        withView(RoundedButtonStyleAction(style, enabled))
    }

    override fun showError() {
        withView { it.showError() }
    }

    override fun showContent() {
        // MultiViewAction(0) is the branch that casts to ProductView and calls showContent.
        withView(MultiViewAction(0))
    }

    override fun setVisible(isVisible: Boolean) {
        // SetBooleanAction calls setVisible with the stored value.
        withView(SetBooleanAction(isVisible))
    }

    override fun showWishLists(
        wishLists: List<WishList>,
        sku: String,
        productId: String,
        price: String,
        pageType: String
    ) {
        withView { it.showWishLists(wishLists, sku, productId, price, pageType) }
    }

    override fun showColorPicker(colorList: List<ColorPickerUiModel>?) {
        withView { it.showColorPicker(colorList) }
    }

    override fun refresh() {
        withView { it.refresh() }
    }

    override fun showModel(modelUrl: String) {
        withView { it.showModel(modelUrl) }
    }

    override fun showBravaZo(
        bravaZoProductDetails: BravaZoProductDetails,
        topLevelCategory: String,
        fromPDP: Boolean
    ) {
        withView(BravaZoAction(bravaZoProductDetails, topLevelCategory, fromPDP))
    }

    override fun dismiss() {
        withView { it.dismiss() }
    }

    override fun showPlaceholder() {
        withView { it.showPlaceholder() }
    }

    override fun showWishListAction(action: WLActionItem) {
        withView { it.showWishListAction(action) }
    }

    override fun setButtonStyle(style: RoundedButtonStyle) {
        withView { it.setButtonStyle(style) }
    }

    override fun launchAr(
        bitmapUri: Uri,
        productTitle: String,
        productId: String,
        arType: ARType
    ) {
        // LaunchArAction stores bitmapUri and productTitle under the names bitmap and productName.
        withView(LaunchArAction(bitmapUri, productTitle, productId, arType))
    }

    override fun showToast(toastType: ArToastType) {
        withView { it.showToast(toastType) }
    }

    override fun showCalibration(calibrationViewType: CalibrationViewType) {
        withView { it.showCalibration(calibrationViewType) }
    }

    override fun showCalendarDoors() {
        withView { it.showCalendarDoors() }
    }


}
