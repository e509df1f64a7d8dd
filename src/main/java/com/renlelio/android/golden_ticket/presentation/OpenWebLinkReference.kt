package com.renlelio.android.golden_ticket.presentation

import kotlin.jvm.internal.FunctionReferenceImpl

internal class OpenWebLinkReference(receiver: Any) : FunctionReferenceImpl(0, receiver, MembersWeekBottomSheetViewModel::class.java, "openWebLink", "openWebLink()V", 0),
    Function0<Unit> {
    override fun invoke() = openWebLink()

    fun openWebLink() {
        val receiver = this.receiver
        with(receiver as MembersWeekBottomSheetViewModel) {
            // The URL is read from the current config on each invocation, not when this reference
            // is created.
            mutableEvents.tryEmit(
                MembersWeekBottomSheetViewModel.Action.OpenWebLink(
                    appPreferencesManager.config.url
                )
            )
        }
    }
}
