/*
 * Returns a copy of the event with requestSize and domain computed from its url by b_2.c and
 * b_2.b.
 */
package app.event.encryption

import com.solraren.android.error.analysis.util.b_2
import crash.report.NetworkEvent

object RawEventEnricher {

    @Suppress("LongMethod")
    @JvmStatic
    fun enrichEvent(rawEvent: NetworkEvent) = rawEvent.copy(
        requestSize = b_2.c(rawEvent.url),
        domain = b_2.b(rawEvent.url)
    )
}
