/*
 * Builds view models from the given initializers, using the first one whose class matches the
 * requested class and passing it the creation extras.
 */
package app.viewmodel

import androidx.lifecycle.ViewModel as X_2
import androidx.lifecycle.a0_2

/**
 * Factory that creates view models using [ViewModelInitializer]s.
 */
class InitializerViewModelFactory(
    vararg initializers: ViewModelInitializer<*>
) : a0_2.b_2 {

    val initializers = initializers

    override fun <T : X_2> b(modelClass: Class<T>, extras: MutableCreationExtras): T {
        val aKClass = Bh.a_2.e(modelClass)
        // With two initializers for one class, only the first is ever used; with none, the lookup
        // yields null and the IllegalArgumentException below is thrown.
        val viewModelInitializer = initializers.find { it.clazz == aKClass }
        @Suppress("UNCHECKED_CAST")
        val viewModel = viewModelInitializer?.initializer?.invoke(extras) as T?
        return viewModel
            ?: throw IllegalArgumentException("No initializer set for given class ${aKClass.m()}")
    }
}
