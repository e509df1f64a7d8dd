/*
 * Renders account menu cards in a RecyclerView. The delegate casts the item at the bound position
 * to AccountMenuItem and passes it, with the click callback given at construction, to
 * AccountCardViewHolder. The holder fills the label and icon through view binding and reports taps
 * on the whole row.
 */
package account.menu.delegate

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.text.AccountMenuItem
import app.ui.stub.ViewTypes
import app.adapter.delegate.AdapterDelegate
import by.kirich1409.viewbindingdelegate.viewBinding
import com.renlelio.android.account.R
import com.renlelio.android.account.databinding.ItemAccountCardsBinding

class AccountCardItemDelegate(private val onItemClick: (AccountMenuItem) -> Unit) :
    AdapterDelegate<List<ViewTypes>>("ACCOUNT_CARD") {

    override fun onBindViewHolder(
        items: List<ViewTypes>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>
    ) {
        // The cast throws ClassCastException if this delegate is ever asked to bind an item of
        // another type.
        val item = items[position] as AccountMenuItem
        (holder as AccountCardViewHolder).bind(item, onItemClick)
    }


    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        AccountCardViewHolder(parent.inflate(R.layout.item_account_cards))

    class AccountCardViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        private val binding by viewBinding(ItemAccountCardsBinding::class.java)

        fun bind(menuItem: AccountMenuItem, onItemClick: (AccountMenuItem) -> Unit) {
            with(itemView) {
                binding.cardLabel.setText(menuItem.title)
                binding.cardIcon.setImageResource(menuItem.iconRes)
                // Each bind replaces the row's listener, so a recycled holder reports its current
                // item, not an earlier one.
                setOnClickListener {
                    onItemClick(menuItem)
                }
            }
        }
    }
}
