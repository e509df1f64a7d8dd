package app.analytics.helpers

import android.content.Context
import android.content.res.Resources

class ResourceLookup(context: Context) {
    private val resources = context.resources

    /**
     * An unmapped code gives 0. getDimension returns pixels as a float, and toInt() truncates
     * them.
     */
    fun getDimensionForCode(code: Int): Int = if (resourceIdFor(code) == -1) 0 else resources.getDimension(resourceIdFor(code)).toInt()

    /**
     * An unmapped code gives 1.
     */
    fun getIntegerForCode(code: Int): Int = if (integerIdFor(code) == -1) 1 else resources.getInteger(integerIdFor(code))

    /**
     * Any code not listed returns -1, which the getters treat as absent.
     */
    private fun integerIdFor(code: Int): Int = when (code) {
        10001 -> 2131427421
        10002 -> 2131427425
        10003 -> 2131427397
        10004 -> 2131427358
        else -> -1
    }

    private fun resourceIdFor(code: Int): Int = when (code) {
        10002 -> 2131165519
        10003 -> 2131166025
        else -> -1
    }
}
