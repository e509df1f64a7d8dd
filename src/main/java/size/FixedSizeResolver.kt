/*
 * Returns the size given at construction and compares equal to any resolver holding an equal size.
 */
package size

class FixedSizeResolver(private val size: Size2) : SizeResolver {

    override suspend fun size(): Size2 = size

    override fun equals(other: Any?) = other is FixedSizeResolver && size == other.size

    override fun hashCode() = size.hashCode()
}
