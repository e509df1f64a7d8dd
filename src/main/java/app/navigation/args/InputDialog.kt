/*
 * Builds a themed text-entry dialog that returns the typed text to onConfirm. create() adds Save
 * and Cancel buttons to the AlertDialog from the parent builder, then attaches a cancel listener,
 * a show listener that styles the buttons, and a text-change handler. ConfirmClickListener and
 * DialogShowListener both read currentText, so all three listeners share it.
 */
package app.navigation.args

import android.content.Context
import android.content.DialogInterface
import android.text.InputFilter
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.renlelio.android.ui.views.JLTextInputComposite
import com.renlelio.android.ui.views.dialogs.ThemedAlertDialogBuilder

class InputDialog(
    context: Context,
    val title: String,
    val hint: String = "",
    val initialText: String = "",
    val filters: Array<InputFilter>,
    val onConfirm: (String) -> Unit
) : ThemedAlertDialogBuilder(context, R.style.JL_AppTheme_Dialog_Base) {

    /**
     * Starts as initialText; ConfirmClickListener passes this value to onConfirm when Save is
     * pressed.
     */
    var currentText = initialText

    override fun create(): AlertDialog {
        val dialog = super.create()

        val confirmText = dialog.context.getString(R.string.ui_save_button)
        val cancelText = dialog.context.getString(R.string.ui_cancel)

        dialog.setButton(
            DialogInterface.BUTTON_POSITIVE, confirmText, ConfirmClickListener(this)
        )
        // Cancel does nothing beyond the dialog's own dismissal.
        dialog.setButton(
            DialogInterface.BUTTON_NEGATIVE,
            cancelText,
            DialogInterface.OnClickListener { _, _ -> }
        )
        dialog.setOnCancelListener(CancelDialogListener())
        dialog.setOnShowListener(DialogShowListener(this, dialog))
        dialog.window?.setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)
        // Inflated with no parent; dialog.setView attaches it.
        val root = View.inflate(dialog.context, R.layout.dialog_text_entry, null)

        root?.run {
            findViewById<TextView>(R.id.title).run {
                text = title
                setTextAppearance(R.style.JL_AppText_L2_ApRg)
            }

            findViewById<JLTextInputComposite>(R.id.edit_text).run {
                setFilters(filters)
                setEditTextHint(hint)
                setText(initialText)
                // The handler gets the dialog, this input and the builder, so it can reach
                // currentText and the buttons.
                addTextChangedCallback(InputChangeHandler(dialog, this, this@InputDialog))
            }

            dialog.setView(this)
        }

        return dialog
    }
}
