/*
 * Shows the customer's membership card, a partner discount card, a join prompt, a pending notice
 * or an error placeholder, depending on the view model's state. onViewCreated picks the first
 * state from the card store. Non-members get the join or pending layout, and card holders get a
 * bitmap built from the stored barcode. When the barcode is missing, the fragment fetches customer
 * data if an auth token exists and finishes the activity otherwise. Two coroutines started in the
 * constructor collect the state flow and the event flow while the fragment is at least STARTED, so
 * each state branch shows its own views and hides the others. Brightness and the store's loaded
 * flag are raised or set in the card states and onResume and undone in onPause, each gated by
 * view-model flags.
 */
package com.renlelio.android.account_mvvm.presentation

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.core.view.marginBottom
import androidx.core.view.marginEnd
import androidx.core.view.marginStart
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.renlelio.android.account.R
import com.renlelio.android.account.custom_views.PlaceholderItemView
import com.renlelio.android.account.databinding.FragmentMyJlCardBinding
import com.renlelio.android.account.analytics.CardTracker
import com.renlelio.android.content.WebViewContentFragmentArgs
import com.renlelio.android.core.account.AccountTabType
import com.renlelio.android.core.models.JoinMembershipLocationType
import com.renlelio.android.core.presentation.fragmentConfiguration.FragmentConfiguration
import com.renlelio.android.my_john_lewis.presentation.join_my_jl.TeldaRiaArgs
import com.renlelio.android.my_john_lewis.presentation.join_my_jl.TeldaRiaBottomSheetDialogFragment
import app.ui.compose2.JLAppBar
import app.ui.compose2.getColorInt
import app.ui.compose2.getDrawableCompat
import app.ui.compose2.hide
import app.ui.compose2.show
import app.ui.compose2.setVisibleIf
import app.compose.setLambdaContent
import dagger.hilt.android.AndroidEntryPoint
import app.support2.DateUtils
import kotlinx.coroutines.launch
import app.abtest3.CustomerEnhancedLoyaltyFlag
import app.account2.NavigationViewModel
import app.membercard.MemberCardStore
import account.callbacks.MembershipFragmentArgs
import app.preferences.AppPreferences
import app.util2.isTabletResource
import app.util2.observeBackStackResult
import app.util2.pathWithQuery
import utils.setFullBrightness
import javax.inject.Inject

/**
 * Hilt fills the four lateinit fields during fragment attachment, so they are only read from
 * onViewCreated, the lifecycle callbacks and the STARTED collectors, all of which run after that.
 */
@AndroidEntryPoint
class MyJLCardFragment : MyJLCardHiltBase<MyJLCardViewModel>(R.layout.fragment_my_jl_card) {

    /**
     * Read only for the learn-more link that the non-member primary button opens.
     */
    @Inject
    lateinit var cardDataSource: AppPreferences

    /**
     * isExperiment decides whether the non-member secondary button opens the join sheet or the
     * membership screen.
     */
    @Inject
    lateinit var partnerRepository: CustomerEnhancedLoyaltyFlag

    /**
     * Supplies the date printed on the partner discount card, taken again each time that state is
     * drawn.
     */
    @Inject
    lateinit var dateTimeUtils: DateUtils

    /**
     * Card store behind the membership checks, the stored barcodes, the switch's initial value and
     * the loaded flag toggled in onResume and onPause.
     */
    @Inject
    lateinit var membershipRepository: MemberCardStore

    /**
     * Scoped to this fragment and created lazily on first access, which is safe from the
     * constructor because the collectors only touch it once the fragment has started.
     */
    val viewModel: MyJLCardViewModel by viewModels()

    /**
     * CreateMethod.BIND binds the view already inflated from the constructor's layout, so binding
     * is usable only while that view exists; the collectors reach it only between start and stop.
     */
    val binding: FragmentMyJlCardBinding by viewBinding(FragmentMyJlCardBinding::class.java, CreateMethod.BIND)

