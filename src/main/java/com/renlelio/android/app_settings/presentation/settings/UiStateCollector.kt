/*
 * Renders view-model state onto the settings screen. Only DrawUi states are drawn, and bindContent
 * handles them in three passes over the binding. It first builds the configuration label with one
 * clickable span. It then sets the notification switches' enabled, checked and visibility state
 * from the model. Finally it checks the radio button matching the dark-mode setting, attaches the
 * radio listeners and applies that theme.
 */
package com.renlelio.android.app_settings.presentation.settings

import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import androidx.core.view.isVisible
import ui.spans.applyDarkMode
import com.renlelio.android.app_settings.R
import com.renlelio.android.ui.views.utils.DarkMode
import kotlinx.coroutines.flow.FlowCollector
import app.ui.compose2.show

internal class UiStateCollector(
    private val fragment: AppSettingsFragment,
) : FlowCollector<AppSettingsViewModel.ViewState> {

    override suspend fun emit(value: AppSettingsViewModel.ViewState) {
        when (value) {
            is AppSettingsViewModel.ViewState.DrawUi -> {
                bindContent(fragment, value)
            }
            else -> Unit
        }
    }

}

private fun bindContent(
    fragment: AppSettingsFragment,
    viewState: AppSettingsViewModel.ViewState.DrawUi,
) {
    val appSettingsModel = viewState.appSettingsModel

    fragment.binding.apply {
        switch1.setTextStyle(R.style.TextAppearance_HelveticaBody)
        switch2.setTextStyle(R.style.TextAppearance_HelveticaBody)

        // The label text is every entry of the string array joined with no separator.
        var text = SpannableString(fragment.resources.getStringArray(R.array.app_settings_config_text).joinToString(""))
        val clickableSpan =
            ConfigurationClickableSpan(fragment)
        // Array entry 1 is the part made clickable; for pieces "Tap ", "here", " to set" the
        // joined text is "Tap here to set" and the span covers indices 4 to 8.
        val configText = fragment.resources.getStringArray(R.array.app_settings_config_text)[1]
        text.setSpan(clickableSpan, text.indexOf(configText), text.indexOf(configText).plus(configText.length), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        label1.apply {
            setText(text)
            // LinkMovementMethod is what lets the ClickableSpan receive taps on the TextView.
            movementMethod = LinkMovementMethod.getInstance()
        }
    }.apply {
        val isSystemEnabled = appSettingsModel.isSystemNotificationEnabled
        val isGeneralEnabled = appSettingsModel.isGeneralNotificationEnabled
        // The hint layout shows when either flag is off. For example, system on and general off
        // gives visible, and both switches below are disabled.
        settingsLayout.isVisible = !isSystemEnabled || !isGeneralEnabled

        switch2.apply {
            isEnabled = isSystemEnabled && isGeneralEnabled
            setIsOnSilent(appSettingsModel.isMarketingUpdatesToggleOn)
            show()
            fragment.binding.divider2.show()
        }

        switch1.apply {
            isEnabled = isSystemEnabled && isGeneralEnabled
            setIsOnSilent(appSettingsModel.isMemberUpdatesToggleOn)
            // The member toggle and its divider share one visibility flag, while the marketing
            // toggle and its divider are always shown.
            isVisible = appSettingsModel.isToShowMemberUpdatesToggle
            divider1.isVisible = appSettingsModel.isToShowMemberUpdatesToggle
        }
    }

    val theme = appSettingsModel.darkMode
    fragment.binding.apply {
        when (theme) {
            DarkMode.On -> radioButton2.isChecked = true
            DarkMode.Off -> radioButton1.isChecked = true
            DarkMode.FollowSystem -> radioButton3.isChecked = true
        }

        // Listeners are attached after the checked state is set, so on the first draw checking a
        // button invokes none of them. On later draws, the listeners from the previous draw are
        // still attached when isChecked changes.
        radioButton2.setOnCheckedChangeListener(DarkModeOnCheckedListener(fragment))
        radioButton3.setOnCheckedChangeListener(DarkModeFollowSystemCheckedListener(fragment))
        radioButton1.setOnCheckedChangeListener(DarkModeOffCheckedListener(fragment))
    }

    // The theme is applied on every DrawUi emission, using the same value that chose the radio
    // button.
    applyDarkMode(theme)
}
