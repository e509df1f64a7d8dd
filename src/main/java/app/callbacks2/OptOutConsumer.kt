/*
 * Carries out an opt-out on the calling thread in a fixed order. It drops queued items, stores a
 * true opt-out flag, and wipes GDPR-marked and hide-event preferences. When a flusher is set up,
 * it also rotates the current events file and submits a flush task. Last, it notifies the consent
 * handler and state bridge with OPT_OUT and sends a stop script to every registered web view.
 */
package app.callbacks2

import android.app.Application
import android.content.Context
import app.core.ConnectivityMonitor
import app.events.ClearHandler
import app.events.HashedPreferences
import app.events.SdkComponents
import app.gdpr.GdprErrorCallback
import app.task.GdprSuccessCallback
import io.reactivex.rxjava3.functions.Consumer
import com.solraren.android.api.bridge.xpf.SDKStateChangeType
import com.solraren.android.core.features.preferences.PreferencesKey
import com.solraren.android.core.utils.d_2
import com.solraren.android.core.utils.h_2
import com.solraren.android.sdk.X9_2
import com.solraren.android.sdk.m0_2
import com.solraren.android.sdk.t1_2
import java.io.File

class OptOutConsumer(private val context: Context) : Consumer<SdkComponents> {

    override fun accept(t: SdkComponents) {
        val context = this.context
        // The shared queue is emptied first, so items still waiting there are dropped rather than
        // processed.
        ClearHandler.instance().queue.clear()

        val preferences = context.getSharedPreferences("cs_app", Context.MODE_PRIVATE)
        // This uses the same gate and hashed key as opt-in, but stores true.
        if (!h_2.b("optout_data_collection")) {
            preferences.edit()
                .putBoolean(HashedPreferences.hash("optout_data_collection"), true)
                .apply()
        }

        val gdprController = t.primary
        val logger = m0_2.f
        logger.a("GdprController, clearAndFlushAll")
        val configStore = gdprController.b
        configStore.logger.a("Resetting all config in sharedPrefs.")
        configStore.preferences.h()
        val editor = gdprController.e.d.edit()
        // There are two passes. The first collects keys whose `isGdpr` is true, and the second
        // removes each one by its enum name. Keys not marked `isGdpr` survive. `apply()` commits
        // the removals asynchronously.
        val keys = PreferencesKey.values()
        val gdprKeys = ArrayList<PreferencesKey>()
        for (key in keys) {
            if (key.isGdpr) {
                gdprKeys.add(key)
            }
        }
        for (key in gdprKeys) {
            editor.remove(key.name)
        }
        editor.apply()
        val hideEventStore = gdprController.c
        // Three fixed entries are also removed from the hide-event store.
        hideEventStore.preferences.g("scheduled_app_hide_event")
        hideEventStore.preferences.g("last_event_timestamp")
        hideEventStore.preferences.g("is_hide_event_pending")
        logger.g("Wiped preferences.")

        val eventsController = gdprController.d
        val onSuccess = GdprSuccessCallback(gdprController, 1)
        val onError = GdprErrorCallback(gdprController)
        val flusher = eventsController.d
        // When `flusher.n` is null, no file rotation or flush happens. The callbacks built above
        // then go unused.
        if (flusher.n != null) {
            val fileStore = flusher.e
            // Close the current events file and move on to the next one
            synchronized(fileStore) {
                fileStore.fileIndex++
                fileStore.eventCount = 0
                // `d_2.f` gets the old path before the new index is used to build the next one.
                d_2.f(fileStore.currentFilePath)
                val sessionId = fileStore.sessionId
                val fileIndex = fileStore.fileIndex
                val rootDirectory = fileStore.rootDirectory
                val separator = File.separator
                val sessionPath = rootDirectory + separator + "evts" + separator + sessionId
                val filePath = sessionPath + separator + fileIndex
                fileStore.fileUtils.i(File(filePath))
            }
            val n = flusher.n
            // The task carries `onSuccess` and `onError`, so the GdprController callbacks learn
            // the flush outcome.
            val task = t1_2.a_2(n.b, n.c, n.d, n.i, onSuccess, onError, n.e, n.f, n.g, n.h)
            n.a.submit(task)
        }

        RecordingSink.logger.g("Opting out")
        val monitor = ConnectivityMonitor.getInstance(context.applicationContext as Application)
        monitor.consentHandler.a()
        val stateBridge = monitor.stateBridge
        // OPT_OUT is reported with false, the mirror of the OPT_IN/true call in ActionConsumer.
        stateBridge.notifyStateChange(SDKStateChangeType.OPT_OUT, false, null)

        // Unlike opt-in, every entry gets the script, with no `a()` check. The null callback
        // discards the script's result.
        for ((_, value) in X9_2.g_4) {
            value.i.a.evaluateJavascript("window._uxa.push(['webview:analytics:stop'])", null)
        }
    }
}
