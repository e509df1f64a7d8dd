/*
 * Generic single-method source of a value; ComposeSnapshotSupplier implements it raw and may
 * return null.
 */
package app.events;

@FunctionalInterface
public interface Supplier<T> {
    T get();
}
