package app.di3

import analytics.VoucherTracker
import tracking.MyVoucherAnalyticTracker

/**
 * Exposes the tracker only through its VoucherTracker type.
 */
class VoucherAnalyticsHolder constructor(myVoucherAnalyticTracker: MyVoucherAnalyticTracker) {
    val myVoucherAnalyticTracker: VoucherTracker = myVoucherAnalyticTracker
}
