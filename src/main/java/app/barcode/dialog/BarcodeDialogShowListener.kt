/*
 * Wires the barcode dialog's OK button once the dialog is shown. An entry of an accepted length
 * goes to the host's callback and closes the dialog. Any other entry shows the error text and
 * announces it while the dialog stays open. The button also starts disabled until the text watcher
 * enables it.
 */
package app.barcode.dialog

import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import app.ui.compose2.getColorInt
import app.ui.compose2.show

class BarcodeDialogShowListener(private val dialog: AlertDialog,
                                private val host: BarcodeEntryDialog
) : DialogInterface.OnShowListener {
    override fun onShow(dialogInterface: DialogInterface?) {
        // Setting the listener on the Button itself bypasses AlertDialog's automatic dismiss after
        // a click, so an invalid entry keeps the dialog open.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener {
            val barcode = host.editTextCode.text.toString()
            // Only lengths 8, 12, 13 or 16 are accepted; the characters themselves are not checked.
            if (barcode.length in listOf(8, 12, 13, 16)) {
                host.onBarcodeEntered(barcode)
                dialog.dismiss()
            } else {
                // For example, a 10-character entry lands here, while 13 characters goes to the
                // callback.
                host.errorText.show()
                host.errorText.announceForAccessibility(host.errorText.text)
            }
        }
        if (dialog.isShowing) {
            // Starts disabled and greyed out with manatee; BarcodeTextWatcher enables it once the
            // field holds text.
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).isEnabled = false
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(dialog.context.getColorInt(R.color.manatee))
        }
    }
}
