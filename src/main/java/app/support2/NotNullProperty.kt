package app.support2

import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * A [ReadOnlyProperty] whose [field] throws when read before it is set with [setValue].
 */
open class NotNullProperty<T : Any>(private val initializer: ((T?) -> T)? = null) : ReadOnlyProperty<Any?, T> {

    lateinit var field: T

    /** The value set last, or null before the first [setValue]. */
    val value: T?
        get() = if (this::field.isInitialized) this.field else null

    fun requireValue(): T = field

    open fun defaultValue(): T {
        return initializer?.invoke(value) ?: field
    }

    final override fun getValue(thisRef: Any?, property: KProperty<*>): T {
        return defaultValue()
    }

    operator fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
        setValue(value)
    }

    open fun setValue(value: T) {
        field = value
    }
}
