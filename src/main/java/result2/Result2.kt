/*
 * Represents an outcome as either one shared success object or an error carrying its exception.
 * Errors compare by their exception.
 */
package result2

sealed class Result2 {
    object Success : Result2() {
        override fun equals(other: Any?) = other is Success

        override fun hashCode() = 543081410

        override fun toString() = "Success"
    }

    data class Error(val exception: Exception) : Result2()
}
