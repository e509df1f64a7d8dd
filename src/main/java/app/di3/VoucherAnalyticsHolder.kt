/*
 * Holds one voucher tracker, given at construction, as a read-only property.
 */
package app.di3

import app.rewards.tracking.VoucherTracker

class VoucherAnalyticsHolder constructor(myVoucherAnalyticTracker: VoucherTracker) {
    val myVoucherAnalyticTracker: VoucherTracker = myVoucherAnalyticTracker
}
