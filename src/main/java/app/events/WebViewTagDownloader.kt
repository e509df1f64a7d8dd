/*
 * Gathers what a background downloader uses: an HTTP connection, a utils holder, the app's files
 * directory path, an IO-dispatcher coroutine scope and a logger.
 */
package app.events

import com.solraren.android.core.features.logging.Logger
import com.solraren.android.core.utils.UtilsHolder
import connectivity.ConnectivityMonitor
import http.HttpConnection
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.plus

internal class WebViewTagDownloader {

    private val httpConnection = HttpConnection()
    private val buildConfig = UtilsHolder()
    /**
     * Read once at construction, and null when ConnectivityMonitor has no instance or context.
     */
    private val filesDirPath = ConnectivityMonitor.instance?.context?.filesDir?.path
    private val scope = CoroutineScope(Dispatchers.IO) + CoroutineName("WebViewTagDownloader")
    private val logger = Logger("WebViewTagDownloader")
}
