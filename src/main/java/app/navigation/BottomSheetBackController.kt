package app.navigation

import androidx.activity.OnBackPressedCallback
import androidx.activity.OnBackPressedDispatcher
import androidx.lifecycle.Lifecycle
import com.google.android.material.bottomsheet.BottomSheetBehavior

/**
 * Coordinates back-gesture/back-press handling for a bottom sheet.
 *
 * Responsibilities:
 * - Intercept back presses/gestures via a platform [OnBackPressedCallback]
 * - Forward back progress to the BottomSheetBehavior
 * - Enable/disable back interception
 */
interface BottomSheetBackController {

    /**
     * Call before dispatchBackPress; bottomSheetProvider may be null, leaving back handling to
     * onBackPressed.
     */
    fun attach(
        onBackPressedDispatcher: OnBackPressedDispatcher,
        lifecycle: Lifecycle,
        onBackPressed: (OnBackPressedCallback) -> Unit,
        bottomSheetProvider: (() -> BottomSheetBehavior<*>?)?
    )

    /**
     * Goes through the attached dispatcher rather than the sheet directly.
     */
    fun dispatchBackPress()

    /**
     * Enables or disables platform back interception.
     */
    fun setBackCallbackEnabled(enabled: Boolean)
}
