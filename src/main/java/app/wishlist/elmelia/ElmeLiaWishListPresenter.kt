/*
 * Drives the colour and size picker used to add a product to a wish list. The constructor reads
 * the navigation args for the model and the OK-text flag. refresh either hands the chosen SKU to
 * the view or sets error flags and redraws the rows. loadWishLists fetches the lists on IO and
 * maps them on the main thread through WishListsLoadedMapper, which stores them and updates the
 * rows. ReloadOnCompleteConsumer then updates the title, while ErrorConsumer offers a retry that
 * calls loadWishLists again.
 */
package app.wishlist.elmelia

import app.core.tracking.CheckoutErrorReporter
import app.mvp.ViewStateProvider
import app.product.colorsize.ProductInteractorHolder
import app.util2.singleIoToMain
import wishlistdata.WishListsRepository
import wishlist.util.WishListUtils
import com.renlelio.android.core.models.wishlist.WishList
import com.renlelio.android.product_common.models.ColorSizeModel
import com.renlelio.android.product_common.multi_sku.picker.ElmeLiaPickerPresenter
import navigation.NavArgsHolder
import product.sizes.ProductSelectionController
import scan.barcode.ScanBarcodeFlag

class ElmeLiaWishListPresenter(
    repository: WishListsRepository,
    val wishListUtils: WishListUtils,
    dataProvider: NavArgsHolder,
    viewStateProvider: ViewStateProvider,
    changeColorAndSizeDelegate: ProductSelectionController,
    interactor: ProductInteractorHolder,
    colorAndSizeRowTypesProvider: ScanBarcodeFlag,
    diagnosticHelper: CheckoutErrorReporter
) :
    ElmeLiaPickerPresenter<ElmeLiaWishListView, ElmeLiaWishListViewImpl>(
        viewStateProvider.getViewState(ElmeLiaWishListViewImpl::class.java),
        changeColorAndSizeDelegate,
        interactor,
        colorAndSizeRowTypesProvider,
        diagnosticHelper
    ) {

    private val repository: WishListsRepository = repository
    override var colorSizeModel: ColorSizeModel
    val shouldShowOkText: Boolean
    var wishLists: List<WishList> = emptyList()

    init {
        // The args must be WishListElmeLiaPickerFragmentArgs, and the parcelable model must be a
        // ColorSizeModel, or these casts throw ClassCastException.
        val args = dataProvider.getNavArgs(WishListElmeLiaPickerFragmentArgs::class) as WishListElmeLiaPickerFragmentArgs
        colorSizeModel = args.colorSizeModel as ColorSizeModel
        shouldShowOkText = args.shouldShowOkText
    }

    /**
     * The picker does not require a selection before the user can proceed.
     */
    override fun isSelectionRequired() = false

    override fun refresh() {
        val selection = colorSizeModel.product
        // If both size and colour are chosen, the current SKU goes to the view. When product is
        // null, no branch matches and nothing happens.
        if (selection?.isSizeSelected == true && selection?.isColourSelected == true) {
            val sku = selection.currentSku
            viewState.addSkuToWishList(childSku = sku.id, color = sku.color, size = sku.size)
        } else if (selection?.isSizeSelected == false && selection?.isColourSelected == false) {
            colorSizeModel.shouldShowSizeError = true
            colorSizeModel.shouldShowColorError = true
            updateRowTypes(colorSizeModel)
        } else if (selection?.isSizeSelected == false) {
            colorSizeModel.shouldShowSizeError = true
            updateRowTypes(colorSizeModel)
        } else if (selection?.isColourSelected == false) {
            colorSizeModel.shouldShowColorError = true
            updateRowTypes(colorSizeModel)
        }
    }

    /**
     * Replaces the model, so later refresh calls and the mapper work on the newly loaded one.
     */
    override fun onColorSizeModelLoaded(colorSizeModel: ColorSizeModel) {
        this.colorSizeModel = colorSizeModel
    }

    fun loadWishLists() {
        val viewState = this.viewState as ElmeLiaWishListViewImpl
        viewState.showLoading()
        // doFinally runs after success and after error, so the loading state is always swapped for
        // content. On error, ErrorConsumer then shows the retry. The subscription is added to
        // disposables.
        repository.fetchWishLists()
            .map(WishListsLoadedMapper<List<WishList>, Unit>(this))
            .singleIoToMain()
            .doFinally { viewState.showContent(); }
            .subscribe(ReloadOnCompleteConsumer(this), ErrorConsumer(this))
            .also { disposables.add(it) }
    }

    /**
     * Each retry starts a fresh fetch chain with its own subscription.
     */
    fun retry() {
        loadWishLists()
    }
}
