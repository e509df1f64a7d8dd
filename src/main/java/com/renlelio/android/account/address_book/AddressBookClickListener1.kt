/*
 * Handles a click in one of two ways, chosen by classId. Branch 0 closes the address edit menu and
 * pops the back stack with the address and a "set delivery" key. Any other id passes an app icon
 * model to a callback that must not be null.
 */
package com.renlelio.android.account.address_book

import android.view.View
import com.renlelio.android.core.base.dialogs.BaseDialogFragment
import com.renlelio.android.core.models.AddressModel
import appicon.model.AppIconModel
import app.ui.stub.ViewTypes

/** Shared click handler; [classId] selects the branch. */
class AddressBookClickListener1(
    @JvmField val receiver: Any?,
    @JvmField val viewType: ViewTypes?,
    @JvmField val classId: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (this.classId) {
            0 -> {
                val fragment: BaseDialogFragment = this.receiver as AddressMenuDialogFragment;
                val addressModel = this.viewType as AddressModel;
                // Resets the menu-open flag before the model is returned, in the same way as the
                // other address menu branches.
                addressModel.setEditMenuOpened(false);
                val backStackResultArgs = AddressMenuDialogFragment.AddressMenuArgs(
                    addressModel,
                    "set_delivery_address_book"
                );
                // The string key is the only thing that tells this result apart from the contact
                // and delete actions, which send the same args type.
                fragment.navigator.popBackStackWithResult(backStackResultArgs);
            }
            else -> {
                val function = this.receiver as Function1<Any?, Any?>;
                val item = this.viewType as AppIconModel;
                function.invoke(item);
            }
        }
    }
}
