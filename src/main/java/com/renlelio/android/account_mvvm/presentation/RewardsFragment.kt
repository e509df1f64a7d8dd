/*
 * Shows the account rewards screen by collecting two flows from RewardsViewModel while the
 * fragment is at least STARTED. uiStateFlow decides which views are visible: a progress bar, the
 * member content with its lists and banners, or the guest and pending learn-more card. eventFlow
 * carries one-off actions that become navigation, a phone dial or a content reload. The view
 * callbacks set up here call back into the view model, which answers through eventFlow. onResume
 * and a successful membership result on the back stack both call updateContentState to refresh the
 * screen.
 */
package com.renlelio.android.account_mvvm.presentation

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.core.view.marginBottom
import androidx.core.view.marginEnd
import androidx.core.view.marginStart
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.renlelio.android.account.R
import com.renlelio.android.account.databinding.FragmentRewardsBinding
import com.renlelio.android.account_mvvm.presentation.RewardsViewModel.Event.*
import com.renlelio.android.account_mvvm.presentation.RewardsViewModel.UiState.*
import com.renlelio.android.account_mvvm.presentation.rewardDetails.RewardDetailsFragmentArgs
import com.renlelio.android.account_mvvm.presentation.rewards.PlaceholderButtonItems.*
import com.renlelio.android.app_settings.presentation.settings.AppSettingsFragmentArgs
import com.renlelio.android.content.WebViewContentFragmentArgs
import com.renlelio.android.core.db.entities.Voucher
import com.renlelio.android.core.presentation.fragmentConfiguration.FragmentConfiguration
import com.renlelio.android.pdp.presentation.PDPFragmentArgs
import com.renlelio.android.plp.PlpFragmentArgs
import com.renlelio.android.plp_new.presentation.PlpFragmentArgs as PlpNewFragmentArgs
import app.compose.setLambdaContent
import app.ui.compose2.getDrawableCompat
import app.ui.compose2.hide
import app.ui.compose2.show
import app.util2.getDeviceImageUrl
import app.util2.pathWithQuery
import app.util2.observeBackStackResult
import app.intent.dialPhoneNumber
import account.callbacks.MembershipFragmentArgs
import com.renlelio.android.account.analytics.CardTracker
import com.renlelio.android.core.account.AccountTabType
import com.renlelio.android.core.models.JoinMembershipLocationType
import com.renlelio.android.my_john_lewis.presentation.join_my_jl.TeldaRiaArgs
import javax.inject.Inject
import kotlinx.coroutines.launch
import navigation.Navigator
import app.preferences.AccountPreferences
import app.preferences.AppPreferences
import app.preferences.ImagesCache
import app.abtest3.CustomerEnhancedLoyaltyFlag

/**
 * The layout id goes to the base class, which inflates it; the binding below attaches to that
 * inflated view.
 */
class RewardsFragment : RewardsHiltBase<RewardsViewModel>(R.layout.fragment_rewards) {

    /**
     * CreateMethod.BIND binds to the view already inflated from R.layout.fragment_rewards instead
     * of inflating a second copy.
     */
    val binding: FragmentRewardsBinding by viewBinding(CreateMethod.BIND)

    /**
     * Created lazily on first access and scoped to this fragment, so it outlives configuration
     * changes of the fragment instance.
     */
    val viewModel: RewardsViewModel by viewModels()

    @Inject
    lateinit var appPreferencesManager: AppPreferences

    @Inject
    lateinit var accountPreferencesManager: AccountPreferences

    @Inject
    lateinit var imagesPreferencesManager: ImagesCache

    /**
     * Here its only use is isExperiment, which picks the join destination for guests.
     */
    @Inject
    lateinit var pageTracker: CustomerEnhancedLoyaltyFlag

