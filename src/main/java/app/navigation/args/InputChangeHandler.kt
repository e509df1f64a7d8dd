package app.navigation.args

import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import app.ui.compose2.getColorInt
import com.renlelio.android.ui.views.JLTextInputComposite

class InputChangeHandler(
    val dialog: AlertDialog,
    val composite: JLTextInputComposite,
    val owner: InputDialog
) : Function4<CharSequence?, Int, Int, Int, Unit> {
    /**
     * Text-change callback. Only sequence is read, and the three Int arguments are ignored.
     */
    override fun invoke(
        sequence: CharSequence?,
        p1: Int,
        p2: Int,
        p3: Int
    ) {
        // Skipped while the dialog is hidden or the text is null. Save is enabled only for
        // non-empty text.
        if (dialog.isShowing && sequence != null) {
            (dialog.getButton(DialogInterface.BUTTON_POSITIVE)).isEnabled = sequence.isNotEmpty()
            (dialog.getButton(DialogInterface.BUTTON_POSITIVE))
                .setTextColor(
                    dialog.context
                        .getColorInt(
                            if (sequence.isNotEmpty()) R.color.defaultTextColor
                            else R.color.uncoloredAlertButtonWithColoredText))
            // Keeps currentText in step so ConfirmClickListener reads the latest edit.
            owner.currentText = sequence.toString()
        }
        // Runs on every change, even when the update above is skipped.
        composite.showKeyboard()
    }
}
