/*
 * Decides whether rules should be evaluated for the running app version: the version must not be
 * blacklisted and the remote version filter must exist.
 */
package com.solraren.android.sdk

import com.solraren.android.sdk.AppVersionInfo

internal class RuleMatcher(
    private val configuration: ConfigStore,
    private val target: AppVersionInfo
) : () -> RuleEvaluationResult {

    override fun invoke(): RuleEvaluationResult {
        // A missing remote config, projects, project or version filter makes the Elvis fallback
        // return PROPAGATE_STOP, so evaluation only happens when a filter is present.
        return configuration.remoteConfig?.projects?.project?.versionFilter?.let { filter ->
            if (filter.blacklistedVersions.any { it == target.versionName() }) {
                RuleEvaluationResult.PROPAGATE_STOP
            } else {
                RuleEvaluationResult.EVALUATE
            }
        }
            ?: RuleEvaluationResult.PROPAGATE_STOP
    }
}
