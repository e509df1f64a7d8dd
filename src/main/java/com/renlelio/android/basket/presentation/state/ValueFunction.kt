/*
 * Maps two arguments according to the kind code. Kind 2 returns the AddressModel with its name
 * replaced by the string. Kinds 0, 1 and 3 cast their arguments and return Unit, and other kinds
 * return the first argument unchanged.
 */
package com.renlelio.android.basket.presentation.state

import basketmodel.BasketServiceProduct
import com.renlelio.android.core.models.AddressModel
import com.renlelio.android.product_common.models.RecommendedProduct

class ValueFunction(@JvmField val kind: Int) : (Any?, Any?) -> Any? {
  override fun invoke(p1: Any?, p2: Any?): Any? {
    return when (kind) {
      0 -> { p1 as BasketServiceProduct; p2 as String; Unit }
      1 -> { p1 as RecommendedProduct; p2 as Int; Unit }
      2 -> { p1 as AddressModel; p2 as String; p1.copy(name = p2) }
      3 -> { p1 as Boolean; p2 as Boolean; Unit }
      else -> { p1 }
    }
  }
}
