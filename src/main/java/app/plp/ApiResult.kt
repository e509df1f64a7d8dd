/*
 * Wraps a listing-metadata request as either PlpMetadata or the thrown error.
 */
package app.plp

sealed class ApiResult {
    data class Error(val exception: Throwable) : ApiResult()
    data class Success(val data: PlpMetadata) : ApiResult()
}
