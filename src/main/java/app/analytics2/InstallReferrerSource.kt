package app.analytics2

import com.adobe.mobile.Visitor
import java.util.Optional
import java.util.concurrent.Callable

/**
 * Adobe's Marketing Cloud visitor id, empty when the SDK has none yet. The call blocks, so it runs
 * inside a Single with a timeout.
 */
class InstallReferrerSource : Callable<Optional<String>> {
    override fun call(): Optional<String> = Optional.ofNullable(Visitor.getMarketingCloudId())
}
