/*
 * Sealed API outcome: success holds data, error holds an ApiException, empty holds neither,
 * leaving unused fields null.
 */
package app.network.result

import com.renlelio.android.core.network.ApiException

sealed class ApiResult<out T> (
        val data: T? = null,
        val error: ApiException? = null
) {
    class SuccessResult<out T>(data: T?): ApiResult<T>(data = data)
    class ErrorResult<out T>(error: ApiException): ApiResult<T>(error = error)
    class EmptyResult<out T>: ApiResult<T>()
}
