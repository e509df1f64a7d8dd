/*
 * Handles a failed account request: an HTTP failure with an active session shows a non-cancelable
 * dialog whose OK click and dismissal go to DialogPositiveListener and SessionDismissListener, and
 * any other failure goes to the activity's retry handling.
 */
package app.dialogs

import app.callbacks.BooleanStringStringCallback
import com.renlelio.android.base_activity.BaseActivity
import com.renlelio.android.base_activity.R
import com.renlelio.android.ui.views.dialogs.ThemedAlertDialogBuilder

class AccountErrorHandler(val activity: BaseActivity, val retryAction: Runnable) :
    BooleanStringStringCallback {
    /**
     * Only isHttpException picks the branch; throwable and code are not read here.
     */
    override fun invoke(isHttpException: Boolean, throwable: Throwable, code: Int) {
        if (isHttpException) {
            activity.accountTracker.trackRewardsOpened()
            // With no active session the tracking call still runs, but no dialog is shown.
            if (activity.session.isActive) {
                val dialogBuilder = ThemedAlertDialogBuilder(activity, 2132083020)
                dialogBuilder.setTitleRes(R.string.dialog_unconfirmed_user_title)
                dialogBuilder.setMessage(dialogBuilder.context.getString(R.string.dialog_unconfirmed_user_message))
                // Back presses and outside taps cannot close it; any dismissal runs
                // SessionDismissListener, which ends the session.
                dialogBuilder.setCancelable(false)
                dialogBuilder.positiveButton(R.string.dialog_button_ok, DialogPositiveListener(activity))
                dialogBuilder.setOnDismissListener(SessionDismissListener(activity))
                dialogBuilder.showDialog()
            }
        } else {
            activity.handleRetry(retryAction)
        }
    }
}
