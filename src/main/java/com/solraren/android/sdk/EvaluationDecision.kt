/*
 * Decides whether error analysis runs. It returns EVALUATE only when a config exists, its remote
 * time is nonzero, and its feature has a non-empty error analysis endpoint; otherwise it returns
 * BREAK.
 */
package com.solraren.android.sdk

class EvaluationDecision(val configStore: ConfigStore) : () -> EvaluationResult {

    override fun invoke(): EvaluationResult {
        val config = configStore.config
        val feature = config?.section?.configFeature
        return if (config != null &&
            config.remoteTimeMillis != 0 && feature != null && feature.errorAnalysis?.endpoint?.isNotEmpty() == true
        ) EvaluationResult.EVALUATE else EvaluationResult.BREAK
    }
}
