/*
 * Maps one argument according to the kind code. Kinds 0 to 3 only cast the argument and return
 * Unit. Kind 4 returns a FilterAndCategory's nVal, and any other kind returns a WishListResponse's
 * data.
 */
package com.renlelio.android.basket.presentation.state

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import basketmodel.BasketProduct
import com.renlelio.android.product_common.models.FilterAndCategory
import com.renlelio.android.wishlist_basket_common.data.response.WishListResponse

class MappingFunction(@JvmField val kind: Int) : (Any?) -> Any? {
  override fun invoke(p1: Any?): Any? {
    return when (kind) {
      0 -> { p1 as BasketProduct; Unit }
      1 -> { p1 as SemanticsPropertyReceiver; Unit }
      2 -> { p1 as String; Unit }
      3 -> { p1 as String; Unit }
      4 -> { val category = p1 as FilterAndCategory; category.nVal }
      else -> { val response = p1 as WishListResponse; response.data }
    }
  }
}
