/*
 * Stores an optional value for delegated properties. Reads go through the open defaultValue, and a
 * null assignment clears the field without calling the open setValue that subclasses override.
 */
package app.support2

import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

open class NullableProperty<T : Any> : ReadOnlyProperty<Any?, T?> {

    var field: T? = null

    val value: T?
        get() = this.field

    open fun defaultValue(): T? {
        return value
    }

    final override fun getValue(thisRef: Any?, property: KProperty<*>): T? {
        return defaultValue()
    }

    open fun setValue(value: T) {
        field = value
    }

    operator fun setValue(thisRef: Any?, property: KProperty<*>, value: T?) {
        if (value == null) field = null else setValue(value)
    }

}
