/*
 * Pairs a width and a height Dimension, with equality, hashing and text based on both sides.
 * UNDEFINED holds two undefined sides.
 */
package size

class Size2(val width: Dimension, val height: Dimension) {

    companion object {
        val UNDEFINED = Size2(Dimension.Undefined, Dimension.Undefined)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is Size2) return false

        if (width != other.width) return false
        if (height != other.height) return false

        return true
    }

    /**
     * Multiplying by 31 makes the hash depend on order, so swapping width and height usually
     * changes it, which agrees with equals comparing each side separately.
     */
    override fun hashCode(): Int {
        var result = width.hashCode()
        result = 31 * result + height.hashCode()
        return result
    }

    override fun toString(): String {
        return "Size(width=$width, height=$height)"
    }
}
