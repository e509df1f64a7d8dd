/*
 * Collects the non-null Monetate decisions of every titles-header section and logs them all in one
 * logEvents call.
 */
package tracking

import analytics.tracker.AnalyticsLogger
import com.renlelio.android.core.models.ui.HomepageModel
import com.renlelio.android.home.model.ui.TitlesHeaderUiModel

/**
 * Reports the Monetate decisions (experience and variant) behind the homepage sections shown.
 */
class HomeTrackerHolder(private val meldelioAnalytics: AnalyticsLogger) {
    operator fun invoke(items: List<HomepageModel>) {
        val decisions = items.filterIsInstance<TitlesHeaderUiModel>().flatMap { it.monetateDecisions }.filter { it.isNotNull() }
        // A list with no headers or decisions logs nothing.
        if (decisions.isNotEmpty()) {
            // Experience X with variant B is logged as "X:B".
            meldelioAnalytics.logEvents(*decisions.map { "${it.experienceName}:${it.variant}" }.toTypedArray())
        }
    }
}
