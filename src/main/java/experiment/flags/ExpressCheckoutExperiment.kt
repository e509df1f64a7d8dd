/*
 * Exposes the express-checkout test group through a getter that queries the manager on every read.
 * Nothing is cached, so callers see whatever the manager currently returns.
 */
package experiment.flags

import com.renlelio.android.experimentation.Experiment
import com.renlelio.android.experimentation.ExperimentationManager
import com.renlelio.android.experimentation.experiments.TestGroup

class ExpressCheckoutExperiment(
    val experimentationManager: ExperimentationManager
) {

    val experiment = Experiment.EXPRESS_CHECKOUT

    init {
        experimentationManager.findExperimentSettings(experiment)
        testGroup
    }

    val testGroup: TestGroup
        get() {
            val experimentSettings = experimentationManager.findExperimentSettings(experiment)
            // For example "B" or "XB" gives TestGroup.B, while "A" or a missing group gives
            // TestGroup.A.
            return if (experimentSettings?.testGroup?.contains("B") == true) TestGroup.B else TestGroup.A
        }

}
