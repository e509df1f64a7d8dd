package com.renlelio.android.golden_ticket.presentation

import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Throws if the bound receiver is null or not a MembersWeekBottomSheetViewModel; otherwise emits
 * OpenSettings.
 */
internal class OpenSettingsReference(receiver: Any) : FunctionReferenceImpl(0, receiver, MembersWeekBottomSheetViewModel::class.java, "openSettingsScreen", "openSettingsScreen()V", 0),
    Function0<Unit> {
    override fun invoke() = openSettings()

    fun openSettings() {
        (this.receiver as MembersWeekBottomSheetViewModel?)!!.mutableEvents.tryEmit(MembersWeekBottomSheetViewModel.Action.OpenSettings)
    }
}
