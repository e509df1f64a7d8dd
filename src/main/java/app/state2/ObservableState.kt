/*
 * Holds a mutable value together with an onChange callback for that type.
 */
package app.state2

class ObservableState<T>(
    var value: T,
    val onChange: ((T) -> Unit)
)
