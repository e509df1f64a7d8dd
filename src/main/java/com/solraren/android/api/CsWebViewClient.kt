/*
 * After each page finishes loading in a web view, reads a tag id from the module configuration
 * and, if it holds a usable value, asks a downloader to fetch that tag. It passes three callbacks
 * for the downloaded, local-fetch and not-available outcomes. The id is read lazily and kept in
 * one holder object, so every later page load reuses it.
 */
package com.solraren.android.api

import android.webkit.WebView
import android.webkit.WebViewClient
import com.solraren.android.core.features.logging.CsLogger
import com.solraren.android.internal.features.initialize.SolrarenModule
import webview.ContactsSuccessConsumer

internal class CsWebViewClient : WebViewClient() {

    companion object Constants {
        const val ZERO = 0
    }

    /**
     * The id is read once, on first access during the first onPageFinished, so configuration that
     * becomes available later is never seen by this client instance.
     */
    private val tagInfo by lazy {
        ContactsSuccessConsumer(getTagId())
    }

    // Reads the web view tag id from the configuration, once the module is initialized
    private fun getTagId(): String? {
        // With no module instance this returns null; a missing link anywhere in the configuration
        // chain also yields null.
        val configuration = if (SolrarenModule.instance != null) {
            SolrarenModule.getConfiguration()
        } else {
            null
        }
        return configuration?.remoteConfig?.projectConfigurations?.projectConfig?.webViewConfig?.tagId
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)

        tagInfo.tagId?.let { tenant ->
            if (tenant.isNotEmpty() && tenant != "null") {
                val onTagDownloaded =
                    DownloadedCallback(tagInfo, view, tenant)
                val onFetchLocalTag =
                    FetchLocalTagCallback(tagInfo, view)
                val onTagNotAvailable =
                    TagNotAvailableCallback(tagInfo)

                /*
             * Start downloading the tracking tag for the webview
             */
                tagInfo.downloader.downloadTag(
                    tenant,
                    tagInfo.version,
                    tagInfo.packageName,
                    onTagDownloaded,
                    onFetchLocalTag,
                    onTagNotAvailable
                )
            } else {
                CsLogger.Companion.Static.log("Tracking tag is null or not available!")
            }
        } ?: run {
            CsLogger.Companion.Static.log("Tracking tag is null or not available!")
        }
    }
}
