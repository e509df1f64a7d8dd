/*
 * A basket screen fragment that shows the basket's products, subtotal, item count, save-for-later
 * previews and recently viewed recommendations. It acts as the SyncBasketView for a
 * SyncBasketPresenter: the presenter pushes display changes through the overridden view methods,
 * and clicks from the list adapter, buttons and sections go back to the presenter. Navigation to
 * other screens goes through deepLinkProcessor on navController, and basket details are read from
 * and written to presenter.basketStore. Dependencies are injected in attachPresenter, and they
 * must be set before the lazy adapter is first touched in onViewCreated. One undo snackbar
 * reference is tracked so that back presses and view destruction can dismiss it.
 */
package com.renlelio.android.basket

import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.appbar.AppBarLayout
import com.renlelio.android.R
import com.renlelio.android.product_common.di.ProductCacheContract
import com.renlelio.android.product_common.models.ColorSizeModel
import com.renlelio.android.ui.model.CustomerRecommendationUiModel
import com.renlelio.android.ui.model.ui.SaveForLaterImageAndCountUiModel
import com.renlelio.android.ui.views.CustomerRecommendationView
import com.renlelio.android.ui.views.JLButton
import com.renlelio.android.ui.views.SaveForLaterView
import com.renlelio.android.wishlist.dialog.WishListElmeLiaDialog
import com.renlelio.android.wishlist_basket_common.di.BasketRepositoryContract
import com.renlelio.android.wishlist_basket_common.model.WishList
import com.renlelio.android.wishlist_basket_common.wl_alert.WLsDialogFragment

import javax.inject.Inject

import abtesting.ABTestingHelper
import adapter.BasketAdapter
import app.AppComponentContract
import base.BaseFragment
import base.DataProvider
import base.FragmentHost
import binding.BasketViewBinding
import deeplink.DeepLinkProcessor
import di.SyncBasketComponent
import dialogs.AlertDialogs
import com.renlelio.android.core.base.dialogs.BaseDialogFragment
import dialogs.DialogBuilder
import dialogs.FragmentDialogs
import image.ImageLoader
import items.SelectableProduct
import listener.BasketListener
import app.ui.stub.ViewTypes as Product
import navigation.NavigationHost
import product.ProductBundleBuilder
import signin.SignInOrRegisterAlert
import snackbar.SnackbarUtils
import store.BasketStore
import syncbasket.SyncBasketController
import syncbasket.SyncBasketHost
import syncbasket.SyncBasketPresenter
import syncbasket.SyncBasketView
import syncbasket.UndoRemoveAction
import toolbar.ToolbarColorProvider
import undo.UndoSnackbar
import utils.BasketUIUtils

class SyncBasketFragment : BaseFragment<SyncBasketPresenter, SyncBasketView, SyncBasketController, SyncBasketComponent, BasketViewBinding>(), SyncBasketView, BasketListener {

    companion object {
        const val ZERO = 0
    }

    @Inject
    lateinit var deepLinkProcessor: DeepLinkProcessor

    @Inject
    lateinit var imageLoader: ImageLoader

    @Inject
    lateinit var basketUIUtils: BasketUIUtils

    @Inject
    lateinit var abTestingHelper: ABTestingHelper

    @Inject
    lateinit var toolbarColorProvider: ToolbarColorProvider

    /**
     * Built on first access, which happens when onViewCreated attaches it to the list, and it is
     * only touched from the main thread, so no locking is used. It reads the injected fields, so
     * touching it before injection throws UninitializedPropertyAccessException. Each callback
     * wraps the presenter, so row actions reach the presenter directly.
     */
    val adapter by lazy(LazyThreadSafetyMode.NONE) {
        BasketAdapter(imageLoader, SaveCallback(presenter), ProductCallback(presenter), QuantityCallback(presenter),
                RemoveCallback(presenter), SelectionCallback(presenter), basketUIUtils, abTestingHelper)
    }

