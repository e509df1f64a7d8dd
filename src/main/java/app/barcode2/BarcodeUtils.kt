/*
 * Collects stateless helpers for two jobs. chooseEncodingMode walks a message from a start
 * position and keeps six running costs. The character predicates decide how much each cost grows,
 * and computeMinWidths rounds the costs and flags the cheapest. createTable, getElement and
 * setElement keep a bucket table as a byte, short or int array chosen by size. findEntry uses that
 * table with a parallel next array to find a key and unlink its entry.
 */
package app.barcode2

import androidx.compose.ui.graphics.C_2
import com.solraren.android.sdk.K0_2
import com.google.android.gms.internal.mlkit_vision_face.v5_2
import kotlinx.serialization.json.internal.f_2

object BarcodeUtils {

    /**
     * Dot product of row `row` of a row-major 4x4 matrix with column otherIndex of a second
     * row-major 4x4 array; row 1, otherIndex 2 multiplies matrix[4..7] by column[2], column[6],
     * column[10] and column[14].
     */
    fun multiplyRow(matrix: FloatArray, row: Int, column: FloatArray, otherIndex: Int) =
        otherIndex.let {
            (row * 4).let { offset ->
                matrix[offset] * column[it] +
                        matrix[offset + 1] * column[4 + it] +
                        matrix[offset + 2] * column[8 + it] +
                        matrix[offset + 3] * column[12 + it]
            }
        }

    fun createBuilder() = K0_2.j()

    /**
     * Puts size in the upper 32 bits and leaves the lower 32 bits zero, so size 3 gives 3 shl 32 =
     * 12884901888.
     */
    fun packSize(size: Int): Long =
        (size.toLong() shl Integer.SIZE) or (0L and 0xFFFFFFFFL)

    /**
     * Characters below '~' index f_2.b by their char code; '~' and anything above map to 0.
     */
    fun charToCode(ch: Char): Byte =
        if (ch < '~') f_2.b[ch.code] else 0

    fun throwIllegalChar(ch: Char): Nothing =
        "0000".let { padding ->
            ch.code.toString(16).let { hex ->
                throw IllegalArgumentException("Illegal character: $ch (0x${padding.substring(0, 4 - hex.length) + hex})")
            }
        }

    /**
     * Rounds each of the six costs up into minimums and returns the smallest; mins ends with 1
     * only at indexes equal to it, because a smaller value clears earlier flags. Costs 1.2, 2, 2,
     * 3.5, 1, 1.5 round to 2, 2, 2, 4, 1, 2, return 1 and flag only index 4.
     */
    fun computeMinWidths(cost: FloatArray, minimums: IntArray, mins: ByteArray): Int {
        mins.fill(0.toByte())
        var min = Int.MAX_VALUE
        for (i in 0 until 6) {
            val value = Math.ceil(cost[i].toDouble()).toInt()
            minimums[i] = value
            if (min > value) {
                mins.fill(0.toByte())
                min = value
            }
            if (min == value) {
                mins[i]++
            }
        }
        return min
    }

    /**
     * Returns the same instance when no 'A'..'Z' occurs; otherwise copies once at the first
     * uppercase letter and flips bit 32 from there on, so 'A' (65) becomes 'a' (97) while
     * non-ASCII characters stay as they are.
     */
    fun toLowerCaseAscii(value: String): String {
        val length = value.length
        for (i in 0 until length)
            if (value[i] in 'A'..'Z') {
                val array = value.toCharArray()
                for (j in i until length) {
                    val ch = array[j]
                    if (ch in 'A'..'Z') {
                        array[j] = (ch.code xor 32).toChar()
                    }
                }
                return String(array)
            }
        return value
    }

    fun isDigit(ch: Char): Boolean = ch in '0'..'9'

    fun isExtendedChar(ch: Char): Boolean = ch in '\u0080'..'\u00ff'

    /**
     * Carriage return, '*', '>', space, digits and uppercase ASCII; chooseEncodingMode prices cost
     * 3 and runs its lookahead with this set.
     */
    fun isAlphanumericOrSpecial(ch: Char): Boolean =
        ch == '\r' || ch == '*' || ch == '>' || ch == ' ' || isDigit(ch) || ch in 'A'..'Z'

    fun checkPositive(i: Int, name: String) {
        if (i <= 0)
            throw IllegalArgumentException("$name > 0 required but it was $i")
    }

