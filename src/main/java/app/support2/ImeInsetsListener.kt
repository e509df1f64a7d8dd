/*
 * Pads a view by the soft keyboard's insets so its content sits above the keyboard when this
 * listener is attached through ViewCompat. The insets are read from the root window. The incoming
 * insets are returned unchanged, so they are not consumed.
 */
package app.support2

import android.view.View

import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

class ImeInsetsListener : OnApplyWindowInsetsListener {

    override fun onApplyWindowInsets(view: View , windowInsets:WindowInsetsCompat): WindowInsetsCompat {

            val root= ViewCompat.getRootWindowInsets(view)
            // Root insets are null while the view is detached, and then the padding is left as it
            // is.
            if (root!=null) {
                //padding bottom is the keyboard inset
                var paddingBottom = root.getInsets(WindowInsetsCompat.Type.ime()).bottom

                //if the keyboard is open then take the navigation bar height off the keyboard height
                if (root.isVisible(WindowInsetsCompat.Type.ime())) {
                    // The navigation bar height is taken off, so only the keyboard above the bar
                    // pads the view, e.g. a 900px keyboard and a 48px bar give 852px.
                    paddingBottom = root.getInsets(WindowInsetsCompat.Type.ime()).bottom - windowInsets.getInsets(
                        WindowInsetsCompat.Type.navigationBars()
                    ).bottom
                }

                // Overwrites any padding set elsewhere on the view on every inset pass.
                view.setPadding(
                    root.getInsets(WindowInsetsCompat.Type.ime()).left,
                    root.getInsets(WindowInsetsCompat.Type.ime()).top,
                    root.getInsets(WindowInsetsCompat.Type.ime()).right,
                    paddingBottom
                )
            }
            return windowInsets
        }
}
