package app.viewbinding

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import java.lang.reflect.Method

/**
 * `inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent)`
 * [inflateViewBinding] Inflate method that will be called on inflate(...) invocation
 */
internal class FullInflateViewBinding<VB : ViewBinding>(
    private val inflateViewBinding: Method
) : ViewBindingInflater<VB>(inflateViewBinding) {

    /**
     * Invokes the static inflate method of the ViewBinding class.
     */
    @Suppress("UNCHECKED_CAST")
    override fun inflate(layoutInflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): VB {
        // The receiver is null because inflate is static. attachToParent is forwarded, so this
        // variant accepts both true and false. Failures inside the method arrive wrapped in
        // InvocationTargetException.
        val viewBinding = inflateViewBinding.invoke(null, layoutInflater, parent, attachToParent)

        return viewBinding as VB
    }
}
