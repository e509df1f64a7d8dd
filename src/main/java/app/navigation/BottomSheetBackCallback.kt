package app.navigation

import androidx.activity.BackEventCompat
import androidx.activity.OnBackPressedCallback

/**
 * Each hook looks up the behavior anew through the controller's provider, so a replaced sheet is
 * picked up.
 */
class BottomSheetBackCallback(
    enabled: Boolean,
    private val controller: BottomSheetBackControllerImpl
) : OnBackPressedCallback(enabled) {

    override fun a() {
        controller.bottomSheetProvider?.invoke()?.d()
    }

    /**
     * The fallback runs, with this callback passed in, whenever the chain yields null, such as no
     * provider or no behavior.
     */
    override fun b() {
        controller.bottomSheetProvider?.invoke()?.c()
            ?: controller.onBackPressed.invoke(this)
    }

    override fun c(backEvent: BackEventCompat) {
        super.c(backEvent)

        controller.bottomSheetProvider?.invoke()?.b(backEvent)
    }

    override fun d(backEvent: BackEventCompat) {
        super.d(backEvent)

        controller.bottomSheetProvider?.invoke()?.a(backEvent)
    }
}
