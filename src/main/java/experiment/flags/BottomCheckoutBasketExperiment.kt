/*
 * Reads the bottom-checkout-basket experiment settings once, at construction, and fixes isVariantB
 * from them. Later changes in the manager's settings do not affect an existing instance.
 */
package experiment.flags

import com.renlelio.android.experimentation.Experiment
import com.renlelio.android.experimentation.ExperimentationManager
import com.renlelio.android.experimentation.experiments.TestGroup

class BottomCheckoutBasketExperiment(
    experimentationManager: ExperimentationManager
) {

    val isVariantB: Boolean

    init {
        val experiment = Experiment.BOTTOM_CHECKOUT_BASKET
        experimentationManager.findExperimentSettings(experiment)
        val settings = experimentationManager.findExperimentSettings(experiment)
        // Any group string containing "B" maps to TestGroup.B; null settings, a null group or a
        // string without "B" all map to TestGroup.A.
        val testGroup = if (settings?.testGroup?.contains("B") == true) TestGroup.B else TestGroup.A
        isVariantB = testGroup != TestGroup.A
    }
}
