/*
 * Shows a paged product list and carries out the view side of a presenter's product-list contract.
 * The presenter calls the PlpView overrides here to update the sort and filter bar, chips, titles
 * and dialogs, or to navigate elsewhere. User actions flow back to the presenter through the
 * adapter callbacks and click listeners. onViewCreated must call scrollToPosition, which chooses a
 * grid or linear layout, attaches the lazily built adapter and adds spacing once. Paged data then
 * arrives through submitPagingData, which keeps one collector job at a time. The adapter lives
 * with the fragment rather than its view, so onDestroyView detaches it from the list.
 */
package com.renlelio.android.plp

import plp.adapter.ProductListAdapter
import android.graphics.Rect
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.paging.Pager
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.preferences.ArSettingsPreferences
import app.notify.availability2.AvailabilityNotificationPolicy
import app.deeplink3.BrandHeadingMatcher
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import basket.elmelia.AddToBasketElmeLiaPickerFragmentArgs
import app.wishlist.elmelia.WishListElmeLiaPickerFragmentArgs
import com.renlelio.android.account_mvvm.presentation.AccountTabHostFragmentArgs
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
import com.renlelio.android.fennoTia.presentation.FennoTiaDialogFragmentArgs
import com.renlelio.android.family_life.presentation.family_life_information.ValriNoFragmentArgs
import com.renlelio.android.notifyWhenAvailable.presentation.NotifyWhenAvailableBottomSheetDialogFragmentArgs
import com.renlelio.android.notifyWhenAvailable.presentation.NotifyWhenAvailableDialogFragmentArgs
import com.renlelio.android.pdp.presentation.PDPFragmentArgs
import com.renlelio.android.plp.databinding.FragmentPlpBinding
import com.renlelio.android.plp.model.FilterAndCategoryChipModel
import com.renlelio.android.plp.model.PlpViewMode
import com.renlelio.android.plp.model.SuggestedFilterChipModel
import com.renlelio.android.plp_mvvm.presentation.refinements.RefinementsFragmentArgs
import com.renlelio.android.product_common.models.ColorSizeModel
import com.renlelio.android.product_common.models.FilterAndCategory
import com.renlelio.android.product_common.models.SuggestedFilter
import com.renlelio.android.ui.views.dialogs.SignInDialog
import com.renlelio.android.ui.views.dialogs.MessageDialog
import com.renlelio.android.ui.views.dialogs.ThemedAlertDialogBuilder
import com.renlelio.android.ui.views.dialogs.JLBottomSheetDialogFragmentArgs
import com.renlelio.android.ui.views.dialogs.setPositiveButton2 as addOkButton
import com.renlelio.android.wishlist_basket_common.presentation.wl_alert.WLsDialogFragmentArgs
import com.renlelio.android.wishlist_basket_common.domain.model.WLActionItem
import theme.setThemedContent
import app.ui.compose2.JLAppBar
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
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.launch
import app.ui.stub.ViewTypes
import app.notifyme.NotifyMeElmeLiaPickerFragmentArgs
import app.prefs.ImageSwipePreferences
import app.plp.model.ProductItemModel
import app.analytics.helpers.SkuHelper
import app.intent.sendSms
import app.network.response.UrlManager
import app.support2.HtmlLinkHost
import app.support2.ImageUrlBuilder
import app.util2.dpToPx
import app.ui.compose2.hide
import viewutils.setAccessibilityText
import app.ui.compose2.show

