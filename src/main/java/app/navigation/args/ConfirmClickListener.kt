/*
 * Forwards the dialog's current text to its onConfirm callback when pressed.
 */
package app.navigation.args

import android.content.DialogInterface

class ConfirmClickListener(
    val owner: InputDialog
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        owner.onConfirm(owner.currentText)
    }
}
