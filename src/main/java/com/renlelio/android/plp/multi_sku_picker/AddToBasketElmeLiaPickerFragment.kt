/*
 * Shows the multi-SKU picker for adding a product to the basket. It keeps the add button's enabled
 * state and label in step with the colour and size chosen in the presenter's colorSizeModel.
 * Choosing a child SKU pops the back stack with an AddToBasketArgs result that carries only that
 * SKU. Results coming back to this screen go to the presenter, and a notify-when-available request
 * opens a dialog on tablets or a bottom sheet otherwise.
 */
package com.renlelio.android.plp.multi_sku_picker

import android.os.Bundle
import android.view.View
import app.navigation.NavResultArgs
import app.productselection.ProductSelectionAdapterItem
import app.util2.getParcelableCompat
import app.util2.isTabletResource
import app.util2.observeBackStackResult
import app.util2.popBackStackWithResult
import basket.elmelia.AddToBasketElmeLiaPickerHiltBase
import basket.elmelia.AddToBasketElmeLiaPickerPresenter
import basket.elmelia.AddToBasketElmeLiaPickerView
import basket.elmelia.AddToBasketElmeLiaPickerViewDispatcher
import com.renlelio.android.core.models.notify_availability.CustomerNotifiableEvents
import com.renlelio.android.core.models.notify_availability.FromNotifyWhenAvailable
import com.renlelio.android.core.models.notify_availability.BravaZoProductDetails
import com.renlelio.android.notifyWhenAvailable.presentation.NotifyWhenAvailableBottomSheetDialogFragmentArgs
import com.renlelio.android.notifyWhenAvailable.presentation.NotifyWhenAvailableDialogFragmentArgs
import com.renlelio.android.plp.R
import navigation.Navigator

class AddToBasketElmeLiaPickerFragment : AddToBasketElmeLiaPickerHiltBase<AddToBasketElmeLiaPickerPresenter, AddToBasketElmeLiaPickerView, AddToBasketElmeLiaPickerViewDispatcher>(), AddToBasketElmeLiaPickerView {
    /**
     * Result passed back through the back stack. toBundle and AddToBasketArgsFactory.fromBundle
     * share the same keys, so they must be changed together.
     */
    class AddToBasketArgs(
            val childSku: String,
            val productId: String,
            val productSku: String,
            val customerNotifiableEvents: CustomerNotifiableEvents?
    ) : NavResultArgs() {
        override fun toBundle(): Bundle {
            val bundle = Bundle()
            bundle.putString("childSku", childSku)
            bundle.putString("productId", productId)
            bundle.putString("productSku", productSku)
            bundle.putParcelable("customer_notifiable_events", customerNotifiableEvents)
            return bundle
        }

        object AddToBasketArgsFactory {
            /**
             * childSku must be present or the !! throws; a missing productId or productSku becomes
             * an empty string, and the events may be null.
             */
            fun fromBundle(bundle: Bundle): AddToBasketArgs {
                return AddToBasketArgs(
                        bundle.getString("childSku")!!,
                        bundle.getString("productId") ?: "",
                        bundle.getString("productSku") ?: "",
                        bundle.getParcelableCompat("customer_notifiable_events", CustomerNotifiableEvents::class.java)
                )
            }
        }
    }

    /**
     * Built on the first getAdapter call, so presenter, cellSizeProvider and imageLoader must be
     * ready by then; later calls reuse the same instance.
     */
    private val lazyAdapter by lazy { createAdapter(this) }

    /**
     * Enables the add button once colour and size are selected, and updates its label
     * for the availability of the selected SKU.
     */
    override fun refreshAddButton() {
        // The button is enabled only when a product exists with both colour and size selected;
        // with no product, it is disabled.
        presenter.colorSizeModel.product?.also {
            binding.firstButton.isEnabled =
                it.isColourSelected &&
                        it.isSizeSelected

        } ?: run {

            binding.firstButton.isEnabled = false
        }

        // Label choice: when both are selected and the product is available, the select-options
        // text is shown if no size selection is needed, the item has no sizes, or the chosen size
        // is available. Otherwise, with both selected, the addToBag text is shown. Without both
        // selections, the final line sets the select-options text.
        presenter.colorSizeModel.product?.also {
            if (it.isColourSelected && it.isSizeSelected) {
                if (presenter.isProductAvailable(it)) {

                    // no size selection needed, or the item has no sizes
                    if (!presenter.isSelectionRequired() || !it.isSizesAvailable) {
                        setSelectOptionsText()
                        return
                    }

                    // Selected size is available
                    if (it.currentSize?.isAvailable() == true) {
                        setSelectOptionsText()
                        return
                    }
                }

                // Selected product or size not available
                binding.firstButton.text = getText(R.string.addToBag)
                // Returning here stops the final setSelectOptionsText call from overwriting the
                // addToBag label.
                return
            }
        }

        setSelectOptionsText()
    }

    override fun onChildSkuSelected(childSku: String) {
        // Only the child SKU is set; the empty productId and productSku and the null events are
        // read back by fromBundle as empty strings and null.
        val backStackResultArgs = AddToBasketArgs(
            childSku,
            "",
            "",
            null
        )

        navController.popBackStackWithResult(backStackResultArgs)
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)

        // Results sent back to this destination are passed to the presenter together with the
        // current context.
        observeBackStackResult(navController) {
            presenter.handleBackStackCallback(it, context)
        }

    }

    companion object {
        /**
         * Wires the adapter's size and colour callbacks to the presenter. The adapter reads and
         * writes presenter.openColorStatus through the two lambdas, so that state lives in the
         * presenter.
         */
        fun createAdapter(fragment: AddToBasketElmeLiaPickerFragment): ProductSelectionAdapterItem {
            return fragment.run {
                ProductSelectionAdapterItem(
                        cellSizeProvider,
                        presenter::onSizeSelected,
                        presenter::onColourSelected,
                        { presenter.openColorStatus },
                        { presenter.openColorStatus = it },
                        imageLoader,
                        presenter.notifyMeEnabled,
                        false
                )
            }
        }
    }

    override fun getAdapter(): ProductSelectionAdapterItem = lazyAdapter

    override fun showBravaZo(
        bravaZoProductDetails: BravaZoProductDetails,
        topLevelCategory: String,
        events: CustomerNotifiableEvents?
    ) {
        // A missing events object counts as not being on preorder launch.
        val onPreorderLaunch = events?.onPreorderLaunch ?: false
        requireContext().let { context ->
            if (context.isTabletResource) {
                Navigator.navigateToDestinationWithDefaults(this,
                    R.id.notifyWhenAvailableDialogFragment,
                    NotifyWhenAvailableDialogFragmentArgs(
                        backInStockProductDetails = bravaZoProductDetails,
                        isOnPreorderLaunch = onPreorderLaunch,
                        productTopLevelCategory = topLevelCategory,
                        from = FromNotifyWhenAvailable.ADD_TO_BASKET_MULTI_SKU_PICKER
                    ).toBundle())
            } else {
                Navigator.navigateToDestinationWithDefaults(this,
                    R.id.notifyWhenAvailableBottomSheetDialogFragment,
                    NotifyWhenAvailableBottomSheetDialogFragmentArgs(
                        backInStockProductDetails = bravaZoProductDetails,
                        isOnPreorderLaunch = onPreorderLaunch,
                        productTopLevelCategory = topLevelCategory,
                        from = FromNotifyWhenAvailable.ADD_TO_BASKET_MULTI_SKU_PICKER
                    ).toBundle())
            }
        }
    }

    fun setSelectOptionsText() {
        binding.firstButton.text = getString(R.string.select_options_addToBag)
    }

}
