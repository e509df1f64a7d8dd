package app.deeplink2

import com.appsflyer.deeplink.DeepLinkListener
import com.appsflyer.deeplink.DeepLinkResult
import io.reactivex.rxjava3.core.SingleEmitter

/**
 * Hands AppsFlyer's deep-link answer to the waiting emitter: the OneLink URL that was clicked, or
 * "" when no deep link was found.
 */
class OneLinkListener(private val emitter: SingleEmitter<String>) : DeepLinkListener {
    override fun onDeepLinking(result: DeepLinkResult) {
        val link = if (result.status == DeepLinkResult.Status.FOUND) result.deepLink?.clickEvent?.optString("link") else null
        emitter.onSuccess(link ?: "")
    }
}
