/*
 * Renders the rewards section from RewardsViewModel state, showing either a filterable voucher
 * carousel or one of three placeholder layouts. RewardsContent collects uiStateFlow and draws only
 * for UiState.Content; it then picks a branch from the rewards list and the member-age flag.
 * Placeholder branches go through PlaceholderButton, which wraps PlaceholderContent and may add a
 * second notifications prompt below it. PlaceholderContent turns a PlaceholderButtonItems value
 * into the button it draws and reports clicks with that same value, so one view-model handler
 * serves every placeholder.
 */
package com.renlelio.android.account_mvvm.presentation.rewards

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.hilt.navigation.compose.hiltViewModel
import com.renlelio.android.account_mvvm.R
import com.renlelio.android.account_mvvm.presentation.RewardsViewModel
import com.renlelio.android.account_mvvm.presentation.RewardsViewModel.UiState
import com.renlelio.android.core.db.entities.Voucher
import com.renlelio.android.ui.views.composables.AppText
import com.renlelio.android.ui.views.composables.filter_carousel.FiltersCategoryInfo
import com.renlelio.android.ui.views.composables.filter_carousel.FiltersCategoryLayout
import com.renlelio.android.ui.views.composables.filter_carousel.TooltipInfo
import components.TertiaryButton
import app.compose.AppTheme
import app.vouchers2.VoucherBadging

/**
 * Draws nothing when isEnabled is false, so callers pass a visibility flag straight in instead of
 * wrapping the call in their own if.
 */
@Composable
fun TurnOnNotificationsPrompt(
    isEnabled: Boolean = true,
    onTurnOnNotificationsClicked: () -> Unit
) {
    if (isEnabled) {
        TertiaryButton(
            label = stringResource(R.string.rewards_placeholder_button_turn_on_notifications),
            contentDescriptionLabel = stringResource(R.string.rewards_placeholders_turn_on_notifications_accessibility),
            iconResId = R.drawable.ic_bell,
            onClickProvider = onTurnOnNotificationsClicked
        )
    }
}

/**
 * Stacks the icon, title, main text, optional subtitle and a buttonType-specific action in one
 * centred column. Each branch hands its own enum constant to onPlaceholderButtonClicked, which is
 * how the shared handler tells the actions apart.
 */
@Composable
fun PlaceholderContent(
    @DrawableRes iconResId: Int,
    title: String? = null,
    placeholderText: String,
    showButton: Boolean = false,
    subtitle: String? = null,
    buttonType: PlaceholderButtonItems,
    isButtonEnabled: Boolean,
    onPlaceholderButtonClicked: (PlaceholderButtonItems) -> Unit
) {
    Column(
        modifier = Modifier.fillMaxWidth().background(color = AppTheme.colors.surface),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Spacer(Modifier.height(AppTheme.spacing.medium))
        Image(
            painter = painterResource(iconResId),
            contentDescription = null,
            modifier = Modifier.size(AppTheme.spacing.extraLarge)
        )
        Spacer(Modifier.height(AppTheme.spacing.small))
        // A null title is still drawn as an empty AppText, so the spacing above and below it stays
        // in place.
        AppText(
            text = title ?: "",
            modifier = Modifier.padding(horizontal = AppTheme.spacing.medium),
            textAlign = TextAlign.Center,
            style = AppTheme.typography.body
        )
        Spacer(Modifier.height(AppTheme.spacing.small))
        AppText(
            text = placeholderText,
            modifier = Modifier
                .padding(horizontal = AppTheme.spacing.medium),
            textAlign = TextAlign.Center,
            style = AppTheme.typography.title
        )

        // The subtitle needs both showButton and a non-empty string: showButton true with subtitle
        // "" skips it. When it is drawn, its large trailing spacer plus the one below leave two
        // large gaps before the button.
        if (showButton && subtitle?.isNotEmpty() == true) {
            Spacer(modifier = Modifier.height(AppTheme.spacing.small))
            AppText(
                text = subtitle,
                textAlign = TextAlign.Center,
                style = AppTheme.typography.caption
            )
            Spacer(modifier = Modifier.height(AppTheme.spacing.large))
        }

        Spacer(Modifier.height(AppTheme.spacing.large))

        // TRY_AGAIN always draws its button. TURN_ON_NOTIFICATIONS draws only when isButtonEnabled
        // is true. CALL_SUPPORT always draws a heading and a call button, whatever isButtonEnabled
        // says.
        when (buttonType) {
            PlaceholderButtonItems.TRY_AGAIN -> {
                TertiaryButton(
                    label = stringResource(R.string.rewards_placeholder_button_try_again),
                    contentDescriptionLabel = stringResource(R.string.rewards_accessibility_placeholder_button_try_again),
                    onClickProvider = { onPlaceholderButtonClicked(PlaceholderButtonItems.TRY_AGAIN) }
                )
            }

            PlaceholderButtonItems.TURN_ON_NOTIFICATIONS -> {
                // isButtonEnabled is passed as isEnabled, so false removes the button rather than
                // showing it disabled.
                TurnOnNotificationsPrompt(isButtonEnabled) {
                    onPlaceholderButtonClicked(PlaceholderButtonItems.TURN_ON_NOTIFICATIONS)
                }
            }

            PlaceholderButtonItems.CALL_SUPPORT -> {
                AppText(
                    text = stringResource(R.string.rewards_placeholder_button_call_support),
                    textAlign = TextAlign.Center,
                    style = AppTheme.typography.title
                )
                TertiaryButton(
                    label = stringResource(R.string.call_generic),
                    iconResId = R.drawable.ic_phone,
                    onClickProvider = { onPlaceholderButtonClicked(PlaceholderButtonItems.CALL_SUPPORT) }
                )
            }
        }
    }
}

