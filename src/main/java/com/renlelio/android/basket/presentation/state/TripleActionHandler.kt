/*
 * Runs a three-argument callback chosen by the kind code. Kinds 0 to 2 only cast their arguments.
 * Any other kind expects a view, window insets and an initial margin, then sets the view's bottom
 * margin to zero.
 */
package com.renlelio.android.basket.presentation.state

import android.view.View
import android.view.ViewGroup
import androidx.core.view.WindowInsetsCompat
import basketmodel.BasketServiceProduct
import app.ui.compose2.InitialMargin

class TripleActionHandler(@JvmField val kind: Int) : (Any?, Any?, Any?) -> Unit {
  override fun invoke(p1: Any?, p2: Any?, p3: Any?) {
    when (kind) {
      0 -> { p1 as BasketServiceProduct; p2 as String; p3 as Int }
      1 -> { p1 as Int; p2 as Int; p3 as Int }
      2 -> { p1 as Boolean; p2 as Boolean; p3 as String }
      else -> {
        val view = p1 as View
        p2 as WindowInsetsCompat
        p3 as InitialMargin
        // Drop the bottom margin, keep the others
        val params = view.layoutParams as ViewGroup.MarginLayoutParams
        // The left, top and right margins are read back so that only the bottom changes. For
        // example, margins 8, 16, 8, 24 become 8, 16, 8, 0.
        params.setMargins(params.leftMargin, params.topMargin, params.rightMargin, 0)
        view.requestLayout()
      }
    }
  }
}