    /**
     * Reads a createTable array, masking byte and short entries to unsigned, so a stored byte -1
     * reads back as 255.
     */
    fun getElement(index: Int, table: Any?) = table.let {
        when (it) {
            is ByteArray -> it[index].toInt() and 0xFF
            is ShortArray -> it[index].toInt() and 0xFFFF
            else -> (it as IntArray)[index]
        }
    }

    /**
     * Uses the narrowest element type: up to 256 slots gives a ByteArray, 512 through 65536 a
     * ShortArray, larger sizes an IntArray; sizes such as 1, 3 or 1000 are rejected.
     */
    fun createTable(size: Int): Any {
        if (size < 2 || size > 1 shl 30 || Integer.highestOneBit(size) != size)
            throw IllegalArgumentException("must be power of 2 between 2^1 and 2^30: $size")
        if (size <= 0x100) // size up to 2^8
            return ByteArray(size)
        if (size <= 0x10000) // size up to 2^16
            return ShortArray(size)
        return IntArray(size)
    }

    /**
     * Narrows value to the array's element type, so byte and short tables keep only the low 8 or
     * 16 bits.
     */
    fun setElement(index: Int, value: Int, table: Any?) {
        table.let {
            when (it) {
                is ByteArray -> it[index] = value.toByte()
                is ShortArray -> it[index] = value.toShort()
                else -> (it as IntArray)[index] = value
            }
        }
    }

    /**
     * Returns the 0-based slot of a matching entry after unlinking it, or -1. Bucket slots and the
     * mask bits of next[i] hold slot+1 links, with 0 ending a chain; the ~mask bits of next[i]
     * keep the upper bits of that entry's v5_2.v value.
     */
    fun findEntry(
        key: Any?,
        value: Any?,
        mask: Int,
        index: Any?,
        next: IntArray,
        keys: Array<Any?>,
        values: Array<Any?>?
    ): Int {
        val v = v5_2.v(key)
        // With mask 7 and v = 0x2B the bucket is 3 and the compared upper bits are 0x28.
        val bucket = v and mask
        var entry = getElement(bucket, index)
        if (entry != 0) {
            val maskHash = mask.inv()
            val hash = v and maskHash
            var last = -1
            do {
                val i = entry - 1
                val nextEntry = next[i]
                // The stored-bits test runs before the key comparison, and values are compared
                // only when a values array is given.
                if (nextEntry and maskHash == hash && C_2.l(key, keys[i]) && (values == null || C_2.l(value, values[i]))) {
                    // Unlink the matched entry from its bucket chain
                    val newNext = nextEntry and mask
                    // Removing the head rewrites the bucket slot; removing a later entry changes
                    // only its predecessor's link bits and keeps that predecessor's stored upper
                    // bits.
                    if (last == -1) {
                        setElement(bucket, newNext, index)
                    } else {
                        next[last] = (newNext and mask) or (next[last] and maskHash)
                    }
                    return i
                }
                entry = nextEntry and mask
                if (entry == 0) return -1
                last = i
            } while (true)
        } else {
            return -1
        }
    }

