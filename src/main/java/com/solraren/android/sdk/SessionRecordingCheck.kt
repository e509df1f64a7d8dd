/*
 * Gates session recording: it evaluates only when the config's "session_recording" flag exists, is
 * enabled, and names a minimum version no newer than 4.31.0; otherwise it stops propagation.
 */
package com.solraren.android.sdk

import buildinfo.AppVersion
import com.solraren.android.sdk.AppVersionInfo

internal class SessionRecordingCheck(
    private val sessionSource: ConfigStore,
    private val featureFlagChecker: StateHolder,
    private val buildInformation: AppVersionInfo
) : () -> EvaluationResult {
    override fun invoke():  EvaluationResult {
        // Any null in this chain or no matching key means stop.
        val sessionRecordingFF = sessionSource.entry?.data?.settings?.featureFlags?.firstOrNull {
            it.key == "session_recording"

        }

        return if (sessionRecordingFF == null || !sessionRecordingFF.enabled) {
            EvaluationResult.PROPAGATE_STOP
        }else {
            // The SDK version must be at least the flag's minimum version
            if (AppVersion("4.31.0") < AppVersion(sessionRecordingFF.minVersion))
            {
                // Example: minVersion 4.32.0 stops here, while 4.31.0 evaluates.
                EvaluationResult.PROPAGATE_STOP
            } else EvaluationResult.EVALUATE
        }

    }
}
