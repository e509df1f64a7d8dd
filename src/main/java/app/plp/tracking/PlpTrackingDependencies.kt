package app.plp.tracking

import analytics.tracker.AnalyticsLogger
import analytics.tracker.CoreTracker
import app.analytics.appsflyer.MarketingConsentTracker
import experiment.flags.PlpViewAaExperiment

/**
 * Holds the experiment and trackers used for PLP tracking.
 */
class PlpTrackingDependencies(
    val plpViewAaExperiment: PlpViewAaExperiment,
    val meldelioAnalytics: AnalyticsLogger,
    val appsFlyerTracker: MarketingConsentTracker,
    val coreTracker: CoreTracker,
)
