package app.di3

import app.rewards.tracking.VoucherTracker
import app.rewards.tracking.VoucherTracker as MyVoucherAnalyticTracker

/**
 * Exposes the tracker only through its VoucherTracker type.
 */
class VoucherAnalyticsHolder constructor(myVoucherAnalyticTracker: MyVoucherAnalyticTracker) {
    val myVoucherAnalyticTracker: VoucherTracker = myVoucherAnalyticTracker
}
