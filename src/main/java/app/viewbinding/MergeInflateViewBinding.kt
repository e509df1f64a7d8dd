package app.viewbinding

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import java.lang.reflect.Method

/**
 * `inflate(LayoutInflater inflater, ViewGroup parent)`
 * [inflateViewBinding] Inflate method that will be called on inflate(...) invocation
 */
internal class MergeInflateViewBinding<VB : ViewBinding>(
    private val inflateViewBinding: Method
) : ViewBindingInflater<VB>(inflateViewBinding) {

    /**
     * Invokes the static two-parameter inflate method of the ViewBinding class.
     */
    @Suppress("UNCHECKED_CAST")
    override fun inflate(layoutInflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): VB {
        // attachToParent=false is rejected up front, before anything is inflated.
        if (attachToParent.not()) {
            // the two-parameter inflate method always attaches the view to the parent
            val errorMessage = "${ViewBindingInflater::class.java.simpleName} " +
                "supports inflate only with attachToParent=true"
            throw IllegalArgumentException(errorMessage)
        }

        // The receiver is null because the method is static. The flag is not forwarded because
        // this method has no such parameter, so parent is passed as given.
        val viewBinding = inflateViewBinding.invoke(null, layoutInflater, parent)

        return viewBinding as VB
    }
}
