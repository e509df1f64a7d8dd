/*
 * Runs when a dialog is dismissed: ends the session, records an UnexpectedUserLoggedOurException
 * with the diagnostic helper, and only then tells the activity through onSessionDismissed.
 */
package app.dialogs

import android.content.DialogInterface
import com.renlelio.android.base_activity.BaseActivity
import com.renlelio.android.core.exceptions.UnexpectedUserLoggedOurException

class SessionDismissListener(val activity: BaseActivity) :
    DialogInterface.OnDismissListener {
    override fun onDismiss(dialog: DialogInterface?) {
        activity.session.endSession()
        activity.diagnosticHelper.recordException(
            UnexpectedUserLoggedOurException()
        )
        activity.onSessionDismissed()
    }
}
