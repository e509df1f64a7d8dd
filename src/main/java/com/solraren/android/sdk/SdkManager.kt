package com.solraren.android.sdk

import androidx.annotation.NonNull
import com.solraren.android.core.features.logging.CsLogger
import com.solraren.android.core.features.preferences.PreferencesKey
import prefs.PreferencesStore
import app.events.LoggingHolder
import shared.RemoteConfig

/**
 * Controls the SDK state, ensuring that it is always aligned with the user's configuration.
 *
 * The SDK can't be immediately started so this watches over the app configuration to first start the
 * SDK once the configuration is ready.
 */
internal class SdkManager(
    @NonNull private val configuration: ConfigStore,
    @NonNull private val storage: RemoteConfig,
    @NonNull private val audienceTracker: LoggingHolder,
    @NonNull private val preferences: PreferencesStore,
) : PreferencesStore.PreferencesListener {
    @NonNull
    private val logger = CsLogger("SdkManager")

    var trackingEnabled = false
        private set

    var session: MetricsCollector? = null

    fun refreshTrackingState() {
        // Without a solraren feature entry, trackingEnabled, the session and the stored flag
        // all keep their previous values.
        val feature = configuration.entry?.feature?.solraren ?: return
        // Checks run in order and the first match decides: pending opt-in, opted out, then feature
        // disabled. Only after these is the audience draw consulted.
        trackingEnabled = when {
            // User must provide a response to the opt-out status.
            feature.requiresOptIn && !storage.contains("optout_data_collection") -> {
                logger.info("User consent status: Waiting for opt-in")
                false
            }
            // User must not be opted out.
            storage.getBoolean("optout_data_collection", false) -> {
                logger.info("User consent status: Opted-out")
                false
            }
            // Feature must be enabled.
            !feature.enabled -> false
            else -> {
                when {
                    !storage.contains("optout_data_collection") -> logger.info(
                        "User consent status: Opted-in by default",
                    )

                    else -> logger.info("User consent status: Opted-in")
                }

                // Short-circuit audience/sampling check if we are streaming to CS InApp
                if (preferences.getBoolean(PreferencesKey.CLIENT_MODE_ACTIVATION_STATE, false)) {
                    logger.info("User is drawn for tracking: true (forced because CS InApp enabled)")
                    true
                } else {
                    // Scales the rate to a percentage, truncating: 0.25 gives 25, and 0.257 also
                    // gives 25.
                    val sampleRate = (feature.sampleRate * 100).toInt()
                    val inAudience = isInAudience(sampleRate)
                    CsLogger.logInfo("User is drawn for tracking: %s", inAudience)
                    inAudience
                }
            }
        }

        session?.let {
            when {
                trackingEnabled -> {
                    it.start()
                }
                else -> {
                    it.stop()
                }
            }
        }

        preferences.put(PreferencesKey.TRACKING_ENABLE, trackingEnabled)
    }

    // Updates the tracking state when the config change
    override fun onPreferenceChanged(key: PreferencesKey) {
        // Other keys are ignored, including the TRACKING_ENABLE value that refreshTrackingState
        // writes itself.
        if (key == PreferencesKey.RAW_CONFIGURATION_AS_JSON) {
            refreshTrackingState()
        }
    }

    private fun isInAudience(sampleRate: Int): Boolean {
        // check if "last_segment" not equal to current "segment", recalculate "trackable" flag if new
        if (audienceTracker.sessionManager.getInt(-1, "last_segment") != sampleRate) {
            // nextInt(100) yields 0..99, so a rate of 25 tracks segments 0..24, 0 never tracks and
            // 100 always does. The draw is redone only when the rate changes.
            val segment = audienceTracker.sampleRandom.getRandom().nextInt(100)
            audienceTracker.sessionManager.putInt(sampleRate, "last_segment")
            audienceTracker.sessionManager.putBoolean("trackable", segment < sampleRate)
        }
        // The default of true applies only when no draw has ever been stored.
        val inAudience: Boolean = audienceTracker.sessionManager.getBoolean("trackable", true)
        audienceTracker.logger.debug("segment=%d, inAudience = %b", sampleRate, inAudience)
        return inAudience
    }

    /**
     * Kept after all property declarations because initializers run in textual order; placed
     * earlier, refreshTrackingState would see an uninitialized logger.
     */
    init {
        preferences.registerOnChangeListener(this)
        refreshTrackingState()
    }
}
