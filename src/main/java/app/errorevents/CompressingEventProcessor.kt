package app.errorevents

import app.event.encryption.EventCompressor
import app.event.encryption.RawEventEncryptor
import app.event.encryption.RawEventEnricher
import com.solraren.android.error.analysis.apierror.f_2
import crash.report.NetworkEvent

/**
 * This processor flows the event through the enricher
 * and then compresses it before encrypting it.
 */
internal class CompressingEventProcessor(
    private val urlProcessor: RawEventEnricher,
    private val eventCompressor: EventCompressor,
    private val encryptor: RawEventEncryptor
) : f_2 {

    /**
     * Returns null for non-error statuses. For example, 399 is dropped, while 400 and above are
     * processed.
     */
    override fun a(rawEvent: NetworkEvent): NetworkEvent? {

        // do not process if the status code is not an error
        if (rawEvent.statusCode < 400) {
            return null
        }

        // Order matters: enrichment runs before compression, and encryption receives the
        // compressed event.
        val enrichedEvent = urlProcessor.enrichEvent(rawEvent)

        val compressedEvent = eventCompressor.compress(enrichedEvent)

        return encryptor.encryptEvent(compressedEvent)
    }
}
