/*
 * Binds text rows in a RecyclerView list. The delegate inflates the row layout and hands its
 * optional link formatter and notice callback to each view holder. On bind, it fills the row's
 * text view from a TextItem, reading the formatter and callback back from the holder rather than
 * from the delegate.
 */
package account.menu.delegate

import app.adapter.delegate.AdapterDelegate
import app.ui.stub.ViewTypes
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.listeners.PrivacyLinkFormatter
import by.kirich1409.viewbindingdelegate.viewBinding
import com.renlelio.android.account.R
import com.renlelio.android.account.databinding.ItemAddressTextBinding
import com.renlelio.android.account.menu.ui.TextItem

class AddressTextDelegate(
    val noticeHandler: PrivacyLinkFormatter? = null,
    val onShowNotice: (String) -> Unit = {}
): AdapterDelegate<List<ViewTypes>>("ADDRESS_TEXT_DELEGATE") {

    override fun onBindViewHolder(items: List<ViewTypes>, position: Int, holder: RecyclerView.ViewHolder, payloads: MutableList<Any>) {
        items as List<*>
        holder as AddressTextViewHolder

        // Throws ClassCastException if the element at this position is not a TextItem.
        val item: TextItem = items[position] as TextItem
        holder.binding.textView.apply {
            // A resource id of -1 marks an item with no text, so the view gets an empty string and
            // no resource lookup is made.
            val textId =
                if (item.stringResId == -1) {
                    ""
                } else {
                    holder.itemView.context.getString(item.stringResId)
                }
            text = textId
            setTextAppearance(item.style)
            gravity = item.gravity
            // The link is applied only for privacy-notice items and only when the holder has a
            // formatter. The formatter gets both resource strings, this text view and the holder's
            // callback.
            if (item.isPrivacyNotice) {
                holder.noticeHandler?.applyPrivacyLink(
                    holder.itemView.resources.getString(R.string.address_text_delegate_get_string_2),
                    holder.itemView.resources.getString(R.string.address_text_delegate_get_string),
                    this,
                    holder.onShowNotice
                )
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = AdapterDelegate.inflate(parent, R.layout.item_address_text)
        return AddressTextViewHolder(view, noticeHandler, onShowNotice)
    }

    class AddressTextViewHolder(
                                itemView: View,
                                val noticeHandler: PrivacyLinkFormatter?,
                                val onShowNotice: (String) -> Unit) : RecyclerView.ViewHolder(itemView) {
        val binding: ItemAddressTextBinding by viewBinding()
    }
}
