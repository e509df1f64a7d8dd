/*
 * Forwards hasNext and next to the wrapped iterator and exposes no remove.
 */
package util.readonly

class ReadOnlyIterator<E>(private val delegate: Iterator<E>) : Iterator<E> {
    override fun hasNext(): Boolean = delegate.hasNext()

    override fun next(): E = delegate.next()
}
