package com.renlelio.android.golden_ticket.presentation

/**
 * Throws if the bound receiver is null or not a MembersWeekBottomSheetViewModel; otherwise emits
 * OpenSettings.
 */
internal class OpenSettingsReference(val receiver: Any?) : () -> Unit {
    override fun invoke() = openSettings()

    fun openSettings() {
        (this.receiver as MembersWeekBottomSheetViewModel?)!!.mutableEvents.tryEmit(MembersWeekBottomSheetViewModel.Action.OpenSettings)
    }
}
