/*
 * Blurred dialog asking the user to turn on notifications. The choice is reported on the default
 * EventBus as a NotificationEvent tagged enable_notifications_alert, with type 1 for the Settings
 * button and 0 for Cancel.
 */
package com.renlelio.android.ui.views.dialogs

import android.app.Dialog
import android.os.Bundle
import app.shop.client.ui.R
import app.shop.client.ui.widget.dialog.ListActionEvent
import app.shop.client.ui.widget.dialog.StyledMaterialDialogBuilder
import org.greenrobot.eventbus.EventBus

class BlurAllowNotificationsDialog : BaseBlurAlert() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return StyledMaterialDialogBuilder(requireContext(), true).apply {
            title(R.string.allow_notifications)
            content(R.string.please_turn_on_notifications)
            positiveText(R.string.settings)
            negativeText(R.string.cancel)

            // With cancel and auto-dismiss both off, a tap on either button only posts the event,
            // and the dialog stays open until something dismisses it.
            cancelable(false)
            autoDismiss(false)

            onNegative { _, _ -> postDenyNotifications() }
            onPositive { _, _ -> postAllowNotifications() }
        }.build()
    }

    class NotificationEvent(tag: String, type: Int) : ListActionEvent(tag, type)

    fun postAllowNotifications() {
        EventBus.getDefault().post(NotificationEvent(TAG, 1))
    }

    fun postDenyNotifications() {
        EventBus.getDefault().post(NotificationEvent(TAG, 0))
    }

    companion object {
        private const val TAG = "enable_notifications_alert"
    }
}
