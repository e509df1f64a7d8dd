/*
 * Forwards every Map query to the delegate. Keys, values and entries come back inside read-only
 * wrappers, and a new wrapper is built on each property access.
 */
package util.readonly

class ReadOnlyMap<K, V, P>(private val delegate: Map<K, V>) : Map<K, V> {
    override val size: Int
        get() = delegate.size

    override fun isEmpty(): Boolean = delegate.isEmpty()

    override fun containsKey(key: K): Boolean = delegate.containsKey(key)

    override fun containsValue(value: V): Boolean = delegate.containsValue(value)

    override fun get(key: K): V? = delegate[key]

    override val keys: Set<K>
        get() = ReadOnlyKeySet(delegate.keys)

    override val values: Collection<V>
        get() = ReadOnlyCollection(delegate.values)

    override val entries: Set<Map.Entry<K, V>>
        get() = ReadOnlyEntrySet(delegate.entries)

    override fun toString(): String = delegate.toString()

    /**
     * Equality and hashCode come from the delegate, so they match those of a plain map that holds
     * the same entries.
     */
    override fun equals(other: Any?): Boolean = delegate == other

    override fun hashCode(): Int = delegate.hashCode()
}
