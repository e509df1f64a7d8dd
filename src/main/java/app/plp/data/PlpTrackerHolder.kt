package app.plp.data

import app.search.analytics.ProductListTracker

/**
 * Wraps one ProductListTracker, exposed read-only as plpTracker.
 */
internal class PlpTrackerHolder(val plpTracker: ProductListTracker)
