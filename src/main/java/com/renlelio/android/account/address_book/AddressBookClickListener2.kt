/*
 * Dispatches a click to one of four actions by classId, using an untyped receiver and item. Branch
 * 0 pops the address menu with a "delete" key. Branch 1 passes an address suggestion to a
 * callback. Branch 2 sends a "notify me" event from a product list row. Any other id reports an
 * image holder's adapter position. Each branch casts both fields to its own types, so a mismatch
 * throws.
 */
package com.renlelio.android.account.address_book

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import banners.ImageAdapter
import com.renlelio.android.core.base.dialogs.BaseDialogFragment
import com.renlelio.android.core.models.AddressModel
import com.renlelio.android.plp.delegate.PlpProductDelegate
import app.plp.model.ProductItemModel
import app.text.AddressSuggestionItem

/** Shared click handler; [classId] selects the branch. */
class AddressBookClickListener2(
    @JvmField val classId: Int,
    @JvmField val receiver: Any?,
    @JvmField val item: Any?
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (this.classId) {
            0 -> {
                val fragment: BaseDialogFragment = this.receiver as AddressMenuDialogFragment;
                val addressModel = this.item as AddressModel;
                addressModel.setEditMenuOpened(false);
                val backStackResultArgs = AddressMenuDialogFragment.AddressMenuArgs(
                    addressModel,
                    "delete_address_book"
                );
                fragment.navigator.popBackStackWithResult(backStackResultArgs);
            }
            1 -> {
                val function = this.receiver as Function1<Any?, Any?>;
                // Both casts are to non-null types, so a null callback or item throws rather than
                // being skipped.
                val addressSuggestionItem = this.item as AddressSuggestionItem;
                function.invoke(addressSuggestionItem);
            }
            2 -> {
                val holder = this.receiver as PlpProductDelegate.ProductViewHolder;
                val product = this.item as ProductItemModel;
                // Sends the product together with holder.layoutPosition, which is the row's index
                // in the latest completed layout.
                holder.onNotifyMeClickListener.invoke(product, holder.layoutPosition);
            }
            else -> {
                val function = this.receiver as Function1<Any?, Any?>;
                val holder: RecyclerView.ViewHolder = this.item as ImageAdapter.ImageViewHolder;
                // Sends an Int position rather than the holder; bindingAdapterPosition is
                // RecyclerView.NO_POSITION (-1) when the holder is not bound to an adapter.
                function.invoke(holder.bindingAdapterPosition);
            }
        }
    }
}
