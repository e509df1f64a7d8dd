/*
 * Queries the manager for the PLP_VIEW_AA experiment settings on construction; the manager and
 * experiment constant stay readable as public properties.
 */
package experiment.flags

import com.renlelio.android.experimentation.Experiment
import com.renlelio.android.experimentation.ExperimentationManager
import com.renlelio.android.experimentation.experiments.TestGroup

class PlpViewAaExperiment(val experimentationManager: ExperimentationManager) {

    val experiment = Experiment.PLP_VIEW_AA

    init {
        experimentationManager.findExperimentSettings(experiment)
        // A null settings object or group turns this check false instead of throwing.
        val isMoveWishListNonDeletionFlow = experimentationManager.findExperimentSettings(experiment)?.testGroup?.contains("B") == true
        val testGroup = if (isMoveWishListNonDeletionFlow) TestGroup.Control else TestGroup.Control
    }
}