    lateinit var price: TextView
    lateinit var saveForLaterButton: JLButton
    lateinit var appBar: AppBarLayout
    lateinit var productsList: RecyclerView
    lateinit var fullyEmptyBasket: View
    lateinit var emptyBasket: ViewGroup
    lateinit var syriTra: SaveForLaterView
    lateinit var recentlyViewed: CustomerRecommendationView
    lateinit var totalItemsNumber: TextView
    lateinit var saveForLaterUnavailableError: TextView

    /**
     * Holds the latest undo snackbar so that back press, a new removal or onDestroyView can
     * dismiss it. It is null until the first removal and again after the view is destroyed.
     */
    var undoSnackbar: UndoSnackbar? = null

    /**
     * The result of dismissUndoIfShown is returned here, true only when a visible undo snackbar
     * was actually dismissed.
     */
    override fun handleBackPress(isRootFragment: Boolean) = dismissUndoIfShown()

    override fun getScreenTitle(): String = ""

    /**
     * Binds every view by id from fragment_basket and wires the click listeners. These lateinit
     * fields are unset until this runs, so view methods called earlier would throw.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        navController = NavHostFragment.findNavController(this)
        price = view.findViewById(R.id.price)

        // This button always navigates to checkout, unlike onCheckoutClick, which first checks the
        // store state.
        view.findViewById<Button>(R.id.btnCheckout).setOnClickListener {
            presenter.controller.navigate(SyncBasketController.OpenCheckout)
        }

        saveForLaterButton = view.findViewById(R.id.saveForLaterButton)
        saveForLaterButton.setOnClickListener { presenter.onSaveForLaterClicked() }

        appBar = view.findViewById(R.id.appBarLayout)
        totalItemsNumber = view.findViewById(R.id.basketItemsNumber)
        fullyEmptyBasket = view.findViewById(R.id.totallyEmptyBasket)
        emptyBasket = view.findViewById(R.id.emptyBasket)
        syriTra = view.findViewById(R.id.saveForLater)
        syriTra.setViewAllClickListener(presenter::onSyriTraClicked)
        saveForLaterUnavailableError = view.findViewById(R.id.saveForLaterUnavailable)
        recentlyViewed = view.findViewById(R.id.customHistory)
        productsList = view.findViewById(R.id.basketListview)
        productsList.adapter = adapter

        // The app bar starts fully expanded each time the view is created.
        appBar.setExpanded(true)
    }

    override fun attachPresenter(component: SyncBasketComponent?) {
        component?.inject(this)
    }

    override fun createPresenter(dataProvider: DataProvider,
                                 appComponentContract: AppComponentContract): Any {
        // The application object must implement both BasketRepositoryContract and
        // ProductCacheContract, or the casts throw ClassCastException.
        return SyncBasketComponent.create(
                appComponentContract,
                dataProvider,
                (requireActivity().application as BasketRepositoryContract).basketRepository(),
                (requireActivity().application as ProductCacheContract).productCache())
    }

    override fun getLayoutResId(): Int = R.layout.fragment_basket

    override fun setToolbarVisible(isVisible: Boolean) {
        (requireContext() as? NavigationHost)?.updateNavigation(isVisible)
    }

    /**
     * The total picks the plural form and also fills the placeholder, so 1 gives the singular
     * string and 3 the plural one in English.
     */
    override fun setTotalItemsCount(total: Int) {
        totalItemsNumber.visibility = View.VISIBLE
        totalItemsNumber.text = resources.getQuantityString(R.plurals.total_basket_items, total, total)
    }

    override fun setPrice(subtotal: String) {
        price.text = subtotal
    }

    /**
     * The error text and the save-for-later button are shown one at a time, never together.
     */
    override fun setSaveForLaterUnavailable(isUnavailable: Boolean) {
        saveForLaterUnavailableError.visibility = if (isUnavailable) View.VISIBLE else View.GONE
        saveForLaterButton.visibility = if (isUnavailable) View.GONE else View.VISIBLE
    }

