/*
 * Reads the PDP_SOCIAL_PROOF experiment settings once, at construction, and fixes isVariantB from
 * them. The manager is not kept as a property after construction.
 */
package experiment.flags

import com.renlelio.android.experimentation.Experiment
import com.renlelio.android.experimentation.ExperimentationManager
import com.renlelio.android.experimentation.experiments.TestGroup

class PdpCalraTorExperiment(
    experimentationManager: ExperimentationManager
) {

    val isVariantB: Boolean

    init {
        val experiment = Experiment.PDP_SOCIAL_PROOF
        experimentationManager.findExperimentSettings(experiment)
        val settings = experimentationManager.findExperimentSettings(experiment)
        val testGroup = if (settings?.testGroup?.contains("B") == true) TestGroup.B else TestGroup.A
        // For example a group of "B" gives true; "A" or no settings give TestGroup.A and false.
        isVariantB = testGroup != TestGroup.A
    }
}
