/*
 * Routes a tap on an address row's icon: in selection mode it passes the address and row view to
 * onSelect, otherwise it passes true and the identifier to onIdentifierClick.
 */
package account.menu.delegate

import android.view.View
import com.renlelio.android.core.models.AddressModel

class AddressClickListener(
    private val selectionMode: Boolean,
    private val onSelect: ((AddressModel, View) -> Unit)?,
    private val address: AddressModel,
    private val holder: AddressItemDelegate.AddressViewHolder,
    private val onIdentifierClick: ((Boolean, String) -> Unit)?
) : View.OnClickListener {

    override fun onClick(v: View) {
        if (selectionMode) {
            onSelect?.invoke(address, holder.itemView)
        } else onIdentifierClick?.invoke(true, address.identifier)
    }
}
