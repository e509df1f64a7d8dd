package base

import android.view.View
import com.google.android.material.snackbar.Snackbar
import com.renlelio.android.core.base.fragment.BaseFragment

/**
 * The screen's messages: snackbars shown by the host activity through the shared navigation view
 * model, and the host's loading state.
 */
class MessageHelper(private val fragment: BaseFragment) {

    /** [onAction] runs when the snackbar is tapped, [onDismissed] when it goes; [onShown] is handed the shown snackbar. */
    fun showError(message: String, onAction: () -> Unit, onDismissed: () -> Unit, onShown: (Snackbar) -> Unit = { }) {
        fragment.navigationViewModel.showSnackbar(
            message,
            onClickUndo = View.OnClickListener { onAction() },
            onShown = onShown,
            onDismissed = { onDismissed() }
        )
    }

    /**
     * With [undo] the snackbar has an undo action: [onUndo] runs when it is tapped, else [onCommit]
     * runs when the snackbar goes. [onDismissed] runs after either; [onShown] is handed the shown snackbar.
     */
    fun showMessage(message: String, undo: Boolean, onCommit: () -> Unit, onUndo: () -> Unit, onDismissed: () -> Unit, onShown: (Snackbar) -> Unit = { }) {
        var undone = false
        fragment.navigationViewModel.showSnackbar(
            message,
            isNavigateToBasket = undo,
            onClickUndo = View.OnClickListener {
                undone = true
                onUndo()
            },
            onShown = onShown,
            onDismissed = {
                if (!undone) onCommit()
                onDismissed()
            }
        )
    }

    fun showLoading(show: Boolean) {
        if (show) fragment.showLoading() else fragment.hideLoading()
    }
}
