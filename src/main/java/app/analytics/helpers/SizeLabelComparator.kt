/*
 * Orders sizes by the integer in front of the first letter of their descriptions, so "32R" sorts
 * before "34R".
 */
package app.analytics.helpers

import android.text.TextUtils
import com.renlelio.android.product_common.models.Size
import java.util.Comparator
import java.util.regex.Pattern

internal class SizeLabelComparator : Comparator<Size> {

    override fun compare(h1: Size?, h2: Size?): Int {
        // compares the numbers in front of the first letter of each size description
        val p = Pattern.compile("(.*?)([A-Za-z].*)") //digits and units

        val m1 = p.matcher(h1?.description.toString())
        val m2 = p.matcher(h2?.description.toString())

        val oneHasLetters = m1.find()
        val twoHasLetters = m2.find()

        //default if no letters found
        var label1 = ""
        var label2 = ""

        // Group 1 is the text before the first letter, so "32R" gives "32", while "XL" or "30"
        // leave the label empty.
        if (oneHasLetters) label1 = m1.group(1) ?: ""
        if (twoHasLetters) label2 = m2.group(1) ?: ""

        // If either label is empty, the result is 1 whatever the order of the arguments.
        if (!TextUtils.isEmpty(label1) && !TextUtils.isEmpty(label2)) {
            label1 = label1.trim { it <= ' ' }
            // A label of only spaces falls back to the whole description, which contains a letter
            // here and so parses to 0.
            if (label1.isEmpty()) {
                label1 = h1?.description!!
            }

            var i1 = 0
            try {
                i1 = Integer.parseInt(label1)
            } catch (ignored: NumberFormatException) {
            }

            label2 = label2.trim { it <= ' ' }
            if (label2.isEmpty()) {
                label2 = h2?.description!!
            }

            var i2 = 0
            try {
                i2 = Integer.parseInt(label2)
            } catch (ignored: NumberFormatException) {
            }

            return i1.compareTo(i2)
        } else return 1
    }
}
