/*
 * Shows a grid of products saved for later and acts as the view half of an MVP pair, so its
 * presenter pushes lists, dialogs and navigation requests into it. Item clicks, add-to-basket and
 * remove actions go from the adapter straight to the presenter, which calls back into the view
 * methods here. Basket, snackbar and animation work goes to navigationViewModel. The latest
 * removal snackbar is kept in a field so it can be dismissed on pause or when the view is
 * destroyed. The adapter must be built in onViewCreated before the presenter delivers any
 * products.
 */
package com.renlelio.android.save_for_later

import app.adapter.DiffListAdapter
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.GridLayoutManager
import app.notify.availability2.AvailabilityNotificationPolicy
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.google.android.material.snackbar.Snackbar
import com.renlelio.android.core.models.basket.BasketTrackerModel
import com.renlelio.android.pdp.presentation.PDPFragmentArgs
import com.renlelio.android.product_common.models.NewProductDetails
import com.renlelio.android.save_for_later.databinding.FragmentSaveForLaterBinding
import com.renlelio.android.ui.views.dialogs.ConfirmationDialog
import com.renlelio.android.ui.views.dialogs.MessageDialog
import com.renlelio.android.ui.views.dialogs.ThemedAlertDialogBuilder
import com.renlelio.android.ui.views.dialogs.setNegativeButton2
import app.ui.compose2.JLAppBar
import app.ui.compose2.getColorInt
import app.ui.compose2.setSafeClick
import app.ui.compose2.setVisibleIf
import app.compose.setLambdaContent
import decoration.DecorationFactory
import app.analytics.helpers.CurrencyFormatter
import app.analytics.helpers.QuantityFormatter
import javax.inject.Inject
import app.ui.stub.ViewTypes
import navigation.Navigator
import app.saveforlater.ui.SaveForLaterAdapter
import app.saveforlater.actions.AddToBasketClickListener
import saveforlater.MvpFragment
import app.saveforlater.actions.SaveForLaterView
import app.saveforlater.actions.SaveForLaterViewImpl
import androidx.transition.TransitionManager
import app.support2.ImageUrlBuilder
import wishlist.AddToBasketActionModel
import wishlist.WLItemDetailUiModel

class SaveForLaterFragment : MvpFragment<SaveForLaterPresenter, SaveForLaterView, SaveForLaterViewImpl>(R.layout.fragment_save_for_later), SaveForLaterView {

    @Inject
    lateinit var urlProvider: ImageUrlBuilder

    @Inject
    lateinit var parserUtils: QuantityFormatter

    @Inject
    lateinit var stockBravaZoUtil: AvailabilityNotificationPolicy

    @Inject
    lateinit var decorationFactory: DecorationFactory

    @Inject
    lateinit var priceUtils: CurrencyFormatter

    /**
     * Bound to the fragment's existing view, so it is usable only between onViewCreated and
     * onDestroyView.
     */
    val binding by viewBinding<FragmentSaveForLaterBinding>(CreateMethod.BIND)

    /**
     * Assigned in onViewCreated; if showProducts ran earlier, reading it would throw
     * UninitializedPropertyAccessException.
     */
    private lateinit var adapter: DiffListAdapter

    /**
     * Receives the snackbar from the callback passed to navigationViewModel.showSnackbar, so it
     * can be dismissed later.
     */
    private var snackbar: Snackbar? = null

