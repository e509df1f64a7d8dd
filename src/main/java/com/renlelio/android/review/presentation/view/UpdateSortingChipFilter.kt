/*
 * Accepts a value only if it is a Chip; null and all other views are rejected.
 */
package com.renlelio.android.review.presentation.view

import com.google.android.material.chip.Chip

public object UpdateSortingChipFilter : (Any?) -> Boolean {
  override fun invoke(view: Any?): Boolean = view is Chip
}
