/*
 * Runs as a no-argument callback. Once the stored config has a section with a config feature, it
 * starts the config updater if a refresh is pending, then clears the pending refresh.
 */
package com.solraren.android.internal.features.config

import app.events.ConfigUpdater
import state.ConfigState

class PendingUpdateAction(val state: ConfigState) : () -> Unit {

    override fun invoke() = state.callPendingAction()

    private fun ConfigState.callPendingAction() {
        val config = configStore.config
        if (config != null) {
            val settings = config.section
            if (settings != null && settings.configFeature != null) {
                // the updater is started only once, when a pending refresh is resolved
                if (pendingRefresh != null && !ConfigUpdater.initialized) {
                    ConfigUpdater.initialized = true
                    ConfigUpdater.init()
                }
                // This is cleared even when the updater was already running, so a later call skips
                // the start until a new refresh is pending.
                pendingRefresh = null
            }
        }
    }
}
