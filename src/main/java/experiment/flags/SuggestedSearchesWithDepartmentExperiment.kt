/*
 * Decides at construction whether the SUGGESTED_SEARCHES_WITH_DEPARTMENTS experiment is on,
 * treating a test group containing "B" as on and anything else, or no settings, as off.
 */
package experiment.flags

import com.renlelio.android.experimentation.Experiment
import com.renlelio.android.experimentation.ExperimentationManager
import com.renlelio.android.experimentation.experiments.TestGroup

/**
 * On Search Pages, show the respective department names in the suggested searches.
 */
data class SuggestedSearchesWithDepartmentExperiment(val experimentationManager: ExperimentationManager) {

    val experiment = Experiment.SUGGESTED_SEARCHES_WITH_DEPARTMENTS

    init {
        experimentationManager.findExperimentSettings(experiment)
    }

    /**
     * As a data class, equality and hashCode use only experimentationManager, so two instances
     * with the same manager compare equal.
     */
    val isEnabled: Boolean = testGroup != TestGroup.A

    private val testGroup: TestGroup
        get() {
            val testGroup = experimentationManager.findExperimentSettings(experiment)?.testGroup
            return when {
                testGroup?.contains("B") == true -> TestGroup.B
                else -> TestGroup.A
            }
        }
}
