/*
 * Drives the add-to-basket colour and size picker, taking its ColorSizeModel and ids from the
 * fragment's navigation arguments. On refresh it does one of three things: reports the chosen
 * child SKU, flags missing selections in the rows, or sends an unavailable choice to the notify-me
 * screen. Every view call goes through the dispatcher obtained as viewState. The notify-me
 * screen's result comes back through handleBackStackCallback, which closes the picker after a
 * successful sign-up.
 */
package basket.elmelia

import mappers.BravaZoMapper
import android.content.Context
import android.os.Bundle
import app.core.tracking.CheckoutErrorReporter
import app.mvp.ViewStateProvider
import app.product.colorsize.ProductInteractorHolder
import com.renlelio.android.core.models.notify_availability.CustomerNotifiableEvents
import com.renlelio.android.product_common.models.ColorSizeModel
import com.renlelio.android.product_common.multi_sku.picker.ElmeLiaPickerPresenter
import navigation.NavArgsHolder
import product.sizes.ProductSelectionController
import scan.barcode.ScanBarcodeFlag

class AddToBasketElmeLiaPickerPresenter(
    dataProvider: NavArgsHolder,
    viewStateProvider: ViewStateProvider,
    changeColorAndSizeDelegate: ProductSelectionController,
    interactor: ProductInteractorHolder,
    colorAndSizeRowTypesProvider: ScanBarcodeFlag,
    diagnosticHelper: CheckoutErrorReporter,
    private val bravaZoProductDataMapper: BravaZoMapper
) : ElmeLiaPickerPresenter<AddToBasketElmeLiaPickerView, AddToBasketElmeLiaPickerViewDispatcher>(
    viewState = viewStateProvider.getViewState(AddToBasketElmeLiaPickerViewDispatcher::class.java),
    changeColorAndSizeDelegate = changeColorAndSizeDelegate,
    interactor = interactor,
    colorAndSizeRowTypesProvider = colorAndSizeRowTypesProvider,
    diagnosticHelper = diagnosticHelper
) {

    /**
     * Always true, because notifyMeEnabled is a constant true.
     */
    override fun isSelectionRequired(): Boolean {
        return notifyMeEnabled
    }

    val notifyMeEnabled = true

    private val args = dataProvider.getNavArgs(AddToBasketElmeLiaPickerFragmentArgs::class)

    /**
     * The Parcelable argument is cast here, so an argument of any other type throws
     * ClassCastException when the presenter is built.
     */
    override var colorSizeModel: ColorSizeModel = args.colorSizeModel as ColorSizeModel

    override fun onDestroy2() {
        updateRowTypes(colorSizeModel)
        // A missing product, current SKU, price or currency falls back to an empty string rather
        // than skipping the call.
        showPrice2(colorSizeModel.product?.currentSku?.price?.now.orEmpty(), colorSizeModel.product?.price?.currency.orEmpty())
    }

    override fun refresh() {
        val product = colorSizeModel.product
        // The selection is checked only when both size and colour are chosen. A valid one reports
        // the current SKU's id, and an invalid one goes down the notify-me path.
        if (product != null && product.isSizeSelected && product.isColourSelected) {
            val currentSku = product.currentSku
            if (!isSelectionValid()) {
                // When this returns true for the selected colour's description, the row shows the
                // notify-me error. Otherwise the notify screen opens, with customerNotifiableEvents
                // when they were passed (without them the SKU counts as not preorderable). The
                // top-level category is the first crumb, or empty when there are none.
                if (product.isProductWithColourAndSizeAvailable(product.selectedColourSpec?.description.orEmpty())) {
                    colorSizeModel.shouldShowNotifyMeError = true
                    updateRowTypes(colorSizeModel)
                } else {
                    // Product with selected colour and size is unavailable: show the notify me screen
                    val customerNotifiableEvents = args.customerNotifiableEvents as CustomerNotifiableEvents?
                    val bravaZoData = BravaZoMapper.createBravaZoData(
                        product.id,
                        args.skuId,
                        args.categoryCrumbs.firstOrNull().orEmpty(),
                        customerNotifiableEvents?.newlyInStock
                    )

                    // The mapper supplies both the product details and the top-level category, and
                    // the events go to the view as passed, possibly null.
                    viewState.showBravaZo(
                        bravaZoProductDetails = bravaZoData.bravaZoProductDetails,
                        topLevelCategory = bravaZoData.topLevelCategory,
                        customerNotifiableEvents = customerNotifiableEvents
                    )
                }
            } else {
                viewState.onChildSkuSelected(currentSku.id)
            }
        } else if (product != null && !product.isSizeSelected && !product.isColourSelected) {
            colorSizeModel.shouldShowSizeError = true
            colorSizeModel.shouldShowColorError = true
            updateRowTypes(colorSizeModel)
        } else if (product != null && !product.isSizeSelected) {
            colorSizeModel.shouldShowSizeError = true
            updateRowTypes(colorSizeModel)
        } else if (product != null && !product.isColourSelected) {
            colorSizeModel.shouldShowColorError = true
            updateRowTypes(colorSizeModel)
        }
    }

    /**
     * The notify-me screen's result: once the shopper has asked to be told, the picker closes.
     * The result is always taken.
     */
    fun handleBackStackCallback(result: Bundle, context: Context?): Boolean {
        // A result without this key reads as false, so the picker stays open.
        if (result.getBoolean("NOTIFY_ME_SUCCESS")) {
            viewState.onBackPressed()
        }
        return true
    }
}
