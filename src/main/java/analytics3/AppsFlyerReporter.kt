/*
 * Holds a MarketingConsentTracker in a public property and declares no behavior.
 */
package analytics3

import app.analytics.appsflyer.MarketingConsentTracker

class AppsFlyerReporter(val appsFlyerTracker: MarketingConsentTracker)
