/*
 * Handles a click in one of two ways by classId: branch 0 closes the address edit menu, and any
 * other id passes a category model to a required callback.
 */
package com.renlelio.android.account.address_book

import android.view.View
import category.model.CategoryUiModel
import com.renlelio.android.core.base.dialogs.BaseDialogFragment
import com.renlelio.android.core.models.AddressModel
import app.ui.stub.ViewTypes

/** Shared click handler; [classId] selects the branch. */
class AddressBookClickListener3(
    @JvmField val receiver: Any?,
    @JvmField val viewType: ViewTypes?,
    @JvmField val classId: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (this.classId) {
            0 -> {
                val fragment: BaseDialogFragment = this.receiver as AddressMenuDialogFragment;
                val addressModel = this.viewType as AddressModel;
                addressModel.setEditMenuOpened(false);
                // Unlike branch 0 of the other address listeners, this closes the dialog directly
                // and sends no back-stack result.
                fragment.closeDialog();
            }
            else -> {
                val function = this.receiver as Function1<Any?, Any?>;
                val category = this.viewType as CategoryUiModel;
                function.invoke(category);
            }
        }
    }
}
