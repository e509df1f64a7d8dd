package com.renlelio.android.dialog

import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import androidx.fragment.app.FragmentActivity
import app.shared.common.resources.R
import app.shop.client.ui.widget.dialog.StyledMaterialDialogBuilder
import com.afollestad.materialdialogs.MaterialDialog.SingleButtonCallback
import com.renlelio.android.ui.views.dialogs.BaseAlert
import com.renlelio.android.ui.views.dialogs.TwoButtonsAlert
import org.greenrobot.eventbus.EventBus

/**
 * An alert window that asks user to open web page in device's browser.
 *
 * @see TwoButtonsAlert
 */
class OpenInBrowserAlert : BaseAlert() {

    companion object {
        /**
         * the log cat TAG
         */
        private val TAG = OpenInBrowserAlert::class.java.name

        /**
         * show an alert for open url in browser
         *
         * @param activity               the activity to be attached
         * @param siteUrl       -product url
         */
        fun showAlert(activity: FragmentActivity, siteUrl: String?) {
            // Same as show(activity, siteUrl, false): no button posts an event.
            val bundle = Bundle()
            bundle.putString("URL", siteUrl)
            bundle.putBoolean("SEND_EVENT_BUS_EVENT", false)
            val openInBrowserAlert = OpenInBrowserAlert()
            openInBrowserAlert.arguments = bundle
            val fm = activity.supportFragmentManager
            // The simple class name becomes the fragment tag, which the posted events carry.
            openInBrowserAlert.show(fm, OpenInBrowserAlert::class.java.simpleName)
        }

        /**
         * Show alert with possibility to send event when one of the alerts button is clicked.
         *
         * @param activity the activity to be attached
         * @param siteUrl       - url to open
         * @param sendEventBusEvent true - when one of the two buttons is clicked TwoButtonsEvent is posted to event
         * bus
         */
        fun show(activity: FragmentActivity, siteUrl: String?, sendEventBusEvent: Boolean) {
            val bundle = Bundle()
            bundle.putString("URL", siteUrl)
            bundle.putBoolean("SEND_EVENT_BUS_EVENT", sendEventBusEvent)
            val openInBrowserAlert = OpenInBrowserAlert()
            openInBrowserAlert.arguments = bundle
            val fm = activity.supportFragmentManager
            openInBrowserAlert.show(fm, OpenInBrowserAlert::class.java.simpleName)
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val arguments = arguments
        // A missing or null URL becomes an empty string, so the trim() below cannot fail.
        val siteUrl = arguments?.getString("URL", "") ?: ""
        val sendEventBusEvent = arguments?.getBoolean("SEND_EVENT_BUS_EVENT", false) ?: false
        val activity = requireActivity()
        val builder = StyledMaterialDialogBuilder(activity, true)
        builder.title(R.string.open_in_browser)
        builder.content(R.string.content_renlelio)
        builder.positiveText(getString(R.string.CONTINUE))
        builder.negativeText(R.string.CANCEL)
        builder.onNegative(SingleButtonCallback { _, _ ->
            if (sendEventBusEvent) {
                // The negative button posts code 1, positive posts 0 and cancel posts 2, each with
                // this fragment's tag.
                EventBus.getDefault().post(
                        TwoButtonsAlert.TwoButtonsEvent(tag, null, 1)
                )
            }
        })
        builder.onPositive(SingleButtonCallback { _, _ ->
            if (sendEventBusEvent) {
                // Posted before the browser launch, so the event goes out even if no browser is
                // found.
                EventBus.getDefault().post(
                        TwoButtonsAlert.TwoButtonsEvent(tag, null, 0)
                )
            }
            // View intent for the trimmed URL, with a selector for the browser app category.
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(siteUrl.trim()))
            intent.selector = Intent.makeMainSelectorActivity(Intent.ACTION_MAIN, Intent.CATEGORY_APP_BROWSER)
            try {
                // With no activity to handle the intent, the exception is only logged.
                activity.startActivity(intent)
            } catch (e: ActivityNotFoundException) {
                Log.d(TAG, e.message, e)
            }
        })
        return builder.build()
    }

    /**
     * A cancel, such as back, reaches here instead of the button callbacks, so code 2 is posted
     * here.
     */
    override fun onCancel(dialog: DialogInterface) {
        val arguments = arguments
        val sendEventBusEvent = arguments?.getBoolean("SEND_EVENT_BUS_EVENT", false) ?: false
        if (sendEventBusEvent) {
            EventBus.getDefault().post(
                    TwoButtonsAlert.TwoButtonsEvent(tag, null, 2)

            )
        }
    }
}
