/*
 * Holds one back callback, created disabled, that reads its bottom sheet provider and fallback
 * from this object. attach must run before anything else, since the dispatcher and fallback are
 * lateinit. Once attached, the callback is added to the dispatcher on each resume and removed on
 * each stop.
 */
package app.navigation

import androidx.activity.OnBackPressedCallback
import androidx.activity.OnBackPressedDispatcher
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.google.android.material.bottomsheet.BottomSheetBehavior

class BottomSheetBackControllerImpl : BottomSheetBackController, DefaultLifecycleObserver {

    /**
     * Passing this lets the callback see the provider and fallback that attach sets afterwards.
     */
    private val backCallback = BottomSheetBackCallback(false, this)
    var bottomSheetProvider: (() -> BottomSheetBehavior<*>?)? = null
        private set
    lateinit var onBackPressedDispatcher: OnBackPressedDispatcher
        private set
    lateinit var onBackPressed: (OnBackPressedCallback) -> Unit
        private set

    override fun dispatchBackPress() {
        onBackPressedDispatcher.onBackPressed()
    }

    override fun setBackCallbackEnabled(enabled: Boolean) {
        // The setter also tells the dispatcher that the enabled state changed.
        backCallback.isEnabled = enabled
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)

        onBackPressedDispatcher.addCallback(owner, backCallback)
    }

    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)

        backCallback.remove()
    }

    override fun attach(
        onBackPressedDispatcher: OnBackPressedDispatcher,
        lifecycle: Lifecycle,
        onBackPressed: (OnBackPressedCallback) -> Unit,
        bottomSheetProvider: (() -> BottomSheetBehavior<*>?)?
    ) {
        this.onBackPressedDispatcher = onBackPressedDispatcher
        this.onBackPressed = onBackPressed
        this.bottomSheetProvider = bottomSheetProvider

        // If the lifecycle is already resumed, addObserver delivers onResume right away, which
        // registers the callback.
        lifecycle.addObserver(this)
    }
}
