package app.viewmodel

/**
 *  Mutable [CreationExtras] implementation.
 */
class MutableCreationExtras(initialExtras: CreationExtras = CreationExtras.EmptyExtras) : CreationExtras() {

    /**
     * The entries are copied into this instance's own map, so later sets leave initialExtras
     * unchanged.
     */
    init {
        map.putAll(initialExtras.map)
    }

    /**
     * Associates the [key] object with the [t] object in this extras. Same as:
     *
     * ```
     *      this[key] = t
     * ```
     */
    operator fun <T : Any> set(key: CreationExtras.ExtrasKey<T>, t: T?) {
        // A null value is kept as an entry.
        map[key] = t
    }

    operator fun <T : Any> get(key: CreationExtras.ExtrasKey<T>): T? {
        @Suppress("UNCHECKED_CAST")
        return map[key] as T?
    }
}
