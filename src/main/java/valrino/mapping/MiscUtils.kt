/*
 * Groups unrelated stateless helpers: float-pair bit packing, a coroutine stack frame builder,
 * list index and null checks, priority validation and naming, attribute DTO mapping, and Gson
 * object construction. checkPriority and priorityName accept the same four codes, and
 * ValriNoInterestsMapper calls map once per attribute.
 */
package valrino.mapping

import com.google.common.base.Preconditions
import com.google.gson.internal.ObjectConstructor
import com.renlelio.android.family_life.data.network.dto.ValriNoAttributeDTO
import com.renlelio.android.family_life.domain.model.ValriNoAttribute
import java.util.ArrayDeque

internal object MiscUtils : ObjectConstructor<Any> {
    /**
     * Packs two floats into one long, the first in the high 32 bits.
     */
    fun packFloatPair(first: Float, second: Float): Long {
        val high = first.toRawBits().toLong()
        // Masking the low half with 0xffffffffL stops sign extension of a negative bit pattern,
        // such as -0f's 0x80000000, from filling the high 32 bits.
        return (second.toRawBits().toLong() and 0xffffffffL) or (high shl 32)
    }
    fun coroutineStackFrame(
        declaredLabel: String,
        exception: Exception
    ): StackTraceElement {
        val stackTrace = exception.stackTrace
        // Reads only the first frame, so an exception with an empty stack trace throws
        // ArrayIndexOutOfBoundsException here.
        val declaredLine = stackTrace[0]
        return StackTraceElement(
            "_COROUTINE.".plus(declaredLabel),
            "_",
            declaredLine.fileName,
            declaredLine.lineNumber,
        )
    }
    fun checkElementIndex(index: Int, list: List<*>) {
        val size = list.size
        // The valid range is 0 to size-1, so an empty list rejects every index.
        if (index in 0 until size) return
        throw IndexOutOfBoundsException("Index $index is out of bounds. The list has $size elements.")
    }

    fun checkRangeIndices(startIndex: Int, endIndex: Int, list: List<*>) {
        val size = list.size
        // Order is checked first, so (5, 2) reports IllegalArgumentException even when 5 also
        // exceeds the size.
        if (startIndex > endIndex) {
            throw IllegalArgumentException("Indices are out of order. fromIndex ($startIndex) is greater than toIndex ($endIndex).")
        }
        if (startIndex < 0) {
            throw IndexOutOfBoundsException("fromIndex ($startIndex) is less than 0.")
        }
        if (endIndex > size) {
            throw IndexOutOfBoundsException("toIndex ($endIndex) is more than than the list size ($size)")
        }
    }
    public fun checkNoNulls(size: Int, array: Array<Any?>) {
        // Checks only the first size slots; size 0 gives the empty range 0..-1 and checks nothing.
        for (index in 0..(size - 1)) {
            if (array[index] == null) {
                throw NullPointerException("at index $index")
            }
        }
    }
    /**
     * Accepts only the location request priorities 100, 102, 104 and 105.
     */
    public fun checkPriority(priority: Int) {
        Preconditions.checkArgument(priority == 100 || priority == 102 || priority == 104 || priority == 105, "priority %d must be a Priority.PRIORITY_* constant", priority)
    }
    public fun priorityName(priority: Int): String {
        return when (priority) {
            100 -> "HIGH_ACCURACY"
            102 -> "BALANCED_POWER_ACCURACY"
            104 -> "LOW_POWER"
            105 -> "PASSIVE"
            else -> throw IllegalArgumentException()
        }
    }
    /**
     * Maps a family life attribute data transfer object to the domain model.
     */
    fun map(input: ValriNoAttributeDTO): ValriNoAttribute {
        return ValriNoAttribute(input.id, input.dateOfBirth, input.dueDate)
    }
    override fun construct(): Any? {
        // Each construct call returns a new empty ArrayDeque, so objects built through Gson never
        // share one deque.
        return ArrayDeque<Any?>()
    }
}
