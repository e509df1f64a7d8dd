/*
 * Adapter delegate keyed "MENU_SECTION" that inflates item_menu_section rows and puts a
 * SectionItem's title in them. These rows have no click handling.
 */
package account.menu.delegate

import app.adapter.delegate.AdapterDelegate
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.viewBinding
import com.renlelio.android.account.R
import com.renlelio.android.account.databinding.ItemMenuSectionBinding
import com.renlelio.android.account.menu.ui.SectionItem

class MenuSectionDelegate : AdapterDelegate<List<Any>>("MENU_SECTION") {

    class MenuSectionViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val binding: ItemMenuSectionBinding by viewBinding(ItemMenuSectionBinding::class.java)
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return MenuSectionViewHolder(AdapterDelegate.inflate(parent, R.layout.item_menu_section))
    }

    override fun onBindViewHolder(
        items: List<Any>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>
    ) {
        // The element at position must be a SectionItem, or the cast throws. Only the title text
        // is written, so any other state on a recycled row stays as it was.
        val item = items[position] as SectionItem

        (holder as MenuSectionViewHolder).binding.titleText.text = item.title
    }
}
