/*
 * Callback that emits an OpenWebLink action with the seeWhatsOnMembersWeek external link from the
 * view model's preferences; a null or wrongly typed receiver makes the cast throw.
 */
package com.renlelio.android.golden_ticket.presentation

internal class OpenWebLinkReference(val receiver: Any?) : () -> Unit {
    override fun invoke() = openWebLink()

    fun openWebLink() {
        val receiver = this.receiver
        with(receiver as MembersWeekBottomSheetViewModel) {
            mutableEvents.tryEmit(
                MembersWeekBottomSheetViewModel.Action.OpenWebLink(
                    appPreferencesManager.externalLinks.seeWhatsOnMembersWeek
                )
            )
        }
    }
}
