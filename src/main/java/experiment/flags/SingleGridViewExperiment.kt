/*
 * Reports whether PLP_SINGLE_GRID_VIEW is on: a test group containing "B" enables it, anything
 * else or missing settings does not.
 */
package experiment.flags

import com.renlelio.android.experimentation.Experiment
import com.renlelio.android.experimentation.ExperimentationManager
import com.renlelio.android.experimentation.experiments.TestGroup

data class SingleGridViewExperiment(val experimentationManager: ExperimentationManager) {

    val experiment = Experiment.PLP_SINGLE_GRID_VIEW

    init {
        experimentationManager.findExperimentSettings(experiment)
    }

    /**
     * The getter below has no backing field, so reading it here works; the result is stored once.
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
