/*
 * Implements one single-argument callback that serves several screens. The constructor fixes
 * caseId, target and argument, and each invoke casts them and the passed value p1 to the types its
 * branch expects. Branches cover refreshing a size list and forwarding the chosen size, setting a
 * capture status text, growing a stored maximum height, and renaming a wish list. A wrong type for
 * the chosen case fails with a ClassCastException at invoke time.
 */
package app.productsize

import com.renlelio.android.product_common.models.ProductSizeModel
import com.renlelio.android.scan.databinding.FragmentCaptureBinding
import com.renlelio.android.scan.presentation.CaptureFragment
import com.renlelio.android.wishlist.wish_lists.WishListFragment
import com.renlelio.android.wishlist.wish_lists.WishListsPresenter
import app.ui.compose2.InsetsState

// Shared callback; caseId selects which of the four callbacks runs
class CallbackFunction(
  val caseId: Int,
  val target: Any,
  val argument: Any
) : Function1<Any?, Unit> {
  override fun invoke(p1: Any?) {
    when (this.caseId) {
      // The size adapter is refreshed before the size model is handed on.
      0 -> {
        (target as ColorSizeDelegate.ColorSizeViewHolder).sizeAdapter.notifyDataSetChanged()
        @Suppress("UNCHECKED_CAST")
        val function1 = argument as (ProductSizeModel) -> Unit
        function1.invoke(p1 as ProductSizeModel)
      }
      1 -> {
        val binding = target as FragmentCaptureBinding
        val fragment = argument as CaptureFragment
        // p1 must be a Boolean; it picks which of two string resources is shown.
        binding.statusText.setText(fragment.getString(if (p1 as Boolean) 2132019148 else 2132019150))
      }
      2 -> {
        val density = target as A0.c_2
        val state = argument as InsetsState
        val size = p1 as A0.o_2
        // Only the low 32 bits of size.a are used; for example 0x00000064000000C8 yields 200.
        val height = density.w((size.a and 0xffffffffL).toInt())
        val current = state.maxHeight.value as A0.g_2?
        if (height.compareTo(current?.d ?: 0f) > 0) {
          state.maxHeight.value = A0.g_2(height)
        }
      }
      else -> {
        // Any caseId other than 0, 1 or 2 reaches this branch, passing the fixed string argument
        // and the received string to renameWishList.
        val wishListPresenter = (target as WishListFragment).presenter
        (wishListPresenter as WishListsPresenter).renameWishList(
          argument as String,
          p1 as String
        )
      }
    }
  }
}