@AndroidEntryPoint
class PlpFragment : PlpBaseFragment<ProductListPresenter, PlpView, PlpListener>(R.layout.fragment_plp),
    PlpView {

    /**
     * Bound to the view inflated from R.layout.fragment_plp, so it can only be read between
     * onViewCreated and onDestroyView; every method touching it relies on the view being alive.
     */
    val binding: FragmentPlpBinding by viewBinding(CreateMethod.BIND)

    /** The screen's view events for the presenter; this version of the list sends none. */
    private val viewEvents = emptyFlow<Any>()

    /** The collector of the most recently submitted pager; a newer pager replaces it. */
    private var pagingJob: Job? = null

    /**
     * Builds the single spacing decoration that scrollToPosition adds to the product list.
     */
    @Inject
    lateinit var itemDecorationFactory: ItemDecorationFactory

    /**
     * Passed straight into the adapter, which uses it for its availability-notification handling.
     */
    @Inject
    lateinit var stockBravaZoUtil: AvailabilityNotificationPolicy

    @Inject
    lateinit var deeplinkBuilder: DeepLinkResolver

    @Inject
    lateinit var urlManager: UrlManager

    /**
     * Handed to the adapter together with presenter::onImageSwiped.
     */
    @Inject
    lateinit var plpPreferencesManager: ImageSwipePreferences

    @Inject
    lateinit var brandHeadingMatcher: BrandHeadingMatcher

    /**
     * Its isEnabled flag reaches the adapter and also decides in scrollToPosition whether a
     * single-column linear layout is allowed.
     */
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
     * Built on first access, which happens during onViewCreated's call to scrollToPosition. It
     * belongs to the fragment rather than the view, so a re-created view reuses the same adapter
     * and its loaded pages.
     */
    val plpPagedAdapter by lazy {
        // Nearly every argument routes an item action back to the presenter or to a method of this
        // fragment. The ad-click lambda turns null url, id and key into empty strings before
        // tracking.
        ProductListAdapter(
            presenter::onProductClicked,
            presenter::onAddToBasketClicked,
            presenter::onColorSwatchSelected,
            presenter::onNotifyMeClicked,
            presenter::onFennoTiaClicked,
            imageLoader,
            urlProvider,
            productUtils,
            requireActivity().isTabletCompat(),
            requireActivity().isNightModeCompat(),
            ChanelBannerClick(presenter),
            DiorBannerClick(presenter),
            SpecialBannerClick(presenter),
            AnydayBannerClick(presenter),
            stockBravaZoUtil,
            this::showErrorMessage,
            { url, adId, clickedKey, campaignName, header -> presenter.trackCitrusAdClick(url.orEmpty(), adId.orEmpty(), clickedKey.orEmpty(), campaignName, header) },
            this::openValriNoInformation,
            plpPreferencesManager,
            presenter::onImageSwiped,
            this::openRewardsPebble,
            singleGridViewExperiment.isEnabled,
            presenter::isSingleView,
            // the mode chosen is stored, then the list is set up again in it
            { isSingleView -> presenter.onSwitchLayoutChange(isSingleView); scrollToPosition(8) },
            presenter.trackSingleViewToggleUseCase::invoke,
            presenter.trackGridViewToggleUseCase::invoke,
            presenter.accountPreferencesManager::isFilterRewardTooltipSeen,
            { presenter.accountPreferencesManager.setFilterRewardTooltipSeen(true) },
            AnydayBannerClick(presenter)
        )
    }

    /**
     * Switches the bottom navigation to the account tab and opens its rewards section, requiring
     * login first; the adapter calls this from its items.
     */
    fun openRewardsPebble() {
        navigationViewModel.selectBottomNavigationTab(
            tabType = BottomNavTabType.ACCOUNT,
            resId = R.id.accountTabContentFragment,
            bundle = AccountTabHostFragmentArgs(
                needsLogin = true,
                accountTabType = AccountTabType.REWARDS
            ).toBundle()
        )
    }

    /**
     * Sets a grid layout whose span count comes from resources, with full-screen items stretched
     * across a whole row.
     */
    fun initializeGridView() {
        val spanCount = getGridSpanCount()
        // Returning false without scrolling means the list never jumps by itself when a child asks
        // to be brought on screen, for example on focus.
        val layoutManager = object : GridLayoutManager(context, spanCount) {
            override fun requestChildRectangleOnScreen(
                parent: RecyclerView,
                child: View,
                rect: Rect,
                immediate: Boolean,
                focusedChildVisible: Boolean
            ): Boolean {
                return false
            }
        }
        layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {

            override fun getSpanSize(position: Int): Int {
                // Positions the adapter does not currently hold take one column instead of
                // reaching into the snapshot.
                if (position == RecyclerView.NO_POSITION ||
                    position >= plpPagedAdapter.itemCount
                ) return 1

                // The snapshot holds the currently loaded items; a position with no item there
                // gives null and falls through to one column.
                val item: ViewTypes? = plpPagedAdapter.snapshot().items.getOrNull(position)

                // Full-screen items take the whole row
                if (item?.isFullScreenSize == true) {
                    // With a span count of 2, a full-screen banner returns 2 and fills the row
                    // alone, while each product card returns 1 and shares the row with one other
                    // card.
                    return spanCount
                }

                return 1
            }
        }

        // Replaces any layout manager set before, which lets scrollToPosition switch between grid
        // and linear on demand.
        binding.productsList.layoutManager = layoutManager
    }

    /**
     * Sets a vertical single-column layout with the same override that stops automatic scrolling
     * toward a child.
     */
    private fun initializeLinearView() {
        binding.productsList.layoutManager = object : LinearLayoutManager(context, RecyclerView.VERTICAL, false) {
            override fun requestChildRectangleOnScreen(
                parent: RecyclerView,
                child: View,
                rect: Rect,
                immediate: Boolean,
                focusedChildVisible: Boolean
            ): Boolean {
                return false
            }
        }
    }

    /**
     * Tablet layouts get a dialog and other layouts a bottom sheet. A null origin, content id or
     * slot id is passed on as an empty string. Note that the two argument classes take productId
     * and rating in opposite order.
     */
    override fun showFennoTia(
        rating: Rating,
        productId: String,
        origin: String?,
        contentId: String?,
        contentSlotId: String?
    ) {
        if (requireContext().isTabletLayout()) {
            navigateToDestination(
                destinationRes = R.id.fennoTiaFragment,
                args = FennoTiaDialogFragmentArgs(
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
                    productId,
                    rating,
                    origin ?: "",
                    contentId ?: "",
                    contentSlotId ?: ""
                ).toBundle()
            )
        }
    }

    /**
     * Opens the web content screen with the path used exactly as given (useUrlWithoutConvert),
     * unlike showTitle, which leaves that flag at its default.
     */
    override fun showMessage2(redirectPath: String) {
        navigateToDestination(
            destinationRes = R.id.webViewContentFragment,
            args = WebViewContentFragmentArgs(
                contentUrl = redirectPath,
                useUrlWithoutConvert = true,
                fragmentConfiguration = FragmentConfiguration()
            ).toBundle()
        )
    }

    /**
     * Hides the keyboard, then adds one unit of the SKU with no services and the maximum-quantity
     * warning enabled. The basket animation with imageUrl runs only in the callback after the
     * product is added.
     */
    override fun setNotified(skuId: String, imageUrl: String) {
        hideKeyboard()
        navigationViewModel.addToBasket(
            skuId = skuId,
            quantity = 1,
            services = listOf(),
            asafProperties = null,
            throwMaxItemsQuantityWarning = true,
            onProductAdded = { navigationViewModel.showBasketAnimation(imageUrl) }
        )
    }

    /**
     * Opens the notify-me picker for the chosen colour and size, passing along the notifiable
     * events, which may be null.
     */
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
                contentUrl = contentPath,
                fragmentConfiguration = FragmentConfiguration()
            ).toBundle()
        )
    }

    /**
     * Shows the fixed error text as a snackbar through the shared navigation view model.
     */
    fun showGenericError() {
        navigationViewModel.showSnackbar(getString(R.string.plp_fragment_get_string_3))
    }

    /**
     * Opens a new list screen for the given uuid and position without animation.
     */
    override fun applyUuid(position: Int, uuid: String) {
        navigateToDestination(R.id.action_plp_from_search, PlpFragmentArgs(uuid, position).toBundle(), false)
    }

    override fun showWishListMessage(text: String) {
        navigationViewModel.showSnackbar(text)
    }

    /**
     * The bottom sheet arguments take an array, so the list is copied into one.
     */
    override fun showBottomSheet(list: ArrayList<BaseBottomSheetUiModel>) {
        navigateToDestination(
            destinationRes = R.id.action_list_bottom_sheet,
            args = JLBottomSheetDialogFragmentArgs(list.toTypedArray()).toBundle()
        )
    }

    /**
     * The sort and filter bar is shown exactly when isHidden is false, while the banner image is
     * hidden on every call.
     */
    override fun setRefreshing(isHidden: Boolean) {
        binding.fieldSortAndFilter.root.isVisible = !isHidden
        binding.fieldZenriVan.bannerImage.isVisible = false
    }

    /**
     * Maps the list's values onto the product page arguments: position becomes cameFrom, origin
     * becomes findingMethod, and contentId becomes the sponsored advert id.
     */
    override fun showProducts(
        webSku: String,
        position: Int,
        origin: String?,
        isSponsored: Boolean,
        isFromCarousel: Boolean,
        contentId: String?,
        transitionName: String?
    ) {
        // The product page opens with the bottom bar hidden, as the other screens open it.
        val configuration = FragmentConfiguration(hideBottomNavigationView = true)
        navigateToDestination(
            destinationRes = R.id.action_pdp,
            args = PDPFragmentArgs(
                productId = webSku, findingMethod = origin, cameFrom = position,
                isCitrusAdClicked = isSponsored, sponsoredProductAdvertId = contentId, fragmentConfiguration = configuration
            ).toBundle()
        )
    }

    /**
     * The dialog's first callback leaves this screen, and the second reloads the wish list and
     * then refreshes the results.
     */
    override fun showNoResults() {
        MessageDialog.show(
            requireActivity(),
            "cat-not-av",
            { onBackPressed() },
            { presenter.loadWishlistThenRefresh() }
        )
    }

    /**
     * Opens global search with animation.
     */
    fun openSearch() {
        navigateToDestination(R.id.action_global_search, null, true)
    }

    /**
     * Opens the url in a browser through browserLauncher; the adapter also receives this method as
     * a callback for its items.
     */
    override fun showErrorMessage(url: String) {
        browserLauncher.openUrl(requireActivity(), url, true)
    }

    /**
     * Calls onBackPressed before navigating, so the new list screen for the cached id and position
     * starts from wherever that back step leaves the navigation. The three source flags are passed
     * through unchanged.
     */
    override fun restoreFromCache(
        position: Int,
        idInCache: String,
        isFromCategory: Boolean,
        isFromBrand: Boolean,
        isFromOffer: Boolean
    ) {
        onBackPressed()
        navigateToDestination(
            destinationRes = R.id.action_plp_from_search,
            args = PlpFragmentArgs(
                idInCache,
                position,
                isFromCategory,
                isFromBrand,
                isFromOffer
            ).toBundle()
        )
    }

    /**
     * Gives an empty string when the presenter holds no keyword.
     */
    fun getCurrentQuery(): String = presenter.refinementsData.keyword.orEmpty()

    /**
     * The filter button shows a count when filters exist; for example, three filters fill both
     * plp_fragment_filter and filter_description with "3". With no filters, both text and
     * description fall back to the plain filter string.
     */
    override fun showRefinementData(filters: List<*>, isRefined: Boolean, text: String) {
        val filterText: String
        val filterDescription: String
        if (filters.isEmpty()) {
            filterText = getString(R.string.filter)
            filterDescription = getString(R.string.filter)
        } else {
            filterText = getString(R.string.plp_fragment_filter, filters.size.toString())
            filterDescription = getString(R.string.filter_description, filters.size.toString())
        }
        binding.fieldSortAndFilter.firstButton.text = filterText
        binding.fieldSortAndFilter.firstButton.contentDescription = filterDescription
        // Every element must be a FilterAndCategory, or the cast throws.
        val chips = filters.map { FilterAndCategoryChipModel(it as FilterAndCategory) }
        with(binding.fieldSortAndFilter) {
            // Four cases: new filters with an empty chip group add chips; no filters with a filled
            // group hide and clear it; filters with a filled group update the chips; no filters
            // with an empty group only hide the group and title.
            if (filters.isNotEmpty() && filterChipGroup.isChipListEmpty()) {
                showFilterChips()
                filterChipGroup.addChips(chips)
            } else if (filters.isEmpty() && !filterChipGroup.isChipListEmpty()) {
                filterChipGroup.hide()
                title.hide()
                filterChipGroup.removeAllChips(false)
            } else if (filters.isNotEmpty() && !filterChipGroup.isChipListEmpty()) {
                showFilterChips()
                filterChipGroup.updateChips(chips)
            } else if (filters.isEmpty()) {
                filterChipGroup.hide()
                title.hide()
            }
        }
    }

    /**
     * Routed to the base fragment's loading indicator.
     */
    override fun setLoading(isVisible: Boolean) {
        setLoadingIndicatorVisibility(isVisible)
    }

    /**
     * Despite its name, this sets up the list. The linear layout is used only when the stored view
     * mode is single view, the experiment is on and the layout is not a tablet; every other case
     * gets the grid. The adapter is then attached again.
     */
    override fun scrollToPosition(itemSpacing: Int) {
        if (presenter.appPreferencesManager.plpViewMode == PlpViewMode.SINGLE_VIEW.value) {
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
        binding.productsList.adapter = plpPagedAdapter
        // a list set up again (its layout switched) keeps the spacing it has
        if (binding.productsList.itemDecorationCount == 0) binding.productsList.addItemDecoration(
            itemDecorationFactory.createProductDecoration(
                plpPagedAdapter,
                requireContext().dpToPx(itemSpacing.toFloat()).toInt()
            )
        )
    }

    /**
     * Fills the did-you-mean block. Its accessibility text joins the corrected term and the
     * alternatives with spaces, so "shoes" with ["shoe", "boots"] reads "shoes shoe boots". The
     * suggestion line is hidden when the corrected term is blank.
     */
    override fun showSearchCorrection(
        resultCount: Int,
        searchTerm: String,
        correctSearchTerm: String,
        alternativeSuggestions: List<String>?
    ) {
        binding.didYouMean.root.setAccessibilityText {
            (listOf(correctSearchTerm) + alternativeSuggestions.orEmpty()).joinToString(" ")
        }
        binding.didYouMean.suggestionText.text =
            getString(R.string.plp_fragment_get_string_2, searchTerm, resultCount, correctSearchTerm)
        binding.didYouMean.suggestionText.isVisible = correctSearchTerm.isNotBlank()
        // The alternatives block is shown only when there is at least one alternative, and hidden
        // otherwise.
        if (!alternativeSuggestions.isNullOrEmpty()) {
            var suggestionLinks = ""
            // Each alternative becomes a quoted link followed by a comma, so ["a", "b"] builds "
            // '<a href="a">a</a>', '<a href="b">b</a>',", which the next step trims.
            alternativeSuggestions.map { suggestion ->
                suggestionLinks = suggestionLinks + " '<a href=\"" + suggestion + "\">" + suggestion + "</a>',"
            }
            // Drop the trailing comma
            val suggestionText = suggestionLinks.dropLast(1)
            // When a link is tapped, its href, which is the suggestion itself, is sent to the
            // presenter as a new search.
            textViewLinkUtils.bindHtmlText(
                binding.didYouMean.alternativeText,
                getString(R.string.plp_fragment_get_string, suggestionText)
            ) { suggestion -> presenter.searchDidYouMean(suggestion) }
            binding.didYouMean.alternativeText.show()
        } else {
            binding.didYouMean.alternativeText.hide()
        }
    }

    /**
     * Opens the information screen through the global action, passing a resource id and a default
     * configuration.
     */
    fun openValriNoInformation() {
        navigateToDestination(
            destinationRes = R.id.action_global_valri_no_information,
            args = ValriNoFragmentArgs(R.id.valri_no_information_fragment_args, FragmentConfiguration()).toBundle()
        )
    }

    /**
     * Hides only the did-you-mean block; the product list and filter bar keep their state.
     */
    override fun showEmptyView() {
        binding.didYouMean.root.hide()
    }

    /**
     * The dialog's first action starts registration (forceRegister), the second starts a normal
     * sign-in, and the third does nothing. onSessionExpired also routes here.
     */
    override fun showAddressBook() {
        val dialog = SignInDialog(
            requireActivity(),
            { navigationViewModel.startAuthorize(forceRegister = true) },
            { navigationViewModel.startAuthorize() },
            {}
        )
        dialog.showIfNotShown(requireActivity().supportFragmentManager)
    }

    /**
     * Shows the same title and message as showRangeProductMessage, but through MessageDialog.
     */
    override fun showRangeSelection() {
        MessageDialog(requireActivity(), getString(R.string.plp_fragment_get_string_5), getString(R.string.plp_fragment_get_string_4)).show()
    }

    /**
     * Shows the themed alert form of the range message with only an OK button.
     */
    override fun showRangeProductMessage() {
        val builder = ThemedAlertDialogBuilder(requireContext()).setTitle(R.string.plp_fragment_get_string_5).setMessage(R.string.plp_fragment_get_string_4)
        builder.addOkButton()
        builder.show()
    }

    /**
     * Opens the wish-list colour and size picker with both of its flags false.
     */
    override fun showColourSize(colorSizeModel: ColorSizeModel, isFromQuickAdd: Boolean) {
        navigateToDestination(
            destinationRes = R.id.action_to_color_size_sheet,
            args = WishListElmeLiaPickerFragmentArgs(colorSizeModel, false, false).toBundle()
        )
    }

    /**
     * Cancelling the previous job means only the newest pager feeds the adapter. Inside the job,
     * collectLatest drops an older PagingData when the same pager emits a new one. The job runs in
     * the fragment's lifecycleScope, so it lasts until the fragment is destroyed or a newer pager
     * replaces it.
     */
    override fun submitPagingData(pagedList: Pager<Int, ViewTypes>, scrollToTop: Boolean) {
        pagingJob?.cancel()
        pagingJob = lifecycleScope.launch {
            pagedList.flow.collectLatest { plpPagedAdapter.submitData(it) }
        }
        if (scrollToTop) {
            // Posted to the list's message queue, so the scroll runs after the current work
            // instead of during the submission call.
            binding.productsList.post { binding.productsList.scrollToPosition(0) }
        }
    }

    /**
     * Only a product item found at that loaded position is changed. Its selected flag is set in
     * place, and the payload asks for a partial rebind; any other item or position is left alone.
     */
    override fun updateWishListState(position: Int, payload: Int, isWishListed: Boolean) {
        val item = plpPagedAdapter.snapshot().items.getOrNull(position)
        if (item is ProductItemModel) {
            item.isSelected = isWishListed
            plpPagedAdapter.notifyItemChanged(position, payload)
        }
    }

    /**
     * Opens the refinements screen with the data id and the sunglasses flag.
     */
    override fun updateRefinements(refinementDataId: String, isChanelSunglasses: Boolean, isFromSearch: Boolean) {
        navigateToDestination(
            destinationRes = R.id.action_refinements,
            args = RefinementsFragmentArgs(refinementDataId, isChanelSunglasses).toBundle()
        )
    }

    /**
     * Listens for results stored under backStackResultKey on this screen's back stack entry.
     * Registering in onCreate with the fragment as owner keeps one observer per fragment instance,
     * and LiveData delivers a result to the presenter only while the fragment is at least started.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        findNavController().currentBackStackEntry?.savedStateHandle?.getLiveData<Bundle>(backStackResultKey())?.observe(this) { presenter.onResultReceived(it) }
    }

    /**
     * The adapter outlives the view, so it is detached first to stop the old RecyclerView from
     * keeping a reference to it.
     */
    override fun onDestroyView() {
        binding.productsList.adapter = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireActivity().isTabletCompat()
        requireActivity().isNightModeCompat()
        arSharedPreferencesManager.arLipstickSettings.enabled
        arSharedPreferencesManager.arViewInRoomSettings.enabled
        arSharedPreferencesManager.arLipstickSettings.excludedBrands
        // Each view event is forwarded to the presenter for as long as collectFlow keeps the
        // collection running.
        collectFlow(viewEvents) { presenter.onViewEvent(it) }
        // The app bar is Compose content hosted inside this view-based layout.
        binding.composeView.setThemedContent {
            JLAppBar(this@PlpFragment)
        }
        binding.root.setBackgroundColor(requireContext().getColor(R.color.request))
        with(binding.fieldSortAndFilter) {
            // The sort and filter buttons only notify the presenter, which decides what to open.
            secondButton.setOnClickListener { presenter.onSortClicked() }
            firstButton.setOnClickListener { presenter.onFilterClicked() }
            secondButton.accessibilityDelegate = SortAccessibilityDelegate(this, this@PlpFragment)
            // Each suggested chip must carry a SuggestedFilter as its data; a tap applies a facet
            // search with that filter's id.
            sortChipGroup.onClicked = { presenter.applyFacetSearch((it.data as SuggestedFilter).id) }
        }
        val tagChipList = binding.fieldSortAndFilter.filterChipGroup
        // Removing one chip passes its name with false. Removing all passes an empty name with
        // true, so the flag rather than the name selects clearing everything.
        tagChipList.onRemoved = { presenter.removeFilter(it.name, false) }
        tagChipList.onRemovedAll = { presenter.removeFilter("", true) }
        // PlpView's scrollToPosition is the list's setup: each new view's list gets its layout, the adapter and 8 dp between cards.
        scrollToPosition(8)
    }

    /**
     * Updates the suggested-filter chips. Unlike the filter chips, empty suggestions with an
     * already empty group change nothing.
     */
    override fun showSuggestedFilters(suggestedFilters: List<SuggestedFilter>) {
        val chips = suggestedFilters.map { SuggestedFilterChipModel(it) }
        with(binding.fieldSortAndFilter) {
            if (suggestedFilters.isNotEmpty() && sortChipGroup.isChipListEmpty()) {
                contentLayout.show()
                sortChipGroup.addChips(chips)
            } else if (suggestedFilters.isEmpty() && !sortChipGroup.isChipListEmpty()) {
                contentLayout.hide()
                sortChipGroup.removeAllChips(true)
            } else if (suggestedFilters.isNotEmpty() && !sortChipGroup.isChipListEmpty()) {
                contentLayout.show()
                sortChipGroup.updateChips(chips)
            }
        }
    }

    /**
     * Opens the wish-list chooser and waits for a result under "nav_dialog_result". The chosen
     * actions come back as a list of WLActionItem and are passed to the presenter's delegate.
     */
    override fun showWishListSelection(
        wishLists: List<WishList>,
        sku: String,
        productId: String,
        price: String,
        pageType: String
    ) {
        navigateForResult(
            R.id.plp_fragment_id_3,
            WLsDialogFragmentArgs(wishLists.toTypedArray(), sku, productId, price, pageType).toBundle(),
            "nav_dialog_result"
        ) { result: List<WLActionItem> -> presenter.wlPlpDelegate.showWishListItems(result) }
    }

    /**
     * Opens a new list screen for the sort id and position without animation. true fills the third
     * slot, which restoreFromCache fills with isFromCategory.
     */
    override fun showSelectedSort(position: Int, id: String) {
        navigateToDestination(
            R.id.action_plp_from_search,
            PlpFragmentArgs(id, position, true).toBundle(),
            false
        )
    }

    /**
     * Starts an SMS to the number with the given text, passing the error reporter along to the
     * helper.
     */
    override fun showDeliveryMessage(phoneNumber: String, smsText: String) {
        sendSms(phoneNumber, smsText, diagnosticHelper)
    }

    /**
     * Sets the app bar title to the given text.
     */
    override fun showTextMessage(title: String) {
        setAppBarTitle(title)
    }

    /**
     * Preorder launch is true only when events exist and their onPreorderLaunch is true; a null
     * events value gives false. Tablets get a dialog and other layouts a bottom sheet, both marked
     * as opened from the product list.
     */
    override fun showBravaZo(
        bravaZoProductDetails: BravaZoProductDetails,
        topLevelCategory: String,
        events: CustomerNotifiableEvents?
    ) {
        val isPreorderLaunch = if (events != null) events.onPreorderLaunch == true else false
        if (requireContext().isTabletLayout()) {
            val from = FromNotifyWhenAvailable.PLP
            navigateToDestination(
                destinationRes = R.id.action_to_notify_when_available_fragment,
                args = NotifyWhenAvailableDialogFragmentArgs(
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
                destinationRes = R.id.action_to_notify_when_available_bottom_sheet,
                args = NotifyWhenAvailableBottomSheetDialogFragmentArgs(
                    bravaZoProductDetails,
                    isPreorderLaunch,
                    topLevelCategory,
                    false,
                    from
                ).toBundle()
            )
        }
    }

    /**
     * Resolves the url into a deep link, then converts its web scheme through urlManager before
     * navigating. A non-empty ad id, such as "123", adds a bundle holding the id, a clicked flag
     * of true, the campaign name and the header value. An empty ad id sends no bundle.
     */
    override fun showProductDetails(
        url: String,
        citrusAdId: String,
        citrusAdIdArgKey: String,
        citrusClickedArgKey: String,
        campaignNameArgKey: String,
        campaignName: String?,
        citrusHeaderKey: String,
        citrusHeaderValue: String?
    ) {
        val deepLink = deeplinkBuilder.getLinkUrl(Uri.parse(url))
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
        navigateToUri(urlManager.updateJLFromWebScheme(Uri.parse(deepLink)), bundle)
    }

    /**
     * The picker arguments take an array, so the crumbs are copied into one.
     */
    override fun showNotifyDialog(
        colorSizeModel: ColorSizeModel,
        skuId: String,
        events: CustomerNotifiableEvents?,
        categoryCrumbs: List<String>
    ) {
        val crumbs = categoryCrumbs.toTypedArray()
        navigateToDestination(
            destinationRes = R.id.action_color_size_picker,
            args = AddToBasketElmeLiaPickerFragmentArgs(colorSizeModel, skuId, crumbs, events).toBundle()
        )
    }

    /**
     * Shows the filter chip group and its title. The title also becomes a clear-all button that
     * removes every chip with true.
     */
    fun showFilterChips() {
        with(binding.fieldSortAndFilter) {
            filterChipGroup.show()
            title.show()
            title.setOnClickListener { filterChipGroup.removeAllChips(true) }
        }
    }

    /**
     * Read from resources each time, so the value follows the current configuration, for example a
     * different count on larger screens.
     */
    private fun getGridSpanCount(): Int {
        return resources
            .getInteger(R.integer.products_grid_span_count)
    }

    /** The navigation form this screen calls: a destination, its arguments and whether to animate. */
    private fun navigateToDestination(destinationRes: Int, args: Bundle?, animate: Boolean = true) =
        navigateToDestination(destinationRes, args, null, animate)

    /**
     * Same as setLoading(true).
     */
    override fun showBusyIndicator() = setLoading(true)

    /**
     * Colours the whole activity's status bar, not just this screen.
     */
    override fun setStatusBarColor(color: Int) {
        requireActivity().window.statusBarColor = color
    }

    override fun showBanner(title: String) = setAppBarTitle(title)

    override fun showFilters() = binding.fieldSortAndFilter.root.show()

    override fun hideFilters() = binding.fieldSortAndFilter.root.hide()

    /**
     * Asks the paging adapter to reload its data.
     */
    override fun showCategory() = plpPagedAdapter.refresh()

    /**
     * Does nothing when there is no navigation host.
     */
    override fun hideKeyboard() {
        navigationHost?.hideKeyboard()
    }

    /**
     * Passes quantity as the position and stock as the payload to updateWishListState.
     */
    override fun showCounts(quantity: Int, stock: Int, isAvailable: Boolean) =
        updateWishListState(quantity, stock, isAvailable)

    /** The list keeps no notice of its own to clear before a quick add (its messages are the activity's snackbars). */
    override fun reset() = Unit

    /**
     * Delegates to reset, so it also does nothing.
     */
    override fun clearNotifications() = reset()

    /**
     * Switches back to the base fragment's content state.
     */
    override fun hideError() = showContent()

    override fun onSessionExpired() = showAddressBook()

    override fun showColorSizeSelection(colorSizeModel: ColorSizeModel, skuIds: List<String>) =
        showColourSize(colorSizeModel, false)

    /**
     * Rebinds every visible item, not just the changed ones.
     */
    override fun refreshWishListCount() = plpPagedAdapter.notifyDataSetChanged()

    /**
     * Request start and finish only toggle the loading indicator.
     */
    override fun onRequestStarted() = setLoading(true)

    override fun onRequestFinished() = setLoading(false)
}
