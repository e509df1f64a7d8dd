/*
 * Dispatches a one-argument callback on variant: 0 reads the three slots as opt-in state, error
 * state and opt-in listener; any other value reads them as a wish list fragment, SKU and optional
 * properties.
 */
package app.address.ui

import androidx.compose.runtime.MutableState
import com.renlelio.android.core.models.ASAFProperties
import com.renlelio.android.wishlist.wish_list_details.WLDetailsFragment
import com.renlelio.android.wishlist.wish_list_details.WishListDetailsPresenter

// Variant 0 updates the marketing opt-in state; any other variant forwards a wish list item value to the presenter.
class MarketingOptInCallback(
  private val first: Any,
  private val variant: Int,
  private val second: Any,
  private val third: Any?,
) : Function1<Any?, Unit> {
  /**
   * Casts to MutableState<Boolean> and to a function type are unchecked at runtime, hence the
   * suppression.
   */
  @Suppress("UNCHECKED_CAST")
  override fun invoke(value: Any?) {
    when (variant) {
      0 -> {
        val isMarketingPrefOptIn = first as MutableState<Boolean>
        val marketingPrefOptInHasError = second as MutableState<Boolean>
        val onOptIn = third as (Boolean) -> Unit
        val marketingOptIn = value as Boolean
        isMarketingPrefOptIn.value = marketingOptIn
        marketingPrefOptInHasError.value = false
        onOptIn(marketingOptIn)
      }
      else -> {
        val fragment = first as WLDetailsFragment
        val sku = second as String
        // Only this cast accepts null, so properties may be absent while the fragment, SKU and
        // quantity must be present.
        val properties = third as ASAFProperties?
        val quantity = value as Int
        (fragment.presenter as WishListDetailsPresenter).onQuantitySelected(quantity, sku, properties)
      }
    }
  }

}