    override fun showErrorDialog() {
        val builder = DialogBuilder(requireContext(), true)
        builder.title(R.string.sorry_something_went_wrong)
        builder.content(R.string.please_try_again_later)
        builder.show()
    }

    /**
     * Uses the presenter's store and controller through the with scope.
     */
    override fun onCheckoutClick() {
        with(presenter) {
            // Checkout opens only for a confirmed state; in every other case the store is refreshed.
            val state = basketStore.state
            if (state != null && state.isConfirmed) controller.navigate(SyncBasketController.OpenCheckout)
            else basketStore.refresh()
        }
    }

    /**
     * Returns Unit when the activity is not a NavigationHost, so the call is then a no-op.
     */
    override fun setNavigationEnabled(isEnabled: Boolean) = (requireActivity() as? NavigationHost)
            ?.updateNavigation(isEnabled, true) ?: Unit

    /**
     * No navigation happens while navController is null, and the same holds for every deep-link
     * method below.
     */
    override fun openRecentlyViewed() {
        navController?.let { deepLinkProcessor.process(it, Uri.parse("com.android.navshopapp://www.shop.example/recently_viewed")) }
    }

    override fun showEmptyBasket() {
        emptyBasket.visibility = View.VISIBLE
    }

    override fun hideEmptyBasket() {
        emptyBasket.visibility = View.GONE
    }

    override fun showFullyEmptyBasket() {
        fullyEmptyBasket.visibility = View.VISIBLE
    }

    override fun setProgressVisible(isVisible: Boolean) {
        (requireActivity() as? FragmentHost)?.setProgressVisible(isVisible)
    }

    override fun hideProductsList() {
        productsList.visibility = View.GONE
    }

    override fun showSignInOrRegisterAlert() {
        val signIn: BaseDialogFragment = SignInOrRegisterAlert()
        signIn.show(requireActivity().supportFragmentManager, "Basket_SignInOrRegisterAlert")
    }

    override fun showCheckoutWarning() {
        AlertDialogs.showDialog(
                "checkout_warning",
                requireActivity())
    }

    /**
     * The list is turned into an array because putSerializable needs a serializable value. The
     * bundle is handed to the deep link so the chooser dialog gets the SKU, product id, price and
     * page type.
     */
    override fun showWishListsChooser(wishLists: List<WishList>, sku: String, productId: String, price: String, pageType: String) {
        with(Bundle()) {
            putSerializable(WLsDialogFragment.ARG_WISH_LISTS, wishLists.toTypedArray())
            putString(WLsDialogFragment.ARG_SKU, sku)
            putString(WLsDialogFragment.ARG_PRODUCT_ID, productId)
            putString(WLsDialogFragment.ARG_PRICE, price)
            putString(WLsDialogFragment.ARG_PAGE_TYPE, pageType)
            navController?.let { deepLinkProcessor.process(it,
                    Uri.parse("com.android.navshopapp://www.shop.example/wish_lists_chooser_dialog"), this) }
        }
    }

    /**
     * Passing a payload makes RecyclerView deliver a partial bind for that row instead of a full
     * rebind.
     */
    override fun notifyBasketItemChanged(position: Int) {
        adapter.notifyItemChanged(position, 0)
    }

    /**
     * Marks one row selected or unselected and redraws it with the given payload. Nothing happens
     * when the adapter has no items or the item is null. The position must be in range, and the
     * item must be a SelectableProduct, or the cast throws.
     */
    override fun updateItemSelection(position: Int, payload: Int, selection: Boolean) =
            adapter.currentItems()?.get(position)?.let {
                (it as SelectableProduct).isSelected = selection
                adapter.notifyItemChanged(position, payload)
            } ?: Unit

    override fun setAppBarVisible(isVisible: Boolean) {
        appBar.visibility = (if (isVisible) View.VISIBLE else View.GONE)
    }

    /**
     * The activity owns the actual removal. If it is not a SyncBasketHost, the call is silently
     * ignored.
     */
    override fun removeBasketItem(basketItemId: String, skuId: String) {
        (requireActivity() as? SyncBasketHost)?.removeBasketItem(basketItemId, skuId)
    }

