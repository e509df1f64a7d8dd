package app.viewbinding

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding

internal object ViewBindingProvider {

    /**
     * Maps each binding class to its inflater. Entries are only ever put under their own class
     * key, which keeps the casts below sound.
     */
    private val bindingCache = mutableMapOf<Class<*>, ViewBindingInflater<*>>()

    /**
     * Maps each binding class to its BindViewBinding.
     */
    private val inflaterCache = mutableMapOf<Class<*>, BindViewBinding<*>>()

    /**
     * ViewBinding class handling with two layers of caching.
     * **First**, reflection call inflate method is slow so we do caching to bindingCache.
     * **Second**, we will analyse the method to call as *two parameters* or *3 parameters*
     * (see implementation of [FullInflateViewBinding] and [MergeInflateViewBinding]).
     */
    fun <VB : ViewBinding> getInflateViewBinding(viewBindingClass: Class<VB>): ViewBindingInflater<VB> {
        return bindingCache.getOrPut(viewBindingClass) {
            // The three-parameter method is tried first. Only when it is missing does the lookup
            // fall back to the two-parameter one. If both are missing, the second
            // NoSuchMethodException escapes and getOrPut stores nothing, so the next call retries.
            try {
                /**
                 * `inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent)`
                 * Will be thrown if objects have not this method.
                 */
                val inflateMethod = viewBindingClass.getMethod(
                    "inflate",
                    LayoutInflater::class.java,
                    ViewGroup::class.java,
                    Boolean::class.javaPrimitiveType
                )

                FullInflateViewBinding(inflateMethod)
            } catch (e: NoSuchMethodException) {
                /**
                 * `inflate(LayoutInflater inflater, ViewGroup parent)`
                 */
                val inflateMethod = viewBindingClass.getMethod(
                    "inflate",
                    LayoutInflater::class.java,
                    ViewGroup::class.java
                )

                MergeInflateViewBinding(inflateMethod)
            }
        } as ViewBindingInflater<VB>
    }

    /**
     * Returns the cached [BindViewBinding] for [viewBindingClass], creating it on first use
     * because looking up the bind method by reflection is slow.
     */
    fun <VB : ViewBinding> getBindViewBinding(viewBindingClass: Class<VB>): BindViewBinding<VB> {
        // The first call for a class pays the bind lookup and any NoSuchMethodException. Later
        // calls reuse the stored instance.
        return inflaterCache.getOrPut(viewBindingClass) {
            BindViewBinding(viewBindingClass)
        } as BindViewBinding<VB>
    }
}
