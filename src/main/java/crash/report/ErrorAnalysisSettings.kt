/*
 * Plain holder of analysis settings: every field except featureConfiguration may be null, and as a
 * regular class it compares by identity, not content.
 */
package crash.report

import com.solraren.android.core.communication.error.analysis.ApiErrorConfigurationV2

class ErrorAnalysisSettings(
    val name: String?,
    val priority: Int?,
    val crashContext: CrashConfiguration?,
    val apiConfiguration: ApiErrorConfigurationV2?,
    val featureConfiguration: FeatureConfiguration,
    val sourceMapId: String?,
    val mappingTimestamp: Long?
)
