package app.address.ui

import com.renlelio.android.core.models.AddressModel

// Default callback that ignores its arguments.
object NoOpAddressSelectionCallback : (Boolean, AddressModel) -> Unit {
    /**
     * Default onTitleChanged for EnterAddressForm; ignores every call.
     */
    override fun invoke(checked: Boolean, address: AddressModel) {
    }
}
