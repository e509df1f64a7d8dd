/*
 * Computes once, when built, whether the PRODUCT_NOT_RESERVED_MESSAGE experiment is on, from the
 * manager's reported test group; later setting changes do not update isEnabled.
 */
package experiment.flags

import com.renlelio.android.experimentation.Experiment
import com.renlelio.android.experimentation.ExperimentationManager
import com.renlelio.android.experimentation.experiments.TestGroup

class ProductNotReservedMessageExperiment(experimentationManager: ExperimentationManager) {

    val isEnabled: Boolean

    init {
        val moveWishListNonDeletionFlow = Experiment.PRODUCT_NOT_RESERVED_MESSAGE
        experimentationManager.findExperimentSettings(moveWishListNonDeletionFlow)
        val testGroup = experimentationManager.findExperimentSettings(moveWishListNonDeletionFlow)?.testGroup
        val group = when {
            // A group such as "B" enables it; null settings or group default to A, disabled.
            testGroup?.contains("B") == true -> TestGroup.B
            else -> TestGroup.A
        }
        isEnabled = group != TestGroup.A
    }
}