    /**
     * additionalCount is the mode in use and is returned unchanged when startPos is at or past the
     * end; otherwise the result is one of the mode indexes 0 to 5.
     */
    fun chooseEncodingMode(msg: String, startPos: Int, additionalCount: Int): Int {
        if (startPos >= msg.length) {
            return additionalCount
        }
        val array: FloatArray
        // The current mode starts at 0 and every other mode carries one extra unit, so from mode 2
        // the costs start at 1, 2, 0, 2, 2, 2.25.
        if (additionalCount == 0) {
            array = floatArrayOf(0.0f, 1.0f, 1.0f, 1.0f, 1.0f, 1.25f)
        } else {
            array = floatArrayOf(1.0f, 2.0f, 2.0f, 2.0f, 2.0f, 2.25f)
            array[additionalCount] = 0.0f
        }
        var cPos = 0
        while (true) {
            // At the end mode 0 wins whenever it ties for the lowest rounded cost, a single winner
            // is taken in the order 5, 4, 2, 3, and other ties give 1; for "12" from mode 0 the
            // costs round to 1, 3, 3, 3, 3, 4 and 0 is returned.
            if (startPos + cPos == msg.length) {
                val mins = ByteArray(6)
                val counts = IntArray(6)
                val min = computeMinWidths(array, counts, mins)
                var maxMember = 0
                for (i in 0..5) {
                    maxMember += mins[i]
                }
                if (counts[0] == min) {
                    return 0
                }
                return if (maxMember == 1 && mins[5] > 0) {
                    5
                } else if (maxMember == 1 && mins[4] > 0) {
                    4
                } else if (maxMember == 1 && mins[2] > 0) {
                    2
                } else if (maxMember == 1 && mins[3] > 0) {
                    3
                } else {
                    1
                }
            }
            val minimums = msg[startPos + cPos]
            cPos++

            if (isDigit(minimums)) {
                // Two digits together add one unit to cost 0; any other character first rounds
                // cost 0 up, then adds 1, or 2 for 0x80–0xFF.
                array[0] = array[0] + 0.5f
            } else if (isExtendedChar(minimums)) {
                array[0] = Math.ceil(array[0].toDouble()).toFloat() + 2.0f
            } else {
                array[0] = Math.ceil(array[0].toDouble()).toFloat() + 1.0f
            }

            // Costs 1 and 2 add 2/3 for space, digits and one letter case, upper for 1 and lower
            // for 2; they add 4/3 for other characters and 8/3 for 0x80–0xFF.
            if (minimums != ' ' && (minimums < '0' || minimums > '9') && (minimums < 'A' || minimums > 'Z')) {
                if (isExtendedChar(minimums)) {
                    array[1] = array[1] + 8.0f / 3.0f
                } else {
                    array[1] = array[1] + 4.0f / 3.0f
                }
            } else {
                array[1] = array[1] + 2.0f / 3.0f
            }

            if (minimums != ' ' && (minimums < '0' || minimums > '9') && (minimums < 'a' || minimums > 'z')) {
                if (isExtendedChar(minimums)) {
                    array[2] = array[2] + 8.0f / 3.0f
                } else {
                    array[2] = array[2] + 4.0f / 3.0f
                }
            } else {
                array[2] = array[2] + 2.0f / 3.0f
            }

            if (isAlphanumericOrSpecial(minimums)) {
                array[3] = array[3] + 2.0f / 3.0f
            } else if (isExtendedChar(minimums)) {
                array[3] = array[3] + 13.0f / 3.0f
            } else {
                array[3] = array[3] + 10.0f / 3.0f
            }

            // Cost 4 adds 3/4 for ' ' through '^', otherwise 13/4, or 17/4 for 0x80–0xFF.
            if (minimums >= ' ' && minimums <= '^') {
                array[4] = array[4] + 3.0f / 4.0f
            } else if (isExtendedChar(minimums)) {
                array[4] = array[4] + 17.0f / 4.0f
            } else {
                array[4] = array[4] + 13.0f / 4.0f
            }

            array[5] = array[5] + 1.0f

            // After four characters, decide early when one mode is clearly cheapest
            if (cPos >= 4) {
                // min receives the rounded costs and mins the flags; if no check below returns,
                // the loop reads the next character.
                val min = IntArray(6)
                val mins = ByteArray(6)
                computeMinWidths(array, min, mins)
                var maxMember = 0
                for (i in 0..5) {
                    maxMember += mins[i]
                }
                if (min[0] < min[5] && min[0] < min[1] && min[0] < min[2] && min[0] < min[3] && min[0] < min[4]) {
                    return 0
                }
                // Mode 5 wins when it is strictly below mode 0, or when none of modes 1 to 4
                // shares the lowest cost.
                if (min[5] < min[0] || mins[1] + mins[2] + mins[3] + mins[4] == 0) {
                    return 5
                }
                if (maxMember == 1 && mins[4] > 0) {
                    return 4
                }
                if (maxMember == 1 && mins[2] > 0) {
                    return 2
                }
                if (maxMember == 1 && mins[3] > 0) {
                    return 3
                }
                // Mode 1 needs more than one unit of margin over modes 0, 5, 4 and 2; when it ties
                // with mode 3, the text ahead decides.
                if (min[1] + 1 < min[0] && min[1] + 1 < min[5] && min[1] + 1 < min[4] && min[1] + 1 < min[2]) {
                    if (min[1] < min[3]) {
                        return 1
                    }
                    if (min[1] == min[3]) {
                        // The first character read is at startPos + cPos + 1; a carriage return,
                        // '*' or '>' picks mode 3, and the end of the message or a character
                        // outside the isAlphanumericOrSpecial set picks mode 1.
                        var position = startPos + cPos
                        do {
                            ++position
                            if (position >= msg.length) {
                                return 1
                            }

                            val following = msg[position]
                            if (following == '\r' || following == '*' || following == '>') {
                                return 3
                            }
                        } while (isAlphanumericOrSpecial(following))

                        return 1
                    }
                }
            }
        }
    }
}
