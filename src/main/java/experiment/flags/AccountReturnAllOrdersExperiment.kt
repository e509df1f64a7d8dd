/*
 * Reads the settings for the account-return-all-orders experiment once, at construction, and fixes
 * isVariantB from them. The flag never changes after that, even if the manager later returns other
 * settings.
 */
package experiment.flags

import com.renlelio.android.experimentation.Experiment
import com.renlelio.android.experimentation.ExperimentationManager
import com.renlelio.android.experimentation.experiments.TestGroup

class AccountReturnAllOrdersExperiment(
    val experimentationManager: ExperimentationManager
) {

    val experiment = Experiment.ACCOUNT_RETURN_ALL_ORDERS

    val isVariantB: Boolean

    init {
        experimentationManager.findExperimentSettings(experiment)
        val settings = experimentationManager.findExperimentSettings(experiment)
        // Any group string containing "B" counts as B, so "B" or "AB" gives true; any other
        // string, or no settings at all, falls back to A and gives false.
        val testGroup = if (settings?.testGroup?.contains("B") == true) TestGroup.B else TestGroup.A
        isVariantB = testGroup != TestGroup.A
    }
}
