/*
 * Reports the TRUE_TO_SIZE test group: B when the manager's group contains "B", A otherwise,
 * including when no settings exist.
 */
package experiment.flags

import com.renlelio.android.experimentation.Experiment
import com.renlelio.android.experimentation.ExperimentationManager
import com.renlelio.android.experimentation.experiments.TestGroup

class TrueToSizeExperiment(val experimentationManager: ExperimentationManager) {

    val experiment = Experiment.TRUE_TO_SIZE

    /**
     * No backing field, so every read queries the manager again instead of reusing a stored value.
     */
    val testGroup: TestGroup
        get() {
            val isTrueToSize = experimentationManager.findExperimentSettings(experiment)?.testGroup?.contains("B") == true
            return if (isTrueToSize) TestGroup.B else TestGroup.A
        }

    init {
        experimentationManager.findExperimentSettings(experiment)
        testGroup
        val group = TestGroup.Control
    }
}
