package app.analytics2

import com.adobe.mobile.Analytics
import java.util.Optional
import java.util.concurrent.Callable

/**
 * Adobe's analytics tracking identifier, empty when the SDK has none yet. The call blocks, so it
 * runs inside a Single with a timeout.
 */
class CachedReferrerSource : Callable<Optional<String>> {
    override fun call(): Optional<String> = Optional.ofNullable(Analytics.getTrackingIdentifier())
}
