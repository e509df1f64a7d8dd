/*
 * Builds the themed, non-cancelable barcode entry dialog and attaches three helpers: a text
 * watcher that toggles the OK button, a show listener that validates the entry, and a dismiss
 * listener that hides the keyboard. createDialog must run before any of those helpers fire, since
 * they read the lateinit editTextCode and errorText fields it assigns. The accepted code reaches
 * the caller through onBarcodeEntered.
 */
package app.barcode.dialog

import android.content.Context.INPUT_METHOD_SERVICE
import android.view.View
import android.view.WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import com.renlelio.android.ui.views.dialogs.ThemedAlertDialogBuilder

class BarcodeEntryDialog(private val fragment: FragmentActivity,
                         val onBarcodeEntered: (String) -> Unit
) : ThemedAlertDialogBuilder(fragment) {

    val dialogTag: String = "Enter-barcode"
    /**
     * Assigned in createDialog and read by the show, dismiss and text listeners; reading it before
     * then throws UninitializedPropertyAccessException.
     */
    lateinit var editTextCode: EditText
    lateinit var errorText: TextView

    override fun createDialog(): AlertDialog {
        val positiveButton: String = context.resources.getString(R.string.dialog_ok)
        val negativeButton: String = context.resources.getString(R.string.dialog_cancel)

        val barcodeDialogView = View.inflate(context, R.layout.dialog_barcode, null)
        val dialog = super.createDialog()
            .apply {
                this.setView(barcodeDialogView)
                // The empty handlers still create both buttons. The OK click is replaced in
                // BarcodeDialogShowListener, and Cancel closes the dialog through AlertDialog's
                // default dismiss without calling onBarcodeEntered.
                this.setButton(AlertDialog.BUTTON_POSITIVE, positiveButton) { _, _ -> }
                this.setButton(AlertDialog.BUTTON_NEGATIVE, negativeButton) { _, _ -> }
                this.setOnDismissListener(BarcodeDialogDismissListener(this, this@BarcodeEntryDialog))
                this.setOnShowListener(BarcodeDialogShowListener(this, this@BarcodeEntryDialog))
                // Back presses and outside touches do not close the dialog; only the buttons do.
                this.setCancelable(false)
            }

        // The fields are looked up in this inflated view, which becomes the dialog content at the
        // setView call below in place of the view set earlier.
        val view = View.inflate(dialog.context, R.layout.dialog_barcode, null)

        // Keeps the keyboard visible while the dialog is displayed.
        dialog.window?.setSoftInputMode(SOFT_INPUT_STATE_ALWAYS_VISIBLE)
        editTextCode = view.findViewById(R.id.barcode_text)
        errorText = view.findViewById(R.id.error_text)
        editTextCode.addTextChangedListener(BarcodeTextWatcher(dialog, this))
        editTextCode.requestFocus()

        // Asks for the keyboard implicitly, which pairs with the dismiss listener's
        // HIDE_IMPLICIT_ONLY.
        val mgr: InputMethodManager = dialog.context.getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        mgr.showSoftInput(editTextCode, InputMethodManager.SHOW_IMPLICIT)

        dialog.setView(view)

        return dialog
    }
}
