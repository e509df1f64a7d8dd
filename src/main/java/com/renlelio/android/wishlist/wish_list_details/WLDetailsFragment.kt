/*
 * Drives a wish list details screen as the view half of a presenter pair. The presenter calls the
 * overridden view methods, which show dialogs, navigate, or update a RecyclerView fed by a
 * delegate-based diffing adapter. onCreate builds that adapter, and its item callbacks route back
 * into the presenter or into private helpers. showErrorMessageRes later attaches the adapter to
 * the list, so it depends on onCreate having run first. onViewCreated builds the Compose app bar
 * and the scanner click targets, and it also listens for the address book's back-stack result.
 * Scan events from navigationViewModel reach the presenter only while the fragment is started.
 */
package com.renlelio.android.wishlist.wish_list_details

import app.adapter.DiffListAdapter
import adapters.BuyersPromotionDelegate
import adapters.ChristmasBannerDelegate
import adapters.ProductDiffCallback
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.View
import androidx.annotation.ColorInt
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import androidx.core.view.isVisible
import androidx.core.widget.TextViewCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.notify.availability2.AvailabilityNotificationPolicy
import by.kirich1409.viewbindingdelegate.viewBinding
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.snackbar.Snackbar
import com.renlelio.android.account_mvvm.presentation.AccountTabHostFragmentArgs
import com.renlelio.android.core.account.AccountTabType
import com.renlelio.android.core.models.ASAFProperties
import com.renlelio.android.core.models.basket.BasketTrackerModel
import com.renlelio.android.core.models.fennoTia.Rating
import com.renlelio.android.core.models.enums.BottomNavTabType
import com.renlelio.android.core.models.notify_availability.CustomerNotifiableEvents
import com.renlelio.android.core.models.notify_availability.FromNotifyWhenAvailable
import com.renlelio.android.core.models.notify_availability.BravaZoProductDetails
import com.renlelio.android.core.models.wishlist.WishList
import com.renlelio.android.fennoTia.presentation.FennoTiaBottomSheetDialogFragmentArgs
import com.renlelio.android.fennoTia.presentation.FennoTiaDialogFragmentArgs
import com.renlelio.android.notifyWhenAvailable.presentation.NotifyWhenAvailableBottomSheetDialogFragmentArgs
import com.renlelio.android.notifyWhenAvailable.presentation.NotifyWhenAvailableDialogFragmentArgs
import com.renlelio.android.pdp.presentation.PDPFragmentArgs
import com.renlelio.android.product_common.models.ColorSizeModel
import com.renlelio.android.product_common.models.NewProductDetails
import com.renlelio.android.product_common.models.ProductUiModel
import com.renlelio.android.ui.color.getContrastingTextColour
import com.renlelio.android.ui.compose.TextWithDrawableAtEnd
import app.compose.AppTheme
import com.renlelio.android.ui.views.dialogs.ConfirmationDialog
import com.renlelio.android.ui.views.dialogs.MessageDialog
import com.renlelio.android.ui.views.dialogs.ThemedAlertDialogBuilder
import com.renlelio.android.ui.views.dialogs.setNegativeButton2
import com.renlelio.android.wishlist.R
import com.renlelio.android.wishlist.databinding.FragmentWlDetailsBinding
import wishlist.AddToBasketActionModel
import wishlist.WLItemDetailUiModel
import com.renlelio.android.wishlist.wish_list_details.adapter.NewWLProductDelegate
import app.compose.setLambdaContent
import dagger.hilt.android.AndroidEntryPoint
import decoration.DecorationFactory
import app.analytics.helpers.CurrencyFormatter
import app.analytics.helpers.QuantityFormatter
import app.support2.ImageUrlBuilder
import app.support2.SpannableFactory
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.ui.stub.ViewTypes
import app.wishlist.elmelia.WishListElmeLiaPickerFragmentArgs
import app.account2.NavigationViewModel
import navigation.Navigator.NavigatorDefaults.navigateToDestinationWithDefaults
import app.wishlist.share.ShareSettingsFragmentArgs
import app.util2.isTabletResource
import app.util2.observeBackStackResult
import app.ui.compose2.JLAppBar
import app.ui.recommended.shareButton
import app.ui.compose2.getColorInt
import app.ui.compose2.hide
import app.ui.compose2.show
import com.renlelio.android.wishlist.wish_list_details.WishListDetailsPresenter
import com.renlelio.android.wishlist.wish_list_details.WishListDetailsViewDispatcher

