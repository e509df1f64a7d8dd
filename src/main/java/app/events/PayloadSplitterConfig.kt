/*
 * Holds payload splitting settings: the app version and an 8 MiB (8,388,608-byte) limit.
 */
package app.events

import com.solraren.android.core.features.logging.CsLogger

internal class PayloadSplitterConfig(val appVersion: String) {
    val maxPayloadSize = 8 * 1024 * 1024
    val logger = CsLogger("SrmPayloadSplitter")
}
