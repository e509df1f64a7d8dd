package com.renlelio.android.domain.splash

import android.net.Uri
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

    /** A web link becomes the in-app link it maps to; any other link is turned to the app's scheme. */
    operator fun invoke(uri: Uri): Uri =
        deeplinkBuilder.getLinkTitle(uri).ifEmpty { null }?.let(Uri::parse) ?: urlManager.updateToAppScheme(uri)
}
