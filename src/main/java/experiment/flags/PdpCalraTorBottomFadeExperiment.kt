/*
 * Fixes at construction whether the PDP_SOCIAL_PROOF_BOTTOM_FADE experiment is on, from the test
 * group the experimentation manager reports.
 */
package experiment.flags

import com.renlelio.android.experimentation.Experiment
import com.renlelio.android.experimentation.ExperimentationManager
import com.renlelio.android.experimentation.experiments.TestGroup

/**
 * Toggle the bottom fade on social proof card in PDP On
 */
class PdpCalraTorBottomFadeExperiment(
        experimentationManager: ExperimentationManager
) {

    val isEnabled: Boolean

    init {
        val experiment =
                Experiment.PDP_SOCIAL_PROOF_BOTTOM_FADE
        experimentationManager.findExperimentSettings(experiment)
        val testGroup = experimentationManager.findExperimentSettings(experiment)?.testGroup
        val group = when {
            // This is a substring match: "B" or "AB" give group B and isEnabled true, while
            // missing settings, a null group or "A" give A and false.
            testGroup?.contains("B") == true -> TestGroup.B
            else -> TestGroup.A
        }
        isEnabled = group != TestGroup.A
    }
}