@Composable
fun RewardsContent(
    modifier: Modifier = Modifier,
    onVoucherClicked: (Voucher) -> Unit,
    onTurnOnNotificationsClicked: () -> Unit,
    viewModel: RewardsViewModel = hiltViewModel()
) {

    // Read during composition so that the displayName lambda below can build chip labels with it.
    val context = LocalContext.current
    val rewardsContentModifier = modifier.padding(top = AppTheme.spacing.medium)
    // collectAsState recomposes on each new uiStateFlow value. Any state other than Content falls
    // through the check below and renders nothing here.
    val cState = (viewModel.uiStateFlow.collectAsState().value)

    if (cState is UiState.Content) {

        // Branch order matters: the null check comes first, so the later isEmpty calls act on a
        // smart-cast non-null list, and the else branch is reached only with a non-empty list.
        when {
            // A null list gets the error placeholder with a try-again button. Its click reaches
            // placeholderFindSupport as TRY_AGAIN. isButtonEnabled is false and buttonType is not
            // CALL_SUPPORT, so PlaceholderButton's extra prompt stays hidden and the empty lambda
            // is never called.
            cState.rewardsList == null -> {
                PlaceholderButton(
                    modifier = rewardsContentModifier
                        .padding(horizontal = AppTheme.spacing.large),
                    iconResId = R.drawable.ic_reward_unhappy,
                    title = stringResource(R.string.rewards_error_title),
                    placeholderText = stringResource(R.string.rewards_loading_error_1),
                    showButton = false,
                    buttonType = PlaceholderButtonItems.TRY_AGAIN,
                    onPlaceholderButtonClicked = viewModel::placeholderFindSupport,
                    isButtonEnabled = false,
                    onTurnOnNotificationsClicked = {}
                )
            }

            // An empty list for a member who joined within the last 90 minutes shows
            // countDownTimerText as the subtitle, since showButton is true. The notifications
            // button is gated by isNotificationButtonVisible. Its click goes to
            // placeholderFindSupport as TURN_ON_NOTIFICATIONS, not to the caller's
            // onTurnOnNotificationsClicked.
            cState.rewardsList.isEmpty() && cState.isMemberFromLessThen90MinsAgo -> {
                PlaceholderButton(
                    modifier = rewardsContentModifier
                        .padding(horizontal = AppTheme.spacing.large),
                    iconResId = R.drawable.ic_rewards_placeholder,
                    title = stringResource(R.string.rewards_placeholder_1),
                    placeholderText = stringResource(R.string.rewards_placeholder_2),
                    showButton = true,
                    subtitle = cState.countDownTimerText,
                    buttonType = PlaceholderButtonItems.TURN_ON_NOTIFICATIONS,
                    onPlaceholderButtonClicked = viewModel::placeholderFindSupport,
                    isButtonEnabled = cState.isNotificationButtonVisible,
                    onTurnOnNotificationsClicked = {}
                )
            }

            // This is the only placeholder wired to the caller's onTurnOnNotificationsClicked. The
            // call-support button type makes PlaceholderButton add its notifications prompt
            // whenever isNotificationButtonVisible is true, and the call button itself reports
            // CALL_SUPPORT to the view model.
            cState.rewardsList.isEmpty() && !cState.isMemberFromLessThen90MinsAgo -> {
                PlaceholderButton(
                    modifier = rewardsContentModifier
                        .padding(horizontal = AppTheme.spacing.large),
                    iconResId = R.drawable.ic_rewards_placeholder,
                    title = stringResource(R.string.rewards_error_general_title),
                    placeholderText = stringResource(R.string.rewards_error_general_subtitle),
                    showButton = false,
                    subtitle = null,
                    buttonType = PlaceholderButtonItems.CALL_SUPPORT,
                    onPlaceholderButtonClicked = viewModel::placeholderFindSupport,
                    isButtonEnabled = cState.isNotificationButtonVisible,
                    onTurnOnNotificationsClicked = onTurnOnNotificationsClicked
                )
            }

            else -> {
                // When hasFilterRewardsTooltip is true the tooltip map holds a MONEY_OFF entry
                // only, shown while tooltipDismissed is false. Otherwise the map is empty and no
                // chip gets a tooltip. Chip taps and tooltip taps go to selectFilterChip and
                // dismissTooltip.
                FiltersCategoryLayout(
                    modifier = rewardsContentModifier.padding(start = AppTheme.spacing.large),
                    filtersCategoryInfo = FiltersCategoryInfo(
                        title = stringResource(R.string.Rewards),
                        filtersItems = cState.filterRewards,
                        selectedFilter = cState.selectedFilterChip,
                        mapOfTooltipInfo = if (cState.hasFilterRewardsTooltip) mapOf(
                            FilterReward.MONEY_OFF to TooltipInfo(
                                show = !cState.tooltipDismissed
                            )
                        ) else emptyMap(),
                        displayName = { it.getRewardLabel(context) },
                        onItemClicked = viewModel::selectFilterChip,
                        onTooltipClicked = viewModel::dismissTooltip,
                    ),
                    content = {
                        RewardsCarousel(
                            rewardsList = cState.rewardsList,
                            firstOnRewardsScrollState = cState.firstOnRewardsScrollState,
                            badgingLabelAndColor = { VoucherBadging.createBadgeLabelAndColor(it, cState.isClipToCardEnabled) },
                            isLiveVoucher = { !cState.voucherHelper.isExpired(it) },
                            onVoucherClicked = onVoucherClicked,
                        )
                        Spacer(Modifier.height(AppTheme.spacing.large))
                        TurnOnNotificationsPrompt(
                            isEnabled = cState.isNotificationButtonVisible,
                            onTurnOnNotificationsClicked = onTurnOnNotificationsClicked
                        )
                    }
                )
            }

        }
    }
}