    /**
     * Read by the empty-state button's visibility lambda; only showProducts sets it, and only to
     * true.
     */
    private var goToBasketVisible = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding) {

            composeView.setLambdaContent {
                this@SaveForLaterFragment.JLAppBar()
            }

            adapter = DiffListAdapter().apply {
                // The item callbacks are method references on the presenter, so every item action
                // goes straight to it.
                delegationManager.addDelegate(
                    SaveForLaterAdapter(
                        productClickListener = presenter::onProductClick,
                        onAddToBasket = presenter::addToBasket,
                        onRemoveItem = presenter::removeItem,
                        picassoImageLoader = picassoImageLoader,
                        urlProvider = urlProvider,
                        parserUtils = parserUtils,
                        stockBravaZoUtil = stockBravaZoUtil,
                        priceUtils = priceUtils)
                )
            }

            recyclerView.layoutManager =
                GridLayoutManager(context, resources.getInteger(R.integer.main_grid_span_count))
            recyclerView.adapter = adapter
            recyclerView.addItemDecoration(
                decorationFactory.provideListItemDecoration(
                    adapter, requireContext().getColorInt(R.color.divider_grey)
                )
            )

            // At first the button follows the flag and leads home; showProducts may later replace
            // the click with basket navigation.
            itemEmpty.button.setVisibleIf { goToBasketVisible }
            itemEmpty.button.setSafeClick { showEmptyState() }
        }
    }

    override fun onPause() {
        super.onPause()
        // Disposables are cleared and the snackbar closed on pause, so neither outlives the
        // visible screen.
        clearDisposables()

        dismissSnackbar()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        dismissSnackbar()
    }

    private fun dismissSnackbar() {
        // Closes and forgets the snackbar only if it is shown or queued; otherwise the field keeps
        // its old reference.
        snackbar?.takeIf { it.isShownOrQueued }?.let {
            it.dismiss()
            snackbar = null
        }
    }

    /**
     * Shows a default message dialog on the host activity for the given key.
     */
    override fun navigateToSignIn() = MessageDialog.MessageDialogFactory.showDefault(
        requireActivity(), "wish_prod_out")

    override fun navigateToBasket() = MessageDialog.MessageDialogFactory.showDefault(
        requireActivity(), "wl-basket-not-available")

    override val title get() = getString(R.string.title_saved_for_later)

    override fun showWebSkuDialog(findingMethod: Int, webSku: String) {
        // The finding method is passed to the product page as a string argument.
        val bundle = PDPFragmentArgs(skuId = webSku, findingMethod = findingMethod.toString()).toBundle()
        Navigator.navigate(this, R.id.navigation_pdp, bundle)
    }

    override fun showEmptyState() {
        Navigator.navigate(this, R.id.navigation_home)
    }

    override fun showProducts(products: List<ViewTypes>) {
        with(binding) {
            // The adapter is checked before updateItems runs below. For example, if 3 items were
            // shown and an empty list arrives, itemCount is still 3, so the button leads to the
            // basket. If the first list is already empty, itemCount is 0 and the button keeps its
            // initial handler.
            if (products.isEmpty()) {
                // The list was emptied while items were shown, so offer the way to the basket
                if (adapter.itemCount != 0) {
                    goToBasketVisible = true
                    itemEmpty.button.isVisible = true
                    itemEmpty.button.setSafeClick {
                        Navigator.navigate(this@SaveForLaterFragment, R.id.navigation_basket)
                    }
                }
                // Animates the change in the empty-state view's visibility that follows.
                TransitionManager.beginDelayedTransition(root as ViewGroup, null)
            }
            itemEmpty.scrollView.isVisible = products.isEmpty()
        }
        adapter.apply {
            updateItems(products)
        }
    }

    override fun showProductImage(imageUrl: String) {
        navigationViewModel.showBasketAnimation(imageUrl)
    }

    override fun addToBasket(skuId: String, imageUrl: String, analyticsModel: BasketTrackerModel, quantity: Long, newProductDetails: NewProductDetails,
                             onAddToBasket: (AddToBasketActionModel) -> Unit) {
        // Asks for confirmation first; only the positive button hands every argument on to
        // AddToBasketClickListener.
        ThemedAlertDialogBuilder(requireContext())
            .setMessage(R.string.dialog_close_all_garments_message)
            .setPositiveButton(R.string.dialog_close_all_garments_positive_button,
                AddToBasketClickListener(this, skuId, imageUrl, analyticsModel, quantity, newProductDetails, onAddToBasket))
            .apply { setNegativeButton2(R.string.confirmation_dialog_cancel_button) }
            .show()
    }

    override fun showAddToBasketAction(addToBasketActionModel: AddToBasketActionModel) {
        // Adds with no services and without the max-quantity warning; when the call returns, the
        // model's own onClick, if set, is invoked with that model.
        navigationViewModel.addToBasket(
            skuId = addToBasketActionModel.skuId,
            quantity = addToBasketActionModel.quantity,
            services = emptyList(),
            asafProperties = addToBasketActionModel.asafProperties,
            throwMaxItemsQuantityWarning = false) {
            run {
                addToBasketActionModel.onClick?.invoke(addToBasketActionModel)
            }
        }
    }

    override fun navigateToAddressBook(bundle: Bundle) {
        requireActivity().let {
            val deliveryAddress = getString(R.string.delivery_information)
            val confirmationMessage = resources.getString(R.string.continue_to_delivery_information)
            // Confirming navigates to the address book with the given bundle; cancelling does
            // nothing more.
            ConfirmationDialog(it, "", deliveryAddress, confirmationMessage, resources.getString(R.string.confirmation_dialog_cancel_button),
                { Navigator.navigate(this@SaveForLaterFragment, R.id.navigation_address_book, bundle) }).show()
        }
    }

    override fun setRemoveClickListener(listener: View.OnClickListener, productUiModel: WLItemDetailUiModel) {
        // Any earlier snackbar is closed first, so at most one removal snackbar is tracked.
        dismissSnackbar()
        navigationViewModel.showSnackbar(
            getString(R.string.text_product_removed_from_saved_for_later),
            true,
            { listener.onClick(it) },
            { snackbar = it },
            { presenter.removeProductFromSyriTra(productUiModel) }
        )
    }

}
