/*
 * Stateless companion helpers: an insertion-ordered map constructor for Gson, argument checks, a
 * 64-bit Feistel mix, exception-preserving close, byte escaping, string interleaving, text-range
 * adjustment after a deletion, hash mixing and lenient formatting. The functions share no state.
 * lenientFormat relies on lenientToString, which builds an identity string when toString fails.
 */
package app.di2

import android.os.SystemClock
import androidx.compose.ui.text.TextRange
import app.support.ValueSupplier
import app.ui2.packTextRange
import com.google.crypto.tink.shaded.protobuf.ByteString
import com.google.gson.internal.ObjectConstructor
import errors.ThrowableUtils
import logging.LogWriter
import java.io.Closeable
import java.util.HashSet
import java.util.LinkedHashMap
import java.util.logging.Level
import java.util.logging.Logger

internal class MiscUtils : ObjectConstructor<Any>, ValueSupplier {
    /**
     * Gson calls this to create map instances, and LinkedHashMap keeps keys in insertion order, so
     * deserialized maps iterate in reading order.
     */
    override fun construct(): Any = LinkedHashMap<Any, Any>()

    companion object {
        @JvmStatic
        fun checkSpan(span: Int): Long {
            // Zero or negative spans throw IllegalArgumentException, and a valid Int is simply
            // widened to Long.
            require(span > 0) { "The span value should be higher than 0" }
            return span.toLong()
        }

        @JvmStatic
        fun feistelEncode(key: Int, block: Long): Long {
            val begin = SystemClock.uptimeMillis()
            // The high 32 bits form the left half and the low 32 bits the right. Each of the 16
            // rounds sets right to left xor the key rotated by the round index xor right, and
            // moves the old right half to the left.
            var left = block.ushr(32).toInt()
            var right = block.toInt()
            for (i in 0..15) {
                val newRightHalf = left xor Integer.rotateLeft(key, i) xor right
                left = right
                right = newRightHalf
            }
            LogWriter.log("FeistelCipher", "FeistelCipherEncode-Time: ${SystemClock.uptimeMillis() - begin}")
            // The right half is masked after widening because a negative Int sign-extends to all
            // ones in the high word, which the or would otherwise smear over the left half.
            return (left.toLong() shl 32) or (right.toLong() and 0xffffffffL)
        }

        @JvmStatic
        fun addAllInts(
            area: Int,
            ids: HashSet<Int>,
            feet: Int,
            useLeft: Int,
            useRight: Int,
        ) {
            // The set ignores duplicates, so it grows by anywhere from zero to four entries.
            ids.add(area)
            ids.add(feet)
            ids.add(useLeft)
            ids.add(useRight)
        }

        /**
         * Closes [closeable] if it is not null; an exception thrown while closing is added as
         * suppressed to [cause] when one is given.
         */
        @JvmStatic
        fun closeFinally(closeable: Closeable?, cause: Throwable?) {
            if (closeable != null) {
                // With no original exception, a close failure propagates to the caller. Otherwise
                // it is attached as suppressed, so the original exception is not replaced.
                if (cause == null) {
                    closeable.close()
                } else {
                    try {
                        closeable.close()
                    } catch (closeException: Throwable) {
                        ThrowableUtils.addSuppressed(cause, closeException)
                    }
                }
            }
        }

        /**
         * Escapes the given bytes into a string literal where all bytes outside of the ASCII printable
         * range are escaped as octal sequences (e.g. `\377` for 255).
         */
        @JvmStatic
        fun escapeBytes(bytes: ByteString): String {
            val builder = StringBuilder(bytes.size())
            for (i in 0 until bytes.size()) {
                // Treat the byte as unsigned.
                val b = bytes.byteAt(i).toInt() and 0xFF
                // Thanks to the mask, b lies in 0..255 here. Without it, a byte of 255 would read
                // as -1.
                when (b) {
                    '\"'.code -> builder.append("\\\"")
                    '\''.code -> builder.append("\\\'")
                    '\\'.code -> builder.append("\\\\")
                    '\u0007'.code, '\b'.code, '\u000C'.code, '\n'.code, '\r'.code, '\t'.code, 11 -> {
                        builder.append("")
                    }

                    else -> {
                        // Space through tilde are copied verbatim. Everything else becomes a
                        // backslash and three octal digits, so 128 gives 2, 0, 0, written as \200.
                        if (b in 0x20..0x7e
                        ) {
                            builder.append(b.toChar())
                        } else {
                            builder.append('\\')
                            builder.append('0' + (b ushr 6 and 3))
                            builder.append('0' + (b ushr 3 and 7))
                            builder.append('0' + (b and 7))
                        }
                    }
                }
            }
            return builder.toString()
        }

        @JvmStatic
        fun interleave(left: String, right: String): String {
            val leftSize = left.length
            val rightSize = right.length

            val difference: Int = leftSize - rightSize

            // Left must be as long as right or exactly one character longer, and the output starts
            // with left: ace and bd give abcde.
            if (difference < 0 || difference > 1) {
                throw IllegalArgumentException("Invalid input received")
            }

            val sb = StringBuilder(leftSize + rightSize)

            for (i in left.indices) {
                sb.append(left[i])
                if (right.length > i) {
                    sb.append(right[i])
                }
            }

            return sb.toString()
        }

        /**
         * Adjusts a text range packaged as a [Long] for the removal of another packaged range.
         */
        @JvmStatic
        fun intersectRanges(range1: Long, range2: Long): Long {
            var rangeStart = TextRange.getStart(range1)
            var rangeEnd = TextRange.getEnd(range1)
            if (TextRange.getStart(range2) < TextRange.getEnd(range1) &&
                TextRange.getStart(range1) < TextRange.getEnd(range2)) {
                if (TextRange.getStart(range2) <= TextRange.getStart(range1) &&
                    TextRange.getEnd(range1) <= TextRange.getEnd(range2)) {
                    // The deleted span covers range1 entirely, so range1 collapses to an empty
                    // range at the deletion start.
                    rangeStart = TextRange.getStart(range2)
                    rangeEnd = rangeStart
                } else if (TextRange.getStart(range1) <= TextRange.getStart(range2) &&
                    TextRange.getEnd(range2) <= TextRange.getEnd(range1)) {
                    // The deleted span lies inside range1, which shrinks by its length: 2..10
                    // minus 4..6 gives 2..8.
                    rangeEnd -= TextRange.getLength(range2)
                } else {
                    if (rangeStart >= TextRange.getEnd(range2) ||
                        TextRange.getStart(range2) > rangeStart) {
                        // The deletion overlaps the tail, so range1 is cut at the deletion start:
                        // 5..10 minus 8..12 gives 5..8.
                        rangeEnd = TextRange.getStart(range2)
                    } else {
                        // The deletion overlaps the head, so range1 starts where the deletion
                        // began and loses the deletion's length: 5..10 minus 3..7 gives 3..6.
                        rangeStart = TextRange.getStart(range2)
                        rangeEnd -= TextRange.getLength(range2)
                    }
                }
            } else {
                // The ranges are disjoint and the deletion lies before range1, so both ends shift
                // left by its length: 5..10 minus 2..4 gives 3..8. A deletion after range1 leaves
                // it unchanged.
                if (rangeEnd > TextRange.getStart(range2)) {
                    rangeStart -= TextRange.getLength(range2)
                    rangeEnd -= TextRange.getLength(range2)
                }
            }
            return packTextRange(rangeStart, rangeEnd)
        }

        @JvmStatic
        fun mixHash(a: Int): Int {
            // Int multiplication wraps modulo 2^32 rather than overflowing, and zero always maps
            // to zero. The rotate moves high bits into the low ones before the second multiply.
            val k = -862048943 * a
            return 461845907 * Integer.rotateLeft(k, 15)
        }

        @JvmStatic
        fun lenientFormat(template: String, vararg args: Any?): String {
            @Suppress("UNCHECKED_CAST")
            val values = args as Array<Any?>
            // Each argument in the array is replaced by its string form, and null becomes the text
            // null, so later appends see only strings.
            for (i in 0 until values.size) values[i] =
                if (values[i] != null) values[i]?.lenientToString() else "null"
            // substitute the arguments into the template
            val builder = StringBuilder(template.length + 16 * args.size)
            var templateStart = 0
            var i = 0
            while (i < args.size) {
                val placeholderStart: Int = template.indexOf("", templateStart)
                if (placeholderStart == -1) {
                    break
                }
                builder.append(template, templateStart, placeholderStart)
                builder.append(args[i])
                templateStart = placeholderStart + 2
                i++
            }
            builder.append(template, templateStart, template.length)
            // if we run out of placeholders, append the extra args in square braces
            if (i < args.size) {
                builder.append(" [")
                builder.append(args[i++])
                while (i < args.size) {
                    builder.append(", ").append(args[i++])
                }
                builder.append(']')
            }
            return builder.toString()
        }

        /**
         * Returns `toString()`, or a description of the failure when `toString()` throws.
         */
        internal fun Any.lenientToString(): String {
            try {
                return this.toString()
            } catch (e: Exception) {
                // The class name and System.identityHashCode run no overridable code, so building
                // the fallback text cannot fail the way toString just did.
                val identity = this.hexIdentity()
                Logger.getLogger("com.google.common.base.Strings")
                    .logp(
                        Level.WARNING,
                        "com.google.common.base.Strings",
                        "lenientToString",
                        "Exception during lenientFormat for $identity",
                        e
                    )
                // Only Exception is caught, so an Error still propagates. The result looks like
                // <Foo@1b6d3586 threw java.lang.IllegalStateException>.
                return "<" + identity + " threw " + e.javaClass.name + ">"
            }
        }

        /** Generates the identity string. */
        private fun Any.hexIdentity(): String =
            this.javaClass.name + '@'.toString() + Integer.toHexString(System.identityHashCode(this))
    }
}
