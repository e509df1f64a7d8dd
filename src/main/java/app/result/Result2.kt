/*
 * Holds either a new email string on success or the thrown exception on failure.
 */
package app.result

sealed class Result2 {
    data class Success(val newEmail: String) : Result2()
    data class Error(val exception: Throwable) : Result2()
}
