/*
 * Builds and rewrites web URLs for the app. Most builders start from baseUrl(), which picks a host
 * by the environment id, and then pass through addAnalyticQueryForWebUrl to gain the s_appdroid
 * flag. Visitor and report suite ids are URL-encoded before they go into URLs. When the visitor
 * key is empty, an exception is recorded through diagnosticHelper but encoding still goes ahead.
 * Other helpers swap URI schemes, strip the content-renderer path or pull the last path segment.
 */
package com.renlelio.android.networking

import android.net.Uri
import app.core.tracking.CheckoutErrorReporter
import app.network.response.UrlManager
import analytics.tracker.CoreTracker
import com.renlelio.android.core.models.Environment
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import java.io.UnsupportedEncodingException
import java.net.URLEncoder

/**
 * Responsible for working with URLs
 */
class URLManagerImpl(
    private val coreTracker: CoreTracker,
    private val diagnosticHelper: CheckoutErrorReporter,
    private val environment: Environment
) : UrlManager {

    companion object {
        private const val MADE_TO_MEASURE = "/made-to-measure"
        const val CONTENT_RENDERER_VIEW_PAGE = "/content-renderer/viewpage"
        private const val VISITOR_ID_KEY = "{VISITOR_ID}"
    }

    /**
     * hasExcludedTermsInUrl lowercases only the URL, so entries here must already be lowercase to
     * match.
     */
    private val excludedTerms = listOf(MADE_TO_MEASURE)

    override fun reportingSuiteId(): String {
        return "YOUR_REPORT_SUITE_ID"
    }

    /**
     * Ids 0 and 3 use baseUrl and every other id uses integrationBaseUrl.
     */
    fun baseUrl(): String =
        if (isProdOrCustomEnv())
            environment.baseUrl
        else
            environment.integrationBaseUrl


    /**
     * @return true when the environment id is the prod (0) or the custom (3) one.
     */
    private fun isProdOrCustomEnv(): Boolean {
        return environment.id == 0 || environment.id == 3
    }

    /**
     * Keeps any query already in uriString and appends each map entry in the map's iteration
     * order.
     */
    override fun buildUri(uriString: String, params: Map<String?, String?>): Uri {
        return Uri.parse(uriString).buildUpon().run {
            params.forEach { (key, value) -> appendQueryParameter(key, value) }
            build()
        }
    }

    override fun addAnalyticQueryForWebUrl(url: String?): String {
        return (url ?: "").let { urlString ->
            urlString.toHttpUrlOrNull()?.newBuilder()
                ?.addQueryParameter("s_appdroid", "1")
                ?.build()?.toString() ?: urlString
        }
    }

    override fun decorateWithContentRender(originUrl: String): String {
        return if (!originUrl.contains(CONTENT_RENDERER_VIEW_PAGE)) {
            originUrl.replace(
                baseUrl(),
                baseUrl() + CONTENT_RENDERER_VIEW_PAGE
            )
        } else {
            originUrl
        }
    }

    override fun createRenderUrl(path: String): String {
        return addAnalyticQueryForWebUrl("${baseUrl()}$CONTENT_RENDERER_VIEW_PAGE/$path")
    }

    override fun replaceQuerySymbols(refId: String?): String {
        // For example, "?a=1" becomes "&a=1", and null or empty input gives "".
        return refId.takeIf { !it.isNullOrEmpty() }
            ?.replace('?', '&')
            ?: ""
    }

    override fun isNotJLDomain(url: String): Boolean {
        return !url.startsWith(baseUrl()) && !url.startsWith("https://account.shop.example")
    }

    override fun createWebPageUrl(path: String): String {
        // Adds a slash only when one is missing, so "p" and "/p" both yield base + "/p".
        val separator = if (path.startsWith("/")) "" else "/"
        return addAnalyticQueryForWebUrl("${baseUrl()}$separator$path")
    }

    private fun getDecoratedVisitorsId(analyticKey: String): String {
        return try {
            if (analyticKey.isEmpty()) {
                val exception = RuntimeException("Ana key is empty")
                diagnosticHelper.recordException(exception)
            }
            // An empty key encodes to "".
            URLEncoder.encode(analyticKey, "UTF-8")
        } catch (e: UnsupportedEncodingException) {
            e.printStackTrace()
            ""
        }
    }

    override fun getDecoratedVisitorsId(): String {
        return getDecoratedVisitorsId(coreTracker.getSessionId())
    }

    override fun getRSId(): String {
        return try {
            URLEncoder.encode(reportingSuiteId(), "UTF-8")
        } catch (e: UnsupportedEncodingException) {
            e.printStackTrace()
            ""
        }
    }

    /**
     * Replaces every occurrence of the placeholder.
     */
    fun signUpUrlWithAnalytics(rawUrl: String, analyticKey: String): String {
        return rawUrl.replace(
            VISITOR_ID_KEY,
            getDecoratedVisitorsId(analyticKey)
        )
    }

    override fun removeContentRenderPath(errorUrl: String): String {
        return errorUrl.replace(CONTENT_RENDERER_VIEW_PAGE, "")
    }

    fun getProductWebUrlRangeProduct(seoUrl: String?): String {
        // Uses environment.baseUrl directly, whatever the environment id.
        return "${environment.baseUrl}$seoUrl?s_share=jlappdroid_productset"
    }

    override fun getProductWebUrl(seoUrl: String?): String {
        return "${environment.baseUrl}$seoUrl?s_share=jlappdroid"
    }

    /**
     * Only the scheme changes; host, path and query are kept.
     */
    override fun updateToAppScheme(uri: Uri): Uri = uri.buildUpon().scheme("com.android.navjlapp").build()

    override fun updateJLFromWebScheme(uri: Uri): Uri = uri.buildUpon().scheme("com.android.navjlwebapp").build()

    override fun getCategoryIdFromPath(url: String): String {
        // "a/b/c" gives "c". Input with no slash gives "", and a trailing slash also gives "".
        val extractorsList = url.split("/")
        return if (extractorsList.size > 1) extractorsList[extractorsList.size - 1] else ""
    }

    /**
     * Null or empty input returns false.
     */
    override fun hasExcludedTermsInUrl(url: String?) =
        url?.takeIf { it.isNotEmpty() }?.let { queryUrl ->
            excludedTerms.any { queryUrl.lowercase().contains(it) }
        } ?: false
}
