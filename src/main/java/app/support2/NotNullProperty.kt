package app.support2

import delegates.BindingDelegate
import reflection.PropertyInfo

/**
 * A [BindingDelegate] whose [field] throws when read before it is set with [setValue].
 */
open class NotNullProperty<T : Any> : BindingDelegate {

    lateinit var field: T

    open fun defaultValue(): T {
        TODO()
    }

    final override fun getValue(thisRef: Any?, property: PropertyInfo): T {
        return defaultValue()
    }

    open fun setValue(value: T) {
        field = value
    }
}
