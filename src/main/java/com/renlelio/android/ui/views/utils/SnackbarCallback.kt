package com.renlelio.android.ui.views.utils

import com.google.android.material.snackbar.Snackbar

class SnackbarCallback(
    val onShown: (Snackbar) -> Unit,
    val type: SnackBarUtils.Type,
    val onDismissed: (Snackbar) -> Unit
) : Snackbar.a_2() {
    /**
     * sender is cast to Snackbar, so this callback only works on Snackbar instances; onDismissed
     * is filtered by type.
     */
    override fun a(event: Int, sender: Any?) {
        val transientBottomBar = sender as Snackbar
        if (type.triggerDismissCallback(event)) {
            onDismissed(transientBottomBar)
        }
    }

    override fun b(sender: Any?) {
        val transientBottomBar = sender as Snackbar
        if (transientBottomBar.h()) {
            onShown(transientBottomBar)
        }
    }
}
