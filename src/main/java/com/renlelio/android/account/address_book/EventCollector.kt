/*
 * Turns one-off UiEvents from the view model into navigation or alert dialogs on
 * AddressBookFragment. The form and menu branches build navigation args and call
 * fragment.navigate, and the warning branches build a ThemedAlertDialogBuilder dialog. Only the
 * delete warning acts on its positive button, through AddressDeleteClickListener with the event's
 * address id. The menu branch places the menu by measuring where the tapped row sits inside the
 * RecyclerView.
 */
package com.renlelio.android.account.address_book

import android.graphics.Rect
import android.view.View
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import com.renlelio.android.account.R
import com.renlelio.android.account.address_book.AddressBookViewModel.UiEvent
import com.renlelio.android.account.address_form.AddressFormFragmentArgs
import com.renlelio.android.ui.views.dialogs.ThemedAlertDialogBuilder
import com.renlelio.android.ui.views.dialogs.setNegativeButton2
import com.renlelio.android.ui.views.dialogs.setPositiveButton2
import kotlinx.coroutines.flow.FlowCollector

class EventCollector(
    private val fragment: AddressBookFragment
) : FlowCollector<UiEvent> {

    /**
     * Runs in the fragment's lifecycleScope, so dialogs and navigation are started on the main
     * thread.
     */
    override suspend fun emit(value: UiEvent) {
        when (value) {
            is UiEvent.OpenAddressForm -> {
                // A null addressToEdit opens the form with isEditMode false and no real address
                // id, so the form adds an address instead of editing one.
                val args = AddressFormFragmentArgs(
                    isEditMode = value.addressToEdit != null,
                    addressId = value.addressToEdit?.identifier.orEmpty(),
                    profileFragmentName = "javaClass",
                    addressToEdit = value.addressToEdit
                )

                fragment.navigate(R.id.accountAddressFormFragment, args.toBundle())
            }
            is UiEvent.ShowDeleteAddressWarningDialog -> {
                fragment.requireContext().run {
                    // The negative button is given only its cancel label, with no listener passed
                    // here.
                    ThemedAlertDialogBuilder(this, R.style.AlertDialogTheme)
                        .setTitle(R.string.warning_dialog_title)
                        .setMessage(R.string.delete_address_warning_message)
                        .setPositiveButton(
                            R.string.delete,
                            AddressDeleteClickListener(
                                fragment,
                                value.addressId
                            )
                        )
                        .apply { setNegativeButton2(R.string.cancel) }
                        .show()
                }
            }
            is UiEvent.ShowContactAddressWarningDialog -> {
                fragment.requireContext().run {
                    // This dialog and the payment one below only inform the user, so each has a
                    // single positive button with no action passed here.
                    ThemedAlertDialogBuilder(this)
                        .setTitle(R.string.address_action_failure_title)
                        .setMessage(R.string.contact_addresses_warning_message)
                        .apply { setPositiveButton2() }
                        .show()
                }
            }
            is UiEvent.ShowPaymentAddressWarningDialog -> {
                fragment.requireContext().run {
                    ThemedAlertDialogBuilder(this)
                        .setTitle(R.string.address_action_payment_failure_title)
                        .setMessage(R.string.address_action_payment_failure_message)
                        .apply { setPositiveButton2() }
                        .show()
                }
            }
            is UiEvent.OpenAddressMenuDialog -> {
                with(fragment.resources) {
                    val headerM = getDimensionPixelOffset(R.dimen.m)
                    val headerSize = getDimensionPixelOffset(R.dimen.header_height)
                    // The result is 0 when the tapped view is no longer a child of the list, and
                    // the menu then sits just below the header.
                    val itemTop = resolveItemTopOffset(fragment.binding.addressBookListView, value.itemView)
                    // The menu is placed level with the tapped item, below the header
                    val marginTop = itemTop + headerM + headerSize

                    // For example, an item top of 240px, an m spacing of 16px and a header of 56px
                    // give a marginTop of 312px.
                    AddressMenuDialogFragmentArgs(
                        addressModel = value.addressModel,
                        marginTop = marginTop,
                    ).let { args ->
                        fragment.navigate(R.id.accountAddressMenuFragment, args.toBundle())
                    }
                }
            }
        }
    }

    /**
     * Only checks the children that are attached now. The top comes from
     * getDecoratedBoundsWithMargins, which includes item decorations and margins in the list's own
     * coordinates, so a row partly scrolled off gives a negative value.
     */
    private fun resolveItemTopOffset(recyclerView: RecyclerView, itemView: View): Int {
        recyclerView.children.forEach { item ->
            if (item == itemView) {
                val offsetRect = Rect()

                recyclerView.getDecoratedBoundsWithMargins(item, offsetRect)

                // The forEach lambda is inline, so this return leaves resolveItemTopOffset itself.
                return offsetRect.top
            }
        }

        return 0
    }
}
