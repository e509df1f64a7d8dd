package viewutils

import android.view.View

/** Sets the text a screen reader announces for this view, built when it is set. */
fun View.setAccessibilityText(text: () -> String) {
    contentDescription = text()
}
