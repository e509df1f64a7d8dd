/*
 * Forwards the dialog's positive-button click to the activity's onDialogConfirmed, ignoring which
 * dialog and button were passed.
 */
package app.dialogs

import android.content.DialogInterface
import com.renlelio.android.base_activity.BaseActivity

class DialogPositiveListener(val activity: BaseActivity) :
    DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        activity.onDialogConfirmed()
    }
}
