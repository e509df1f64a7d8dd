/*
 * Relays the dispatcher's predictive back events to the bottom sheet behavior returned by the
 * controller's provider, doing nothing on start, progress or cancel when none is returned.
 */
package app.navigation

import androidx.activity.BackEventCompat
import androidx.activity.OnBackPressedCallback

class BottomSheetBackCallback(
    enabled: Boolean,
    private val controller: BottomSheetBackControllerImpl
) : OnBackPressedCallback(enabled) {

    override fun handleOnBackCancelled() {
        controller.bottomSheetProvider?.invoke()?.cancelBackProgress()
    }

    override fun handleOnBackPressed() {
        // handleBackInvoked returns Unit, so the fallback runs only when the provider or the sheet
        // it returns is null.
        controller.bottomSheetProvider?.invoke()?.handleBackInvoked()
            ?: controller.onBackPressed.invoke(this)
    }

    override fun handleOnBackProgressed(backEvent: BackEventCompat) {
        super.handleOnBackProgressed(backEvent)

        controller.bottomSheetProvider?.invoke()?.updateBackProgress(backEvent)
    }

    override fun handleOnBackStarted(backEvent: BackEventCompat) {
        super.handleOnBackStarted(backEvent)

        controller.bottomSheetProvider?.invoke()?.startBackProgress(backEvent)
    }
}