    override fun openSaveForLater() {
        navController?.let {
            deepLinkProcessor.process(
                    it,
                    Uri.parse("com.android.navshopapp://www.shop.example/save_for_later")
            )
        }
    }

    override fun notifyBasketChanged() {
        (requireActivity() as? SyncBasketHost)?.notifyBasketChanged()
    }

    override fun updateBasketCount() {
        (requireActivity() as? FragmentHost)?.updateBasketCount()
    }

    /**
     * Asks the presenter to fetch the basket again rather than redrawing cached data.
     */
    override fun reloadBasket() {
        presenter.loadBasket()
    }

    /**
     * A count above zero shows the button with the count in its label and hides the unavailable
     * error. Zero or less hides the button and leaves the error's visibility as it was.
     */
    override fun updateSaveForLaterButton(saveForLaterItemsCount: Int) {
        if (saveForLaterItemsCount > 0) {
            saveForLaterButton.visibility = View.VISIBLE
            saveForLaterUnavailableError.visibility = View.GONE
            saveForLaterButton.text = getString(R.string.save_for_later_amount, saveForLaterItemsCount)
        } else {
            saveForLaterButton.visibility = View.GONE
        }
    }

    override fun showProducts(products: List<Product>) {
        productsList.visibility = View.VISIBLE
        adapter.setItems(products)
    }

    /**
     * The section is hidden when there are no images, and in that case no model is set.
     */
    override fun showSaveForLater(saveForLaterImagesAndCount: SaveForLaterImageAndCountUiModel) {
        if (saveForLaterImagesAndCount.images.isEmpty()) {
            syriTra.visibility = View.GONE
        } else {
            syriTra.visibility = View.VISIBLE
            syriTra.setModel(saveForLaterImagesAndCount)
        }
    }

    /**
     * The model and both listeners are set even when success is false and the view is hidden.
     */
    override fun showRecentlyViewed(success: Boolean, customerRecommendationUiModel: CustomerRecommendationUiModel) {
        recentlyViewed.visibility = if (success) View.VISIBLE else View.GONE
        recentlyViewed.setCustomerRecommendation(customerRecommendationUiModel)
        recentlyViewed.setOnItemSelectionListener(presenter::onRecentlyViewedProductClicked)
        recentlyViewed.setViewAllOnClickListener { presenter.onRecentlyViewedViewAll() }
    }

    override fun showPlpRangeDialog() {
        val fragmentActivity = requireActivity()
        val dialog: BaseDialogFragment = AlertDialogs(getString(R.string.range_dialog_title),
                getString(R.string.range_dialog_text), null, true)
        dialog.show(fragmentActivity.supportFragmentManager, "plp-range")
    }

    override fun showRangeDialog() {
        val builder = DialogBuilder(requireContext(), true)
        builder.title(R.string.range_dialog_title)
        builder.content(R.string.range_dialog_text)
        builder.show()
    }

    /**
     * Both this method and saveCachedDetails rebuild the store state, keeping id, type, source and
     * extras and replacing subtotal, item count and delivery info. Both do nothing when the store
     * has no state. This one writes through saveDetails, the other through updateDetails.
     */
    override fun updateCachedDetails(cachedSubtotal: String?, itemCount: String?, deliveryInfo: String?) {
        val store = presenter.basketStore
        store.state?.let {
            store.saveDetails(BasketStore.State(it.id, it.type, it.source, cachedSubtotal, itemCount, deliveryInfo, it.extras))
        }
    }

    override fun saveCachedDetails(cachedSubtotal: String?, itemCount: String?, deliveryInfo: String?) {
        val store = presenter.basketStore
        store.state?.let {
            store.updateDetails(BasketStore.State(it.id, it.type, it.source, cachedSubtotal, itemCount, deliveryInfo, it.extras))
        }
    }

