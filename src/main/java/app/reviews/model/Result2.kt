/*
 * Two-state outcome: Success carries nothing, and Error wraps the exception that caused the
 * failure.
 */
package app.reviews.model

sealed class Result2 {

    data class Error(val exception: Exception) : Result2()

    data object Success : Result2()
}
