package app.navigation.args

import android.content.DialogInterface

/** Cancelling the input dialog closes it without saving; onConfirm is not called. */
class CancelDialogListener : DialogInterface.OnCancelListener {
    override fun onCancel(dialog: DialogInterface?) {
        dialog?.dismiss()
    }
}
