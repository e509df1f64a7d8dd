/*
 * Common base for the reflective inflaters; each subclass invokes a looked-up static inflate
 * method and casts the result to VB.
 */
package app.viewbinding

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import java.lang.reflect.Method

internal abstract class ViewBindingInflater<VB : ViewBinding>(
    inflateViewBinding: Method
) {
    abstract fun inflate(
        layoutInflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean
    ): VB
}
