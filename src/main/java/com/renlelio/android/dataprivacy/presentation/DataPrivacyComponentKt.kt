/*
 * Draws the data privacy screen from the view model's uiState. A Policy state hosts a web view
 * fragment that fills the screen. Onboarding and Preferences states draw a column with their
 * content and, when the state asks for them, a shared stack of action buttons.
 * DataPrivacyComponent collects the state and picks the background and branch; the inner
 * composables only receive state and callbacks, and each user action goes back to the view model,
 * which emits the next state. DataPrivacyAppBar collects the same state to decide whether the bar
 * shows.
 */
@file:JvmName("DataPrivacyComponentKt")

package com.renlelio.android.dataprivacy.presentation

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.fragment.compose.AndroidFragment
import androidx.hilt.navigation.compose.hiltViewModel
import app.compose.ui.MessageBlock
import app.compose.ui.PrimaryButton
import app.compose.ui.secondaryButton
import modifiers.adaptiveWidth
import ui.modifier.applyIf
import app.compose.AppTheme
import app.compose.isWidthSupported
import com.renlelio.android.content.WebViewContentFragment
import com.renlelio.android.content.WebViewContentFragmentArgs
import com.renlelio.android.core.presentation.fragmentConfiguration.FragmentConfiguration
import com.renlelio.android.dataprivacy.presentation.DataPrivacyViewModel.UiState.Onboarding
import com.renlelio.android.dataprivacy.presentation.DataPrivacyViewModel.UiState.Policy
import com.renlelio.android.dataprivacy.presentation.DataPrivacyViewModel.UiState.Preferences
import com.renlelio.android.dataprivacy.presentation.model.DataPrivacy
import com.renlelio.android.design.components.DsMessageBlockStyle
import com.renlelio.android.ui.views.composables.toggleSetting

/**
 * Accept all and save preferences are always shown; the third button depends on enabled, showing
 * reject all when true and withdraw all when false, so only one of onTertiaryClick and
 * onQuaternaryClick can ever fire for a given call.
 */
@Composable
internal fun PrivacyActionButtons(
    enabled: Boolean = true,
    onPrimaryClick: () -> Unit = {},
    onSecondaryClick: () -> Unit = {},
    onTertiaryClick: () -> Unit = {},
    onQuaternaryClick: () -> Unit = {}
) {
    PrimaryButton(
        text = stringResource(R.string.data_privacy_accept_all),
        fullWidth = true,
        onClick = onPrimaryClick
    )

    // The xsmall spacers here and below keep the three buttons evenly spaced.
    Spacer(modifier = Modifier.height(dimensionResource(R.dimen.spacing_xsmall)))

    secondaryButton(
        text = stringResource(R.string.data_privacy_save_preferences),
        fillMaxWidth = true,
        onClick = onSecondaryClick
    )

    Spacer(modifier = Modifier.height(dimensionResource(R.dimen.spacing_xsmall)))

    // For example, enabled = false draws withdraw all wired to onQuaternaryClick, and the reject
    // callback is never invoked.
    if (enabled) {
        secondaryButton(
            text = stringResource(R.string.data_privacy_reject_all),
            fillMaxWidth = true,
            onClick = onTertiaryClick
        )
    } else {
        secondaryButton(
            text = stringResource(R.string.data_privacy_withdraw_all),
            fillMaxWidth = true,
            onClick = onQuaternaryClick
        )
    }
}

/**
 * The passed modifier is applied to the inner content (fragment or column), not to the outer Box,
 * which always fills the screen.
 */
@Composable
fun DataPrivacyComponent(
    modifier: Modifier = Modifier,
    viewModel: DataPrivacyViewModel = hiltViewModel(),
    configuration: FragmentConfiguration = FragmentConfiguration()
) {
    // collectAsState recomposes this function on each new state the view model emits.
    val uiState by viewModel.uiState.collectAsState()
    // Policy gets the surface background; every other state gets the primary one.
    val bg = if (uiState is Policy) AppTheme.backgrounds().surface() else AppTheme.backgrounds().primary()

    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(bg, RectangleShape),
        contentAlignment = Alignment.Center
    ) {
        // Binding uiState to a local val allows the smart casts below, since a delegated property
        // can't be smart cast.
        when (val state = uiState) {
            is Policy -> {
                // The policy url and the screen configuration reach the fragment only through its
                // arguments bundle.
                AndroidFragment<WebViewContentFragment>(
                    modifier = modifier.fillMaxSize(),
                    arguments = WebViewContentFragmentArgs(
                        contentUrl = state.url,
                        fragmentConfiguration = configuration
                    ).toBundle()
                )
            }

            else -> {
                // The content branch pads horizontally by medium spacing and narrows its width
                // through adaptiveWidth.
                Column(
                    modifier = modifier
                        .adaptiveWidth()
                        .padding(horizontal = AppTheme.spacing().medium)
                ) {
                    // Policy is already handled by the outer branch, so it draws nothing here.
                    when (state) {
                        is Policy -> Unit
                        is Onboarding -> DataPrivacyOnboarding()
                        is Preferences -> DataPrivacyPreferences(
                            preferences = state,
                            onClick = viewModel::showPolicy,
                            onSelect = viewModel::updateDataPrivacyList
                        )
                    }

                    // The buttons sit below the content, with medium space above and large space
                    // below, only when the state's showButtons is true.
                    if (state.showButtons) {
                        val spacing = AppTheme.spacing()

                        Spacer(modifier = Modifier.height(spacing.medium))
                        // Only Onboarding enables the reject button; a Preferences state, for
                        // example, shows withdraw all instead.
                        PrivacyActionButtons(
                            enabled = state is Onboarding,
                            onPrimaryClick = viewModel::onAcceptAll,
                            onSecondaryClick = viewModel::onSavePreferences,
                            onTertiaryClick = viewModel::onRejectAll,
                            onQuaternaryClick = viewModel::onWithdrawAll
                        )
                        Spacer(modifier = Modifier.height(spacing.large))
                    }
                }
            }
        }
    }
}

