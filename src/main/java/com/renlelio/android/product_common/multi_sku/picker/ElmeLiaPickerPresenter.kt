/*
 * Drives a colour-and-size picker. A colour or size tap updates the subclass's model through the
 * selection controller, shows a price and rebuilds the variant rows. The controller's change
 * callback reloads sizes and replaces the model. Subclasses supply the model, whether a selection
 * is required, and refresh, which the validity checks read.
 */
package com.renlelio.android.product_common.multi_sku.picker

import app.product.colorsize.ProductInteractorHolder
import app.product.colorsize.SizeAndCellToColorSizeMapper
import com.renlelio.android.product_common.models.ColorSizeModel
import com.renlelio.android.product_common.models.ColourSpec
import com.renlelio.android.product_common.models.NewProductDetails
import com.renlelio.android.product_common.models.ProductImageUiModel
import com.renlelio.android.product_common.models.ProductSizeModel
import io.reactivex.rxjava3.core.Single
import elmelia.ElmeLiaPickerPresenterBase
import elmelia.ElmeLiaPickerView
import app.mvp.PresenterBase
import scan.barcode.ScanBarcodeFlag
import app.util2.singleIoToMain
import product.sizes.ProductSelectionController
import app.core.tracking.CheckoutErrorReporter

abstract class ElmeLiaPickerPresenter<V : ElmeLiaPickerView, T : ElmeLiaPickerPresenterBase<V>>(viewState: T,
                                                                                                   val changeColorAndSizeDelegate: ProductSelectionController,
                                                                                                   val interactor: ProductInteractorHolder,
                                                                                                   val colorAndSizeRowTypesProvider: ScanBarcodeFlag,
                                                                                                   val diagnosticHelper: CheckoutErrorReporter
) : PresenterBase<V, T>(viewState) {

    var colorSizeRowsLoaded: Boolean = false

    /** Whether the colour list is shown in full; kept here so it survives the list being rebound. */
    var openColorStatus: Boolean = false

    init {
        // Registered at construction, so every selection change in the controller triggers a size
        // reload.
        changeColorAndSizeDelegate.selectionChangedCallback = ::onProductDataChanged
    }

    open fun onColourSelected(c: ColourSpec) {
        colorSizeModel.also {
            it.shouldShowColorError = false
        }.also {
            changeColorAndSizeDelegate.selectColour(c, colorSizeModel.product)
        }.also {
            // The price comes from the chosen colour spec rather than the product, and a missing
            // price or currency is shown as an empty string.
            showPrice2(c.price ?: "",
                       colorSizeModel.product?.price?.currency ?: "")
            updateRowTypes(colorSizeModel)
        }
    }

    fun onProductDataChanged() {
        // Does nothing when no product is loaded. The sizes are mapped into a new ColorSizeModel
        // and its rows are rebuilt before it replaces the current model. An error shows a retry
        // that calls refresh.
        colorSizeModel.product?.let { data ->
            interactor.productInteractor
                .loadProductSizes(data)
                .map(SizeAndCellToColorSizeMapper(data, interactor))
                .map { updateRowTypes(it); it }
                .singleIoToMain()
                .subscribe({ onColorSizeModelLoaded(it) }, { viewState.showRetry({ refresh() }, it) })
                .let { disposables.add(it) }
        }
    }

    open fun onSizeSelected(sizeModel: ProductSizeModel) {
        colorSizeModel.also {
            it.shouldShowSizeError = false
        }.also {
            changeColorAndSizeDelegate.selectSize(sizeModel, colorSizeModel.product)
        }.also {
            // Unlike colour selection, the price is read from the product's current size after the
            // controller has applied the size.
            showPrice2(colorSizeModel.product?.currentSize?.price ?: "",
                       colorSizeModel.product?.price?.currency ?: "")
            updateRowTypes(colorSizeModel)
        }
    }

    fun updateRowTypes(colorSizeModel: ColorSizeModel) {
        // Example: with fromScanBarcode true, the view gets two rows: an image row built from the
        // product's image URL and title (empty strings when absent), then the model. Otherwise it
        // gets the model alone.
        val rowTypes = when (colorAndSizeRowTypesProvider.fromScanBarcode) {
            true -> listOf(ProductImageUiModel(colorSizeModel.product?.imageUrl ?: "",
                    colorSizeModel.product?.title ?: ""), colorSizeModel)
            else -> listOf(colorSizeModel)
        }
        Single.fromCallable { rowTypes }
            .singleIoToMain()
            .subscribe({
                           // The add button is refreshed only after the new rows are shown. Errors
                           // go to the reporter, not the view.
                           viewState.showVariants(it)
                           viewState.refreshAddButton()
                       }, { diagnosticHelper.recordException(it) })
            .let { disposables.add(it) }
    }

    fun showPrice2(price: String, currency: String) {
        viewState.showPrice(price, currency)
    }

    fun isSelectionValid(): Boolean {
        // A missing product, an unselected colour or size, or an unavailable colour returns false
        // early.
        val data: NewProductDetails = colorSizeModel.product
            .takeIf { it?.isColourSelected == true
                    && it.isSizeSelected
                    && isProductAvailable(it) } ?: return false

        // Example: with a selection required, sizes available and the current size unavailable,
        // the result is false. It is true if no selection is required or no sizes exist.
        return !isSelectionRequired()
                || !data.isSizesAvailable
                || data.currentSize?.isAvailable() == true
    }

    fun isProductAvailable(data: NewProductDetails) =
        if (!isSelectionRequired() || !data.isColoursAvailable)
            true
        else
            data.selectedColourSpec?.description
                ?.let(data::isProductWithColourAndSizeAvailable)
                ?: false

    /**
     * The confirm button checks the selection as [refresh] does.
     */
    fun onConfirmClicked() = refresh()

    fun onCloseClicked() = viewState.onBackPressed()

    /** The reloaded sizes and colours replace the model the picker shows. */
    open fun onColorSizeModelLoaded(data: ColorSizeModel) {
        colorSizeModel = data
    }
    /**
     * When false, both isSelectionValid and isProductAvailable skip their availability checks.
     */
    abstract fun isSelectionRequired(): Boolean
    abstract var colorSizeModel: ColorSizeModel
    abstract fun refresh()

}
