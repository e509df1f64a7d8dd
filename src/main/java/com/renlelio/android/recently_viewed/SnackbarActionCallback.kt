package com.renlelio.android.recently_viewed

import snackbarview.SnackbarView
import snackbar.SnackbarFactory

class SnackbarActionCallback : SnackbarFactory.Callback {
    override fun onShown(v: SnackbarView) {
        // Give the shown snackbar accessibility focus and announce it
        v.performAccessibilityAction(64, null)
        v.sendAccessibilityEvent(4)
    }

    /**
     * There is nothing to restore when the snackbar hides.
     */
    override fun onHidden(v: SnackbarView) {
    }
}
