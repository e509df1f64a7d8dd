package analytics.tracker

/**
 * The analytics type the voucher tracker is handed on as.
 */
interface VoucherAnalytics
