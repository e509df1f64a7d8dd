/*
 * Fixes SEARCH_TRENDING_SEARCHES on or off when constructed, from the manager's test group for
 * that experiment.
 */
package experiment.flags

import com.renlelio.android.experimentation.Experiment
import com.renlelio.android.experimentation.ExperimentationManager
import com.renlelio.android.experimentation.experiments.TestGroup

/**
 * Display trending searches in the search page
 */
data class TrendingSearchesExperiment(val experimentationManager: ExperimentationManager) {

    val experiment = Experiment.SEARCH_TRENDING_SEARCHES

    init {
        experimentationManager.findExperimentSettings(experiment)
    }

    /**
     * Stored once from the getter below, which asks the manager anew on each call; for example,
     * group "B" gives true and null gives false.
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
