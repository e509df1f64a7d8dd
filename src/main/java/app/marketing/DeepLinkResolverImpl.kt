/*
 * Maps web links for the retailer site to in-app deep-link URIs. getLinkUrl accepts only http or
 * https links with a non-blank path, tests the path against an ordered list of substrings and two
 * ID patterns, and builds the matching app URI. getLinkTitle uses that result when it is non-blank
 * and otherwise falls back to a home link. Input that is not recognised yields "" rather than
 * null.
 */
package app.marketing

import android.net.Uri
import app.deeplink.DeepLinkResolver
import com.renlelio.android.core.account.AccountTabType
import com.renlelio.android.core.models.enums.BottomNavTabType
import java.util.regex.Pattern

class DeepLinkResolverImpl : DeepLinkResolver {

    companion object {
        /**
         * Both patterns are used with matches(), so the whole lowercased last segment must be the
         * letter followed only by digits: "p123" and "P123" qualify, "p123x" does not.
         */
        private val RX_PRODUCT_ID_PATTERN: Pattern = Pattern.compile("p\\d+")
        private val RX_CATEGORY_ID_PATTERN: Pattern = Pattern.compile("c\\d+")

        private fun isHttpScheme(scheme: String): Boolean = scheme == "https" || scheme == "http"

    }

    /**
     * The root URL, with or without a trailing slash, has no segment that getLinkUrl can map, so
     * it gets "" there; the exact-string check below then sends it to the home tab. Any other http
     * or https URL with an unmapped path gets the fixed web-app home link.
     */
    override fun getLinkTitle(uri: Uri): String {
        val urlString = getLinkUrl(uri)
        return if (urlString.isNotBlank()) {
            urlString
        } else {
            val pathSegment = uri.path ?: ""
            val scheme = uri.scheme ?: ""
            if (uri.toString() == "https://www.retailer.example"
                || uri.toString() == "https://www.retailer.example/"
            ) {
                DeepLinkResolver.buildHomeRedirectUri(BottomNavTabType.HOME)
            } else if (isHttpScheme(scheme) && (pathSegment.isNotBlank() || !isHttpScheme(scheme))) {
                "com.android.navjlwebapp://www.retailer.example/home"
            } else {
                ""
            }
        }
    }

