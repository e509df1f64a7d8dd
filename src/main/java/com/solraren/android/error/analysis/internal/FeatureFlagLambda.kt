package com.solraren.android.error.analysis.internal

import com.solraren.android.sdk.RemoteConfig

// No feature flag is reported as enabled.
internal object FeatureFlagLambda : Function2<RemoteConfig.ConfigFeature, String, Boolean> {
    /**
     * Both arguments are ignored, so the answer never depends on feature or key.
     */
    override fun invoke(feature: RemoteConfig.ConfigFeature, flagKey: String) = false
}
