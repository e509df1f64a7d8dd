/*
 * Holds an asset cache, a CsLogger and an update counter, without methods.
 */
package app.events

import com.solraren.android.core.features.logging.CsLogger

class WebViewDomUpdater(val webViewAssetCache: WebViewAssetCache) {

    val logger = CsLogger("WebViewDomUpdater")

    var updateCount: Int = 0
}
