/*
 * Drives the account rewards screen. It reads the menu data from the screen arguments, decides
 * whether the user is a member, a pending member or a guest, and for members builds one Content
 * state holding the rewards, filter chips, banners, first-voucher countdown and product carousel.
 * State goes out through a StateFlow that starts at Loading, and one-off navigation goes out
 * through a SharedFlow of events. A countdown timer rewrites the countdown text inside the current
 * Content and rebuilds it when time ends, and the timer is stopped when the model is cleared.
 * Chip, tooltip and click handlers either copy the current Content or emit events, and they leave
 * the state alone when it is not Content.
 */
package com.renlelio.android.account_mvvm.presentation

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.recyclerview.widget.RecyclerView
import app.abtest3.NewPlpFlag
import app.basket.state.BasketStateChecker
import app.membercard.MemberCardStore
import app.membercard.NotificationAvailability
import app.preferences.AccountPreferences
import app.preferences.AppPreferences
import app.analytics7.AccountTrackerDeps
import db.ItemTypeSource
import app.rewards.usecase.GetFilterRewardsTypeUseCase
import app.rewards.usecase.GetFilteredRewardsListUseCase
import app.support.VoucherUtils
import app.support2.DateUtils
import app.timer.CountdownTimer
import app.transform.ItemTransformer
import app.vouchers2.VoucherEnteredDateChecker
import app.ui.stub.ViewTypes
import ui.recommendation.RecommendedProductItem
import com.renlelio.android.account.analytics.CardTracker
import com.renlelio.android.account_mvvm.presentation.rewards.FilterReward
import com.renlelio.android.account_mvvm.presentation.rewards.PlaceholderButtonItems
import com.renlelio.android.account_mvvm.presentation.rewards.toFilterReward
import com.renlelio.android.core.analytics.AccountTracker
import com.renlelio.android.core.db.entities.Voucher
import com.renlelio.android.core.db.entities.VoucherCategory
import com.renlelio.android.core.models.ZenriVanDetails
import com.renlelio.android.core.models.more.MenuData
import com.renlelio.android.product_common.models.NewProduct
import com.renlelio.android.product_common.models.RefinementsData
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.UUID
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import cache.RefinementsDataCache

/**
 * Preferences supply the join time, members-week dates, the chosen chip and the tooltip flag.
 * featureFlags both gates the filtering features and exposes the A/B settings that the banners
 * read.
 */
