/*
 * Holds the arguments of an address selection screen as a function of a Composer and an Int; each
 * call forwards the same nine captured values to AddressSelection.
 */
package app.address.ui

import androidx.compose.runtime.Composer
import com.renlelio.android.core.models.AddressModel

class AddressListComposable(
  private val addresses: List<AddressModel>,
  private val selectedAddress: AddressModel,
  private val enabled: Boolean,
  private val setSelectedAddress: (AddressModel) -> Unit,
  private val openPrivacyNoticeLink: () -> Unit,
  private val openAddressForm: (AddressModel?, Boolean) -> Unit,
  private val onAddressAction: () -> Unit,
  private val onDismiss: () -> Unit,
  private val onConfirm: (Boolean) -> Unit,
  private val changed: Int,
  private val default: Int
) : Function2<Composer, Int, Unit> {

  /**
   * The composer is not passed on either, so AddressSelection receives only the captured values.
   */
  override fun invoke(
    composer: Composer,
    force: Int
  ) {
    // The force argument is ignored, and so are the stored changed and default values.
    AddressSelection(
      addresses,
      selectedAddress,
      enabled,
      setSelectedAddress,
      openPrivacyNoticeLink,
      openAddressForm,
      onAddressAction,
      onDismiss,
      onConfirm
    )
  }
}
