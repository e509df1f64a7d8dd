package account.menu.delegate

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.text.AccountMenuItem
import app.adapter.delegate.AdapterDelegate
import by.kirich1409.viewbindingdelegate.viewBinding
import com.renlelio.android.account.R
import com.renlelio.android.account.databinding.ItemAccountCardsBinding

/**
 * Shows one account menu entry as a card with a label and an icon. The whole row is clickable.
 */
class AccountCardsDelegate(private val onItemClick: (AccountMenuItem) -> Unit) :
    AdapterDelegate<AccountMenuItem, AccountCardsDelegate.AccountCardViewHolder>("") {

    override fun bind(
        items: List<AccountMenuItem>,
        position: Int,
        holder: AccountCardViewHolder,
        payloads: MutableList<Any?>
    ) {
        val item = items[position]
        holder.bind(item, onItemClick)
    }


    override fun createViewHolder(parent: ViewGroup): AccountCardViewHolder =
        AccountCardViewHolder(parent.inflate(R.layout.item_account_cards))

    class AccountCardViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        private val binding by viewBinding(ItemAccountCardsBinding::class.java)

        fun bind(menuItem: AccountMenuItem, onItemClick: (AccountMenuItem) -> Unit) {
            with(itemView) {
                binding.cardLabel.setText(menuItem.title)
                binding.cardIcon.setImageResource(menuItem.iconRes)
                // This is set on every bind so a recycled row reports its current menuItem, not
                // the item it showed before.
                setOnClickListener {
                    onItemClick(menuItem)
                }
            }
        }
    }
}
