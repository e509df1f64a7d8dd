/*
 * Zero-argument callback that emits CloseDialog on the bound view model's event flow; a null
 * receiver makes it throw.
 */
package com.renlelio.android.golden_ticket.presentation

internal class CloseDialogReference(val receiver: Any?) : () -> Unit {
    override fun invoke() = closeDialog()

    fun closeDialog() {
        (this.receiver as MembersWeekBottomSheetViewModel?)!!.mutableEvents.tryEmit(
            MembersWeekBottomSheetViewModel.Action.CloseDialog)
    }
}
