/*
 * Turns an incoming deep link, its optional referrer and a login id into a flat map of analytics
 * parameters. buildAnalyticsParams reads query parameters, runs a personal-data pattern check on
 * the full URL, looks for a ShortcutType whose deepLink equals the URL, and inspects the path to
 * fill keys such as campaign id, tracking code, cookies and page type. As a side effect it
 * replaces deepLinkData with a four-entry summary drawn from the same map, so that property
 * reflects only the most recent call.
 */
package com.renlelio.android.splash

import android.net.Uri

import analytics.tracker.CoreTracker

import app.network.response.UrlManager
import app.support2.DateUtils

import com.renlelio.android.networking.URLManagerImpl
import com.renlelio.android.shortcut.models.enums.ShortcutType

import java.util.HashMap
import java.util.regex.Pattern

import deeplink.DeeplinkAnalyticsUtils

class DeeplinkAnalyticsHelper(
    private val coreTracker: CoreTracker,
    urlManager: URLManagerImpl,
    private val deeplinkAnalyticsUtils: DeeplinkAnalyticsUtils,
    private val dateTimeUtils: DateUtils
) {

    private val urlManager: UrlManager = urlManager

    /**
     * Stays empty until buildAnalyticsParams runs; each later call replaces it with a new map.
     */
    var deepLinkData: Map<String, String> = mutableMapOf()

    fun buildAnalyticsParams(loginId: String?, deepLink: Uri, referrer: Uri?): HashMap<String, String> {
        val paramsMap = HashMap<String, String>()
        // Without a tmcampid parameter, the id falls back to "62" when there is no referrer or the
        // referrer host contains examplestore, and to "64" otherwise.
        paramsMap["a.deeplink.id"] = deepLink.getQueryParameter("tmcampid")
            ?: if (referrer == null || referrer.host.orEmpty().contains("examplestore")) "62" else "64"

        // Only report the full URL when it doesn't look like it carries personal data
        if (!Pattern.compile(
                "=.+(\\%40|\\@).+\\..+|(\\?|&)[^=]*(email|phone|lastname|firstname|password).*=.*",
                Pattern.CASE_INSENSITIVE
            ).matcher(deepLink.toString()).find()
        ) {
            paramsMap["deeplink.url"] = deepLink.toString()
        }

        // Matches only when a ShortcutType's deepLink equals the whole URL string, query included.
        val shortcutType = ShortcutType.entries.find { it.deepLink == deepLink.toString() }

        // The first parameter present in this order wins. Only when none is present does a matched
        // shortcut supply its code. Otherwise the referrer URL is used, unless its host contains
        // examplestore or its text is blank.
        val trackingCode = deepLink.getQueryParameter("s_share")
            ?: deepLink.getQueryParameter("s_ppc")
            ?: deepLink.getQueryParameter("s_afcid")
            ?: deepLink.getQueryParameter("s_smcid")
            ?: deepLink.getQueryParameter("s_dscid")
            ?: deepLink.getQueryParameter("s_emcid")
            ?: if (shortcutType != null) shortcutType.trackingCode
            else referrer?.takeUnless { it.host?.contains("examplestore") == true }
                ?.toString()
                ?.takeIf { it.isNotBlank() }

        trackingCode?.let {
            paramsMap["a.launch.campaign.trackingcode"] = it
            paramsMap["a.referrer.campaign.trackingcode"] = it
        }

        deepLink.getQueryParameter("gclid")?.let { paramsMap["cookie.google"] = it }
        deepLink.getQueryParameter("awc")?.let { paramsMap["cookie.affiliate"] = it }
        deepLink.getQueryParameter("s_emuid")?.let { paramsMap["cookie.emuid"] = it }
        deepLink.getQueryParameter("gclsrc")?.let { paramsMap["gclsrc"] = it }

        paramsMap["app.deeplink"] = "1"
        referrer?.host?.let { paramsMap["deeplink.referringHostname"] = it }

        val path = deepLink.path
        val lastPathSegment = deepLink.lastPathSegment
        // Branches are tried in order, so /browse/c12 gives the grid type rather than category
        // page. Only the /rewards check is case-sensitive. The segment regexes must match the
        // whole last segment, so p123 counts as a product but p123a does not.
        val pageType = when {
            path == null || path.isBlank() || path == "/" -> "homepage"
            path.startsWith("/browse", ignoreCase = true) ||
                    path.startsWith("/brand", ignoreCase = true) ||
                    path.startsWith("/search", ignoreCase = true) -> "product list page grid"
            path.startsWith("/rewards") -> "account"
            lastPathSegment?.matches(Regex("c\\d+")) == true -> "category page"
            lastPathSegment?.matches(Regex("p\\d+")) == true -> "standard product"
            shortcutType != null -> shortcutType.pageTypeTrack
            else -> ""
        }

        if (pageType.isNotBlank()) {
            paramsMap["deeplink.pageType"] = pageType
        }
        // Holds the path alone, with no host or query string.
        deepLink.path?.takeIf { it.isNotBlank() }?.let { paramsMap["deeplink.urlNQ"] = it }

        if (!loginId.isNullOrBlank()) {
            paramsMap["account.shopperId"] = loginId
        }

        // Keys missing from paramsMap become empty strings. Because toString is called on the
        // nullable referrer, a null referrer is stored as the text null.
        deepLinkData = mapOf(
            "deepLinkID" to paramsMap["a.deeplink.id"].orEmpty(),
            "trackingCode" to paramsMap["a.launch.campaign.trackingcode"].orEmpty(),
            "deepLinkURL" to paramsMap["deeplink.url"].orEmpty(),
            "referrer" to referrer.toString()
        )

        return paramsMap
    }

}
