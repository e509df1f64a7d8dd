/*
 * Static helpers in the companion object pack pairs of ints or floats into one Long, with the
 * first value in the high 32 bits. They also halve and round packed sizes, check bounds with
 * formatted messages, convert collections and dates, and read fields by reflection. halve and
 * roundSize decode the layout packFloats writes, so the bit order must stay the same across all
 * three. The class itself acts as a Gson ObjectConstructor that returns a new empty TreeSet.
 */
package app.util

import address.form2.AddressFormFieldRule
import androidx.paging.ItemSnapshotList
import androidx.compose.runtime.Immutable
import com.google.common.collect.ImmutableList
import com.google.gson.internal.ObjectConstructor
import com.renlelio.android.core.appconfig.data.model.AddressFormFieldRuleDTO
import androidx.compose.ui.geometry.Offset
import java.util.AbstractCollection
import java.util.Date
import java.util.NoSuchElementException
import java.util.TreeSet
import com.google.common.base.Strings

class CoreUtils : ObjectConstructor<Any> {

  companion object {
    /**
     * Packs two int s into a long using a bit shift.
     */
    @JvmStatic
    fun packInts(left: Int, right: Int): Long {
      // The mask keeps right's sign extension out of the high half: packInts(1, -1) gives
      // 0x00000001FFFFFFFF, while an unmasked -1 would set all 64 bits.
      return left.toLong() shl 32 or (right.toLong() and 0xFFFFFFFFL)
    }

    /** Takes two floats and packs the values into a Long  */
    @JvmStatic
    fun packFloats(x: Float, y: Float): Long {
      val descaledX = java.lang.Float.floatToRawIntBits(x).toLong()
      val descaledY = (java.lang.Float.floatToRawIntBits(y)).toLong()
      return descaledX shl 32 or (descaledY and 0xFFFFFFFFL)
    }

    @JvmStatic
    fun getPagedItem(pagedList: ItemSnapshotList<*>, index: Int): Any? {
      // size counts placeholders on both sides, so only an index past every placeholder throws
      // here rather than returning null.
      if (index < 0 || index >= pagedList.size)
        throw IndexOutOfBoundsException(
          "Index: " +
              index.toString() +
              ", Size: " +
              pagedList.size
        )
      // Find the item by removing the leading padding from the index
      val paddedIndex = index - pagedList.placeholdersBefore
      // Indexes still in range but outside the loaded items after subtracting the leading placeholders
      // give null instead of throwing. With 2 placeholders before and 5 items, index 1 gives null and index 3 reads item 1.
      return if (paddedIndex < 0 || paddedIndex >= pagedList.items.size)
        null
      else
        pagedList.items[paddedIndex]
    }

    /**
     * Scale an [Size] (in the form of a Long) by a factor of 1/2.
     *
     * @param size to scale
     * @return a scaled value
     */
    @JvmStatic
    fun halve(size: Long): Long {
      // packed value of an unspecified size
      if (size == 9205357640488583168L) {
        throw IllegalStateException("Size is unspecified")
      }
      // Unpacks the two float halves, divides each by two and repacks them in the same order, e.g.
      // (100f, 40f) becomes (50f, 20f).
      val left = java.lang.Float.intBitsToFloat((size ushr 32).toInt()) / 2f
      val right = java.lang.Float.intBitsToFloat((size and 0xFFFFFFFFL).toInt()) / 2f
      return packFloats(left, right)
    }

    /**
     * Returns the last element.
     */
    @JvmStatic
    fun <T : Any> getLastElement(iterable: ImmutableList<T>): T {
      if (iterable is List<*>) {
        // An empty list throws NoSuchElementException instead of reading index -1.
        if (iterable.isEmpty()) {
          throw NoSuchElementException()
        }
        return iterable[iterable.size - 1] as T
      }
      val iterator = iterable.iterator()
      var result = iterator.next()
      while (iterator.hasNext()) {
        result = iterator.next()
      }
      return result
    }

    @JvmStatic
    fun <T> getSingleElement(iterable: AbstractCollection<T>): T {
      // An empty collection makes next() throw NoSuchElementException before any message is built.
      val iterator = iterable.iterator()
      val first = iterator.next()
      if (!iterator.hasNext()) {
        return first
      }

      // The message shows the first element plus at most four more, then ', ...' if any remain, so
      // seven elements a to g give <a, b, c, d, e, ...>.
      val sb = StringBuilder().apply {
        append("expected one element but was: <")
        append(first)
        for (i in 0..3) {
          if (!iterator.hasNext()) {
            break
          }
          append(", ")
          append(iterator.next())
        }
        if (iterator.hasNext()) {
          append(", ...")
        }
        append('>')
      }
      throw IllegalArgumentException(sb.toString())
    }

    /**
     * Reads x from the high half and y from the low half as floats and rounds each with
     * Math.round, where ties go up. It then repacks them as ints, so (2.5f, 7.4f) becomes x 3 and
     * y 7.
     */
    @JvmStatic
    fun roundSize(size: Long) = Math.round(Offset(size).x)
      .toLong()
      .shl(32) or (Math.round(Offset(size).y).toLong() and 0xFFFFFFFFL)

    /**
     * Converts an [AddressFormFieldRuleDTO] to a [AddressFormFieldRule].
     */
    @JvmStatic
    fun toAddressFormRule(ddt: AddressFormFieldRuleDTO): AddressFormFieldRule {
      return AddressFormFieldRule(ddt.minLength, ddt.maxLength)
    }

    @JvmStatic
    fun toDate(epochMilli: Long?): Date? {
      // Null passes through in both directions, and toEpochMillis undoes toDate.
      return if (epochMilli == null) {
        null
      } else Date(epochMilli)

    }

    @JvmStatic
    fun toEpochMillis(date: Date?): Long? {
      return date?.time
    }

    @JvmStatic
    fun formatIterable(value: Iterable<*>): String {
      val it = value.iterator()
      // Elements are joined with ', ' inside brackets, so 1, 2, 3 becomes [1, 2, 3] and an empty
      // iterable becomes [].
      val sb = StringBuilder("[")
      var needComma = false
      while (it.hasNext()) {
        if (needComma) {
          sb.append(", ")
        }
        val element = it.next()
        sb.append(element)
        needComma = true
      }
      return sb.append(']').toString()
    }

    @JvmStatic
    @Throws(IllegalAccessException::class, NoSuchFieldException::class)
    fun getFirstPrimitiveField(si: Any?): Any? {
      // Null gives null, and an object whose class carries Immutable yields its first primitive
      // field in declaredFields order. Any other object is returned unchanged. first throws
      // NoSuchElementException when the class has no primitive field.
      return si?.run {
        if (si::class.java.annotations.any { it is Immutable }) {
          val name = si::class.java.declaredFields.first { it.type.isPrimitive }.name
          val f = si::class.java.getDeclaredField(name)
          f.isAccessible = true
          f.get(si)
        } else
          si
      }
    }

    // Maps a zero-based index to its one-based value, defaulting to 1
    @JvmStatic
    fun indexToValue(index: Int): Int {
      // Indexes 0 to 5 map to 1 to 6, so 3 gives 4, while any other index such as 6 or -1 falls
      // through to 1.
      for (value in intArrayOf(1, 2, 3, 4, 5, 6)) {
        if (value - 1 == index) {
          return value
        }
      }
      return 1
    }

    @JvmStatic
    fun checkElementIndex(index: Int, size: Int) {
      if (index < 0 || index >= size) {
        // A negative index is reported first. A negative size raises IllegalArgumentException only
        // when the index is non-negative, e.g. index 2 with size -1.
        val message = if (index >= 0) {
          if (size < 0) {
            throw IllegalArgumentException("negative size: " + size)
          }
          Strings.lenientFormat("%s (%s) must be less than size (%s)", "index", index, size)
        } else {
          Strings.lenientFormat("%s (%s) must not be negative", "index", index)
        }
        throw IndexOutOfBoundsException(message)
      }
    }

    @JvmStatic
    fun checkRangeBounds(start: Int, end: Int, size: Int) {
      // Accepts 0 <= start <= end <= size. The message names the first bad part checked, so start
      // 3, end 2, size 5 gives 'end index (2) must not be less than start index (3)'.
      if (start < 0 || end < start || end > size) {
        throw IndexOutOfBoundsException(
          if (start < 0 || start > size) badPositionMessage(start, size, "start index")
          else if (end < 0 || end > size) badPositionMessage(end, size, "end index")
          else
            Strings.lenientFormat("end index (%s) must not be less than start index (%s)", end, start)
        )
      }
    }

    @JvmStatic
    fun badPositionMessage(index: Int, size: Int, desc: String): String {
      // A negative index is reported before a negative size is checked, and a negative size throws
      // IllegalArgumentException instead of returning a message.
      return when {
        index < 0 -> {
          Strings.lenientFormat("%s (%s) must not be negative", desc, index)
        }
        size < 0 -> throw IllegalArgumentException("negative size: " + size)
        else -> {
          Strings.lenientFormat("%s (%s) must not be greater than size (%s)", desc, index, size)
        }
      }
    }
  }

  /**
   * Each call returns a new empty TreeSet, so elements added later need natural ordering or a
   * ClassCastException follows.
   */
  override fun construct(): Any {
    return TreeSet<Any>()
  }

}
