/*
 * Runs a two-argument callback that casts its arguments to the type pair picked by the kind code.
 * Kind 0 expects a BasketServiceProduct and a String, and other kinds expect a RecommendedProduct
 * and an Int.
 */
package com.renlelio.android.basket.presentation.state

import basketmodel.BasketServiceProduct
import com.renlelio.android.product_common.models.RecommendedProduct

class PairActionHandler(@JvmField val kind: Int) : (Any?, Any?) -> Unit {
  override fun invoke(p1: Any?, p2: Any?) {
    when (kind) {
      0 -> { p1 as BasketServiceProduct; p2 as String }
      else -> { p1 as RecommendedProduct; p2 as Int }
    }
  }
}
