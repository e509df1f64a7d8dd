/*
 * Shows an AccountCardsItem row as a grid of account cards whose taps report an AccountMenuItem to
 * onItemClick. isForViewType claims the row, onCreateViewHolder builds a bare AccountGridView, and
 * onBindViewHolder fills the grid through a TabSlotOne provider that holds an
 * AccountCardItemDelegate wired to onItemClick, then sets the grid's margins.
 */
package account.menu.delegate

import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import app.account.tabs.TabSlotOne
import account.views.AccountGridView
import app.adapter.delegate.AdapterDelegate
import app.text.AccountMenuItem
import com.renlelio.android.account.R
import com.renlelio.android.account.menu.ui.AccountCardsItem

internal class AccountCardsDelegate(
    private val onItemClick: (AccountMenuItem) -> Unit
) : AdapterDelegate<List<Any>>("MENU_ACCOUNT_CARDS") {

    /**
     * Indexes items directly, so the adapter must pass a position inside the list.
     */
    override fun isForViewType(position: Int, items: List<Any>): Boolean =
        items[position] is AccountCardsItem

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        // Built in code with no attributes and no style, so the grid has no size or margins until
        // bind sets its layout params.
        val gridItemView = AccountGridView(parent.context, null, 0)
        return AccountCardsViewHolder(gridItemView)
    }

    override fun onBindViewHolder(items: List<Any>, position: Int, holder: RecyclerView.ViewHolder, payloads: MutableList<Any>) {
        val viewHolder = holder as AccountCardsViewHolder
        // A new provider and delegate are built on every bind. The grid always shows the hub's
        // four cards in this order, whatever the AccountCardsItem holds.
        val gridItemsProvider = TabSlotOne(0)
        gridItemsProvider.delegatesManager.addDelegate(AccountCardItemDelegate(onItemClick))
        viewHolder.gridItemView.bindItems(
            gridItemsProvider,
            listOf(AccountMenuItem.ContactDetails, AccountMenuItem.AddressBook, AccountMenuItem.PaymentDetails, AccountMenuItem.ManageAccount)
        )
        // Replaces the layout params on every bind. Inside apply, layoutParams still returns the
        // previous params, so the old top and bottom margins carry over. Left becomes spacing_3
        // and right becomes spacing_2_5. On a first bind with null or non-margin params, top and
        // bottom fall back to 0.
        viewHolder.gridItemView.layoutParams = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        ).apply {
            setMargins(
                viewHolder.gridItemView.resources.getDimensionPixelOffset(R.dimen.spacing_3),
                viewHolder.gridItemView.layoutParams.let { if (it is ViewGroup.MarginLayoutParams) it.topMargin else 0 },
                viewHolder.gridItemView.resources.getDimensionPixelOffset(R.dimen.spacing_2_5),
                viewHolder.gridItemView.layoutParams.let { if (it is ViewGroup.MarginLayoutParams) it.bottomMargin else 0 }
            )
        }
    }

    /**
     * Keeps the grid typed so bind can reach bindItems without casting itemView.
     */
    class AccountCardsViewHolder(val gridItemView: AccountGridView) : RecyclerView.ViewHolder(gridItemView)

}
