package app.viewmodel

import androidx.lifecycle.ViewModel as X_2

/**
 * Provide the reference to a view model subtype and a block
 * to construct it given a [CreationExtras].
 *
 * @param clazz Reference to the view model subtype to construct
 * @param initializer Lambda creating instances of the given subtype [T].
 */
class ViewModelInitializer<T : X_2>(
    val clazz: Jh.d_2<T>,
    val initializer: (CreationExtras) -> T
)