    /**
     * Launching from init is possible because repeatOnLifecycle suspends until STARTED, which
     * comes after the view and binding exist, and it cancels the collection when the lifecycle
     * drops below STARTED.
     */
    init {
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Each state rebinds the views it covers, so views that a later state does not
                // touch keep what an earlier state set.
                viewModel.uiStateFlow.collect { state ->
                    when (state) {
                        // Loading only shows the progress bar and leaves every other view as it
                        // was.
                        Loading -> showProgress()
                        is Content -> {
                            hideProgress()
                            // The learn-more card belongs to the guest and pending states, so
                            // member content hides it first.
                            binding.learnMoreCard.hide()
                            // The rewards list is shown and filled only when member data is
                            // present.
                            state.menuData.memberData?.let { memberData ->

                                // We get ids for member from preferences and
                                // use it to distinguish between old and new rewards
                                val accountEmail = accountPreferencesManager.accountEmail
                                // Appending a fixed suffix to the account email keeps a separate
                                // flag for each account in the shared preferences.
                                val key = accountEmail.plus("rewards_badging_was_removed")
                                // A missing key reads as false, so the isNew flags are left as
                                // received until the flag has been stored.
                                val isBadgingRemoved = accountPreferencesManager.preferences.getBoolean(key, false)
                                // When set, each voucher's isNew is recomputed from the stored
                                // ids: with newIds holding "A", voucher A becomes new and voucher
                                // B does not.
                                if(isBadgingRemoved) {
                                    val newIds = accountPreferencesManager.newRewardsIds
                                    // Non-Voucher items in the list are skipped, and the vouchers
                                    // are changed in place inside the current state.
                                    state.menuData.memberData?.rewardsList?.forEach {
                                        if (it is Voucher) {
                                            it.isNew = newIds.contains(it.id)
                                        }
                                    }
                                }

                                binding.rewards.show()

                                // The list is drawn as Compose content, and the composable is
                                // given this fragment.
                                binding.rewards.setLambdaContent {
                                    RewardsListContent(fragment = this@RewardsFragment)
                                }
                            }
                            // The first-to-buy block runs only when zenriVanDetails is present,
                            // and those details are captured for the view-all click.
                            state.menuData.memberData?.zenriVanDetails?.let { ftbDetails ->
                                binding.firstToBuyView.show()

                                val accountEmail = accountPreferencesManager.accountEmail
                                val key = accountEmail.plus("NEW_FIRST_TO_BUY")
                                val isFtDBadgingRemoved =
                                    accountPreferencesManager.preferences.getBoolean(key, false)

                                // The badge gets the stored per-account flag, false when nothing
                                // has been stored.
                                binding.firstToBuyView.setBadge(isFtDBadgingRemoved)

                                // A null product list leaves whatever list the view already holds.
                                state.newProductList?.let {
                                    binding.firstToBuyView.setCustomerRecommendationList(it)
                                }

                                // The listener is replaced on every Content emission. With three
                                // children, tapping index 0 sends "|placement:first to
                                // buy|1|location:account|"; with exactly one child it sends an
                                // empty string.
                                binding.firstToBuyView.onItemSelectionListener = { item, index ->
                                    // Placement tracking is only added when more than one item is shown
                                    val placement = if (binding.firstToBuyView.childCount != 1) "|placement:first to buy|${index + 1}|location:account|" else ""
                                    viewModel.openProduct(item.destination.value, placement)
                                }
                                // View all opens first to buy with the details from the emission
                                // that set this listener.
                                binding.firstToBuyView.setViewAllOnClickListener { viewModel.openFirstToBuy(ftbDetails) }
                            }
                            // The model may be null when member data is missing; it is passed on
                            // unchanged.
                            if (state.showMinoMex) {
                                val model = state.menuData.memberData?.minoMexModel

                                // This is empty when there is no won date. Otherwise the three
                                // fields fill the format in order: WonMinoMexDate(3, 9,
                                // "May") passes 3, 9, "May".
                                val wonTimeflightDate = state.wonMinoMexDate?.run {
                                    requireContext().getString(R.string.golden_ticket_date, startDay, endDay, month)
                                } ?: ""

                                binding.composeViewMinoMex.setLambdaContent {
                                    MinoMexBannerContent(model, this@RewardsFragment, wonTimeflightDate)
                                }
                            }
                            // This shares composeViewMinoMex with the golden ticket banner.
                            // When both flags are set, this later call decides what is shown.
                            if (state.showMembersWeekTeaser) {
                                binding.composeViewMinoMex.setLambdaContent {
                                    MembersWeekTeaserContent(this@RewardsFragment)
                                }
                            }

                            // The countdown vouchers may be null and are handed to the banner as
                            // they are.
                            if (state.showChristmasBanner) {
                                val countDownVouchers = state.menuData.memberData?.countdownVouchers

                                binding.composeViewChristmasBanner.setLambdaContent {
                                    RewardsVoucherBannerContent(countDownVouchers, this@RewardsFragment)
                                }
                            }

                            // display beauty cycle banners
                            binding.beautyCycleTop.apply {
                                // Both beauty cycle banners are bound and shown on every Content
                                // emission, each with its title, description and an image URL
                                // chosen for this device from the cached images.
                                this.bindItem(
                                    R.string.beauty_cycle_top_banner_title,
                                    R.string.beauty_cycle_top_banner_description,
                                    getDeviceImageUrl(
                                        imagesPreferencesManager.images.imgBeautyCycle,
                                        requireContext()
                                    )
                                )
                                // The info sheet opens the external find-out-more link under the
                                // banner title; true keeps the bottom navigation visible.
                                this.onFindOutMoreClickedListener = {
                                    showInfoSheet(appPreferencesManager.externalLinks.accountFindOutMore.pathWithQuery(), getString(R.string.beauty_cycle_top_banner_title), true)
                                }
                                this.show()
                            }

                            // Uses the same pattern as the top banner, with the fashion cycle
                            // image and link.
                            binding.beautyCycleBottom.apply {
                                this.bindItem(
                                    R.string.beauty_cycle_top_banner_bottom_title,
                                    R.string.beauty_cycle_bottom_banner_bottom_description,
                                    getDeviceImageUrl(
                                        imagesPreferencesManager.images.imgFashionCycle,
                                        requireContext()
                                    )
                                )
                                // The title passed here is the same string resource the banner
                                // itself uses as its title.
                                this.onFindOutMoreClickedListener = {
                                    showInfoSheet(appPreferencesManager.externalLinks.accountFashionCycle.pathWithQuery(), getString(R.string.beauty_cycle_top_banner_bottom_title), true)
                                }
                                this.show()
                            }
                            binding.tvSustainabilityRewards.show()
                        }

                        // For guests, showRewardsContent hides the member views and shows the
                        // learn-more card with join and learn-more options.
                        GuestState -> {
                            showRewardsContent()
                            with(binding.learnMoreCard) {
                                bindItem(
                                    resources.getString(R.string.join_learn_more_title),
                                    R.color.rewards_guest_background,
                                    resources.getString(R.string.join_learn_more),
                                    joinValue = true, learnMoreFlag = true
                                )
                                // binding here is the card's own item binding
                                binding.secondaryButton.setOnClickListener {
                                    // Users in the experiment go to the join screen; everyone else to the
                                    // membership screen, with a close icon in the app bar.
                                    if (pageTracker.isExperiment()) {
                                        // Experiment users go to the join screen with REWARDS as
                                        // the location.
                                        Navigator.navigateToDestinationWithDefaults(
                                            this@RewardsFragment, R.id.action_rewardsFragment_to_teldaRiaFragment,
                                            TeldaRiaArgs(JoinMembershipLocationType.REWARDS).toBundle()
                                        )
                                    } else {
                                        // Users outside the experiment go to the membership screen
                                        // on the rewards tab with a close icon in the app bar.
                                        Navigator.navigateToDestinationWithDefaults(
                                            this@RewardsFragment, R.id.action_rewardsFragment_to_membershipFragment,
                                            MembershipFragmentArgs(
                                                AccountTabType.REWARDS, location = JoinMembershipLocationType.REWARDS.value,
                                                fragmentConfiguration = FragmentConfiguration(showCloseAppBarIcon = true)
                                            ).toBundle()
                                        )
                                    }
                                }

                                // The tap is tracked before the info sheet opens.
                                binding.primaryButton.setOnClickListener {
                                    viewModel.cardTracker.trackLearnMoreOpen(CardTracker.LearnMoreOpenPage.REWARDS_PEBBLE_NON_MEMBER)
                                    showInfoSheet(appPreferencesManager.externalLinks.accountLearnMore.pathWithQuery(), getString(R.string.click_dispatcher_get_string), true)
                                }
                            }
                        }

                        // Pending members see the same card layout as guests, but with joinValue
                        // and learnMoreFlag false, and no button listeners are set in this branch.
                        PendingState -> {
                            showRewardsContent()
                            with(binding.learnMoreCard) {
                                bindItem(
                                    resources.getString(R.string.pending),
                                    R.color.rewards_guest_background,
                                    resources.getString(R.string.new_members_rewards_message),
                                    joinValue = false, learnMoreFlag = false
                                )
                            }
                        }
                    }
                }
            }
        }

        // A separate collector for one-off events, started and stopped with the same STARTED rule
        // as the state collector.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.eventFlow.collect { event ->
                    when (event) {

                        is OpenPDP -> {
                            // The bottom navigation stays visible on the product page.
                            val configuration = FragmentConfiguration(
                                hideBottomNavigationView = false
                            )

                            // The product id and the finding reference from the event go to the
                            // product page.
                            Navigator.navigateToDestinationWithDefaults(
                                fragment = this@RewardsFragment,
                                destinationId = R.id.action_plpFragment_to_pdpFragment,
                                args = PDPFragmentArgs(
                                    productId = event.productId,
                                    fragmentConfiguration = configuration,
                                    findingMethod = event.findingReference
                                ).toBundle()
                            )

                        }
                        is OpenPLP -> {
                            val configuration = FragmentConfiguration(
                                hideBottomNavigationView = false
                            )

                            // The cache id and the browse type are passed to the older list
                            // screen.
                            Navigator.navigateToDestinationWithDefaults(
                                fragment = this@RewardsFragment,
                                destinationId = R.id.action_rewardsFragment_to_plpFragment,
                                args = PlpFragmentArgs(
                                    dataId = event.idInCache,
                                    fragmentConfiguration = configuration,
                                    analyticsType = event.browseBy
                                ).toBundle()
                            )
                        }
                        is OpenNewPLP -> {
                            // The newer list screen receives only the category id.
                            Navigator.navigateToDestinationWithDefaults(
                                fragment = this@RewardsFragment,
                                destinationId = R.id.action_rewardsFragment_to_productListFragment,
                                args = PlpNewFragmentArgs(category = event.categoryId).toBundle()
                            )
                        }

                        OpenMembersWeekBottomSheet -> {
                            // The toggle is read when the event arrives, so the sheet gets the
                            // current setting.
                            val isPushNotificationTurnedOn = appPreferencesManager.isMemberUpdatesToggleOn

                            val args = Bundle().apply {
                                // It is passed in a plain Bundle under a literal key, not through
                                // generated args.
                                putBoolean("isPushNotificationTurnedOn", isPushNotificationTurnedOn)
                            }

                            // This navigates by a dialog destination id instead of an action from
                            // the rewards screen.
                            Navigator.navigateToDestinationWithDefaults(this@RewardsFragment, R.id.enter_email_fragment_dialog, args)
                        }

                        is OpenRewardDetails -> {
                            // cardHasAttachedVoucher comes from VoucherClickHandler: it is true
                            // when a voucher from another campaign is already selected.
                            Navigator.navigateToDestinationWithDefaults(
                                fragment = this@RewardsFragment,
                                destinationId = R.id.action_rewardsFragment_to_rewardDetailsFragment,
                                args = RewardDetailsFragmentArgs(
                                    voucher = event.voucher,
                                    cardHasAttachedVoucher = event.cardHasAttachedVoucher
                                ).toBundle()
                            )
                        }

                        OpenAppSettings -> {
                            // Opens the global app settings host with "rewards" as its argument,
                            // the same call used for TURN_ON_NOTIFICATIONS below.
                            Navigator.navigateToDestinationWithDefaults(
                                this@RewardsFragment, R.id.action_global_appSettingHostFragment,
                                AppSettingsFragmentArgs("rewards").toBundle()
                            )
                        }

                        is PlaceholderFindSupport -> {
                            // Each placeholder button type has its own action: retry, notification
                            // settings or a support call.
                            when (event.buttonType) {
                                // Try again reloads through the same call that onResume uses.
                                TRY_AGAIN -> viewModel.updateContentState()
                                TURN_ON_NOTIFICATIONS -> {
                                    Navigator.navigateToDestinationWithDefaults(
                                        this@RewardsFragment, R.id.action_global_appSettingHostFragment,
                                        AppSettingsFragmentArgs("rewards").toBundle()
                                    )
                                }
                                CALL_SUPPORT -> {
                                    // Dials a fixed support number.
                                    dialPhoneNumber(
                                        "01632 960 000"
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * isPreMigration is inverted into hideBottomNavigationView: true keeps the bottom navigation,
     * false hides it. Every call in this class passes true.
     */
    fun showInfoSheet(url: String, title: String, isPreMigration:Boolean) {
        val args = WebViewContentFragmentArgs(
            url,
            fragmentConfiguration = FragmentConfiguration(
                title = title,
                hideBottomNavigationView = !isPreMigration
            )
        )
        // The WebView destination is reached through the rewards-to-info-sheet action.
        Navigator.navigateToDestinationWithDefaults(this, R.id.action_rewardsFragment_to_infoSheetFragment, args.toBundle())
    }

    /**
     * Shared by the guest and pending states: it ends loading, swaps the background, hides the
     * member list and first-to-buy views, and shows the learn-more card.
     */
    fun showRewardsContent() {
        hideProgress()
        with(binding) {
            root.background = requireContext().getDrawableCompat(R.color.rewards_guest_background)
            rewards.hide()
            firstToBuyView.hide()

            // The start, end and bottom margins are read from the card view and kept; only the top
            // margin of the card's root is set to space_huge.
            learnMoreCard.apply {
                show()
                // binding here is the card's own item binding
                (binding.root.layoutParams as ViewGroup.MarginLayoutParams).setMargins(
                    marginStart,
                    resources.getDimensionPixelOffset(R.dimen.space_huge),
                    marginEnd,
                    marginBottom
                )
            }

        }
    }

    /**
     * The bottom navigation is requested for this screen in every state.
     */
    override fun shouldShowBottomNavigation(): Boolean = true

    override fun showProgress() {
        // The progress bar sits in an included layout inside this fragment's binding.
        binding.progressState.progressBar.show()
    }

    override fun hideProgress() {
        binding.progressState.progressBar.hide()
    }

    companion object

    /**
     * The three values are formatted into R.string.golden_ticket_date in field order.
     */
    data class WonMinoMexDate(
        val startDay: Int,
        val endDay: Int,
        val month: String
    )

    /**
     * The content is reloaded on every resume, including when the user comes back from any screen
     * opened here.
     */
    override fun onResume() {
        super.onResume()
        viewModel.updateContentState()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A result missing the key reads as false and triggers no reload; only a successful
        // membership result refreshes the content.
        observeBackStackResult<Bundle>(backStackResultKey()) { result ->
            if (result.getBoolean("membership_is_success")) viewModel.updateContentState()
        }
    }
}
