package app.viewmodel

import java.util.LinkedHashMap

/**
 * Data that can be used during the creation of a view model by
 * a view model factory. It is a map that can contain any other data,
 * using [ExtrasKey] as a key.
 *
 * A default implementation of [CreationExtras] is available with no data.
 */
abstract class CreationExtras {
    /**
     * Entries keep their insertion order. Values are stored untyped, and only the key's type
     * parameter ties a value to its type.
     */
    val map: LinkedHashMap<ExtrasKey<*>, Any?> = LinkedHashMap()

    /**
     * Key for the map stored in [CreationExtras]. It is used to safely
     * store and retrieve data from [CreationExtras].
     */
    interface ExtrasKey<T>

    /**
     * Default implementation of [CreationExtras] that doesn't contain any data.
     */
    internal object EmptyExtras : CreationExtras()
}