    /**
     * Any visible undo snackbar is dismissed first, so only one undo is offered at a time. The new
     * snackbar is stored before it is shown, so it can later be dismissed. When it is dismissed,
     * the presenter is told the undo finished with false.
     */
    override fun showItemsRemovedUndo(count: Int, itemQuantity: Int, amount: Double, itemId: Int) {
        dismissUndoIfShown()
        val activity = requireActivity()
        SnackbarUtils.makeUndo(
                activity,
                resources.getQuantityString(R.plurals.items_removed_plural,
                        count,
                        count),
                UndoRemoveAction(this, itemQuantity, amount, itemId),
                object : SnackbarUtils.Callback {
                    override fun onDismissed(snackbar: UndoSnackbar) {
                        presenter.onUndoFinished(false)
                    }

                    override fun onShown(snackbar: UndoSnackbar) = Unit
                })
                .also { undoSnackbar = it }
                .show((activity.findViewById<ViewGroup>(R.id.snackbar_container)), true)
    }

    override fun onDismissUndo() {
        dismissUndoIfShown()
    }

    override fun showItemRemovedSnackbar() {
        SnackbarUtils.makeSnackbar(activity,
                (getString(R.string.item_removed_from_wl)))
                .show(requireActivity().findViewById(R.id.snackbar_container), true)
    }

    /**
     * Does nothing when listener is null.
     */
    override fun showTitle(title: String) {
        listener?.setTitle(title)
    }

    /**
     * Dismisses with the snackbar's own dismissReason and reports whether anything was visible to
     * dismiss.
     */
    fun dismissUndoIfShown(): Boolean {
        return if (undoSnackbar?.visible == true) {
            undoSnackbar?.run { dismiss(dismissReason) }
            true
        } else false
    }

    override fun showSnackbar(text: String) {
        SnackbarUtils.makeSnackbar(activity, text)
                .show(requireActivity().findViewById(R.id.snackbar_container), true)
    }

    override fun showMaxQuantityReached() {
        FragmentDialogs.showMaxQuantity(requireActivity() as AppCompatActivity,
                "max_quantity_reached")
    }

    /**
     * A pending undo is closed before the view goes away: the presenter is told the undo finished
     * with false, the snackbar is dismissed and the reference is cleared, so a later view does not
     * touch a stale snackbar.
     */
    override fun onDestroyView() {
        if (undoSnackbar?.visible == true) {
            presenter.onUndoFinished(false)
            undoSnackbar?.run { dismiss(dismissReason) }
            undoSnackbar = null
        }
        super.onDestroyView()
    }

    /**
     * Runs the task on the UI thread after the current frame. If the view is already gone, the
     * runnable is dropped.
     */
    override fun postRunnable(runnable: Runnable) {
        view?.post(runnable)
    }

    /**
     * The arguments travel in a Bundle under string keys that the dialog reads. This fragment is
     * set as the target with a fixed request code so the dialog's result comes back here.
     */
    override fun showWishListElmeLiaDialog(colorSizeModel: ColorSizeModel, shouldShowOkText: Boolean) {
        with(Bundle()) {
            putSerializable("ARG_COLOR_SIZE_MODEL", colorSizeModel)
            putBoolean("SHOULD_SHOW_OK_TEXT", shouldShowOkText)
            putBoolean("IS_FROM_SCAN_BARCODE", false)

            val dialog = WishListElmeLiaDialog()
            dialog.arguments = this
            dialog.setTargetFragment(this@SyncBasketFragment, 105384)
            dialog.show(parentFragmentManager, "WishListElmeLiaDialog")
        }
    }

    override fun getToolbarColor(): Int = toolbarColorProvider.provideColor()

    /**
     * The bundle from ProductBundleBuilder carries the product id, SKU and list position to the
     * product screen.
     */
    override fun openProductDetails(productId: String, productSku: String, position: Int) {
        val bundle = ProductBundleBuilder().build(productId, productSku, position)
        navController?.let {
            deepLinkProcessor.process(it,
                    Uri.parse("com.android.navshopapp://www.shop.example/product_initial"),
                    bundle)
        }
    }
}
