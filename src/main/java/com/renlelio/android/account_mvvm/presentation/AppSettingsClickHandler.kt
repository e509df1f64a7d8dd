/*
 * Works as a no-argument callback that emits OpenAppSettings into the view model's events.
 */
package com.renlelio.android.account_mvvm.presentation

class AppSettingsClickHandler(private val receiver: RewardsViewModel) : () -> Unit {
    override fun invoke() {
        receiver.events.tryEmit(RewardsViewModel.Event.OpenAppSettings)
    }
}
