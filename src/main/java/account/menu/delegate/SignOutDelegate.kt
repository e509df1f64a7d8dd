/*
 * Adapter delegate keyed "MENU_ITEM_SIGN_OUT" that inflates item_sign_out rows and wires each
 * sign-out button to a callback with that row's SignOutItem. Only the button gets a listener, so
 * taps on the rest of the row do nothing.
 */
package account.menu.delegate

import app.adapter.delegate.AdapterDelegate
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.viewBinding
import com.renlelio.android.account.R
import com.renlelio.android.account.databinding.ItemSignOutBinding
import com.renlelio.android.account.menu.ui.SignOutItem
import app.ui.stub.ViewTypes

class SignOutDelegate(
    val signOutClickListener: (selectedItem: ViewTypes) -> Unit
) : AdapterDelegate<List<Any>>("MENU_ITEM_SIGN_OUT") {

    class SignOutViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val binding: ItemSignOutBinding by viewBinding(ItemSignOutBinding::class.java)
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = AdapterDelegate.inflate(parent, R.layout.item_sign_out)
        return SignOutViewHolder(view)
    }

    override fun onBindViewHolder(
        items: List<Any>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>
    ) {
        // The element at position must be a SignOutItem. The listener is replaced on every bind,
        // so it always carries the item now at this position.
        val item = items[position] as SignOutItem
        with(holder as SignOutViewHolder) {
            binding.signOutButton.setOnClickListener { signOutClickListener(item) }
        }
    }
}
