/*
 * Property delegate that runs its initializer on the first getValue and caches the result without
 * locking. A null result throws IllegalStateException naming the property, and the next read runs
 * the initializer again.
 */
package app.io

import properties.BindingDelegate
import kotlin.reflect.KProperty

class UnsafeLazyImpl<T>(private val initializer: () -> T) : BindingDelegate {
    private var value: Any? = null

    override fun getValue(thisRef: Any?, property: KProperty<*>): Any {
        if (value == null) {
            value = initializer() ?: throw IllegalStateException("Initializer block of property ${property.name} return null")
        }
        return value!!
    }
}
