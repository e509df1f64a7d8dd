/*
 * Orders strings by their integer value, counting any string that Integer.parseInt rejects, such
 * as "abc" or "", as 0.
 */
package app.analytics.helpers

import java.util.Comparator

internal class NumericStringComparator : Comparator<String> {

    override fun compare(h1: String, h2: String): Int {
        var i1 = 0
        var i2 = 0
        try {
            i1 = Integer.parseInt(h1)
        } catch (ignored: NumberFormatException) {
        }

        try {
            i2 = Integer.parseInt(h2)
        } catch (ignored: NumberFormatException) {
        }

        return i1.compareTo(i2)
    }
}