class RewardsViewModel(
    private val context: Context,
    state: SavedStateHandle,
    val accountTracker: AccountTracker,
    val refinementsDataCache: RefinementsDataCache,
    val membershipRepository: MemberCardStore,
    val accountPreferencesManager: AccountPreferences,
    val appPreferencesManager: AppPreferences,
    val notificationRepository: NotificationAvailability,
    val accountTabTracker: AccountTrackerDeps,
    val recommendationProductMapper: ItemTransformer<NewProduct, RecommendedProductItem>,
    val getFilteredRewardsListUseCase: GetFilteredRewardsListUseCase,
    val getFilterRewardsTypeUseCase: GetFilterRewardsTypeUseCase,
    val cardTracker: CardTracker,
    val featureFlags: BasketStateChecker,
    private val dateTimeUtils: DateUtils,
    private val plpNewAbTest: NewPlpFlag,
    private val voucherHelper: VoucherEnteredDateChecker,
) : ViewModel() {
    /**
     * Navigation arguments are rebuilt from the saved state, so the menu data survives process
     * recreation.
     */
    private val args: RewardsFragmentArgs = RewardsFragmentArgs.fromSavedStateHandle(state)
    private val _uiState: MutableStateFlow<UiState> = MutableStateFlow(UiState.Loading)
    internal val uiStateFlow = _uiState.asStateFlow()
    /**
     * Raw, unfiltered rewards from the last member build. The chip and voucher handlers read this
     * list, and it stays null until buildContent runs.
     */
    var rewardsList: List<ItemTypeSource>? = null
    /**
     * Without a collector an emitted event is lost. With a slow collector one event waits in the
     * buffer and tryEmit drops any more.
     */
    private val _events = MutableSharedFlow<Event>(extraBufferCapacity = 1)
    internal val eventFlow = _events.asSharedFlow()
    /**
     * The menu data is taken from the arguments once, on first use, and reused by every rebuild.
     */
    private val lazyMenuData = lazy { args.menuData }
    /**
     * There is one timer per model; buildContent starts or stops it, and onCleared stops it.
     */
    private val countdownTimer = CountdownTimer()

    // The first-voucher countdown runs until 90 minutes after the member joined
    private val countdownEndTime = accountPreferencesManager.getMyJlSince() + THREE_HOURS_IN_HALF_MS
    private val reward = FilterReward.VIEW_ALL

    /**
     * Once Content is shown, later calls return at once. After that, a rebuild happens only
     * through the countdown's end callback.
     */
    fun updateContentState() {
        if (_uiState.value is UiState.Content) return
        val isMyJlMember = membershipRepository.isMyJlMember()
        if (isMyJlMember) {
            buildContent(menuData = lazyMenuData.value)
        } else {
            val isPendingMember = membershipRepository.isPendingStatus()

            // Non-members get no menu data at all, only a pending or guest state.
            _uiState.value = if (isPendingMember) UiState.PendingState else UiState.GuestState
        }
    }

    /**
     * Computes every Content field from menuData, preferences and flags, then replaces the state
     * in one assignment.
     */
    private fun buildContent(menuData: MenuData) {
        val dateNow = dateTimeUtils.currentDate

        // This is true only when the rewards and countdown vouchers are both null or empty and
        // there is no members-week model. It hides the members-week and Christmas banners.
        val hasNoRewards =
            menuData.memberData?.rewardsList.isNullOrEmpty()
                    && menuData.memberData?.countdownVouchers.isNullOrEmpty()
                    && menuData.memberData?.minoMexModel == null


        val startCampaignDate = accountPreferencesManager.membersWeekSettings.startDate

        val rewardsList = menuData.memberData?.rewardsList
        // Kept so that chip selection and voucher clicks can work on the unfiltered list later.
        this.rewardsList = rewardsList

        // Asks VoucherUtils whether the stored join time is still within the session window.
        val firstVoucherShouldBeVisible = VoucherUtils.isWithinSessionWindow(
            accountPreferencesManager.getMyJlSince()
        )

        // The countdown runs only for a member whose rewards list exists but is empty, while still
        // inside the window. A null list never starts it.
        if (rewardsList != null
            && rewardsList.isEmpty()
            && firstVoucherShouldBeVisible
        ) {
            // When time ends, buildContent runs again. If the window has closed by then, the
            // countdown text comes back as null.
            countdownTimer.start(
                sessionEndTimeInSec = countdownEndTime,
                onMinChanged = { minInLong ->
                    (_uiState.value as? UiState.Content)?.let {
                        // Minute ticks compute the end from now plus the minutes left, so 5
                        // minutes left formats about 0:5:0 Hrs.
                        _uiState.value =
                            it.copy(countDownTimerText = formatCountdownText(System.currentTimeMillis() + minInLong * 60_000))
                    }
                },
                onSecChanged = {
                    (_uiState.value as? UiState.Content)?.let {
                        // Second ticks ignore the tick value and recompute the text from the fixed
                        // end time.
                        _uiState.value = it.copy(
                            countDownTimerText = formatCountdownText(countdownEndTime)
                        )
                    }
                },
                onTimeEnded = { buildContent(lazyMenuData.value) }
            )
        } else {
            // The timer is stopped only once rewards exist. A null list, or an empty one outside
            // the window, leaves any running timer as it is.
            if (!rewardsList.isNullOrEmpty()) {
                countdownTimer.stop()
            }
        }

        // This is null for a null list, and true only when some voucher in it is selectable.
        val isClipToCardEnabled = rewardsList?.any {
            it is Voucher && it.isSelectable
        }

        // With the flag off, the list is shown as it came.
        val filteredList = when (featureFlags.isEnabled()) {
            true -> getFilteredRewardsListUseCase(rewardsList)
            else -> rewardsList
        }

        // The initial text is computed here, so the first render shows time before any tick
        // arrives.
        val countdownTimerText =
            if (rewardsList != null && rewardsList.isEmpty() && firstVoucherShouldBeVisible) {
                formatCountdownText(countdownEndTime)
            } else {
                null
            }


        val isSelectOnCardEnabled = featureFlags.isEnabled()
        // The button shows only when the member-updates toggle is off and notifications are not
        // available.
        val isNotificationButtonVisible =
            !appPreferencesManager.isMemberUpdatesToggleOn && !notificationRepository.isNotificationAvailable()

        val rewardFilterList: List<FilterReward> = if (featureFlags.isEnabled()) {
            // A linked set keeps insertion order, so VIEW_ALL always comes first, followed by the
            // categories in this fixed order.
            val filters = linkedSetOf<FilterReward>().apply {
                add(FilterReward.VIEW_ALL)

                if (getFilterRewardsTypeUseCase(rewardsList, VoucherCategory.MONEY_OFF)) {
                    add(VoucherCategory.MONEY_OFF.toFilterReward())
                }
                if (getFilterRewardsTypeUseCase(rewardsList, VoucherCategory.FREE_FOR_ME)) {
                    add(VoucherCategory.FREE_FOR_ME.toFilterReward())
                }
                if (getFilterRewardsTypeUseCase(rewardsList, VoucherCategory.COMPETITION)) {
                    add(VoucherCategory.COMPETITION.toFilterReward())
                }
                if (getFilterRewardsTypeUseCase(rewardsList, VoucherCategory.BENEFIT)) {
                    add(VoucherCategory.BENEFIT.toFilterReward())
                }
                if (getFilterRewardsTypeUseCase(rewardsList, VoucherCategory.EVENT)) {
                    add(VoucherCategory.EVENT.toFilterReward())
                }
            }

            // Chips appear only when at least two categories are present. VIEW_ALL plus MONEY_OFF
            // alone is size 2 and gives no chips, while adding EVENT makes 3.
            if (filters.size > 2) {
                filters.toList()
            } else {
                emptyList()
            }
        } else {
            emptyList()
        }

        // The stored chip is honoured only while the flag is on.
        val selectedFilterChip: FilterReward = if (featureFlags.isEnabled()) {
            accountPreferencesManager.getSelectedFilterRewardsChip()
        } else {
            FilterReward.VIEW_ALL
        }

        // Comparing with == true turns a null list into false.
        val toggleFilterRewards: Boolean = featureFlags.isEnabled() && isClipToCardEnabled == true
        val hasFilterRewardsTooltip = accountPreferencesManager.isFilterRewardTooltipSeen()


        // The title is set on the refinements object reached through menuData before its products
        // are mapped. A missing or differently typed value gives null.
        val newProductList: List<RecommendedProductItem>? =
            (menuData.memberData?.zenriVanDetails?.refinementsData as? RefinementsData)?.let {
                it.categoryTitle = "APP EXCLUSIVES"
                recommendationProductMapper.transformAllToOutput(
                    it.productList
                )
            }

        // Both comparisons are strict, so the start and end instants themselves fall outside the
        // window.
        val showMinoMex =
            featureFlags.repo.getAbSettings().membersWeek
                    && !hasNoRewards
                    && dateNow.after(startCampaignDate)
                    && dateNow.before(accountPreferencesManager.membersWeekSettings.endDate)

        val showChristmasBanner =
            featureFlags.repo.getAbSettings().christmasCountdown
                    && !hasNoRewards

        // The teaser is shown only before the campaign starts, and does not depend on having
        // rewards.
        val showMembersWeekTeaser =
            featureFlags.repo.getAbSettings().membersWeek
                    && dateNow.before(startCampaignDate)

        val wonMinoMexStartDate = accountPreferencesManager.membersWeekSettings.wonTicketUseStart
        val wonMinoMexEndDate = accountPreferencesManager.membersWeekSettings.wonTicketUseEnd

        // Only day numbers are kept, and the month comes from the end date. Won dates from 3rd to
        // 9th of a month give (3, 9, that month's name).
        val rewardsWonMinoMexDate: RewardsFragment.WonMinoMexDate? =
            if (wonMinoMexStartDate != null && wonMinoMexEndDate != null) {
                val calendarStart = Calendar.getInstance().apply {
                    time = wonMinoMexStartDate
                }
                val startDay = calendarStart.get(Calendar.DAY_OF_MONTH)

                val calendarEnd = Calendar.getInstance().apply {
                    time = wonMinoMexEndDate
                }
                val endDay = calendarEnd.get(Calendar.DAY_OF_MONTH)

                val calendarForMonth = Calendar.getInstance().apply {
                    time = wonMinoMexEndDate
                }
                // The month name follows the device locale.
                val sdf = SimpleDateFormat("MMMM", Locale.getDefault())
                val monthName = sdf.format(calendarForMonth.time)
                RewardsFragment.WonMinoMexDate(startDay, endDay, monthName)
            } else null


        // Note the mapping here: isClipToCardEnabled receives the flag itself,
        // hasFilterRewardsTooltip receives the flag combined with any selectable voucher, and
        // tooltipDismissed receives the stored seen flag.
        _uiState.value =
            UiState.Content(
                menuData = menuData,
                rewardsList = filteredList,
                firstOnRewardsScrollState = RecyclerView.SCROLL_STATE_IDLE,
                isMemberFromLessThen90MinsAgo = firstVoucherShouldBeVisible,
                countDownTimerText = countdownTimerText,
                isClipToCardEnabled = isSelectOnCardEnabled,
                filterRewards = rewardFilterList,
                selectedFilterChip = selectedFilterChip,
                hasFilterRewardsTooltip = toggleFilterRewards,
                tooltipDismissed = hasFilterRewardsTooltip,
                isNotificationButtonVisible = isNotificationButtonVisible,
                voucherHelper = voucherHelper,
                newProductList = newProductList,
                showChristmasBanner = showChristmasBanner,
                showMinoMex = showMinoMex,
                showMembersWeekTeaser = showMembersWeekTeaser,
                wonMinoMexDate = rewardsWonMinoMexDate
            )
    }

    /** Stores the chip and shows the rewards of its category. */
    fun selectFilterChip(filterReward: FilterReward) {
        // The chip is saved by enum name, and the raw list is refiltered through the use case.
        accountPreferencesManager.setFilterRewards(filterReward.name)
        (_uiState.value as? UiState.Content)?.let {
            _uiState.value = it.copy(selectedFilterChip = filterReward, rewardsList = getFilteredRewardsListUseCase(rewardsList))
        }
    }

    /** The filter tooltip, once dismissed, stays away on later visits. */
    fun dismissTooltip() {
        // The choice is persisted first, so a later build reads it back as tooltipDismissed.
        accountPreferencesManager.setFilterRewardTooltipSeen(true)
        (_uiState.value as? UiState.Content)?.let { _uiState.value = it.copy(tooltipDismissed = true) }
    }

    /**
     * Opens the voucher's details; the card has an attached voucher when a selected voucher of
     * another campaign is in the list.
     */
    fun onVoucherClick(voucher: Voucher) {
        // A null list, or no other campaign's selected voucher, gives false.
        val hasAttachedVoucher = rewardsList?.any {
            it is Voucher && it.campaignID != voucher.campaignID && it.isSelected
        } == true
        _events.tryEmit(Event.OpenRewardDetails(voucher, hasAttachedVoucher))
    }

    fun onAppSettingsClick() {
        _events.tryEmit(Event.OpenAppSettings)
    }

    fun onMembersWeekTeaserClicked() {
        _events.tryEmit(Event.OpenMembersWeekBottomSheet)
    }

    /** A first-to-buy product opens its product page; [findingReference] tells where it was found. */
    fun openProduct(productId: String, findingReference: String) {
        _events.tryEmit(Event.OpenPDP(productId, findingReference))
    }

    /**
     * The first-to-buy "view all": the banner's product when it names one, else its product list (the
     * new list in the experiment, else the refinements kept in the cache under a fresh id).
     */
    fun openFirstToBuy(details: ZenriVanDetails) {
        val data = details.refinementsData as? RefinementsData
        // A non-blank product id wins over the list. With neither a product id nor refinements,
        // nothing is emitted.
        if (details.productId.isNotBlank()) {
            _events.tryEmit(Event.OpenPDP(details.productId, ""))
        } else if (data != null) {
            if (plpNewAbTest.isExperiment()) {
                _events.tryEmit(Event.OpenNewPLP(data.categoryId.orEmpty()))
            } else {
                // The refinements travel by a fresh random key in the cache, and only the key goes
                // into the event.
                val refinementsId = UUID.randomUUID().toString()
                refinementsDataCache.put(refinementsId, data)
                _events.tryEmit(Event.OpenPLP(refinementsId, data.browseBy))
            }
        }
    }

    /**
     * Passes the tapped placeholder button on for the screen to handle.
     */
    internal fun placeholderFindSupport(buttonType: PlaceholderButtonItems) {
        _events.tryEmit(Event.PlaceholderFindSupport(buttonType))
    }

    /**
     * Loading is the initial value, GuestState and PendingState are for non-members, and Content
     * is built only for members.
     */
    sealed class UiState {
        data object Loading : UiState()

        data object GuestState : UiState()

        data object PendingState : UiState()

        /**
         * A data class, so handlers update single fields with copy and leave the rest of the build
         * intact.
         */
        data class Content(
            val menuData: MenuData,
            val rewardsList: List<ItemTypeSource>?,
            val firstOnRewardsScrollState: Int,
            val isMemberFromLessThen90MinsAgo: Boolean,
            val countDownTimerText: String?,
            val isClipToCardEnabled: Boolean,
            val filterRewards: List<FilterReward>,
            val selectedFilterChip: FilterReward,
            val hasFilterRewardsTooltip: Boolean,
            val tooltipDismissed: Boolean,
            val isNotificationButtonVisible: Boolean,
            val voucherHelper: VoucherEnteredDateChecker,
            val newProductList: List<ViewTypes>?,
            val showMinoMex: Boolean,
            val showChristmasBanner: Boolean,
            val showMembersWeekTeaser: Boolean,
            val wonMinoMexDate: RewardsFragment.WonMinoMexDate?,
        ) : UiState()
    }

    /**
     * One-off navigation requests, delivered through eventFlow rather than held as state.
     */
    internal sealed class Event {
        data class OpenRewardDetails(
            val voucher: Voucher,
            val cardHasAttachedVoucher: Boolean,
        ) : Event()

        data class OpenPDP(
            val productId: String,
            val findingReference: String,
        ) : Event()

        data object OpenMembersWeekBottomSheet : Event()

        data class OpenNewPLP(
            val categoryId: String,
        ) : Event()

        /**
         * idInCache is the key under which openFirstToBuy stored the refinements.
         */
        data class OpenPLP(
            val idInCache: String,
            val browseBy: Int,
        ) : Event()

        data class PlaceholderFindSupport(val buttonType: PlaceholderButtonItems) : Event()

        data object OpenAppSettings : Event()
    }

    /**
     * The link text is lowercased into the action name, so "Find Support" becomes jl:redirect:find
     * support.
     */
    fun trackLinkClick(linkText: String) {
        accountTabTracker.coreTracker.trackAction(
            """jl:redirect:${linkText.lowercase()}""",
            mapOf("app.redirectClick" to "1")
        )
    }

    override fun onCleared() {
        // Stopping here keeps the timer callbacks from updating the state of a cleared model.
        countdownTimer.stop()
        super.onCleared()
    }

    companion object {
        /**
         * 90 minutes is 5,400,000 ms, which is added to the join time.
         */
        private const val THREE_HOURS_IN_HALF_MS = 90 * 60 * 1000L

        /**
         * Fields are not zero-padded: 5,400,000 ms left gives 1:30:0 Hrs. An end time already past
         * gives negative fields.
         */
        private fun formatCountdownText(countdownEndTime: Long): String {
            val remaining = countdownEndTime - System.currentTimeMillis()

            // Hours wrap at 24, so 25 hours left shows as 1.
            val hours = (remaining / (60 * 60 * 1000)) % 24
            val minutes = (remaining / (60 * 1000)) % 60
            val seconds = (remaining / 1000) % 60

            return "$hours:$minutes:$seconds Hrs"
        }
    }
}
