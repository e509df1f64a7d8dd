package app.support2

import delegates.BindingDelegate
import reflection.PropertyInfo

open class NullableProperty<T : Any> : BindingDelegate {

    var field: T? = null

    open fun defaultValue(): T? {
        TODO()
    }

    final override fun getValue(thisRef: Any?, property: PropertyInfo): T? {
        return defaultValue()
    }

}
