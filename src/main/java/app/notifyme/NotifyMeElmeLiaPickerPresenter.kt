/*
 * Drives the notify-me variant of the colour and size picker, starting from a ColorSizeModel taken
 * from the navigation args. On refresh it either sets error flags on that model and redraws the
 * rows with updateRowTypes, or asks the view to start a notify-me request for the chosen SKU. The
 * view is a NotifyMeViewDispatcher obtained from the view-state provider, so notifyMe calls go
 * through that dispatcher. Selecting a colour or size clears the notify-me error flag before the
 * base class handles the selection.
 */
package app.notifyme

import app.core.tracking.CheckoutErrorReporter
import app.mvp.ViewStateProvider
import app.product.colorsize.ProductInteractorHolder
import com.renlelio.android.product_common.models.ColorSizeModel
import com.renlelio.android.product_common.models.ColourSpec
import com.renlelio.android.product_common.models.ProductSizeModel
import com.renlelio.android.product_common.multi_sku.picker.ElmeLiaPickerPresenter
import navigation.NavArgsHolder
import product.sizes.ProductSelectionController
import scan.barcode.ScanBarcodeFlag

class NotifyMeElmeLiaPickerPresenter(
    dataProvider: NavArgsHolder,
    viewStateProvider: ViewStateProvider,
    changeColorAndSizeDelegate: ProductSelectionController,
    interactor: ProductInteractorHolder,
    colorAndSizeRowTypesProvider: ScanBarcodeFlag,
    diagnosticHelper: CheckoutErrorReporter
) : ElmeLiaPickerPresenter<NotifyMeElmeLiaPickerView, NotifyMeViewDispatcher>(
    viewStateProvider.getViewState(NotifyMeViewDispatcher::class.java),
    changeColorAndSizeDelegate,
    interactor,
    colorAndSizeRowTypesProvider,
    diagnosticHelper
) {

    private val args = dataProvider.getNavArgs(NotifyMeElmeLiaPickerFragmentArgs::class)

    override var colorSizeModel: ColorSizeModel

    override fun isSelectionRequired(): Boolean = false

    override fun refresh() {
        val colorSizeModel = colorSizeModel
        val product = colorSizeModel.product

        when {
            // With both chosen, a product that counts as available in that colour and size shows
            // the notify-me error instead of subscribing. Otherwise the view is told to notify for
            // product.id and the current SKU id. A missing colour description is checked as "".
            product?.isSizeSelected == true && product.isColourSelected -> {
                val sku = product.currentSku
                val colorDescription = product.selectedColourSpec?.description
                    ?: ""
                val hasProductForNotifyMe =
                    product.isProductWithColourAndSizeAvailable(colorDescription)
                if (hasProductForNotifyMe) {
                    colorSizeModel.apply {
                        shouldShowNotifyMeError = true
                    }
                    updateRowTypes(colorSizeModel)
                } else {
                    view.notifyMe(product.id, sku.id, args.customerNotifiableEvent)
                }
            }
            // Checked before the single-field branches so a product with neither chosen flags both
            // errors at once. A null product matches no branch, and refresh then does nothing.
            product?.isSizeSelected == false && product.isColourSelected == false -> {
                colorSizeModel.apply {
                    shouldShowSizeError = true
                    shouldShowColorError = true
                }
                updateRowTypes(colorSizeModel)
            }

            product?.isSizeSelected == false -> {
                colorSizeModel.apply {
                    shouldShowSizeError = true
                }
                updateRowTypes(
                    colorSizeModel = colorSizeModel
                )
            }

            product?.isColourSelected == false -> {
                colorSizeModel.apply {
                    shouldShowColorError = true
                }
                updateRowTypes(
                    colorSizeModel = colorSizeModel
                )
            }
        }
    }

    override fun onColourSelected(colourSpec: ColourSpec) {
        // Cleared so a fresh selection is not shown with the previous availability error.
        colorSizeModel.apply {
            shouldShowNotifyMeError = false
        }
        super.onColourSelected(colourSpec)
    }

    override fun onSizeSelected(sizeModel: ProductSizeModel) {
        colorSizeModel.apply {
            shouldShowNotifyMeError = false
        }
        super.onSizeSelected(sizeModel)
    }

    /**
     * Only redraws the rows from the current model; nothing else happens in this hook.
     */
    override fun onDestroy2() {
        updateRowTypes(colorSizeModel)
    }

    init {
        // args.colorSizeModel is typed as Parcelable, so a value that is not a ColorSizeModel
        // throws ClassCastException while the presenter is built.
        this.colorSizeModel = args.colorSizeModel as ColorSizeModel
    }
}
