/*
 * Declares the two consent tracking calls that ConsentAnalyticsTracker implements.
 */
package analytics4

interface ConsentEvents {
    public abstract fun trackConsentBannerShown()

    public abstract fun trackConsentUpdate(fromAccount: Boolean)
}
