package app.deeplink3

import androidx.core.net.toUri
import app.deeplink.DeepLinkResolver
import com.renlelio.android.networking.URLManagerImpl

/**
 * react for deeplink or regular url
 */
class DeeplinkRouter(
    private val deeplinkBuilder: DeepLinkResolver,
    private val urlManager: URLManagerImpl) {

    /**
     * Calls exactly one of onOpenWebUrl or onOpenDeeplink; onError is never called here.
     */
    fun openUrl(listener: DeeplinkListener, webUrl: String) {
        val deeplink = deeplinkBuilder.getLinkUrl(webUrl.toUri())
        // If deeplink is empty, the web url is passed on with analytics queries appended
        if (deeplink.isEmpty()) {
            listener.onOpenWebUrl(urlManager.addAnalyticQueryForWebUrl(webUrl))
        } else {
            // The resolved link has its web scheme rewritten before being handed on.
            listener.onOpenDeeplink(urlManager.updateJLFromWebScheme(deeplink.toUri()))
        }
    }
}
