package app.support2

import kotlin.properties.ReadOnlyProperty as BindingDelegate
import kotlin.reflect.KProperty as PropertyInfo

open class NullableProperty<T : Any> : BindingDelegate<Any?, T?> {

    var field: T? = null

    val value: T?
        get() = this.field

    open fun defaultValue(): T? {
        return value
    }

    final override fun getValue(thisRef: Any?, property: PropertyInfo<*>): T? {
        return defaultValue()
    }

    open fun setValue(value: T) {
        field = value
    }

    operator fun setValue(thisRef: Any?, property: PropertyInfo<*>, value: T?) {
        if (value == null) field = null else setValue(value)
    }

}
