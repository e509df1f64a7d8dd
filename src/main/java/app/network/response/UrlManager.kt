/*
 * Declares URL and Uri helpers: building, decorating, scheme changes and domain checks, all on
 * strings or android.net.Uri.
 */
package app.network.response

import android.net.Uri

interface UrlManager {
    fun getRSId(): String
    fun getDecoratedVisitorsId(): String
    fun replaceQuerySymbols(str: String?): String
    fun reportingSuiteId(): String
    fun addAnalyticQueryForWebUrl(url: String?): String?
    fun createRenderUrl(url: String): String
    fun createWebPageUrl(url: String): String
    fun removeContentRenderPath(url: String): String
    fun decorateWithContentRender(url: String): String
    fun hasExcludedTermsInUrl(url: String?): Boolean
    fun getProductWebUrl(productCode: String?): String
    /**
     * The params map may hold null keys and null values, so an implementation has to deal with
     * them.
     */
    fun buildUri(url: String, params: Map<String?, String?>): Uri
    fun updateJLFromWebScheme(uri: Uri): Uri
    fun updateToAppScheme(uri: Uri): Uri
    fun isNotJLDomain(url: String): Boolean
    fun getCategoryIdFromPath(url: String): String
}
