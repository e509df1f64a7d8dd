/*
 * Serves as a no-argument click callback that first records the teaser click with the view model's
 * tracker, then emits the event that opens the members week bottom sheet.
 */
package com.renlelio.android.account_mvvm.presentation

class MembersWeekTeaserAction(private val receiver: RewardsViewModel) : () -> Unit {
    override fun invoke() {
        with(receiver){
            accountTracker.trackMembersWeekTeaserClick()
            events.tryEmit(RewardsViewModel.Event.OpenMembersWeekBottomSheet)
        }
    }
}
