/*
 * Routes one view click to one of three actions, picked by the classId fixed at construction.
 * Branch 0 closes the address edit menu and sends the address back through the back stack with a
 * "set contact" key. Branch 1 passes the address to an optional callback. Any other id passes an
 * order item to a required callback. If receiver or viewType does not match the type a branch
 * expects, the cast throws.
 */
package com.renlelio.android.account.address_book

import android.view.View
import com.renlelio.android.core.base.dialogs.BaseDialogFragment
import com.renlelio.android.core.models.AddressModel
import app.order.model.OrderItemUiModel
import app.ui.stub.ViewTypes

/** Shared click handler; [classId] selects the branch. */
class AddressBookClickListener0(
    @JvmField val receiver: Any?,
    @JvmField val viewType: ViewTypes?,
    @JvmField val classId: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (this.classId) {
            0 -> {
                val fragment: BaseDialogFragment = this.receiver as AddressMenuDialogFragment;
                val addressModel = this.viewType as AddressModel;
                // Clears the menu-open flag on the same model object that is sent back, so the
                // result never reports an open menu.
                addressModel.setEditMenuOpened(false);
                val backStackResultArgs = AddressMenuDialogFragment.AddressMenuArgs(
                    addressModel,
                    "set_contact_address_book"
                );
                fragment.navigator.popBackStackWithResult(backStackResultArgs);
            }
            1 -> {
                // The nullable cast lets a null receiver through, and the safe call below then
                // makes the click do nothing.
                val function = this.receiver as Function1<Any?, Any?>?;
                val addressModel = this.viewType as AddressModel;
                function?.invoke(addressModel);
            }
            else -> {
                // This cast is to a non-null type, so a null receiver throws here, unlike branch
                // 1.
                val function = this.receiver as Function1<Any?, Any?>;
                val model = this.viewType as OrderItemUiModel;
                function.invoke(model);
            }
        }
    }
}