    init {
        // Launched from the constructor, but repeatOnLifecycle suspends until STARTED and cancels
        // on stop, then restarts the collection on the next start, so every collected state
        // redraws the views from scratch.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // The same layout hosts every state, and states can follow one another (Loading,
                // then Error, then a card after Try again), which is why each branch hides the
                // views the other branches show.
                viewModel.stateFlow.collect { state ->
                    when (state) {
                        is MyJLCardViewModel.ViewState.Loading -> showLoading()

                        is MyJLCardViewModel.ViewState.InitNonMemberUi -> {
                            hideLoading()
                            // Runs before bindItem so the learn-more card is already visible and
                            // its top margin set when its content is filled.
                            applyLearnMoreLayout()
                            with(binding.learnMoreCard) {
                                // joinValue and learnMoreFlag are true here and false in the
                                // pending state; what they switch is decided inside bindItem.
                                bindItem(
                                    memberMessage = resources.getString(R.string.set_up_and_manage_your_subscriptions),
                                    backgroundRes = R.color.jl_ic_grey,
                                    itemLabel = resources.getString(R.string.featuring_home_specialist),
                                    joinValue = true,
                                    learnMoreFlag = true
                                )
                                // Tracks the learn-more opening before navigating, then opens the
                                // preference's learn-more link, converted with pathWithQuery, in
                                // the web content sheet.
                                binding.primaryButton.setOnClickListener {
                                    viewModel.cardTracker.trackLearnMoreOpen(CardTracker.LearnMoreOpenPage.JOHN_LEWIS_PEBBLE_NON_MEMBER)
                                    showInfoSheet(cardDataSource.externalLinks.accountLearnMore.pathWithQuery(), getString(R.string.verbJlGbFreeRenleLioAccountCard))
                                }

                                // Users in the experiment go to the join sheet; everyone else to the membership screen.
                                binding.secondaryButton.setOnClickListener {
                                    if (partnerRepository.isExperiment()) {
                                        navigateToDestinationWithDefaults(R.id.teldaRiaFragment, TeldaRiaArgs(JoinMembershipLocationType.MEMBERSHIP).toBundle())
                                    } else {
                                        // The membership screen gets a close icon only when this
                                        // card runs full screen.
                                        navigateToDestinationWithDefaults(
                                            R.id.membershipFragment,
                                            MembershipFragmentArgs(
                                                AccountTabType.MY_JL_CARD, location = JoinMembershipLocationType.MEMBERSHIP.value,
                                                fragmentConfiguration = FragmentConfiguration(showCloseAppBarIcon = viewModel.isFullScreen)
                                            ).toBundle()
                                        )
                                    }
                                }
                            }
                        }

                        is MyJLCardViewModel.ViewState.InitPendingState -> {
                            hideLoading()
                            applyLearnMoreLayout()
                            with(binding.learnMoreCard) {
                                bindItem(
                                    memberMessage = resources.getString(R.string.my_jl_card_pending_title),
                                    backgroundRes = R.color.jl_ic_grey,
                                    itemLabel = resources.getString(R.string.my_jl_card_pending_subtitle),
                                    joinValue = false,
                                    learnMoreFlag = false
                                )
                            }
                        }

                        is MyJLCardViewModel.ViewState.ShowMembershipCard -> {
                            // horizontalCard is the inverse of full screen, so the flag is turned
                            // back here; e.g. horizontalCard = false with the partnership flag
                            // true selects partnership_card_full_screen, and horizontalCard = true
                            // with it false selects my_jl_card.
                            val isFullScreen = !state.horizontalCard
                            hideLoading()
                            if (!viewModel.isFullScreen) {
                                requireActivity().setFullBrightness(true)
                            }
                            with(binding) {
                                myJlCard.root.show()
                                val isPartnership = state.withWaitrose
                                myJlCard.cardWidget.setFrontImageAndVisible(
                                    if (isFullScreen) {
                                        if (isPartnership) R.drawable.partnership_card_full_screen
                                        else R.drawable.my_jl_card_full_screen
                                    } else {
                                        if (isPartnership) R.drawable.partnership_card
                                        else R.drawable.my_jl_card
                                    }
                                )
                                // The front drawable is set first and the state's bitmap becomes
                                // the back face; onResume later flips the widget when the front is
                                // showing.
                                myJlCard.cardWidget.setBackImageAndAnimate(state.card)
                                // a tap on the account tabs' card opens it full screen (the activity's membership card)
                                myJlCard.cardWidget.setOnClickListener {
                                    navigationViewModel.sendEvent(NavigationViewModel.NavigationEvent.ShowMembershipCard(false, isClickedOnCard = true))
                                }
                                partnerDiscountCard.root.hide()
                                placeholderView.hide()
                                learnMoreCard.hide()
                            }
                        }

                        is MyJLCardViewModel.ViewState.ShowPartnerDiscountCard -> {
                            val bitmap = state.card
                            hideLoading()
                            // Like the member card, the partner card raises brightness only outside
                            // full-screen mode, which matches onPause restoring it.
                            if (!viewModel.isFullScreen) {
                                requireActivity().setFullBrightness(true)
                            }
                            with(binding) {
                                partnerDiscountCard.root.show()
                                partnerDiscountCard.cardWidget.setFrontImageAndVisible(R.drawable.partner_discount_card)
                                partnerDiscountCard.cardWidget.setBackImageAndAnimate(bitmap)
                                partnerDiscountCard.infoLink.setOnClickListener {
                                    // The policy page address is fixed in code rather than read
                                    // from preferences like the learn-more link.
                                    browserLauncher.openUrl(requireActivity(), "https://staff-portal.example/home/discount-policy", true)
                                }
                                // Recomputed on every collection, so the card shows the current
                                // day after the fragment restarts.
                                partnerDiscountCard.dateText.text = dateTimeUtils.getTodayDate()
                                myJlCard.root.hide()
                                placeholderView.hide()
                                learnMoreCard.hide()
                            }
                        }

                        is MyJLCardViewModel.ViewState.Error -> {
                            hideLoading()
                            with(binding.placeholderView) {
                                setPlaceholder(
                                    resources.getString(R.string.my_jl_card_error_title),
                                    resources.getString(R.string.my_jl_card_error_text),
                                    PlaceholderItemView.PlaceholderButtonItems.TRY_AGAIN
                                )
                                show()
                                // this.binding is the placeholder view's own binding, not the
                                // fragment's; Try again reruns fetchCustomerData, whose resulting
                                // states come back through this same collector.
                                this.binding.actionButton.setOnClickListener {
                                    viewModel.fetchCustomerData()
                                }
                            }
                            with(binding) {
                                backgroundView.setBackgroundColor(
                                    requireContext().getColorInt(R.color.placeholder_background)
                                )
                                myJlCard.root.hide()
                                partnerDiscountCard.root.hide()
                                learnMoreCard.hide()
                            }
                        }
                    }
                }
            }
        }

        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // A second coroutine with the same lifecycle gating; these events are single
                // actions such as progress, visibility toggles, navigation and finishing, not a
                // full screen state.
                viewModel.events.collect { uiEvent ->
                    when (uiEvent) {
                        is MyJLCardViewModel.UiEvent.ShowProgress -> showLoading()
                        is MyJLCardViewModel.UiEvent.HideProgress -> hideLoading()
                        is MyJLCardViewModel.UiEvent.ShowOrHideWalletButton -> {
                            val visible = uiEvent.show
                            // setVisibleIf evaluates the lambda, so the captured value decides the
                            // wallet button's visibility.
                            binding.myJlCard.walletBtn.setVisibleIf { visible }
                        }

                        is MyJLCardViewModel.UiEvent.ShowOrHideOptions -> {
                            // One flag drives both links and both dividers so the options and
                            // their separators appear or vanish together.
                            val visible = uiEvent.show
                            with(binding.myJlCard) {
                                tvMembershipDetails.setVisibleIf { visible }
                                tvLearnMoreAboutMyJl.setVisibleIf { visible }
                                bottomDividerLearnMore.setVisibleIf { visible }
                                bottomDividerMembershipDetails.setVisibleIf { visible }
                            }
                        }

                        is MyJLCardViewModel.UiEvent.OpenMembershipDetails -> navigateToDestinationWithDefaults(
                            R.id.membershipFragment,
                            MembershipFragmentArgs(
                                accountTabType = if (viewModel.isFullScreen) AccountTabType.MY_JL_CARD else null,
                                fragmentConfiguration = FragmentConfiguration(
                                    showCloseAppBarIcon = viewModel.isFullScreen
                                )
                            ).toBundle()
                        )

                        is MyJLCardViewModel.UiEvent.Finish -> requireActivity().finish()
                    }
                }
            }
        }
    }

    /**
     * Shared by the non-member and pending states: paints the root grey, hides the card, partner
     * and placeholder views and shows the learn-more card.
     */
    fun applyLearnMoreLayout() {
        with(binding) {
            rootLayout.background = requireActivity().getDrawableCompat(R.color.jl_ic_grey)
            myJlCard.root.hide()
            partnerDiscountCard.root.hide()
            placeholderView.hide()
            with(learnMoreCard) {
                show()
                // Only the top margin changes; start, end and bottom follow the card's own margins
                this.binding.cardLayout.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                    setMargins(
                        this@with.marginStart,
                        resources.getDimensionPixelOffset(R.dimen.spacing_huge),
                        this@with.marginEnd,
                        this@with.marginBottom
                    )
                }
            }
        }
    }

    override fun shouldShowBottomNavigation() = true

    /**
     * Read each time the title is requested, so it follows isPartnerDiscount as it stands at that
     * moment.
     */
    override val title: String
        get() = getString(
            if (viewModel.isPartnerDiscount)
                R.string.partner_discount_title
            else
                R.string.my_john_lewis
        )

    /**
     * Called both by the Loading state and by the ShowProgress event; every other state branch
     * calls hideLoading first.
     */
    override fun showLoading() {
        binding.progress.root.show()
    }

    override fun hideLoading() {
        binding.progress.root.hide()
    }

    /**
     * Mirrors onResume: the loaded flag is cleared only when shouldUpdateLoaded is set, and
     * brightness is lowered only outside full screen, the same condition under which the card
     * states raise it.
     */
    override fun onPause() {
        super.onPause()
        viewModel.run {
            if (shouldUpdateLoaded) {
                membershipRepository.setLoaded(false)
            }

            if (!isFullScreen) {
                requireActivity().setFullBrightness(false)
            }
        }
    }

    /**
     * Sets the store's loaded flag for the visible period, then schedules the card flip.
     */
    override fun onResume() {
        super.onResume()
        viewModel.run {
            if (shouldUpdateLoaded) {
                membershipRepository.setLoaded(true)
            }
        }

        // The widget is chosen by isPartnerDiscount; if its front image is visible, flip is posted
        // on that view 1000 ms later, so the card turns over about a second after resuming.
        if (viewModel.isPartnerDiscount) {
            with(binding.partnerDiscountCard.cardWidget) {
                if (frontImage.isVisible)
                    postDelayed({ flip() }, 1000L)
            }
        } else {
            with(binding.myJlCard.cardWidget) {
                if (frontImage.isVisible)
                    postDelayed({ flip() }, 1000L)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A successful join (the join sheet's result) draws the card again from the customer's membership.
        observeBackStackResult<Bundle>(backStackResultKey()) {
            // The result bundle is read through the join sheet's own args parser; a result without
            // success leaves the current state untouched.
            if (TeldaRiaBottomSheetDialogFragment.getFragmentArgs(it).membershipIsSuccess) viewModel.fetchCustomerData()
        }

        val fragmentBinding = binding

        // The app bar is drawn with Compose inside the view-based container.
        fragmentBinding.appBarContainer.setLambdaContent {
            JLAppBar()
        }

        fragmentBinding.myJlCard.apply {
            cardSwitch.apply {
                // Tablets get a different switch label resource; the check runs against the
                // context's resources.
                setText(
                    this@MyJLCardFragment.resources.getString(
                        if (requireContext().isTabletResource)
                            R.string.settings_communications_switch_btn
                        else
                            R.string.settings_communications_switch
                    )
                )
                // The initial value comes from the store and is set before the listener is
                // attached, so it is not reported to MembershipToggleListener.
                setChecked(membershipRepository.hasValidCard(viewModel.isPartnerDiscount))
                setOnCheckedChangeListener(MembershipToggleListener(this@MyJLCardFragment))
            }

            tvMembershipDetails.setOnClickListener { viewModel.showMembershipDetails() }

            tvLearnMoreAboutMyJl.setOnClickListener(LearnMoreClickListener(this@MyJLCardFragment))

            // onAddToWalletClicked receives the activity itself rather than the fragment.
            walletBtn.setOnClickListener { viewModel.onAddToWalletClicked(requireActivity()) }
        }

        // Local aliases; writing to mutableViewState here feeds the state collector once the
        // fragment starts.
        val mainVM = viewModel
        val memberCardStore = membershipRepository
        val uiEventChannel = mainVM.uiEventChannel
        val viewStateHolder = mainVM.mutableViewState
        val isPartnerDiscount = mainVM.isPartnerDiscount

        // Non-partner users without membership get the pending layout when the store reports
        // pending status, otherwise the join layout; everyone else goes on to card rendering.
        if (isPartnerDiscount.not() && memberCardStore.isMember().not()) {
            viewStateHolder.value = when {
                memberCardStore.isPendingStatus() ->
                    MyJLCardViewModel.ViewState.InitPendingState

                else -> MyJLCardViewModel.ViewState.InitNonMemberUi
            }
        } else {

            val accountManager = mainVM.accountManager
            val cardTracker = mainVM.cardTracker

            if (isPartnerDiscount) {
                cardTracker.logPartnerDiscountTracker()
                // The partner discount card needs only this barcode, unlike the member card below,
                // which also needs a membership id.
                val barcode = memberCardStore.getPartnerDiscountBarcode()

                if (barcode.isNotEmpty()) {
                    viewStateHolder.value =
                        MyJLCardViewModel.ViewState.ShowPartnerDiscountCard(
                            mainVM.createPartnerDiscountCard(barcode)
                        )
                } else {
                    // Without a stored barcode, a signed-in user triggers a fresh fetch, and a
                    // user with no auth token makes the activity finish.
                    if (accountManager.hasAuthToken()) {
                        mainVM.fetchCustomerData()
                    } else {
                        uiEventChannel.tryEmit(MyJLCardViewModel.UiEvent.Finish)
                    }
                }
            } else {
                val isFullScreen = mainVM.isFullScreen
                // Tracking is logged only for the non-full-screen card, together with the
                // partnership flag and whether the card was opened by a tap.
                if (isFullScreen.not()) {
                    cardTracker.logMyJLTracker(
                        memberCardStore.isPartnership(),
                        mainVM.isClickedOnCard
                    )
                }

                val barcode = memberCardStore.getBarcode()
                val membershipId = memberCardStore.getMembershipId()

                // Both values must be non-empty; e.g. a stored barcode with an empty membership id
                // takes the fetch-or-finish path instead of drawing a card.
                if (barcode.isNotEmpty() && membershipId.isNotEmpty()) {
                    mainVM.run {
                        viewStateHolder.value = createCardBitmap(
                            barcodeNumber = barcode,
                            membershipNumber = membershipId
                        ).run {
                            // horizontalCard is set to the inverse of full screen, which the
                            // collector turns back to choose the card drawables.
                            MyJLCardViewModel.ViewState.ShowMembershipCard(
                                horizontalCard = !isFullScreen,
                                withWaitrose = memberCardStore.isPartnership(),
                                card = this
                            )
                        }
                    }

                } else {
                    if (accountManager.hasAuthToken()) {
                        mainVM.fetchCustomerData()
                    } else {
                        uiEventChannel.tryEmit(MyJLCardViewModel.UiEvent.Finish)
                    }
                }
            }
        }

        // Sent after every branch, including the one that has just emitted Finish, so the options'
        // visibility follows showOptions whatever state was chosen.
        uiEventChannel.tryEmit(MyJLCardViewModel.UiEvent.ShowOrHideOptions(mainVM.showOptions))

    }

    override fun showsAppBar() = true

    override val isTopLevelDestination: Boolean
        get() = true

    fun showInfoSheet(url: String, title: String) {
        // Full-screen mode gives the web sheet a close icon and hides the bottom navigation;
        // otherwise both stay in their default form.
        val isFullScreenCard = viewModel.isFullScreen

        val fragmentConfiguration = FragmentConfiguration(
            title = title,
            showCloseAppBarIcon = isFullScreenCard,
            hideBottomNavigationView = isFullScreenCard
        )

        val action = WebViewContentFragmentArgs(
            contentUrl = url,
            fragmentConfiguration = fragmentConfiguration
        ).toBundle()
        navigateToDestinationWithDefaults(R.id.webViewContentFragment, action)
    }

    companion object

}