/**
 * Bound to the fragment_wl_details layout, and it implements WishListDetailsView2 so the presenter
 * can call back into it. Many of the view callbacks do something other than their names suggest,
 * so each one should be judged by its body.
 */
@AndroidEntryPoint
class WLDetailsFragment : HiltWishListDetailsFragment<WishListDetailsPresenter, WishListDetailsView2, WishListDetailsViewDispatcher>(R.layout.fragment_wl_details), WishListDetailsView2 {

    /**
     * The view-binding delegate resolves only while the fragment's view exists, so every view
     * method that touches binding must be called between onViewCreated and view destruction.
     */
    private val binding by viewBinding<FragmentWlDetailsBinding>()

    /**
     * Assigned in onCreate. showErrorMessageRes and setProductList read it, so either one throws
     * UninitializedPropertyAccessException if it runs earlier.
     */
    lateinit var wlDetailsAdapter: DiffListAdapter
    /**
     * urlProvider, parserUtils, stockBravaZoUtil and priceUtils are only handed to
     * NewWLProductDelegate in onCreate, so they must be injected before that point.
     */
    @Inject
    lateinit var urlProvider: ImageUrlBuilder
    @Inject
    lateinit var parserUtils: QuantityFormatter
    @Inject
    lateinit var stockBravaZoUtil: AvailabilityNotificationPolicy
    /**
     * Used only by setButtonsEnabled to build the linked basket label.
     */
    @Inject
    lateinit var textSpanUtilsImpl: SpannableFactory
    @Inject
    lateinit var priceUtils: CurrencyFormatter
    /**
     * Used only by showErrorMessageRes to build the list divider.
     */
    @Inject
    lateinit var decorationFactory: DecorationFactory

    /**
     * Captured from the callback in setBasketButtonListener so that onPause can dismiss it. It
     * stays null until the first snackbar is shown and is never cleared afterwards.
     */
    private var snackbar: Snackbar? = null

