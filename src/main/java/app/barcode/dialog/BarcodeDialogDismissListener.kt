/*
 * Hides the soft keyboard when the barcode entry dialog closes, whether through an accepted entry
 * or Cancel, using the window token of the host's input field.
 */
package app.barcode.dialog

import android.content.Context.INPUT_METHOD_SERVICE
import android.content.DialogInterface
import android.view.WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.app.AlertDialog

class BarcodeDialogDismissListener(private val dialog: AlertDialog,
                                   private val host: BarcodeEntryDialog
) : DialogInterface.OnDismissListener {
    override fun onDismiss(dialogInterface: DialogInterface?) {
        // Dismiss the Keyboard
        dialog.window?.setSoftInputMode(SOFT_INPUT_ADJUST_PAN)
        val mgr: InputMethodManager = host.context.getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        // HIDE_IMPLICIT_ONLY hides the keyboard only if it was shown implicitly, which pairs with
        // the SHOW_IMPLICIT request made when the dialog is built.
        mgr.hideSoftInputFromWindow(host.editTextCode.windowToken, InputMethodManager.HIDE_IMPLICIT_ONLY)
    }
}
