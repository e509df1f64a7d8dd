package app.viewmodel

import A1.f_2
import androidx.lifecycle.ViewModel as X_2
import androidx.lifecycle.a0_2
import androidx.lifecycle.b0_2

/**
 * Internal view model provider: returns the stored view model for a key,
 * or creates one with the factory and the given creation extras.
 */
internal class ViewModelProviderImpl(
    val store: b0_2,
    val factory: a0_2.b_2,
    val extras: CreationExtras,
) {
    fun <T : X_2> getViewModel(key: String, modelClass: Jh.d_2<T>): T {
        // The stored value may be missing or of another type. Either way, a new one is created and
        // replaces it under this key.
        val viewModel = store.a[key] as X_2?
        if (modelClass.o(viewModel)) {
            factory.let { if (it is a0_2.d_2) it.d(checkNotNull(viewModel)) }
            @Suppress("UNCHECKED_CAST")
            return viewModel as T
        }

        val extras = MutableCreationExtras(extras)
        // The key is set on a copy, so the provider's own extras stay unchanged for later calls.
        extras[f_2.a] = key

        // Falls back to the older factory methods when the factory does not implement the newer ones.
        @Suppress("UNCHECKED_CAST")
        val newViewModel = try {
            factory.c(modelClass, extras)
        } catch (e: AbstractMethodError) {
            try {
                factory.b(Bh.a_2.b(modelClass), extras)
            } catch (e: AbstractMethodError) {
                factory.a(Bh.a_2.b(modelClass))
            }
        } as T

        // A replaced view model is cleared.
        (store.a.put(key, newViewModel) as X_2?)?.c()
        return newViewModel
    }
}
