/*
 * Iterates over an array in order, with one index shared by hasNext and next.
 */
package kotlin.jvm.internal

import app.markers.ReadOnlyMarker
import java.util.NoSuchElementException

internal class ArrayIterator<T>(val array: Array<T>) : Iterator<T>, ReadOnlyMarker {
    private var index = 0

    override fun hasNext() = index < array.size

    override fun next(): T {
        try {
            return array[index++]
        } catch (e: ArrayIndexOutOfBoundsException) {
            // Undoes the increment so the index stays at the array size after the failed call.
            index--
            throw NoSuchElementException(e.message)
        }
    }
}
