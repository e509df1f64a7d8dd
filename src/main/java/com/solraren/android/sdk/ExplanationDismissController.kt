/*
 * Holds the callback given through setCallback and, on dismiss, notifies the overlay's dismissal
 * listener, then clears its view and callback references.
 */
package com.solraren.android.sdk

import com.solraren.android.analytics.internal.features.clientmode.ui.overlay.ClientModeOverlay
import app.events.DialogController
import app.events.LiveActivityProvider
import preferences.PreferencesStore

internal class ExplanationDismissController(
    private val liveActivityProvider: LiveActivityProvider,
    private val preferenceStore: PreferencesStore,
    private val onExplanationDismissed: ClientModeOverlay.OnExplanationDismissed,
) : DialogController {

    private var callback: ExplanationCallback? = null
    private var explanationView: StatusDialog? = null

    override fun setCallback(callback: ExplanationCallback) {
        this.callback = callback
    }

    override fun dismiss() {
        // The listener runs before the references are cleared, and nothing here guards against
        // repeated dismiss calls, so each call invokes it again.
        onExplanationDismissed.invoke()
        explanationView = null
        callback = null
    }
}
