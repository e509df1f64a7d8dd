package com.renlelio.android.golden_ticket.presentation

import kotlin.jvm.internal.FunctionReferenceImpl

internal class CloseDialogReference(receiver: Any) : FunctionReferenceImpl(0, receiver, MembersWeekBottomSheetViewModel::class.java, "closeDialog", "closeDialog()V", 0), Function0<Unit> {
    override fun invoke() = closeDialog()

    /**
     * Emits CloseDialog on the bound view model; a null or wrongly typed receiver throws.
     */
    fun closeDialog() {
        (this.receiver as MembersWeekBottomSheetViewModel?)!!.mutableEvents.tryEmit(
            MembersWeekBottomSheetViewModel.Action.CloseDialog)
    }
}
