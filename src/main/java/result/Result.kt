package result

/**
 * The outcome of a use case: its value, or the error that stopped it.
 */
sealed class Result<out T> {
    data class Success<out T>(val value: T) : Result<T>()
    data class Error(val exception: Throwable) : Result<Nothing>()
}
