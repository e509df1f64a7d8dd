/*
 * Adapter delegate keyed "MENU_CLICKABLE" that inflates item_menu rows and binds a MenuItem to
 * each one: its icon, title, click callback and divider, plus a layout chosen by hasMargins. Rows
 * with margins get a drawable background and side spacing. Other rows span the full width on the
 * plain background colour. Layout params are rebuilt on every bind, and the previous top and
 * bottom margins are kept.
 */
package account.menu.delegate

import app.adapter.delegate.AdapterDelegate
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.viewBinding
import com.renlelio.android.account.R
import com.renlelio.android.account.databinding.ItemMenuBinding
import com.renlelio.android.account.menu.ui.MenuItem
import app.ui.compose2.getColorInt
import app.ui.compose2.getDrawableCompat
import app.ui.compose2.setVisibleIf
import app.ui.stub.ViewTypes

class MenuItemDelegate(
    val onMenuItemClick: (selectedItem: ViewTypes) -> Unit
) : AdapterDelegate<List<Any>>("MENU_CLICKABLE") {

    class MenuItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val binding: ItemMenuBinding by viewBinding(ItemMenuBinding::class.java)
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = AdapterDelegate.inflate(parent, R.layout.item_menu)
        return MenuItemViewHolder(view)
    }

    override fun onBindViewHolder(
        items: List<Any>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>
    ) {
        // The adapter must route only MenuItem positions here; any other element makes the cast
        // throw ClassCastException.
        val item = items[position] as MenuItem
        val viewHolder = holder as MenuItemViewHolder
        with(viewHolder.binding) {

            iconImage.setImageDrawable(viewHolder.itemView.context.getDrawableCompat(item.iconResId))
            titleText.text = item.title

            // A new listener is set on every bind, so a recycled row calls back with the item it
            // shows now.
            root.setOnClickListener {
                onMenuItemClick(item)
            }

            // The divider is shown for the items that ask for one.
            divider.setVisibleIf { item.hasDivider }

            if (item.hasMargins) {
                root.setBackground(
                    root.context.getDrawableCompat(
                        when (item.iconResId) {
                            R.drawable.ic_copy -> R.drawable.ly_menu_item_banner4
                            else -> R.drawable.ly_menu_item_chanel
                        }
                    )

                )
                // The same spacing_s value is used for the left and right margins, and the row
                // height comes from menu_item_height.
                val margins = root.resources.getDimensionPixelOffset(R.dimen.spacing_s)
                root.layoutParams = ConstraintLayout.LayoutParams(
                    ConstraintLayout.LayoutParams.MATCH_PARENT,
                    root.resources.getDimensionPixelOffset(R.dimen.menu_item_height)
                ).apply {
                    setMargins(
                        margins,
                        (root.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0,
                        margins,
                        (root.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin
                            ?: 0
                    )
                }
            } else {
                // Without margins the height comes from spacing_xmd and the side margins are set
                // to 0. This clears any side margins left on a recycled row that last showed a
                // hasMargins item.
                root.setBackgroundColor(root.context.getColorInt(R.color.background))
                root.layoutParams = ConstraintLayout.LayoutParams(
                    ConstraintLayout.LayoutParams.MATCH_PARENT,
                    root.resources.getDimensionPixelOffset(R.dimen.spacing_xmd)
                ).apply {
                    setMargins(
                        0,
                        (root.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0,
                        0,
                        (root.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin
                            ?: 0
                    )
                }
            }
        }
    }
}
