/*
 * Wraps a byte payload with its key and MIME type. Two instances with the same key but different
 * data or type are equal and hash alike.
 */
package app.events

import java.util.Arrays

class SrmResource(
    val key: String,
    val mimeType: String,
    val data: ByteArray
) {

    // Resources are identified by their key only.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as SrmResource
        return key == other.key
    }

    override fun hashCode(): Int = key.hashCode()

    /**
     * Prints every byte of data, so the string grows with the payload.
     */
    override fun toString(): String =
        "SrmResource(key=$key, data=${Arrays.toString(data)}, mimeType=$mimeType)"
}