    override fun getLinkUrl(uri: Uri): String {
        val pathSegment: String = uri.path ?: ""
        val lastPathSegment: String = uri.lastPathSegment ?: ""
        val scheme = uri.scheme ?: ""
        var returnUrl = ""

        // When the first clause is true the second clause reduces to pathSegment.isNotBlank(), so
        // this means an http or https scheme with a non-blank path.
        val isValidHttpSchemeUrl: Boolean = isHttpScheme(scheme) && (pathSegment.isNotBlank() || !isHttpScheme(scheme))

        if (isValidHttpSchemeUrl) {
            // Branches are tested from top to bottom and the first match wins. A path under
            // /browse/beauty/chanel/ is therefore caught before the general /browse branch, and a
            // last segment such as p123 takes priority over /features, /abtest and the account
            // paths.
            returnUrl = when {
                pathSegment.contains("/browse/beauty/chanel/", ignoreCase = true) -> {
                    String.format("com.android.openjlapp://www.retailer.example/browse/_/%s?isFromChanel=true", uri.lastPathSegment)
                }

                // The last segment fills both the category ID and the facet ID; for example,
                // /browse/women/dresses gives dresses for each.
                pathSegment.contains("/browse", ignoreCase = true) -> {
                    String.format("com.android.navjlwebapp://www.retailer.example/browse/_/?deeplink_category_id=%s&deeplink_facetId=%s", lastPathSegment, lastPathSegment)
                }

                // The whole path, including its slashes, is inserted without encoding.
                pathSegment.contains("/brand", ignoreCase = true) -> {
                    String.format("com.android.openjlapp://www.retailer.example/brand/?facet-id=%s&analytics_type=202", pathSegment)
                }

                pathSegment.contains("/reviews/write-a-review", ignoreCase = true) -> {
                    val productId = uri.getQueryParameter("productId")
                    val user = uri.getQueryParameter("user")
                    // If campaign_id is missing, the result is still "_APP". A missing productId
                    // or user is formatted as "null".
                    val campaignId = (uri.getQueryParameter("campaign_id") ?: "") + "_APP"
                    String.format("com.android.navjlwebapp://www.retailer.example/reviews/write_a_review?productId=%s&uasToken=%s&campaignId=%s&addImageEnabled=true&source=email",
                        productId,
                        user,
                        campaignId)
                }

                pathSegment.contains("/search", ignoreCase = true) -> {
                    // The decoded query value is re-encoded before it is inserted, and a missing
                    // value becomes "null".
                    String.format("com.android.openjlapp://www.retailer.example/search?search-term=%s", Uri.encode(uri.getQueryParameter("search-term")))
                }

                pathSegment.contains("/beauty/chanel/", ignoreCase = true) -> {
                    "com.android.navjlwebapp://www.retailer.example/chanel"
                }

                // Worked case /shoes/red/p123?size=8: the output keeps p123 (a literal p plus the
                // digits after the first character), color is "red" from the second path segment
                // and size is "8". With only one path segment, color is empty; a missing size
                // becomes "null".
                RX_PRODUCT_ID_PATTERN.matcher(lastPathSegment.lowercase()).matches() -> {
                    String.format("com.android.openjlapp://www.retailer.example/pdp/p%s?from=16&is_need_put_history_db=true&color=%s&size=%s",
                        lastPathSegment.substring(1),
                        if (uri.pathSegments.size > 1) uri.pathSegments[1] else "",
                        uri.getQueryParameter("size"))
                }

                pathSegment.contains("/features", ignoreCase = true) -> {
                    String.format("com.android.openjlapp://www.retailer.example/features?layoutFilename=%s&aemFilename=%s",
                        uri.getQueryParameter("layoutFilename"),
                        uri.getQueryParameter("aemFilename"))
                }

                pathSegment.contains("/abtest", ignoreCase = true) -> {
                    String.format("com.android.openjlapp://www.retailer.example/abtest?abflagkey=%s&abflagvalue=%s",
                        uri.getQueryParameter("abflagkey"),
                        uri.getQueryParameter("abflagvalue"))
                }

                // The three account branches differ only in which AccountTabType tabPosition they
                // pass to buildAccountMenuUri.
                pathSegment.contains("/rewards", ignoreCase = true) -> {
                    DeepLinkResolver.buildHomeRedirectUri(BottomNavTabType.ACCOUNT,
                        Uri.parse(DeepLinkResolver.buildAccountMenuUri(
                            AccountTabType.REWARDS.tabPosition,
                            null,
                            teldaRia = false,
                            emailMismatch = false)))
                }

                pathSegment.contains("/my-jl", ignoreCase = true) -> {
                    DeepLinkResolver.buildHomeRedirectUri(BottomNavTabType.ACCOUNT,
                        Uri.parse(DeepLinkResolver.buildAccountMenuUri(
                            AccountTabType.MY_JL_CARD.tabPosition,
                            null,
                            teldaRia = false,
                            emailMismatch = false)))
                }

                pathSegment.contains("/sign-in", ignoreCase = true) -> {
                    DeepLinkResolver.buildHomeRedirectUri(BottomNavTabType.ACCOUNT,
                        Uri.parse(DeepLinkResolver.buildAccountMenuUri(
                            AccountTabType.ACCOUNT.tabPosition,
                            null,
                            teldaRia = false,
                            emailMismatch = false)))
                }

                // This branch is checked last. The segment is inserted in its original case, so
                // /C12 gives categories/C12.
                RX_CATEGORY_ID_PATTERN.matcher(lastPathSegment.lowercase()).matches() -> {
                    String.format("com.android.navjlwebapp://www.retailer.example/categories/%s?analytics_type=201",
                        lastPathSegment)
                }

                else -> ""
            }
        }
        return returnUrl
    }
}
