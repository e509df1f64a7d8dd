/*
 * Records a screen view by name. It is queued on the shared ClearHandler only when the module
 * exists and tracking is enabled; otherwise it is dropped.
 */
package app.callbacks2

import app.events.ClearHandler
import app.events.ScreenViewData
import app.events.SdkComponents
import io.reactivex.rxjava3.functions.Consumer
import com.solraren.android.core.features.preferences.PreferencesKey
import com.solraren.android.internal.features.initialize.SolrarenModule

class ScreenViewConsumer(
    private val screenName: String
) : Consumer<SdkComponents> {
    override fun accept(t: SdkComponents) {
        val screenView = ScreenViewData(screenName)
        val handler = ClearHandler.instance()
        // `SolrarenModule.b` is checked first, so `e()` is reached only when `b` is set.
        // TRACKING_ENABLE counts as false when absent.
        if (SolrarenModule.b != null && SolrarenModule.e().a(PreferencesKey.TRACKING_ENABLE, false)) {
            val queue = handler.queue
            queue.add(screenView)
            val processor = handler.processor
            // Only flush while an activity is attached
            if (processor != null && processor.c.d.get() != null) {
                processor.a(queue)
            }
        }
    }
}
