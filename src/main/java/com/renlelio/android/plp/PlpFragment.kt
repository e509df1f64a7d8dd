package com.renlelio.android.plp

import plp.adapter.ProductListAdapter
import android.graphics.Rect
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.paging.Pager
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.preferences.ArSettingsPreferences
import app.notify.availability2.AvailabilityNotificationPolicy
import app.deeplink3.BrandHeadingMatcher
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import colorsizepicker.ColorSizePickerFragmentArgs
import colorsizesheet.ColorSizeSheetArgs
import com.renlelio.android.account_mvvm.presentation.AccountTabContentFragmentArgs
import com.renlelio.android.content.WebViewContentFragmentArgs
import com.renlelio.android.core.account.AccountTabType
import com.renlelio.android.core.models.fennoTia.Rating
import com.renlelio.android.core.models.enums.BottomNavTabType
import com.renlelio.android.core.models.notify_availability.CustomerNotifiableEvents
import com.renlelio.android.core.models.notify_availability.FromNotifyWhenAvailable
import com.renlelio.android.core.models.notify_availability.BravaZoProductDetails
import com.renlelio.android.core.models.ui.BaseBottomSheetUiModel
import com.renlelio.android.core.models.wishlist.WishList
import com.renlelio.android.core.presentation.fragmentConfiguration.FragmentConfiguration
import com.renlelio.android.fennoTia.presentation.FennoTiaBottomSheetDialogFragmentArgs
import com.renlelio.android.fennoTia.presentation.FennoTiaFragmentArgs
import com.renlelio.android.family_life.presentation.family_life_information.ValriNoInformationFragmentArgs
import com.renlelio.android.notifyWhenAvailable.presentation.NotifyWhenAvailableBottomSheetArgs
import com.renlelio.android.notifyWhenAvailable.presentation.NotifyWhenAvailableFragmentArgs
import com.renlelio.android.pdp.presentation.PdpFragmentArgs
import com.renlelio.android.plp.databinding.FragmentPlpBinding
import com.renlelio.android.plp.model.FilterAndCategoryChipModel
import com.renlelio.android.plp.model.PlpViewMode
import com.renlelio.android.plp.model.SuggestedFilterChipModel
import com.renlelio.android.plp_mvvm.presentation.refinements.RefinementsFragmentArgs
import com.renlelio.android.product_common.models.ColorSizeModel
import com.renlelio.android.product_common.models.FilterAndCategory
import com.renlelio.android.product_common.models.SuggestedFilter
import com.renlelio.android.ui.views.dialogs.ActionPromptDialog
import com.renlelio.android.ui.views.dialogs.JLAlertDialog
import com.renlelio.android.ui.views.dialogs.JLDialogBuilder
import com.renlelio.android.ui.views.dialogs.ListBottomSheetDialogArgs
import com.renlelio.android.ui.views.dialogs.addOkButton
import com.renlelio.android.wishlist_basket_common.presentation.wl_alert.WishListAlertArgs
import theme.setThemedContent
import dagger.hilt.android.AndroidEntryPoint
import decoration.ItemDecorationFactory
import app.deeplink.DeepLinkResolver
import app.core.tracking.CheckoutErrorReporter
import experiment.flags.SingleGridViewExperiment
import extensions.collectFlow
import extensions.isNightModeCompat
import extensions.isTabletCompat
import extensions.isTabletLayout
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import app.core.values.StringValued
import app.notifyme.NotifyMeElmeLiaPickerFragmentArgs
import app.prefs.ImageSwipePreferences
import productitems.ProductUiItem
import app.analytics.helpers.SkuHelper
import sms.openSmsApp
import app.network.response.UrlManager
import app.support2.HtmlLinkHost
import app.support2.ImageUrlBuilder
import viewutils.dpToPx
import viewutils.gone
import viewutils.setAccessibilityText
import viewutils.visible

