/*
 * Forwards every read and navigation call to the delegate. Kotlin's ListIterator declares no set,
 * add or remove, so none are exposed.
 */
package util.readonly

class ReadOnlyListIterator<E>(private val delegate: ListIterator<E>) : ListIterator<E> {
    override fun hasNext(): Boolean = delegate.hasNext()

    override fun next(): E = delegate.next()

    override fun hasPrevious(): Boolean = delegate.hasPrevious()

    override fun nextIndex(): Int = delegate.nextIndex()

    override fun previous(): E = delegate.previous()

    override fun previousIndex(): Int = delegate.previousIndex()

}
