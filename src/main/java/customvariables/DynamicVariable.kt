/*
 * Stores a Long for a key after clamping it into the unsigned 32-bit range 0..4294967295.
 * Out-of-range input is logged, and the clamped value is kept instead.
 */
package customvariables

internal class DynamicVariable(key: String, value: Long) : VariableBase(key) {

    internal val value: Long

    init {
        when {
            value < 0 -> {
                logger.h("Dynamic Variable value is negative. Dynamic Variable is sent but the value is set to %d", 0L)
                this.value = 0
            }
            // The bound is UInt.MAX_VALUE widened to Long. For example, 5000000000 is stored as
            // 4294967295, and -5 was already stored as 0 by the branch above.
            value > UInt.MAX_VALUE.toLong() -> {
                logger.h("Dynamic Variable value is too big: the current input has a size of %d while the limit is %d. Dynamic Variable is sent but the value truncated", value, UInt.MAX_VALUE.toLong())
                this.value = UInt.MAX_VALUE.toLong()
            }
            else -> this.value = value
        }
    }
}
