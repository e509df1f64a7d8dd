package account.menu.delegate

import android.view.View
import app.ui.model.UiSelectStoreModel
import app.ui.stub.ViewTypes
import app.voucher.store.StoreSelectAdapter
import com.renlelio.android.account.menu.ui.HelpAndContactOptionsItem
import com.renlelio.android.account.payment_details.PaymentCardMenuDialogFragment
import com.renlelio.android.core.models.payment.PaymentDetailsUiModel
import com.renlelio.android.ui.model.ui.UiReviewsSortingTypeMenuItemModel

// actionType selects how target and menuItem are interpreted on click
class MenuItemClickListener(
  private val target: Any,
  private val menuItem: ViewTypes,
  private val actionType: Int
) : View.OnClickListener {
  /**
   * Casts are unchecked. A target or menuItem that does not match actionType throws
   * ClassCastException only when clicked.
   */
  override fun onClick(view: View?) {
    when (actionType) {
      0 -> {
        val action = target as (HelpAndContactOptionsItem) -> Unit
        val options = menuItem as HelpAndContactOptionsItem
        action(options)
      }

      1 -> {
        val dialogFragment = target as PaymentCardMenuDialogFragment
        val paymentDetails = menuItem as PaymentDetailsUiModel
        // The flag is cleared on the model before the dialog goes away.
        paymentDetails.isEditMenuOpened = false
        dialogFragment.dismiss()
      }

      2 -> {
        val adapter = target as StoreSelectAdapter
        val selectStoreModel = menuItem as UiSelectStoreModel
        // The adapter gets a copy with selected flipped. The bound model itself is not changed.
        adapter.onStoreSelected(selectStoreModel.copy(selected = !selectStoreModel.selected))
      }

      else -> {
        val callback = target as (UiReviewsSortingTypeMenuItemModel) -> Unit
        val sortSelectModel = menuItem as UiReviewsSortingTypeMenuItemModel
        callback(sortSelectModel)
      }
    }
  }
}
