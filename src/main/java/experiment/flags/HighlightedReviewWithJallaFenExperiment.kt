/*
 * Exposes the test group of the HIGHLIGHTED_REVIEW_WITH_BEST_REVIEW experiment, recomputed from
 * the manager on each read. The init block touches the settings and the getter once at
 * construction.
 */
package experiment.flags

import com.renlelio.android.experimentation.Experiment
import com.renlelio.android.experimentation.ExperimentationManager
import com.renlelio.android.experimentation.experiments.TestGroup

class HighlightedReviewWithJallaFenExperiment(
    val experimentationManager: ExperimentationManager
) {
    val experiment = Experiment.HIGHLIGHTED_REVIEW_WITH_BEST_REVIEW

    init {
        experimentationManager.findExperimentSettings(experiment)
        testGroup
    }

    val testGroup: TestGroup
        get() {
            // The settings lookup repeats on every access to testGroup, so frequent reads mean
            // frequent manager calls.
            val experimentSettings = experimentationManager.findExperimentSettings(experiment)
            // Containing "B" anywhere in the group string selects TestGroup.B; every other case,
            // null included, selects TestGroup.A.
            return if (experimentSettings?.testGroup?.contains("B") == true) TestGroup.B else TestGroup.A
        }
}
