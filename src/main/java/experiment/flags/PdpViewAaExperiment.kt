/*
 * Looks up the PDP_VIEW_AA experiment settings through the given manager when constructed,
 * exposing the manager and experiment constant as public properties.
 */
package experiment.flags

import com.renlelio.android.experimentation.Experiment
import com.renlelio.android.experimentation.ExperimentationManager
import com.renlelio.android.experimentation.experiments.TestGroup

class PdpViewAaExperiment(val experimentationManager: ExperimentationManager) {

    val experiment = Experiment.PDP_VIEW_AA

    init {
        experimentationManager.findExperimentSettings(experiment)
        // Missing settings or group end the safe-call chain, making the comparison false.
        val isMoveWishListNonDeletionFlow = experimentationManager.findExperimentSettings(experiment)?.testGroup?.contains("B") == true
        val testGroup = if (isMoveWishListNonDeletionFlow) TestGroup.Control else TestGroup.Control
    }
}
