/*
 * Returns value only when condition is exactly true; false or null give null.
 */
package app.event.encryption

object ConditionalValue {
    @JvmStatic
    fun <T> valueIfTrue(condition: Boolean?, value: T): T? =
        value.takeIf { condition == true }
}
