/*
 * Records a screen change for an activity. Screen data is read from the window's content view and
 * stored in the shared ScreenState. A screen event is then built through the n2_2 processor's
 * factory and kept in its g state. Finally it is passed to that state's callbacks, optionally
 * after an end-of-screen event.
 */
package app.events

import android.app.Activity
import android.widget.FrameLayout
import com.solraren.android.core.features.logging.a_2
import com.solraren.android.core.features.preferences.PreferencesKey
import com.solraren.android.internal.features.initialize.SolrarenModule
import com.solraren.android.sdk.T1_2
import com.solraren.android.sdk.T_2
import com.solraren.android.sdk.n2_2
import customvariables.CustomVariable

internal abstract class ScreenChangeHandler(
    val settings: Settings,
    val logger: a_2,
    val state: ScreenState,
) {

    companion object {
        @JvmField
        val EMPTY_EVENTS: Array<CustomVariable> = emptyArray<CustomVariable>()
    }

    /**
     * Reset to false at the end of each handleScreenChanged call, whether or not a window was
     * found, unless an exception escapes first.
     */
    var handlingScreen: Boolean = false

    fun handleScreenChanged(
        activity: Activity,
        extractViewTagAndScreenData: (FrameLayout) -> String?,
        message: ScreenChangeMessage,
        activityName: String,
        customVariables: Array<CustomVariable>,
        isInvisibleView: Boolean,
        timestamp: Long?,
    ) {
        val window = activity.window
        if (window != null) {
            val contentView = window.findViewById<FrameLayout>(android.R.id.content)
            val rawData = extractViewTagAndScreenData(contentView)
            // A null from the extractor leaves the state alone and queues no event, though
            // handlingScreen is still reset.
            if (rawData != null) {
                state.screenData = rawData
                state.activityName = activityName
                state.customVariables = customVariables
                // 1 already lies within the Int range, so the clamp always yields 1.
                val clampedTsUInt = 1L.coerceIn(Int.MIN_VALUE.toLong(), Int.MAX_VALUE.toLong()).toInt()

                // Concrete subclasses must also be n2_2, or this cast throws.
                val processor = this as n2_2
                val eventFactory = processor.f
                val builder = eventFactory.a(4, rawData) as T1_2.a_2
                builder.k = clampedTsUInt
                builder.l = activityName
                builder.m = customVariables
                builder.n = isInvisibleView
                // Without a timestamp the builder keeps the i the factory gave it, and that value
                // is what gets saved below.
                if (timestamp != null) {
                    builder.i = timestamp
                }

                val screenViewState = processor.g
                screenViewState.e = builder

                val endOfScreenViewEnabled = T_2.b(
                    SolrarenModule.b,
                    "endofscreenview_event",
                )
                screenViewState.d.g(PreferencesKey.SCREEN_TIMESTAMP, builder.i)

                val callbacks = screenViewState.b
                // The event built with factory code 24 goes to callbacks before the builder, only
                // when the endofscreenview_event flag is on and e.c is nonzero. Here e is the
                // builder just stored.
                if (endOfScreenViewEnabled && screenViewState.e.c != 0) {
                    callbacks.a(eventFactory.a(24, rawData))
                }

                callbacks.a(builder)

                this.logger.a(message.toLogMessage())
            }
        } else {
            this.logger.l(
                "[handleScreenChanged]: Was called for activity: [%s]  but the activity did not have a Window",
                activity::class.java.simpleName,
            )
        }
        handlingScreen = false
    }
}
