package app.viewbinding

import android.view.View
import androidx.viewbinding.ViewBinding
import java.lang.reflect.Method

internal class BindViewBinding<VB : ViewBinding>(viewBindingClass: Class<VB>) {
    /**
     * The lookup happens once per instance. It throws NoSuchMethodException when the class has no
     * public bind(View).
     */
    private val bindMethod: Method = viewBindingClass.getMethod("bind", View::class.java)

    /**
     * Calls the static `bind(View)` method of the ViewBinding class.
     */
    @Suppress("UNCHECKED_CAST")
    fun bind(view: View) = bindMethod(null, view) as VB
}
