/*
 * Wraps a payload and a one-argument callback in a zero-argument callable, so it can be passed
 * where a () -> Unit is expected. The AccountAnimationItem constructor sets actionType 0 and
 * passes the item's voucher. The RowItem constructor sets type 1 and passes a ProductSection
 * converted from the row.
 */
package account.menu.delegate

import com.renlelio.android.account.menu.ui.AccountAnimationItem
import com.renlelio.android.core.db.entities.Voucher
import com.renlelio.android.pdp.domain.model.component_data.row_item.RowItem
import com.renlelio.android.pdp.presentation.model.convertToProductSection
import com.renlelio.android.productSectionDetail.domain.model.ProductSection

// actionType selects which payload/callback pair this action was built with
class ClickAction : Function0<Unit> {

  constructor(payload: RowItem, callback: (ProductSection) -> Unit) {
    this.payload = payload
    this.callback = callback
    this.actionType = 1
  }

  constructor(callback: (Voucher) -> Unit, payload: AccountAnimationItem) {
    this.payload = payload
    this.callback = callback
    this.actionType = 0
  }

  private val payload: Any
  private val callback: Function1<*, Unit>
  private val actionType: Int

  @Suppress("UNCHECKED_CAST")
  override fun invoke() {
    when (actionType) {
      0 -> {
        val voucher = (payload as AccountAnimationItem).voucher
        (callback as (Voucher) -> Unit)(voucher)
      }

      else -> {
        // When the RowItem cannot be converted and the result is null, the callback is not called
        // at all.
        val productSection = (payload as RowItem).convertToProductSection()
        if (productSection != null) {
          (callback as (ProductSection) -> Unit)(productSection)
        }
      }
    }
  }
}
