/*
 * Receives the loaded settings model and publishes it to the view model's state as DrawUi, which
 * replaces Loading; the argument must be an AppSettingsModel, or the cast throws
 * ClassCastException.
 */
package com.renlelio.android.app_settings.presentation.settings

import io.reactivex.rxjava3.functions.Consumer

internal class AppSettingsModelConsumer(private val viewModel: AppSettingsViewModel) :
    Consumer<Any> {

    override fun accept(appSettingsModel: Any) {
        viewModel.mutableState.value =
            AppSettingsViewModel.ViewState.DrawUi(appSettingsModel as AppSettingsModel)
    }
}
