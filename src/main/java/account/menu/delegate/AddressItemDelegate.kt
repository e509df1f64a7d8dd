/*
 * Binds AddressModel items into address book rows that work in one of two modes set by
 * isSelectable. In selection mode rows show contact and default badges and a check icon, and an
 * address with an empty identifier and first name becomes an "add new" row. Outside selection mode
 * rows show a radio button and an edit icon instead. Taps on the icon go through
 * AddressClickListener, which picks the callback by mode, while radio taps go straight to
 * onRadioSelect.
 */
package account.menu.delegate

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RadioButton
import androidx.recyclerview.widget.RecyclerView
import app.listeners.PrivacyLinkFormatter
import app.ui.compose2.getColorInt
import app.ui.compose2.getDrawableCompat
import app.adapter.delegate.AdapterDelegate
import app.ui.stub.ViewTypes
import com.renlelio.android.account.R
import com.renlelio.android.core.models.AddressModel
import com.renlelio.android.ui.views.JLTextView

class AddressItemDelegate(
    private val onIdentifierClick: ((Boolean, String) -> Unit)? = null,
    private val onRadioSelect: ((AddressModel) -> Unit)? = null,
    private val onAddressClick: ((AddressModel, View) -> Unit)? = null,
    private val isSelectable: Boolean = false,
    private val addressUtil: PrivacyLinkFormatter
) : AdapterDelegate<List<ViewTypes>>("ADDRESS_ITEM_DELEGATE") {

    override fun onBindViewHolder(
        items: List<ViewTypes>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>
    ) {
        val address = items[position] as AddressModel
        with(holder as AddressViewHolder) {
            // In selection mode an address without identifier and first name is the "add new" row
            val addressEmpty =
                isSelectable && (address.identifier.isEmpty() && address.firstName.isEmpty())
            // For example, with isSelectable false, an address with an empty identifier and first
            // name still takes the else branch and is drawn as a normal row with empty fields.
            if (addressEmpty) {
                addressContent.visibility = View.GONE
                addNewAddressText.visibility = View.VISIBLE
                // The foreground is cleared here and set again in the other branch because holders
                // are recycled; without this, an add-new row could keep the ripple of an earlier
                // address row.
                itemView.apply {
                    setBackgroundColor(context.getColorInt(R.color.white))
                    foreground = null
                }
            } else {
                addressContent.visibility = View.VISIBLE
                addNewAddressText.visibility = View.GONE
                itemView.foreground =
                    itemView.context.getDrawableCompat(R.drawable.shape_ripple_card_effect)
                titleText.text = PrivacyLinkFormatter.run { address.formatFullName() }
                addressText.text = PrivacyLinkFormatter.run { address.formatAddress() }
                mobileText.text = address.mobileNumber
                // The tag carries the identifier, so identifier 42 gives "testTag-firstName 42".
                editIcon.tag = "testTag-firstName ${address.identifier}"

                val radioSelect = address.selected
                selectRadio.isChecked = radioSelect
                // The radio shows only outside selection mode, the reverse of the two badges
                // below.
                selectRadio.visibility = if (!isSelectable) View.VISIBLE else View.GONE
                selectRadio.setOnClickListener {
                    onRadioSelect?.invoke(address)
                }

                contactIcon.visibility = if (isSelectable && address.isContact) View.VISIBLE else View.GONE
                defaultIcon.visibility = if (isSelectable && address.isDefaultDelivery) View.VISIBLE else View.GONE
                editIcon.setImageResource(if (isSelectable) R.drawable.ic_ac_check else R.drawable.ic_ac_edit)
                // A new listener is built on every bind so that it captures this row's address and
                // holder, and the holder supplies the itemView passed to onAddressClick.
                editIcon.setOnClickListener(
                    AddressClickListener(
                        isSelectable,
                        onAddressClick,
                        address,
                        holder,
                        onIdentifierClick
                    )
                )
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup): AddressViewHolder {
        return AddressViewHolder(parent.inflate(R.layout.item_account_address_book))
    }

    class AddressViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * requireViewById throws if the inflated layout lacks the id, so a layout missing any of
         * these views fails when the holder is created rather than at bind time.
         */
        val titleText: JLTextView = itemView.requireViewById(R.id.manageAddresses)
        val addressText: JLTextView = itemView.requireViewById(R.id.addressTextView)
        val mobileText: JLTextView = itemView.requireViewById(R.id.mobileTextView)
        val editIcon: ImageView = itemView.requireViewById(R.id.icon)
        val selectRadio: RadioButton = itemView.requireViewById(R.id.selectRadio)
        val contactIcon: ImageView = itemView.requireViewById(R.id.contactIcon)
        val defaultIcon: ImageView = itemView.requireViewById(R.id.defaultIcon)
        val addressContent: View = itemView.requireViewById(R.id.addressContent)
        val addNewAddressText: JLTextView = itemView.requireViewById(R.id.addNewAddressText)
    }
}
