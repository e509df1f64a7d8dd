/*
 * Declares a suspending source of a Size2, implemented here by the fixed and the display-based
 * resolvers.
 */
package size

interface SizeResolver {
    suspend fun size(): Size2
}
