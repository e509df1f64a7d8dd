/*
 * Encrypts a NetworkEvent's payload fields with a symmetric cipher and adds what is needed to
 * decrypt them: the cipher's IV and the symmetric key encrypted with the asymmetric cryptor.
 * encryptEvent copies the event, sends each payload field through encryptField and leaves the
 * other fields unchanged. The timestamp comes from libraryInterface.n().g, or 0 when that is null.
 */
package app.event.encryption

import com.solraren.android.core.communication.error.ErrorAnalysisLibraryInterface
import crypto.AsymmetricCryptor
import crypto.SymmetricCryptor
import crash.report.NetworkEvent
import kotlin.text.Charsets

class RawEventEncryptor(
    val symmetricCryptor: SymmetricCryptor,
    val asymmetricCryptor: AsymmetricCryptor,
    val libraryInterface: ErrorAnalysisLibraryInterface
) {

    fun encryptEvent(rawEvent: NetworkEvent): NetworkEvent {
        return rawEvent.copy(
            requestBody = encryptField(rawEvent.requestBody),
            responseBody = encryptField(rawEvent.responseBody),
            customRequestHeaders = encryptField(rawEvent.customRequestHeaders),
            customResponseHeaders = encryptField(rawEvent.customResponseHeaders),
            queryParameters = encryptField(rawEvent.queryParameters),
            requestConfigurationId = symmetricCryptor.cipher.iv,
            encryptionKey = with(asymmetricCryptor) { symmetricCryptor.key.encoded.encrypt() },
            timestamp = libraryInterface.n().g ?: 0L
        )
    }

    // The truncation placeholder and empty values are passed through unencrypted.
    fun encryptField(field: ByteArray): ByteArray =
        with(symmetricCryptor) {
            // The bytes are compared whole, so a body that merely contains the ellipsis is still
            // encrypted.
            if (
                !field.contentEquals("\u2026".toByteArray(Charsets.UTF_8)) &&
                !field.contentEquals("".toByteArray(Charsets.UTF_8))
            ) {
                field.encrypt()
            } else {
                field
            }
        }
}
