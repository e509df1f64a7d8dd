package app.result2

/**
 * Other methods representing some end to end operation could return this class when it needs to
 * report that the operation was successful or an error occurred.
 */

sealed class OperationResult {
    data object Success : OperationResult()
    /**
     * toString prints as Error(exception=...), not with the class name Failure.
     */
    data class Failure(val exception: Throwable) : OperationResult() {
        override fun toString(): String = "Error(exception=$exception)"
    }
}
