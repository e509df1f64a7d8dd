package com.renlelio.android.domain.splash

import app.deeplink.DeepLinkResolver
import app.network.response.UrlManager
import com.renlelio.android.networking.URLManagerImpl

/**
 * Holds the deeplink builder and URL manager.
 */
class DeeplinkUrlConfig(
    val deeplinkBuilder: DeepLinkResolver,
    urlManager: URLManagerImpl
) {
    /**
     * Callers see the concrete URLManagerImpl only through the UrlManager type.
     */
    val urlManager: UrlManager = urlManager
}
