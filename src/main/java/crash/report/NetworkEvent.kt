/*
 * Describes one captured HTTP exchange: method, URL, status and timings, optional byte-array
 * payloads and headers, encryption-related fields, and plain map forms of headers and body
 * attributes. A data class would compare ByteArray properties by reference, so equals and hashCode
 * are overridden. Every ByteArray property is compared and hashed by content, and the other
 * properties use their own equality. Both methods cover the same 26 properties in the same order,
 * so equal events always produce equal hashes.
 */
package crash.report

data class NetworkEvent(
    val timestampMs: Long,
    val httpMethod: String,
    val url: String,
    val statusCode: Int,
    val requestTime: Long,
    val responseTime: Long,
    val requestBody: ByteArray?,
    val responseBody: ByteArray?,
    val standardRequestHeaders: Map<String, String>?,
    val standardResponseHeaders: Map<String, String>?,
    val customRequestHeaders: ByteArray?,
    val customResponseHeaders: ByteArray?,
    val queryParameters: ByteArray?,
    val initializationVector: ByteArray?,
    val encryptedSymmetricKey: ByteArray?,
    val encryptionPublicKeyId: Long?,
    val requestHeaders: Map<String, String>?,
    val responseHeaders: Map<String, String>?,
    val source: String,
    val matchingBodyContents: List<String>?,
    val plainRequestBodyAttributes: Map<String, String>?,
    val requestBodyAttributes: ByteArray?,
    val plainResponseBodyAttributes: Map<String, String>?,
    val responseBodyAttributes: ByteArray?,
    val plainCustomRequestHeaders: Map<String, String>?,
    val plainCustomResponseHeaders: Map<String, String>?
) {
    // Byte arrays are compared by content, not by reference.
    override fun equals(other: Any?): Boolean {
        // Identity shortcut: the same instance is equal without checking any field.
        if (this === other) return true
        // other?.javaClass is null for a null argument, so this one check rejects both null and
        // any object of another class.
        if (javaClass != other?.javaClass) return false

        // Smart cast after the class check lets the other event's properties be read directly.
        other as NetworkEvent

        // Primitive and String properties are compared with ==, and the first mismatch returns
        // false at once.
        if (timestampMs != other.timestampMs) return false
        if (httpMethod != other.httpMethod) return false
        if (url != other.url) return false
        if (statusCode != other.statusCode) return false
        if (requestTime != other.requestTime) return false
        if (responseTime != other.responseTime) return false
        // Pattern used for each nullable ByteArray: both null counts as equal, exactly one null is
        // unequal, and two arrays are compared element by element. Two separate byteArrayOf(1, 2)
        // instances are equal here, although == on them would be false.
        if (requestBody != null) {
            if (other.requestBody == null) return false
            if (!requestBody.contentEquals(other.requestBody)) return false
        } else if (other.requestBody != null) return false
        if (responseBody != null) {
            if (other.responseBody == null) return false
            if (!responseBody.contentEquals(other.responseBody)) return false
        } else if (other.responseBody != null) return false
        // Maps use ==, which compares them entry by entry; null equals only null.
        if (standardRequestHeaders != other.standardRequestHeaders) return false
        if (standardResponseHeaders != other.standardResponseHeaders) return false
        if (customRequestHeaders != null) {
            if (other.customRequestHeaders == null) return false
            if (!customRequestHeaders.contentEquals(other.customRequestHeaders)) return false
        } else if (other.customRequestHeaders != null) return false
        if (customResponseHeaders != null) {
            if (other.customResponseHeaders == null) return false
            if (!customResponseHeaders.contentEquals(other.customResponseHeaders)) return false
        } else if (other.customResponseHeaders != null) return false
        if (queryParameters != null) {
            if (other.queryParameters == null) return false
            if (!queryParameters.contentEquals(other.queryParameters)) return false
        } else if (other.queryParameters != null) return false
        if (initializationVector != null) {
            if (other.initializationVector == null) return false
            if (!initializationVector.contentEquals(other.initializationVector)) return false
        } else if (other.initializationVector != null) return false
        if (encryptedSymmetricKey != null) {
            if (other.encryptedSymmetricKey == null) return false
            if (!encryptedSymmetricKey.contentEquals(other.encryptedSymmetricKey)) return false
        } else if (other.encryptedSymmetricKey != null) return false
        // Nullable Long compared with ==, which handles null on either side without throwing.
        if (encryptionPublicKeyId != other.encryptionPublicKeyId) return false
        if (requestHeaders != other.requestHeaders) return false
        if (responseHeaders != other.responseHeaders) return false
        if (source != other.source) return false
        // The list is compared element by element and in order, so the same strings in a different
        // order are unequal.
        if (matchingBodyContents != other.matchingBodyContents) return false
        if (plainRequestBodyAttributes != other.plainRequestBodyAttributes) return false
        // Same null-then-content pattern as the other byte arrays.
        if (requestBodyAttributes != null) {
            if (other.requestBodyAttributes == null) return false
            if (!requestBodyAttributes.contentEquals(other.requestBodyAttributes)) return false
        } else if (other.requestBodyAttributes != null) return false
        if (plainResponseBodyAttributes != other.plainResponseBodyAttributes) return false
        if (responseBodyAttributes != null) {
            if (other.responseBodyAttributes == null) return false
            if (!responseBodyAttributes.contentEquals(other.responseBodyAttributes)) return false
        } else if (other.responseBodyAttributes != null) return false
        if (plainCustomRequestHeaders != other.plainCustomRequestHeaders) return false
        if (plainCustomResponseHeaders != other.plainCustomResponseHeaders) return false

        // Reached only when all 26 properties matched.
        return true
    }

    /**
     * Folds each property into result as 31 * result + hash, in the same order as equals. For
     * example, timestampMs = 1 starts result at 1, and the next step gives 31 +
     * httpMethod.hashCode(). Int overflow wraps silently, which is harmless for a hash.
     */
    override fun hashCode(): Int {
        var result = timestampMs.hashCode()
        result = 31 * result + httpMethod.hashCode()
        result = 31 * result + url.hashCode()
        // statusCode is already an Int, so its value serves directly as its hash.
        result = 31 * result + statusCode
        result = 31 * result + requestTime.hashCode()
        result = 31 * result + responseTime.hashCode()
        // A null array adds 0, while an empty array's contentHashCode is 1. This keeps null and
        // empty apart, just as equals does. Arrays that are equal under contentEquals always hash
        // the same.
        result = 31 * result + (requestBody?.contentHashCode() ?: 0)
        result = 31 * result + (responseBody?.contentHashCode() ?: 0)
        result = 31 * result + (standardRequestHeaders?.hashCode() ?: 0)
        result = 31 * result + (standardResponseHeaders?.hashCode() ?: 0)
        result = 31 * result + (customRequestHeaders?.contentHashCode() ?: 0)
        result = 31 * result + (customResponseHeaders?.contentHashCode() ?: 0)
        result = 31 * result + (queryParameters?.contentHashCode() ?: 0)
        result = 31 * result + (initializationVector?.contentHashCode() ?: 0)
        result = 31 * result + (encryptedSymmetricKey?.contentHashCode() ?: 0)
        // Nullable non-array properties contribute their own hashCode, or 0 when null.
        result = 31 * result + (encryptionPublicKeyId?.hashCode() ?: 0)
        result = 31 * result + (requestHeaders?.hashCode() ?: 0)
        result = 31 * result + (responseHeaders?.hashCode() ?: 0)
        // source is non-null, so it is hashed without a null fallback.
        result = 31 * result + source.hashCode()
        result = 31 * result + (matchingBodyContents?.hashCode() ?: 0)
        result = 31 * result + (plainRequestBodyAttributes?.hashCode() ?: 0)
        result = 31 * result + (requestBodyAttributes?.contentHashCode() ?: 0)
        result = 31 * result + (plainResponseBodyAttributes?.hashCode() ?: 0)
        result = 31 * result + (responseBodyAttributes?.contentHashCode() ?: 0)
        result = 31 * result + (plainCustomRequestHeaders?.hashCode() ?: 0)
        result = 31 * result + (plainCustomResponseHeaders?.hashCode() ?: 0)
        return result
    }
}
