/*
 * Reads the homepage-preference-settings experiment once, at construction, and sets isVariantB
 * from the first character of the group string. It does not use the contains("B") check of the
 * other experiments. Because this is a data class, equality and hashCode depend only on the
 * manager.
 */
package experiment.flags

import com.renlelio.android.experimentation.Experiment
import com.renlelio.android.experimentation.ExperimentationManager
import com.renlelio.android.experimentation.experiments.TestGroup

data class HomepagePreferenceSettingsExperiment(
    private val experimentationManager: ExperimentationManager
) {

    private val experiment = Experiment.HOMEPAGE_PREFERENCE_SETTINGS

    val isVariantB: Boolean

    init {
        experimentationManager.findExperimentSettings(experiment)
        val settings = experimentationManager.findExperimentSettings(experiment)
        // The test group is named by the first letter of the configured value
        val testGroup = settings?.testGroup?.firstOrNull()
            ?.let { letter -> TestGroup.values().firstOrNull { it.name == letter.toString() } }
            ?: TestGroup.Control
        // Only TestGroup.B sets the flag: "B2" gives 'B', then TestGroup.B and true; "A1" gives A
        // and false; an empty string, a null group or a first letter matching no TestGroup name
        // falls back to Control and false.
        isVariantB = testGroup == TestGroup.B
    }
}
