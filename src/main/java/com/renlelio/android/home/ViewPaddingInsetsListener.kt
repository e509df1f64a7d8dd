/*
 * Sets a view's bottom padding to the system bars' bottom inset and keeps its other padding; a
 * 48px navigation bar gives a bottom padding of 48, replacing the previous value.
 */
package com.renlelio.android.home

import android.view.View
import androidx.core.view.WindowInsetsCompat
import app.ui.compose2.InitialMargin

class ViewPaddingInsetsListener : (View, WindowInsetsCompat, InitialMargin) -> Unit {

    override fun invoke(view: View, windowInsets: WindowInsetsCompat, initialMargin: InitialMargin) {
        val insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars())

        view.setPadding(view.paddingLeft, view.paddingTop, view.paddingRight, insets.bottom)
    }
}
