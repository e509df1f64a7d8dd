/*
 * Styles the dialog's buttons once it appears, and enables Save only when the owner's current text
 * has non-whitespace characters.
 */
package app.navigation.args

import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import app.ui.compose2.getColorInt

class DialogShowListener(
    val owner: InputDialog,
    val dialog: AlertDialog
) : DialogInterface.OnShowListener {
    override fun onShow(dialogInterface: DialogInterface?) {
        (dialog.getButton(DialogInterface.BUTTON_NEGATIVE))
            .setTextColor(
                dialog.context.getColorInt(R.color.defaultTextColor))
        // For example, an initial text of "  " leaves Save disabled at show time. Both
        // positive-button calls sit inside this check.
        if (dialog.isShowing) {
            (dialog.getButton(DialogInterface.BUTTON_POSITIVE))
                .setEnabled(
                    owner.currentText.isNotBlank())
            (dialog.getButton(DialogInterface.BUTTON_POSITIVE))
                .setTextColor(
                    dialog.context.getColorInt(R.color.uncoloredAlertButtonWithColoredText))
        }
    }
}