/**
 * Wraps PlaceholderContent in a column that carries the caller's modifier, then appends a
 * notifications prompt that only the CALL_SUPPORT layout can show. isButtonEnabled feeds both the
 * inner notifications button and this outer prompt.
 */
@Composable
@Suppress("LongParameterList")
fun PlaceholderButton(
    modifier: Modifier,
    @DrawableRes iconResId: Int,
    title: String? = null,
    placeholderText: String,
    showButton: Boolean = false,
    subtitle: String? = null,
    buttonType: PlaceholderButtonItems,
    onPlaceholderButtonClicked: (PlaceholderButtonItems) -> Unit,
    isButtonEnabled: Boolean = true,
    onTurnOnNotificationsClicked: () -> Unit
) {

    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        PlaceholderContent(
            iconResId = iconResId,
            title = title,
            placeholderText = placeholderText,
            showButton = showButton,
            subtitle = subtitle,
            buttonType = buttonType,
            isButtonEnabled = isButtonEnabled,
            onPlaceholderButtonClicked = onPlaceholderButtonClicked
        )
        // This spacer is added even when the prompt below draws nothing, so every placeholder ends
        // with the same large gap.
        Spacer(Modifier.height(AppTheme.spacing.large))
        // The extra notifications prompt only belongs to the call-support placeholder
        TurnOnNotificationsPrompt(
            isEnabled = isButtonEnabled && buttonType == PlaceholderButtonItems.CALL_SUPPORT,
            onTurnOnNotificationsClicked = onTurnOnNotificationsClicked
        )
    }
}
