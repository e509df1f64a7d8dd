/*
 * Forwards snackbar show and dismiss events to caller lambdas, passing dismissals only when
 * Type.triggerDismissCallback allows the event and shows only when the snackbar is visible.
 */
package com.renlelio.android.ui.views.utils

import com.google.android.material.snackbar.Snackbar

class SnackbarCallback(
    val onShown: (Snackbar) -> Unit,
    val type: SnackBarUtils.Type,
    val onDismissed: (Snackbar) -> Unit
) : Snackbar.Callback() {
    override fun onDismissed(sender: Snackbar?, event: Int) {
        // The cast throws if the sender is null.
        val transientBottomBar = sender as Snackbar
        if (type.triggerDismissCallback(event)) {
            onDismissed(transientBottomBar)
        }
    }

    override fun onShown(sender: Snackbar?) {
        val transientBottomBar = sender as Snackbar
        // isShown is true only when the view and all its ancestors are visible.
        if (transientBottomBar.isShown) {
            onShown.invoke(transientBottomBar)
        }
    }
}
