/*
 * Holds a product list tracker passed in through the constructor.
 */
package app.plp.data

import app.search.analytics.ProductListTracker

class PlpTrackerHolder(val plpTracker: ProductListTracker)
