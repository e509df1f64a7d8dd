/*
 * Adapts an insets callback that also needs the view's starting margins to the AndroidX
 * window-insets listener, and passes the same margins on every call. The insets are returned
 * unconsumed, so children still receive them.
 */
package app.ui.compose2

import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat

class InsetsListenerWrapper(
    private val function: (View, WindowInsetsCompat, InitialMargin) -> Unit,
    private val initialMargin: InitialMargin
) : OnApplyWindowInsetsListener {

    override fun onApplyWindowInsets(view: View, windowInsets: WindowInsetsCompat): WindowInsetsCompat {
        function.invoke(view, windowInsets, initialMargin)
        return windowInsets
    }
}
