/*
 * Controls one status dialog shown over the live activity, along with the callback registered for
 * it. showDialog creates the dialog and shows it only while the activity reference still resolves.
 * dismiss notifies the listener and then clears the dialog and the callback.
 */
package com.solraren.android.sdk

import android.app.Activity
import app.events.DialogController
import app.events.LiveActivityProvider
import com.solraren.android.analytics.internal.features.clientmode.ui.overlay.DismissListener

public class StatusDialogManager(
    private val liveActivityProvider: LiveActivityProvider,
    private val onDialogDismissed: DismissListener,
) : DialogController {
    private var dismissCallback: ExplanationCallback? = null
    var dialog: StatusDialog? = null

    override fun setCallback(callback: ExplanationCallback) {
        dismissCallback = callback
    }

    /**
     * The listener runs before the references are cleared.
     */
    override fun dismiss() {
        onDialogDismissed.invoke()
        dialog = null
        dismissCallback = null
    }

    suspend fun showDialog() {
        // The dialog is stored even when no activity is available, in which case it is never
        // shown.
        dialog = StatusDialog().also {
            liveActivityProvider.activityRef.get()?.let { activity: Activity ->
                it.show(activity, this)
            }
        }
    }
}
