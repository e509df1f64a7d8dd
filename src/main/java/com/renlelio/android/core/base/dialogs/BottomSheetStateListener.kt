/*
 * Turns each state change of a bottom sheet into an enabled flag for the fragment's back callback
 * and ignores slides.
 */
package com.renlelio.android.core.base.dialogs

import android.view.View
import android.widget.FrameLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import app.util2.bottomSheetStateFlag

class BottomSheetStateListener(val behavior: BottomSheetBehavior<FrameLayout>, val fragment: BaseBottomSheetDialogFragment) : BottomSheetBehavior.BottomSheetCallback() {
    override fun onStateChanged(bottomSheet: View, newState: Int) {
        // When bottomSheetStateFlag returns null, the callback keeps its current setting.
        behavior.bottomSheetStateFlag(newState)?.also {
            fragment.setBackCallbackEnabled(it)
        }
    }

    override fun onSlide(bottomSheet: View, slideOffset: Float) {
    }
}