/**
 * Scrollable onboarding title and body. When isWidthSupported() is false, it takes weight(1f) so
 * it fills the column's leftover height above the buttons and gets medium horizontal and
 * extraLarge vertical padding; when true, it uses no weight and no padding.
 */
@Composable
internal fun ColumnScope.DataPrivacyOnboarding() {
    val spacing = AppTheme.spacing()

    // Padding comes after verticalScroll in the chain, so it lies inside the scrolled content and
    // scrolls with it.
    Column(
        modifier = Modifier
            .testTag("data_privacy_onboarding")
            .verticalScroll(rememberScrollState())
            .applyIf({ weight(1f) }, !isWidthSupported())
            .padding(
                horizontal = if (isWidthSupported()) 0.dp else spacing.medium,
                vertical = if (isWidthSupported()) 0.dp else spacing.extraLarge
            )
    ) {
        Text(
            stringResource(id = R.string.data_privacy_onboarding_title),
            style = AppTheme.typography().heading(),
            modifier = Modifier.testTag("data_privacy_onboarding_title")
        )

        Spacer(modifier = Modifier.height(spacing.medium))

        Text(
            stringResource(id = R.string.data_privacy_onboarding_body),
            style = AppTheme.typography().body(),
            modifier = Modifier.testTag("data_privacy_onboarding_body")
        )

        Spacer(modifier = Modifier.height(spacing.medium))
    }
}

/**
 * Shows an information message whose action calls onClick, which the component wires to
 * showPolicy, followed by one toggle per entry in dataPrivacyList.
 */
@Composable
internal fun ColumnScope.DataPrivacyPreferences(
    preferences: Preferences,
    onClick: () -> Unit = {},
    onSelect: (model: DataPrivacy) -> Unit = {}
) {
    // Unlike onboarding, the weight here is unconditional, so the list always takes the remaining
    // height and scrolls while the buttons stay in place below it.
    Column(
        modifier = Modifier
            .testTag("data_privacy_preferences")
            .verticalScroll(rememberScrollState())
            .padding(vertical = AppTheme.spacing().large)
            .weight(1f)
    ) {
        MessageBlock(
            modifier = Modifier.testTag("data_privacy_preferences_message"),
            title = stringResource(R.string.data_privacy_preferences_title),
            message = stringResource(R.string.data_privacy_preferences_body),
            actionText = stringResource(R.string.data_privacy_preferences_action),
            onClick = onClick,
            style = DsMessageBlockStyle.Information
        )

        Spacer(modifier = Modifier.height(AppTheme.spacing().medium))

        // Test tags use the list index, so reordering the list changes which tag each item gets. A
        // toggle change passes a copy of the item with only accepted replaced, leaving the shown
        // item untouched until the view model emits a new list; items with editable false are
        // drawn disabled.
        preferences.dataPrivacyList.forEachIndexed { index, item ->
            toggleSetting(
                modifier = Modifier.testTag("data_privacy_preferences_switch_$index"),
                title = stringResource(id = item.type.getTitleResId()),
                description = stringResource(id = item.type.getDescriptionResId()),
                checked = item.accepted,
                enabled = item.editable,
                onCheckedChanged = { value -> onSelect(item.copy(accepted = value)) },
                titleStyle = AppTheme.typography().label()
            )
            // The spacer and divider follow every item, including the last one.
            Spacer(modifier = Modifier.height(AppTheme.spacing().medium))
            HorizontalDivider(color = AppTheme.colors().divider)
        }
    }
}

/**
 * The screen's app bar: the configured title, or the data preferences title. The policy opened
 * from the splash shows without it.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun DataPrivacyAppBar(viewModel: DataPrivacyViewModel, configuration: FragmentConfiguration) {
    val uiState by viewModel.uiState.collectAsState()
    // Both conditions must hold to hide the bar: fromSplash true with a Preferences state still
    // shows it.
    if (!(viewModel.fromSplash && uiState is Policy)) {
        TopAppBar(title = { Text(configuration.title ?: stringResource(R.string.data_preferences_title)) })
    }
}
