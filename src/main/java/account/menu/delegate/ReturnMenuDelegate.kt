/*
 * Binds a ReturnItem menu row in a RecyclerView. The item supplies the icon and title, and the
 * divider is hidden. One dimension sets both equal start and end margins and matching horizontal
 * padding, and the row gets a ripple background. Clicks pass the bound item to onMenuItemClick.
 */
package account.menu.delegate

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.adapter.delegate.AdapterDelegate
import app.ui.compose2.getDrawableCompat
import app.ui.compose2.hide
import app.ui.stub.ViewTypes
import by.kirich1409.viewbindingdelegate.viewBinding
import com.renlelio.android.account.R
import com.renlelio.android.account.databinding.ItemMenuBinding
import com.renlelio.android.account.menu.ui.ReturnItem

internal class ReturnMenuDelegate(
    private val onMenuItemClick: (ViewTypes) -> Unit
) : AdapterDelegate<List<ViewTypes>>("MENU_ITEM_RETURN") {

    override fun onBindViewHolder(items: List<ViewTypes>, position: Int, holder: RecyclerView.ViewHolder, payloads: MutableList<Any>) {
        (holder as ReturnMenuViewHolder).apply {
            // Expects the item at position to be a ReturnItem; any other type makes the cast
            // throw.
            val item = items[position] as ReturnItem
            val ctx = itemView.context

            // A click hands this ReturnItem to onMenuItemClick.
            itemView.setOnClickListener { onMenuItemClick(item) }

            binding.apply {
                iconImage.setImageDrawable(ctx.getDrawableCompat(item.iconResId))
                titleText.text = item.title
                divider.hide()

                val horizontalMargin = itemView.resources.getDimensionPixelOffset(R.dimen.size_layout_padding_medium)
                root.apply {
                    // The cast needs the root's parent to provide margin-capable params. Assigning
                    // layoutParams back below applies the changed margins.
                    val params = layoutParams as ViewGroup.MarginLayoutParams // Cast to MarginLayoutParams
                    params.marginStart = horizontalMargin
                    params.marginEnd = horizontalMargin
                    layoutParams = params

                    // Margin outside plus the same padding inside places the content twice the
                    // dimension away from each side of the parent.
                    setPadding(horizontalMargin, 0, horizontalMargin, 0)

                    background = ctx.getDrawableCompat(R.drawable.ripple_item)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup) =
        ReturnMenuViewHolder(AdapterDelegate.inflate(parent, R.layout.item_menu))

    class ReturnMenuViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val binding by viewBinding(ItemMenuBinding::class.java)
    }

}
