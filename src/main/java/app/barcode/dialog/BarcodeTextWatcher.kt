/*
 * Keeps the barcode dialog's OK button in step with the input field. The button is enabled and
 * charcoal when the text is non-empty, and disabled and manatee when it is empty. Any error shown
 * is cleared on each edit.
 */
package app.barcode.dialog

import android.content.DialogInterface
import android.text.Editable
import android.text.TextWatcher
import androidx.appcompat.app.AlertDialog
import app.ui.compose2.getColorInt
import app.ui.compose2.hide

class BarcodeTextWatcher(private val dialog: AlertDialog,
                         private val host: BarcodeEntryDialog) : TextWatcher {

    override fun afterTextChanged(s: Editable) {
        // Edits made before the dialog is shown are ignored, since the show listener sets the
        // initial state. For example, typing "5" enables OK, and deleting it disables OK again.
        if (dialog.isShowing) {
            val codeEntered = s.length > 0
            val enabledColor = dialog.context.getColorInt(if (codeEntered) R.color.charcoal else R.color.manatee)
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).isEnabled = codeEntered
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(enabledColor)
            host.errorText.hide()
        }
    }

    /**
     * Only afterTextChanged is needed, so both other callbacks do nothing.
     */
    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) = Unit
    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) = Unit
}
