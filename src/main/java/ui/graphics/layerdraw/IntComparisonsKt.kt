package ui.graphics.layerdraw

import androidx.compose.runtime.Immutable

/**
 * Compares two int-backed values for equality.
 */
internal fun intsAreEqual(a: Int, b: Int) = a == b