    init {
        // Forwards scanned products from the navigation events to the presenter while started
        lifecycleScope.launch {
            // This collects in the fragment's own lifecycle, not the view's, because it is
            // launched from init. The collection is cancelled whenever the fragment drops below
            // STARTED and starts again when it returns.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                navigationViewModel.eventFlow.collect { event ->
                    if (event is NavigationViewModel.NavigationEvent.ProductScanned) {
                        presenter.onProductIdResolved(event.productId, event.isTyped)
                    }
                }
            }
        }
    }

    /**
     * Despite its name, this method receives a colour int rather than a resource. It paints the
     * scan bar background with that colour. It then resolves the contrasting text colour resource
     * and applies it to both the text and its compound drawable tint, so the icon stays readable
     * on the same background.
     */
    override fun setTitleRes(@ColorInt color: Int) {
        val contentColor = requireContext().getColor(getContrastingTextColour(color))
        binding.scanBarcodeBinding.barcodeText.setTextColor(contentColor)
        TextViewCompat.setCompoundDrawableTintList(binding.scanBarcodeBinding.barcodeText, ColorStateList.valueOf(contentColor))
        binding.scanBarcodeBinding.scanBarcodeRoot.setBackgroundColor(color)
    }

    /**
     * Tablets get a dialog and phones get a bottom sheet, and both receive identical arguments.
     * Each nullable string is converted with orEmpty, so the destinations always receive non-null
     * values.
     */
    override fun showFennoTia(rating: Rating, productId: String, serverLabel: String?, serverUrl: String?, buyingGuideUrl: String?) {
        if (requireContext().isTabletResource) {
            navigateToDestinationWithDefaults(
                R.id.fennoTiaDialog,
                FennoTiaDialogFragmentArgs(
                    rating = rating,
                    productId = productId,
                    ratingLabel = serverLabel.orEmpty(),
                    informationSheet = serverUrl.orEmpty(),
                    buyingGuide = buyingGuideUrl.orEmpty()
                ).toBundle()
            )
        } else {
            navigateToDestinationWithDefaults(
                R.id.fennoTiaBottomSheetDialog,
                FennoTiaBottomSheetDialogFragmentArgs(
                    rating = rating,
                    productId = productId,
                    ratingLabel = serverLabel.orEmpty(),
                    informationSheet = serverUrl.orEmpty(),
                    buyingGuide = buyingGuideUrl.orEmpty()
                ).toBundle()
            )
        }
    }

    /**
     * Shows a confirmation with an empty title. Only the positive action navigates, taking the
     * presenter's bundle to the address book graph, while cancel just closes the dialog. A result
     * posted back under navigationResultKey reaches the presenter through the observer registered
     * in onViewCreated.
     */
    override fun navigateToAddressBook(bundle: Bundle) {
        ConfirmationDialog(
            requireActivity(),
            "",
            getString(R.string.address_missing_confirmation_content),
            getString(R.string.address_missing_confirmation_positive),
            getString(R.string.common_cancel),
            { navigateToDestinationWithDefaults(R.id.address_book_navigation, bundle) }
        ).show()
    }

    /**
     * Only shows the default message dialog for the given key. No navigation happens here.
     */
    override fun navigateToSignIn() {
        MessageDialog.MessageDialogFactory.showDefault(requireActivity(), "wish_prod_out")
    }

    /**
     * Shows or hides titleText, which acts as the basket button. The action word is the preorder
     * label when isPreorder is true and the basket label otherwise. That word is inserted into the
     * wishlist_to_basket format string, and the full text plus the word are passed to the span
     * factory to build the linked text.
     */
    override fun setButtonsEnabled(shouldEnable: Boolean, isPreorder: Boolean) {
        val basketButton = binding.titleText
        if (shouldEnable) {
            basketButton.show()
            val action = if (isPreorder)
                basketButton.resources.getString(R.string.label_preorder)
            else
                basketButton.resources.getString(R.string.wishlist_basket_button_label)
            val wrappedText = basketButton.resources.getString(R.string.wishlist_to_basket, action)
            basketButton.text =
                    textSpanUtilsImpl.appendLink(textSpanUtilsImpl.buildLink(wrappedText, action), action)
        } else {
            basketButton.hide()
        }
    }

    /**
     * Treats the message as a URL and opens it in the browser. A null message is passed on as an
     * empty string.
     */
    override fun showMessage(message: String?) {
        browserLauncher.openUrl(requireContext(), message.orEmpty(), true)
    }

    /**
     * isPreordered is true only when the events are non-null and onPreorderLaunch is true. The
     * destination is chosen by device type as in showFennoTia. The fourth argument is always false
     * and the source is always WISHLIST.
     */
    override fun showBravaZo(bravaZoProductDetails: BravaZoProductDetails, topLevelCategory: String, customerNotifiableEvents: CustomerNotifiableEvents?) {
        val isPreordered = customerNotifiableEvents?.onPreorderLaunch == true
        if (requireContext().isTabletResource) {
            navigateToDestinationWithDefaults(
                R.id.notifyWhenAvailableDialog,
                NotifyWhenAvailableDialogFragmentArgs(
                    bravaZoProductDetails,
                    isPreordered,
                    topLevelCategory,
                    false,
                    FromNotifyWhenAvailable.WISHLIST
                ).toBundle()
            )
        } else {
            navigateToDestinationWithDefaults(
                R.id.notifyWhenAvailableBottomSheetDialog,
                NotifyWhenAvailableBottomSheetDialogFragmentArgs(
                    bravaZoProductDetails,
                    isPreordered,
                    topLevelCategory,
                    false,
                    FromNotifyWhenAvailable.WISHLIST
                ).toBundle()
            )
        }
    }

    /**
     * Does not attach the listener to any button. It shows a snackbar whose action forwards the
     * clicked view to the listener, and it keeps the shown instance in snackbar so onPause can
     * dismiss it.
     */
    override fun setBasketButtonListener(listener: View.OnClickListener) {
        navigationViewModel.showSnackbarWithDefaults(
                getString(R.string.wishlist_view_in_basket_snackbar),
                true,
                { view -> listener.onClick(view) },
                { shownSnackbar -> snackbar = shownSnackbar }
        )
    }

    /**
     * Opens the scanner or asks for camera permission, using the same flags as the three click
     * targets set up in onViewCreated.
     */
    override fun onRetry() {
        navigationViewModel.openScanOrRequestPermission(true, false)
    }

    /**
     * Shows the default dialog for the network-error key and does not touch the empty layout.
     */
    override fun showEmptyState() {
        MessageDialog.MessageDialogFactory.showDefault(requireActivity(), "wish_list_details_network_error")
    }

    /**
     * A message-only dialog, because its title is empty.
     */
    override fun showEmptyWishList() {
        MessageDialog(
                activity = requireActivity(),
                title = "",
                message = getString(R.string.wishlist_scan_barcode_empty_message)
        ).show()
    }

    /**
     * Only shows a default dialog and performs no navigation.
     */
    override fun navigateToBasket() {
        MessageDialog.MessageDialogFactory.showDefault(requireActivity(), "wl-basket-not-available")
    }

    /**
     * Only scrolls the list back to the first item.
     */
    override fun showProducts() {
        with(binding.wishListContentList) {
            scrollToPosition(0)
        }
    }

    /**
     * Sets up the layout for a list that has items: the empty layout is hidden, and both the list
     * and the scan bar are shown. navigateToWishList calls this when products exist.
     */
    override fun hideProductDetails() {
        binding.emptyBinding.wishListEmptyLayout.hide()
        binding.wishListContentList.show()
        binding.scanBarcodeBinding.scanBarcodeRoot.show()
    }

    /**
     * Despite its name, this method sets up the product grid. It takes the span count from an
     * integer resource, attaches the adapter built in onCreate, and adds a divider built from the
     * adapter and the given int.
     */
    override fun showErrorMessageRes(error: Int) {
        val spanCount = resources.getInteger(R.integer.landing_span_count)
        val gridLayoutManager = GridLayoutManager(context, spanCount)
        gridLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            // Full-screen items take the whole row and everything else takes one cell. For
            // example, with spanCount 2 a banner whose isFullScreenSize is true fills a row, while
            // products sit two per row. NO_POSITION, positions past itemCount, and missing or null
            // items all fall back to one cell.
            override fun getSpanSize(position: Int): Int =
                if (position != RecyclerView.NO_POSITION && position < wlDetailsAdapter.itemCount) {
                    val item = wlDetailsAdapter.items?.getOrNull(position)
                    if(item != null && item.isFullScreenSize){
                        spanCount
                    } else {
                        1
                    }
                } else {
                    1
                }
        }
        binding.wishListContentList.run {
            layoutManager = gridLayoutManager
            adapter = wlDetailsAdapter
            addItemDecoration(decorationFactory.getDivider(wlDetailsAdapter, error))
        }
    }

    /**
     * Plays the basket animation with the product image. onAddToBasket also uses it after a
     * successful add.
     */
    override fun showWarning(imageUrl: String) {
        navigationViewModel.showBasketAnimation(imageUrl)
    }

    /**
     * Also used by openUrl, so both paths open the browser with the same flag.
     */
    fun openLink(url: String) {
        browserLauncher.openUrl(requireContext(), url, true)
    }

    /**
     * Shows the no-items dialog rather than hiding any progress indicator.
     */
    override fun hideLoading() {
        MessageDialog(
                activity = requireActivity(),
                title = getString(R.string.wishlist_no_items_title),
                message = getString(R.string.wishlist_no_items_message)
        ).show()
    }

    /**
     * Switches the bottom navigation to the account tab and opens its rewards section through the
     * tab arguments.
     */
    override fun showLoading2() {
        navigationViewModel.selectBottomNavigationTab(
            BottomNavTabType.ACCOUNT,
            R.id.account,
            AccountTabHostFragmentArgs(accountTabType = AccountTabType.REWARDS).toBundle()
        )
    }

    /**
     * When shouldRefresh is true, the subtitle shows the sync icon with the refreshing text. When
     * it is false, it shows the refresh icon with the refreshed text. The icon is placed at the
     * start and no other drawables are set.
     */
    override fun setRefreshing(shouldRefresh: Boolean) {
        with(binding.subtitleText) {
            setCompoundDrawablesWithIntrinsicBounds(if (shouldRefresh) R.drawable.ic_sync else R.drawable.ic_refresh_icon, 0, 0, 0)
            text = resources.getText(if (shouldRefresh) R.string.wishlist_details_refreshing_list_desc else R.string.wishlist_refreshed)
        }
    }

    /**
     * ProductDiffCallback decides which rows changed, so only those rows are rebound.
     */
    override fun setProductList(products: List<ViewTypes>) {
        wlDetailsAdapter.updateItems(products)
    }

    /**
     * The online flag is unused here, and the picker always receives false and true for its two
     * extra arguments.
     */
    override fun showColorSizeSelector(colorSizeModel: ColorSizeModel, online: Boolean) {
        navigateToDestinationWithDefaults(
            R.id.wishListElmeLiaPicker,
            WishListElmeLiaPickerFragmentArgs(colorSizeModel, false, true).toBundle()
        )
    }

    /**
     * This overload is the presenter-facing one. It asks for confirmation, and only the positive
     * button runs AddToBasketClickListener, which carries all the data and the callback. The
     * private addToBasket below is a different overload, chosen by its parameter type.
     */
    override fun addToBasket(
            skuId: String,
            imageUrl: String,
            analyticsModel: BasketTrackerModel,
            quantity: Long,
            newProductDetails: NewProductDetails,
            onAddToBasket: (AddToBasketActionModel) -> Unit
    ) {
        ThemedAlertDialogBuilder(requireContext()).apply {
            setTitle(R.string.wishlist_basket_dialog)
            setPositiveButton(
                    R.string.description_add_to_basket,
                    AddToBasketClickListener(
                            fragment = this@WLDetailsFragment,
                            skuId = skuId,
                            imageUrl = imageUrl,
                            analyticsModel = analyticsModel,
                            quantity = quantity,
                            newProductDetails = newProductDetails,
                            onAddToBasket = onAddToBasket
                    )
            )
            setNegativeButton2(R.string.common_cancel)
            show()
        }
    }

    /**
     * The picker starts at the previous quantity and is limited to between 1 and quantity. For
     * example, quantity 5 with previousQuantity 2 opens at 2 and allows 1 to 5. The value picked
     * goes to presenter.addItemToWishList along with the sku.
     */
    override fun showAddToBasket(
        quantity: Int,
        sku: String,
        previousQuantity: Int,
        asafProperties: ASAFProperties?
    ) {
        QuantityPickerDialog(
                context = requireActivity(),
                value = previousQuantity,
                minValue = 1,
                maxValue = quantity,
                onOkClick = { selectedQuantity -> presenter.addItemToWishList(selectedQuantity, sku, asafProperties) }
        ).show()
    }

    /**
     * When products is non-null and non-empty, apply returns the list, so the elvis branch is
     * skipped and only hideProductDetails runs. When products is null or empty, the presenter's
     * Christmas banner flag decides through setWishListSelected whether the list stays visible.
     * The toolbar turns white in both cases.
     */
    override fun navigateToWishList(wishList: WishList) {
        with(binding.wishListContentList) {
            isFocusable = false
        }
        wishList.products
            .takeUnless { it.isNullOrEmpty() }
            ?.apply { hideProductDetails() }
            ?: presenter.isChristmasBannerVisible().apply(::setWishListSelected)
        binding.toolbarLayout.setBackgroundColor(requireContext().getColorInt(R.color.white))
    }

    /**
     * Opens the share settings destination for the given list.
     */
    override fun showWishList(wishList: WishList) {
        navigateToDestinationWithDefaults(R.id.shareWishList, ShareSettingsFragmentArgs(wishList).toBundle())
    }

    /** The app bar's share button: the list's share settings. */
    fun generateQrCode() {
        // When the presenter has no wish list, nothing happens.
        presenter.wishList?.let(::showWishList)
    }

    /**
     * Shows the empty layout and the scan bar together. The list is visible only when shouldShow
     * is true, and bringToFront draws it above the empty layout. The cast requires the toolbar to
     * sit directly inside an AppBarLayout, and assigning the flags replaces any earlier ones with
     * snap alone.
     */
    override fun setWishListSelected(shouldShow: Boolean) {
        with(binding) {
            emptyBinding.wishListEmptyLayout.show()
            scanBarcodeBinding.scanBarcodeRoot.show()
            wishListContentList.isVisible = shouldShow
            if (shouldShow) {
                wishListContentList.bringToFront()
            }
            (toolbarLayout.layoutParams as AppBarLayout.LayoutParams).scrollFlags = AppBarLayout.LayoutParams.SCROLL_FLAG_SNAP
        }
    }

    /**
     * Returns the presenter's display name, or an empty string when that name is null.
     */
    fun getWishListId(): String = presenter.getWishListDisplayName().orEmpty()

    /**
     * The adapter is built here, before any view exists, so that showErrorMessageRes can attach it
     * later. The presenter:: references bind the presenter instance at this point, so the
     * presenter must already be available after super.onCreate.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val onProductClick: (ProductUiModel) -> Unit = ::onProductClicked
        // The declared function type makes ::addToBasket resolve to the private
        // WLItemDetailUiModel overload rather than the view override.
        val onAddToBasket: (WLItemDetailUiModel) -> Unit = ::addToBasket
        val remove: (WLItemDetailUiModel) -> Unit = ::removeItem
        val onQuantityClicked: (WLItemDetailUiModel) -> Unit = presenter::onQuantityClicked
        val showBravaZoModal: (WLItemDetailUiModel) -> Unit = presenter::showBravaZo
        val showFennoTiaModal: (WLItemDetailUiModel) -> Unit = presenter::onEnergyLabelClick
        val showMessage: (String) -> Unit = presenter::onBuyersPromotionItemClicked
        val openRewardsPebble: () -> Unit = presenter::openRewardsPebble
        // Three delegates are registered, one each for the Christmas banner, wish list products
        // and buyers' promotions. The delegates manager picks among them for each item in the
        // list.
        wlDetailsAdapter = DiffListAdapter(ProductDiffCallback()).apply {
            delegatesManager.addDelegate(ChristmasBannerDelegate(openRewardsPebble))
            delegatesManager.addDelegate(NewWLProductDelegate(
                    productClickListener = onProductClick,
                    onAddToBasket = onAddToBasket,
                    onRemoveItem = remove,
                    onEnergyLabelClicked = showFennoTiaModal,
                    picassoImageLoader = imageLoader,
                    urlProvider = urlProvider,
                    parserUtils = parserUtils,
                    onQuantityClicked = onQuantityClicked,
                    bravaZoClickListener = showBravaZoModal,
                    stockBravaZoUtil = stockBravaZoUtil,
                    priceUtils = priceUtils
            ))
            delegatesManager.addDelegate(BuyersPromotionDelegate(showMessage))
        }

    }

    /**
     * Opens the product page for the product's web SKU.
     */
    private fun onProductClicked(product: ProductUiModel) {
        navigateToDestinationWithDefaults(R.id.pdpFragment, PDPFragmentArgs(skuId = product.webSku).toBundle())
    }

    private fun addToBasket(productInfo: WLItemDetailUiModel) {
        // The presenter loads the product and then calls onAddToBasket with the resulting action
        // model.
        presenter.loadProductToBasket(productInfo, ::onAddToBasket)
    }

    private fun removeItem(product: WLItemDetailUiModel) {
        // Passes only the identifying fields to the presenter, which handles the removal.
        presenter.removeProduct(
                product.webSku,
                product.productId,
                product.productTitle,
                product.asafProperties
        )
    }

    /**
     * Adds the item with no services and with the max-quantity warning turned on. The basket
     * animation plays only through the onProductAdded callback.
     */
    private fun onAddToBasket(addToBasketActionModel: AddToBasketActionModel) {
        navigationViewModel.addToBasket(
            skuId = addToBasketActionModel.skuId,
            quantity = addToBasketActionModel.quantity,
            services = listOf(),
            asafProperties = addToBasketActionModel.asafProperties,
            throwMaxItemsQuantityWarning = true,
            onProductAdded = { showWarning(addToBasketActionModel.imageUrl) }
        )
    }

    /**
     * Must match the key under which the address book destination posts its result, or the
     * presenter is never told that the address book has finished.
     */
    private val navigationResultKey = "address_book_result"

    /**
     * Delegates to openLink, so it shares that method's browser flag.
     */
    override fun openUrl(url: String) = openLink(url)

    /**
     * Delegates to showWarning, so it plays the basket animation.
     */
    override fun showImage(imageUrl: String) = showWarning(imageUrl)

    override fun showSnackbar(text: String) {
        navigationViewModel.showSnackbar(text)
    }

    /**
     * Shows an informational dialog with no actions wired here.
     */
    override fun showRangeProduct() {
        MessageDialog(
                activity = requireActivity(),
                title = getString(R.string.range_dialog_title),
                message = getString(R.string.range_dialog_text)
        ).show()
    }

    /**
     * A message-only dialog with an empty title and no sign-in navigation.
     */
    override fun showUnAuthenticated() {
        MessageDialog(activity = requireActivity(), title = "", message = getString(R.string.sign_in_to_wishlist)).show()
    }

    override fun onPause() {
        super.onPause()
        // Dismisses the snackbar only if it is still shown. The reference is kept, so a later
        // pause checks it again.
        snackbar?.takeIf { it.isShown }?.dismiss()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Registered on each view creation, and every bundle received is handed to the presenter.
        observeBackStackResult<Bundle>(navigationResultKey) { presenter.onFinishAddressBookNavigation(it) }
        // The Compose app bar holds a scrollable title row with a trailing icon, plus a share
        // action that calls generateQrCode.
        binding.appBarContainer.setLambdaContent {
            JLAppBar(content = {
                Column(
                        Modifier
                                .fillMaxWidth()
                                .verticalScroll(rememberScrollState())
                ) {
                    TextWithDrawableAtEnd(
                            modifier = Modifier.padding(12.dp),
                            string = R.string.barcode_not_found,
                            alignment = Alignment.Start,
                            style = AppTheme.typography.h2,
                            color = colorResource(R.color.lipstick_field_text_dark_content),
                            drawableId = R.drawable.barcode_head_icon
                    )
                }
            }, secondaryActions = { shareButton(::generateQrCode) })
        }
        // The frame, the scan bar and the empty layout all open the scanner with the same flags as
        // onRetry.
        binding.frameLayout.setOnClickListener { navigationViewModel.openScanOrRequestPermission(true, false) }
        binding.scanBarcodeBinding.scanBarcodeRoot.setOnClickListener { navigationViewModel.openScanOrRequestPermission(true, false) }
        binding.emptyBinding.root.setOnClickListener { navigationViewModel.openScanOrRequestPermission(true, false) }
    }
}
