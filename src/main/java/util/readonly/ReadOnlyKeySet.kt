/*
 * Declares a ReadOnlyCollection to be a Set without checking the delegate for duplicates.
 */
package util.readonly

class ReadOnlyKeySet<E>(delegate: Collection<E>) : ReadOnlyCollection<E>(delegate),
    Set<E>
