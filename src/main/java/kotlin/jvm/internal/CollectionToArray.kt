/*
 * Copies a collection's elements into arrays, sizing them from collection.size but taking the real
 * count from the iterator. If the iterator yields more elements, the array grows; if it yields
 * fewer, the array is trimmed, or the slot after the last element is nulled.
 */
package kotlin.jvm.internal

import annotations.Injectable

internal object CollectionToArray {

    /**
     * The same empty array is returned for every empty input.
     */
    private val EMPTY = arrayOfNulls<Any?>(0)

    @JvmStatic
    @Injectable
    internal fun toArray(collection: Collection<*>): Array<Any?> {
        val size = collection.size
        if (size == 0) return EMPTY

        val iterator = collection.iterator()
        if (!iterator.hasNext()) return EMPTY

        var result = arrayOfNulls<Any?>(size)
        var resultSize = 0
        while (true) {
            result[resultSize++] = iterator.next()
            if (resultSize >= result.size) {
                if (!iterator.hasNext()) {
                    return result
                }

                // Grow by about half of the current size
                var newSize = (resultSize * 3 + 1).ushr(1)
                // If resultSize * 3 overflows, newSize is no larger, so it is capped at
                // Int.MAX_VALUE - 2; an array already at that cap cannot grow. For resultSize 10,
                // newSize is 31 ushr 1, which is 15.
                if (newSize <= resultSize) {
                    if (resultSize >= Int.MAX_VALUE - 2) {
                        throw OutOfMemoryError()
                    }
                    newSize = Int.MAX_VALUE - 2
                }

                result = result.copyOf(newSize)
            } else {
                if (!iterator.hasNext()) {
                    // The iterator ran out early, so the array is trimmed to the count actually
                    // read.
                    return result.copyOf(resultSize)
                }
            }
        }
    }

    @JvmStatic
    @Injectable
    internal fun toArray(collection: Collection<*>, os: Array<Any?>): Array<Any?> {
        var array = os
        val size = collection.size
        if (size == 0) {
            if (array.size > 0) {
                array[0] = null
            }
            return array
        }

        val iterator = collection.iterator()
        if (!iterator.hasNext()) {
            if (array.size > 0) {
                array[0] = null
            }
            return array
        }

        var result = if (size > array.size) {
            // A caller array that is too small is replaced by a new one of the same component
            // type.
            java.lang.reflect.Array.newInstance(array.javaClass.getComponentType(), size) as Array<Any?>
        } else {
            array
        }

        var resultSize = 0

        while (true) {
            result[resultSize++] = iterator.next()
            if (resultSize >= result.size) {
                if (!iterator.hasNext()) {
                    return result
                }

                // Grow by about half of the current size
                var newSize = (resultSize * 3 + 1).ushr(1)
                if (newSize <= resultSize) {
                    if (resultSize >= Int.MAX_VALUE - 2) {
                        throw OutOfMemoryError()
                    }
                    newSize = Int.MAX_VALUE - 2
                }

                result = result.copyOf(newSize);
            } else {
                if (!iterator.hasNext()) {
                    if (result === array) {
                        // The caller's array was filled in place with room left, so the slot after
                        // the last element is set to null to mark the end.
                        array[resultSize] = null
                        return array;
                    }

                    return result.copyOf(resultSize)
                }
            }
        }
    }
}
