/*
 * Maps numeric codes to resource ids and reads the values; unknown codes give 0 for dimensions and
 * 1 for integers.
 */
package app.analytics.helpers

import android.content.Context
import android.content.res.Resources

class ResourceLookup(context: Context) {
    private val resources = context.resources

    /**
     * getDimension returns pixels as a float, truncated here; codes 10001 and 10004 have no
     * dimension and give 0.
     */
    fun getDimensionForCode(code: Int): Int = if (resourceIdFor(code) == -1) 0 else resources.getDimension(resourceIdFor(code)).toInt()

    fun getIntegerForCode(code: Int): Int = if (integerIdFor(code) == -1) 1 else resources.getInteger(integerIdFor(code))

    private fun integerIdFor(code: Int): Int = when (code) {
        10001 -> R.integer.resource_lookup_integer_3
        10002 -> R.integer.resource_lookup_integer_4
        10003 -> R.integer.resource_lookup_integer_2
        10004 -> R.integer.resource_lookup_integer
        else -> -1
    }

    private fun resourceIdFor(code: Int): Int = when (code) {
        10002 -> R.dimen.tile_spacing
        10003 -> R.dimen.resource_lookup_dimen
        else -> -1
    }
}
