/*
 * Holds an A/B test key, threshold and percentile, and lazily derives the test group and a
 * prefixed key from them.
 */
package app.abtest

import com.renlelio.android.core.appconfig.data.model.AbTestGroup

data class AbFlag(
    val key: String = "",
    val threshold: Int = 0,
    val percentile: Int = -1
) {
    @Transient
    val variantA = lazy {
        // For example, with threshold 20 a percentile of 15 gives EXPERIMENT_GROUP and a
        // percentile of 25 gives CONTROL_GROUP.
        if (percentile <= threshold) AbTestGroup.EXPERIMENT_GROUP else AbTestGroup.CONTROL_GROUP
    }

    @Transient
    val variantB = lazy {
        "contentbff-$key"
    }

    fun withPercentile(percentile: Int) = AbFlag(key, threshold, percentile)
}
