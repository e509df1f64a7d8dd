/*
 * Presents an entry set through ReadOnlyCollection. Each entry produced by iteration is wrapped in
 * ReadOnlyEntry, so callers get the wrapper and never the delegate's own entry objects.
 */
package util.readonly

class ReadOnlyEntrySet<K, V>(delegate: Set<Map.Entry<K, V>>) :
    ReadOnlyCollection<Map.Entry<K, V>>(delegate),
    Set<Map.Entry<K, V>> {

    override fun iterator(): Iterator<Map.Entry<K, V>> {
        return ReadOnlyEntryIterator(delegate.iterator())
    }

    override fun contains(element: Map.Entry<K, V>): Boolean =
        delegate.contains(element)

    class ReadOnlyEntryIterator<K, V>(private val delegate: Iterator<Map.Entry<K, V>>) :
        Iterator<Map.Entry<K, V>> {

        override fun hasNext(): Boolean = delegate.hasNext()
        // Each call to next creates a new wrapper.
        override fun next(): Map.Entry<K, V> = ReadOnlyEntry(delegate.next())
    }

}