@AndroidEntryPoint
class PlpFragment : PlpBaseFragment<ProductListPresenter, PlpView, PlpListener>(R.layout.fragment_plp),
    PlpView {

    /**
     * The binding is made on the view already inflated from fragment_plp. It does not inflate a
     * new one.
     */
    val binding: FragmentPlpBinding by viewBinding(CreateMethod.BIND)

    @Inject
    lateinit var itemDecorationFactory: ItemDecorationFactory

    @Inject
    lateinit var stockBravaZoUtil: AvailabilityNotificationPolicy

    @Inject
    lateinit var deeplinkBuilder: DeepLinkResolver

    @Inject
    lateinit var urlManager: UrlManager

    @Inject
    lateinit var plpPreferencesManager: ImageSwipePreferences

    @Inject
    lateinit var brandHeadingMatcher: BrandHeadingMatcher

    @Inject
    lateinit var singleGridViewExperiment: SingleGridViewExperiment

    @Inject
    lateinit var arSharedPreferencesManager: ArSettingsPreferences

    @Inject
    lateinit var urlProvider: ImageUrlBuilder

    @Inject
    lateinit var productUtils: SkuHelper

    @Inject
    lateinit var diagnosticHelper: CheckoutErrorReporter

    @Inject
    lateinit var textViewLinkUtils: HtmlLinkHost

    /**
     * Built once per fragment instance, on first access, which needs an attached activity. The
     * tablet and night-mode flags and the experiment flag are read at that moment and are not
     * re-read for later views.
     */
    val plpPagedAdapter by lazy {
        ProductListAdapter(
            presenter::onProductClicked,
            presenter::onWishListClicked,
            presenter::onColorSwatchSelected,
            presenter::onFennoTiaClicked,
            presenter::onProductImpression,
            imageLoader,
            urlProvider,
            productUtils,
            requireActivity().isTabletCompat(),
            requireActivity().isNightModeCompat(),
            presenter::onNotifyMeClicked,
            presenter::onQuickAddClicked,
            presenter::onBannerClicked,
            presenter::onSponsoredProductClicked,
            stockBravaZoUtil,
            presenter::onLoadMoreRetry,
            presenter::onImageSwiped,
            presenter::onReviewsClicked,
            plpPreferencesManager,
            presenter::onArButtonClicked,
            presenter::onBrandHeadingClicked,
            singleGridViewExperiment.isEnabled,
            presenter::onViewModeToggled,
            this::openUrl,
            presenter::onPromotionClicked,
            presenter::onSuggestedSearchClicked,
            presenter::onFilterChipClicked,
            presenter::onCarouselScrolled,
            presenter::onProductVisible
        )
    }

    override fun showBusyIndicator() {
        mainViewModel.onAddToBasketClicked(
            bottomNavTabType = BottomNavTabType.ACCOUNT,
            accountTabId = R.id.accountTabContentFragment,
            args = AccountTabContentFragmentArgs(
                isFromDeepLink = true,
                accountTabType = AccountTabType.REWARDS
            ).toBundle()
        )
    }

    fun initializeGridView() {
        // The column count comes from an integer resource, so it can differ by device
        // configuration.
        val spanCount = getGridSpanCount()
        val layoutManager = object : GridLayoutManager(context, spanCount) {
            override fun requestChildRectangleOnScreen(
                parent: RecyclerView,
                child: View,
                rect: Rect,
                immediate: Boolean,
                focusedChildVisible: Boolean
            ): Boolean {
                // Returning false stops the layout manager from scrolling the list by itself to
                // bring a focused child's rectangle on screen, so focus moving inside an item does
                // not shift the list.
                return false
            }
        }
        layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {

            override fun getSpanSize(position: Int): Int {
                // Positions that are unset or past the adapter's current count get a single cell,
                // so the lookup never reads beyond the list it is laying out.
                if (position == RecyclerView.NO_POSITION ||
                    position >= plpPagedAdapter.itemCount
                ) return 1

                // The snapshot holds only loaded items. A position with no entry gives null, and
                // null falls through to a one-cell span below.
                val item: StringValued? = plpPagedAdapter.snapshot().items.getOrNull(position)

                // Full-screen items take the whole row
                if (item?.isFullScreenSize() == true) {
                    // A full-screen item spans every column. With a span count of 2, such an item
                    // takes both cells and so fills its row alone.
                    return spanCount
                }

                return 1
            }
        }

        binding.rvProducts.layoutManager = layoutManager
    }

    private fun initializeLinearView() {
        binding.rvProducts.layoutManager = object : LinearLayoutManager(context, RecyclerView.VERTICAL, false) {
            override fun requestChildRectangleOnScreen(
                parent: RecyclerView,
                child: View,
                rect: Rect,
                immediate: Boolean,
                focusedChildVisible: Boolean
            ): Boolean {
                // Same rule as the grid: focus changes inside a row never scroll the list.
                return false
            }
        }
    }

    override fun showFennoTia(
        rating: Rating,
        productId: String,
        origin: String?,
        contentId: String?,
        contentSlotId: String?
    ) {
        // Tablet layouts open the energy rating as a screen and other layouts open it as a bottom
        // sheet. Null origin and content ids are sent as empty strings in both.
        if (requireContext().isTabletLayout()) {
            navigateToDestination(
                destinationRes = R.id.fennoTiaFragment,
                args = FennoTiaFragmentArgs(
                    rating,
                    productId,
                    origin ?: "",
                    contentId ?: "",
                    contentSlotId ?: ""
                ).toBundle()
            )
        } else {
            navigateToDestination(
                destinationRes = R.id.action_fennoTia_bottomSheetDialog,
                args = FennoTiaBottomSheetDialogFragmentArgs(
                    rating,
                    productId,
                    origin ?: "",
                    contentId ?: "",
                    contentSlotId ?: ""
                ).toBundle()
            )
        }
    }

    override fun showMessage2(redirectPath: String) {
        navigateToDestination(
            destinationRes = R.id.webViewContentFragment,
            args = WebViewContentFragmentArgs(
                redirectPath = redirectPath,
                isLoadForSpecificUrl = true,
                fragmentConfiguration = FragmentConfiguration()
            ).toBundle()
        )
    }

    override fun setNotified(skuId: String, imageUrl: String) {
        hideKeyboard()
        mainViewModel.addToBasket(
            skuId = skuId,
            quantity = 1,
            selectedGiftCards = listOf(),
            fulfillmentType = null,
            isBackInStockProduct = true,
            triggerAnalyticAddToBasket = { presenter.onAddedToBasket(imageUrl) }
        )
    }

    override fun onNotifyChanged(
        colorSizeModel: ColorSizeModel,
        events: CustomerNotifiableEvents?
    ) {
        navigateToDestination(
            destinationRes = R.id.action_plp_to_notifyMe,
            args = NotifyMeElmeLiaPickerFragmentArgs(colorSizeModel, false, events).toBundle()
        )
    }

    override fun showTitle(contentPath: String) {
        navigateToDestination(
            destinationRes = R.id.webViewContentFragment,
            args = WebViewContentFragmentArgs(
                redirectPath = contentPath,
                fragmentConfiguration = FragmentConfiguration()
            ).toBundle()
        )
    }

    override fun showGenericError() {
        mainViewModel.showSnackbar(getString(2132018124))
    }

    override fun openPlp(position: Int, uuid: String) {
        navigateToDestination(2131361936, PlpFragmentArgs(uuid, position).toBundle(), false)
    }

    override fun showMessage(text: String) {
        mainViewModel.showSnackbar(text)
    }

    override fun showBottomSheet(list: ArrayList<BaseBottomSheetUiModel>) {
        // The bottom-sheet arguments take an array, so the list is copied into one.
        navigateToDestination(
            destinationRes = 2131361915,
            args = ListBottomSheetDialogArgs(list.toTypedArray()).toBundle()
        )
    }

    override fun setSortingHidden(isHidden: Boolean) {
        binding.sorting.isVisible = !isHidden
        // The first-to-buy chevron is hidden every time, whatever the sorting flag is.
        binding.firstToBuy.firstToBuyChevron.isVisible = false
    }

    override fun openPdp(
        webSku: String,
        position: Int,
        origin: String?,
        isSponsored: Boolean,
        isFromCarousel: Boolean,
        contentId: String?,
        transitionName: String?
    ) {
        // Whether the product page opens full screen comes from the app configuration at the
        // moment of the click.
        val configuration = FragmentConfiguration(isFullScreen = appConfig.isFullScreenPdpEnabled())
        navigateToDestination(
            destinationRes = 2131361934,
            args = PdpFragmentArgs(
                webSku, null, null, null, null, position, origin, transitionName,
                isSponsored, isFromCarousel, contentId, configuration
            ).toBundle()
        )
    }

    override fun showCategoryNotAvailableDialog() {
        JLAlertDialog.showWithTag(
            requireActivity(),
            "cat-not-av",
            { onBackPressed() },
            { presenter.retry() }
        )
    }

    override fun openSearch() {
        navigateToDestination(2131361885, null, true)
    }

    override fun openUrl(url: String) {
        urlOpener.open(requireActivity(), url, true)
    }

    override fun reloadPlp(
        position: Int,
        idInCache: String,
        isFromCategory: Boolean,
        isFromBrand: Boolean,
        isFromOffer: Boolean
    ) {
        onBackPressed()
        navigateToDestination(
            destinationRes = 2131361936,
            args = PlpFragmentArgs(
                idInCache,
                position,
                isFromCategory = isFromCategory,
                isFromBrand = isFromBrand,
                isFromOffer = isFromOffer
            ).toBundle()
        )
    }

    override fun getCurrentQuery(): String = presenter.currentQuery()

    override fun showSelectedFilters(filters: List<FilterAndCategory>, isRefined: Boolean, text: String) {
        val filterText: String
        val filterDescription: String
        // With no filters, the button text and its content description use the same string.
        // Otherwise the count goes in as text, so 3 filters pass "3" to both formats.
        if (filters.isEmpty()) {
            filterText = getString(2132017973)
            filterDescription = getString(2132017973)
        } else {
            filterText = getString(2132017975, filters.size.toString())
            filterDescription = getString(2132017974, filters.size.toString())
        }
        binding.sortAndFilter.filterButton.text = filterText
        binding.sortAndFilter.filterButton.contentDescription = filterDescription
        val chips = filters.map { FilterAndCategoryChipModel(it) }
        with(binding.sortAndFilter) {
            // Four cases of filters against chips already shown. Chips are added the first time,
            // updated in place when some are already shown, and removed when the filters become
            // empty. When both are empty, the row is only hidden.
            if (filters.isNotEmpty() && tagChipList.isChipListEmpty()) {
                showFilterChips()
                tagChipList.addChips(chips)
            } else if (filters.isEmpty() && !tagChipList.isChipListEmpty()) {
                tagChipList.gone()
                clearFilters.gone()
                tagChipList.removeAllChips(false)
            } else if (filters.isNotEmpty() && !tagChipList.isChipListEmpty()) {
                showFilterChips()
                tagChipList.updateChips(chips)
            } else if (filters.isEmpty()) {
                tagChipList.gone()
                clearFilters.gone()
            }
        }
    }

    override fun showProgress(isVisible: Boolean) {
        mainViewModel.setLoading(isVisible)
    }

    override fun setupProductList(itemSpacing: Int) {
        // A linear list is used only when the saved mode is single view, the experiment is on and
        // the layout is not a tablet one. Every other combination gets the grid.
        if (presenter.viewModePreference.get() == PlpViewMode.SINGLE_VIEW.value) {
            if (singleGridViewExperiment.isEnabled) {
                if (!requireContext().isTabletLayout()) {
                    initializeLinearView()
                } else {
                    initializeGridView()
                }
            } else {
                initializeGridView()
            }
        } else {
            initializeGridView()
        }
        binding.rvProducts.adapter = plpPagedAdapter
        binding.rvProducts.addItemDecoration(
            itemDecorationFactory.createProductDecoration(
                plpPagedAdapter,
                requireContext().dpToPx(itemSpacing)
            )
        )
    }

    override fun showDidYouMean(
        resultCount: Int,
        searchTerm: String,
        correctSearchTerm: String,
        alternativeSuggestions: List<String>?
    ) {
        // The accessibility text is the corrected term followed by every alternative, joined by
        // single spaces. For "shoes" with ["boots"], that gives "shoes boots".
        binding.didYouMean.layoutDidYouMean.setAccessibilityText {
            (listOf(correctSearchTerm) + alternativeSuggestions.orEmpty()).joinToString(" ")
        }
        binding.didYouMean.tvDidYouMean.text =
            getString(2132017870, searchTerm, resultCount, correctSearchTerm)
        // The text is always set, but it is shown only when there is a non-blank corrected term.
        binding.didYouMean.tvDidYouMean.isVisible = correctSearchTerm.isNotBlank()
        if (!alternativeSuggestions.isNullOrEmpty()) {
            // For suggestions ["a", "b"] this builds " '<a href="a">a</a>', '<a href="b">b</a>',".
            // The dropLast below removes only that final comma.
            var suggestionLinks = ""
            alternativeSuggestions.map { suggestion ->
                suggestionLinks = suggestionLinks + " '<a href=\"" + suggestion + "\">" + suggestion + "</a>',"
            }
            // Drop the trailing comma
            val suggestionText = suggestionLinks.dropLast(1)
            textViewLinkUtils.setLinkedText(
                binding.didYouMean.tvAlternativeSuggestion,
                getString(2132017869, suggestionText)
            ) { suggestion -> presenter.onAlternativeSuggestionClicked(suggestion) }
            binding.didYouMean.tvAlternativeSuggestion.visible()
        } else {
            binding.didYouMean.tvAlternativeSuggestion.gone()
        }
    }

    override fun openValriNoInformation() {
        navigateToDestination(
            destinationRes = 2131361904,
            args = ValriNoInformationFragmentArgs(2131363234, FragmentConfiguration()).toBundle()
        )
    }

    override fun hideDidYouMean() {
        binding.didYouMean.layoutDidYouMean.gone()
    }

    override fun showAuthenticationDialog() {
        val dialog = ActionPromptDialog(
            requireActivity(),
            { presenter.onSignInClicked() },
            { presenter.onCreateAccountClicked() },
            {}
        )
        dialog.show(requireActivity().supportFragmentManager)
    }

    override fun showUnavailableDialog() {
        JLAlertDialog(requireActivity(), getString(2132018734), getString(2132018733)).show()
    }

    override fun showUnavailableAlert() {
        val builder = JLDialogBuilder(requireContext()).setTitle(2132018734).setMessage(2132018733)
        builder.addOkButton()
        builder.show()
    }

    override fun openColorSizeSheet(colorSizeModel: ColorSizeModel, isFromQuickAdd: Boolean) {
        navigateToDestination(
            destinationRes = 2131361972,
            args = ColorSizeSheetArgs(colorSizeModel, false, false).toBundle()
        )
    }

    override fun submitList(pagedList: Pager<Int, StringValued>, scrollToTop: Boolean) {
        lifecycleScope.launch {
            // collectLatest cancels an unfinished submitData when the pager emits newer
            // PagingData, so the adapter only completes presenting the most recent emission.
            pagedList.flow.collectLatest { plpPagedAdapter.submitData(it) }
        }
        if (scrollToTop) {
            // The scroll is posted to a later pass of the main message queue instead of running at
            // once, after the layout work already queued for the list.
            binding.rvProducts.post { binding.rvProducts.scrollToPosition(0) }
        }
    }

    override fun updateWishListState(position: Int, payload: Int, isWishListed: Boolean) {
        // Only loaded product items are changed. Positions with no loaded item, and other item
        // types, are ignored without notifying.
        val item = plpPagedAdapter.snapshot().items.getOrNull(position)
        if (item is ProductUiItem) {
            item.isWishListed = isWishListed
            // The payload is passed so the holder can rebind just the part that changed, not the
            // whole item.
            plpPagedAdapter.notifyItemChanged(position, payload)
        }
    }

    override fun openRefinements(refinementDataId: String, isChanelSunglasses: Boolean, isFromSearch: Boolean) {
        navigateToDestination(
            destinationRes = 2131361948,
            args = RefinementsFragmentArgs(refinementDataId, isChanelSunglasses).toBundle()
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        androidx.fragment.app.q_2.a(this) { presenter.onResultReceived(it) }
    }

    override fun onDestroyView() {
        // The adapter is lazy and lives as long as the fragment, longer than this view. Detaching
        // it here stops the old RecyclerView from staying referenced through it, and lets the next
        // view take the same adapter.
        binding.rvProducts.adapter = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireActivity().isTabletCompat()
        requireActivity().isNightModeCompat()
        arSharedPreferencesManager.lipstickConfig().isEnabled()
        arSharedPreferencesManager.tryOnConfig().isAvailable()
        arSharedPreferencesManager.lipstickConfig().excludedBrands()
        collectFlow(viewEvents) { presenter.onViewEvent(it) }
        binding.appBarContainer.setThemedContent {
            PlpAppBar(presenter)
        }
        binding.contentContainer.setBackgroundColor(requireContext().getColor(2131099688))
        with(binding.sortAndFilter) {
            sortButton.setOnClickListener { presenter.onSortClicked() }
            filterButton.setOnClickListener { presenter.onFilterClicked() }
            // The delegate gets both the sort-and-filter binding and this fragment.
            sortButton.accessibilityDelegate = SortButtonAccessibilityDelegate(this, this@PlpFragment)
            suggestedChipList.onClicked = { presenter.onSuggestedFilterClicked(it) }
        }
        val tagChipList = binding.sortAndFilter.tagChipList
        // These callbacks are set on each new view, so a recreated view gets its own listeners.
        tagChipList.onRemoved = { presenter.onFilterRemoved(it) }
        tagChipList.onRemovedAll = { presenter.onAllFiltersRemoved() }
    }

    override fun showSuggestedFilters(suggestedFilters: List<SuggestedFilter>) {
        val chips = suggestedFilters.map { SuggestedFilterChipModel(it) }
        with(binding.sortAndFilter) {
            // Unlike the selected-filter row, there is no branch for empty suggestions with an
            // empty chip list, so in that case the group's visibility is left as it was.
            if (suggestedFilters.isNotEmpty() && suggestedChipList.isChipListEmpty()) {
                constraintSuggestedGroup.visible()
                suggestedChipList.addChips(chips)
            } else if (suggestedFilters.isEmpty() && !suggestedChipList.isChipListEmpty()) {
                constraintSuggestedGroup.gone()
                suggestedChipList.removeAllChips(true)
            } else if (suggestedFilters.isNotEmpty() && !suggestedChipList.isChipListEmpty()) {
                constraintSuggestedGroup.visible()
                suggestedChipList.updateChips(chips)
            }
        }
    }

    override fun showWishListDialog(
        wishLists: List<WishList>,
        sku: String,
        productId: String,
        price: String,
        pageType: String
    ) {
        // The dialog's outcome comes back under the "nav_dialog_result" key and is passed on to
        // the presenter.
        navigateForResult(
            2131361974,
            WishListAlertArgs(wishLists.toTypedArray(), sku, productId, price, pageType).toBundle(),
            "nav_dialog_result"
        ) { result -> presenter.onWishListDialogResult(result) }
    }

    override fun openPlpFromSearch(position: Int, id: String) {
        navigateToDestination(
            2131361936,
            PlpFragmentArgs(id, position, isSearchResult = true).toBundle(),
            false
        )
    }

    override fun sendSms(phoneNumber: String, smsText: String) {
        openSmsApp(phoneNumber, smsText, diagnosticHelper)
    }

    override fun updateTitle(title: String) {
        setToolbarTitle(title)
    }

    override fun openNotifyWhenAvailable(
        bravaZoProductDetails: BravaZoProductDetails,
        topLevelCategory: String,
        events: CustomerNotifiableEvents?
    ) {
        // This is true only when events is present and its preorder-launch flag is exactly true.
        // Null events and a null flag both give false.
        val isPreorderLaunch = if (events != null) events.onPreorderLaunch == true else false
        // Tablet layouts open the full notify screen and other layouts open the bottom sheet. Both
        // get the same arguments, with PLP as the origin.
        if (requireContext().isTabletLayout()) {
            val from = FromNotifyWhenAvailable.PLP
            navigateToDestination(
                destinationRes = 2131361977,
                args = NotifyWhenAvailableFragmentArgs(
                    bravaZoProductDetails,
                    isPreorderLaunch,
                    topLevelCategory,
                    false,
                    from
                ).toBundle()
            )
        } else {
            val from = FromNotifyWhenAvailable.PLP
            navigateToDestination(
                destinationRes = 2131361976,
                args = NotifyWhenAvailableBottomSheetArgs(
                    bravaZoProductDetails,
                    isPreorderLaunch,
                    topLevelCategory,
                    false,
                    from
                ).toBundle()
            )
        }
    }

    override fun openSponsoredProduct(
        url: String,
        citrusAdId: String,
        citrusAdIdArgKey: String,
        citrusClickedArgKey: String,
        campaignNameArgKey: String,
        campaignName: String?,
        citrusHeaderKey: String,
        citrusHeaderValue: String?
    ) {
        // The URL is parsed, turned into a deep link string, then parsed again for the scheme
        // update before navigation.
        val deepLink = deeplinkBuilder.buildDeepLink(Uri.parse(url))
        // Ad arguments are attached only when the ad id is non-empty. Otherwise the deep link is
        // opened with no extra bundle. The campaign name and header value may be null inside the
        // bundle.
        val bundle = if (citrusAdId.length > 0) {
            bundleOf(
                citrusAdIdArgKey to citrusAdId,
                citrusClickedArgKey to true,
                campaignNameArgKey to campaignName,
                citrusHeaderKey to citrusHeaderValue
            )
        } else {
            null
        }
        navigateToDeepLink(urlManager.updateJLFromWebScheme(Uri.parse(deepLink)), bundle)
    }

    override fun openColorSizePicker(
        colorSizeModel: ColorSizeModel,
        skuId: String,
        events: CustomerNotifiableEvents?,
        categoryCrumbs: List<String>
    ) {
        // Navigation arguments take arrays, so the crumbs list is copied into one.
        val crumbs = categoryCrumbs.toTypedArray()
        navigateToDestination(
            destinationRes = 2131361870,
            args = ColorSizePickerFragmentArgs(colorSizeModel, skuId, crumbs, events).toBundle()
        )
    }

    fun showFilterChips() {
        with(binding.sortAndFilter) {
            tagChipList.visible()
            clearFilters.visible()
            // Every call replaces this listener. Clearing removes every chip from the
            // selected-filter list.
            clearFilters.setOnClickListener { tagChipList.removeAllChips(true) }
        }
    }

    private fun getGridSpanCount(): Int {
        return resources
            .getInteger(R.integer.products_grid_span_count)
    }
}
