package com.solraren.android.sdk

import android.content.Context
import android.content.res.Configuration
import com.solraren.android.internal.features.initialize.SolrarenModule
import events.DeviceInfo
import app.events.GlassPane
import events.UserIdRestoreHelper

/**
 * This factory ease the creation of new events by setting the default values for each of them.
 * See TrackedEvent.Builder
 */
internal class EventBuilderFactory(
    applicationContext: Context,
    private val session: EventProcessor,
    private val userIdRestoreHelper: UserIdRestoreHelper,
    private val deviceInfo: DeviceInfo,
) {
    private val configuration: ConfigStore =
        SolrarenModule.getInstance(applicationContext).configuration
    var pageState: GlassPane? = null

    /**
     * Construct a builder ready to be built, with the provided type, url and default values.
     */
    @Suppress("UNCHECKED_CAST")
    fun <T : TrackedEvent.Builder<out TrackedEvent>> builderFor(
        type: Int,
        name: String?,
    ): T {
        // Unlisted codes such as 3, 7, 11 to 15 or 20 fall through to a level-1 log event instead
        // of throwing. Codes 0, 22 and 24 pass their own code to the builder.
        val builder: TrackedEvent.Builder<out TrackedEvent> =
            when (type) {
                -2 -> TypeMinus2Event.Builder()
                0 -> Type0Event.Builder(0)
                1 -> Type1Event.Builder()
                2 -> Type2Event.Builder()
                4 -> Type4Event.Builder()
                5 -> Type5Event.Builder()
                6 -> Type6Event.Builder()
                8 -> Type8Event.Builder()
                9 -> Type9Event.Builder()
                10 -> Type10Event.Builder()
                16 -> Type16Event.Builder()
                17 -> LogEvent.Builder()
                18 -> Type18Event.Builder()
                19 -> Type19Event.Builder()
                21 -> Type21Event.Builder()
                22 -> Type22Event.Builder(22).apply { this.name = "" }
                23 -> Type23Event.Builder()
                24 -> Type24Event.Builder(24)
                25 -> Type25Event.Builder()
                26 -> Type26Event.Builder()
                // Default in case someone provides a wrong value
                else ->
                    LogEvent.Builder().apply {
                        level = 1
                        message = "EventsBuildersFactory.builderFor was called with an invalid type"
                    }
            }
        // These defaults are stamped on every builder, including the fallback log event, and read
        // the session at call time.
        builder.carrierId = deviceInfo.carrierName
        builder.deviceType = deviceInfo.deviceType.code()
        builder.orientation =
            when (deviceInfo.context.resources.configuration.orientation) {
                // Only landscape maps to 1; portrait and undefined orientations both give 0.
                Configuration.ORIENTATION_LANDSCAPE -> 1
                else -> 0
            }
        builder.originVersion = deviceInfo.getVersionOrigin(deviceInfo.buildInformation)
        builder.sessionId = session.sessionId
        builder.screenNumber = session.screenNumber
        // A null or empty name leaves the builder's own url untouched.
        if (!name.isNullOrEmpty()) {
            builder.url = name
        }
        // The cast is unchecked; asking for a T that does not match the type code fails later with
        // ClassCastException where the caller uses it.
        return builder as T
    }

    companion object {
        /**
         * Get the default builder ready to be built according to the given type.
         * The url of the current page state is set.
         */
        fun <T : TrackedEvent.Builder<out TrackedEvent>> EventBuilderFactory.createDefault(
            type: Int,
        ): T {
            // With no page state the url is left unset.
            return builderFor(type, pageState?.url)
        }
    }
}
