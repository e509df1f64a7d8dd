package com.renlelio.android.onboarding.presentation.push_onboarding

/**
 * Applies [skipCollapsed] to the bottom sheet behavior of the fragment
 */
class SetSkipCollapsedRunnable(private val fragment: PushOnboardingBottomSheetDialogFragment,
                               private val skipCollapsed: Boolean) : Runnable {

    override fun run() {
        // The behavior is read when run executes, not when this object is built. The value
        // therefore lands on whichever behavior the fragment holds at that moment.
        val bottomSheetBehavior = fragment.behavior
        bottomSheetBehavior.N = skipCollapsed
    }

}
