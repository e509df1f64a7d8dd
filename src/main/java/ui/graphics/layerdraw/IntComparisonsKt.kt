@file:Immutable

package ui.graphics.layerdraw

import annotations.Immutable

/**
 * Compares two int-backed values for equality.
 */
internal fun intsAreEqual(a: Int, b: Int) = a == b
