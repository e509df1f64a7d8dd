/*
 * Holds the selected API choice and custom base URLs, with getters that derive slash-trimmed URLs
 * and a bare product domain. The URL fields are nullable vars set from non-null constructor
 * arguments, so they start non-null but can be set to null later. Each getter works from the
 * current field value on every read.
 */
package com.renlelio.android.core.models

class APIData(
    var apiSelected: Int,
    customBaseUrl: String,
    customBaseProductUrl: String,
    customBaseCheckoutUrl: String,
    customConfigFileName: String
) {
    var customBaseUrl: String? = customBaseUrl
    var customBaseProductUrl: String? = customBaseProductUrl
    var customBaseCheckoutUrl: String? = customBaseCheckoutUrl
    val customConfigFileName: String? = customConfigFileName

    // Cuts the URL at its slash when it ends with one
    val customBaseNoSlashUrl: String
        get() {
            // The !! throws if customBaseUrl has been set to null, unlike the product getters,
            // which fall back to "".
            var customUrl: String = customBaseUrl!!
            if (customUrl.endsWith("/") && customUrl.isNotEmpty()) {
                customUrl = customUrl.substring(0, customUrl.lastIndexOf("/"))
            }
            return customUrl
        }

    // Same as above, after removing the http/https scheme
    val customBaseProductDomain: String
        get() {
            // A null product URL yields "" right away.
            var customUrl: String = customBaseProductUrl?.replace("https://", "")?.replace("http://", "") ?: return ""
            if (customUrl.endsWith("/") && customUrl.isNotEmpty()) {
                customUrl = customUrl.substring(0, customUrl.indexOf("/"))
            }
            return customUrl
        }

    val customBaseProductNoSlashUrl: String
        get() {
            var customUrl: String = customBaseProductUrl ?: ""
            if (customUrl.endsWith("/") && customUrl.isNotEmpty()) {
                customUrl = customUrl.substring(0, customUrl.lastIndexOf("/"))
            }
            return customUrl
        }

    /**
     * Sets every URL to "", so each getter returns "" until a field is assigned.
     */
    constructor(apiSelected: Int) : this(apiSelected, "", "", "", "")
}
