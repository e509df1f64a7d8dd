/*
 * Wraps a map entry and forwards key and value reads to it.
 */
package util.readonly

class ReadOnlyEntry<K, V>(private val delegate: Map.Entry<K, V>) :
    Map.Entry<K, V> {
    override val key: K
        get() = delegate.key
    override val value: V
        get() = delegate.value
}
