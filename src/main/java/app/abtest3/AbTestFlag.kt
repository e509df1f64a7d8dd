/*
 * Reports whether the user is in the experiment group of the A/B test named by the key, using the
 * repository's cached flags. The result is true only when variant A's value equals the
 * experiment-group constant, and each check is logged.
 */
package app.abtest3

import app.abtest.data.ConfigRepository
import com.renlelio.android.core.appconfig.data.model.AbTestGroup
import logging.AppLogger

@Suppress("MemberVisibilityCanBePrivate")
abstract class AbTestFlag(
    private val repo: ConfigRepository,
    val keyTest: String
) {
    fun isExperiment(): Boolean {
        var isExperiment = false
        val flag = repo.abFlagCache.flags[keyTest]
        if (flag?.variantA?.value == AbTestGroup.EXPERIMENT_GROUP) {
            isExperiment = true
        }
        AppLogger.log("AB flag: $keyTest - isExperiment == $isExperiment")
        return isExperiment
    }
}
