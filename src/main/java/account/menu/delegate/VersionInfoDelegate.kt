/*
 * Adapter delegate keyed "MENU_VERSION_INFO" that inflates item_version_info rows and writes a
 * VersionInfoItem's versionInfo into the version text. These rows have no click handling.
 */
package account.menu.delegate

import app.adapter.delegate.AdapterDelegate
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.viewBinding
import com.renlelio.android.account.R
import com.renlelio.android.account.databinding.ItemVersionInfoBinding
import com.renlelio.android.account.menu.ui.VersionInfoItem

class VersionInfoDelegate : AdapterDelegate<List<Any>>("MENU_VERSION_INFO") {

    class VersionInfoViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val binding: ItemVersionInfoBinding by viewBinding(ItemVersionInfoBinding::class.java)
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return VersionInfoViewHolder(AdapterDelegate.inflate(parent, R.layout.item_version_info))
    }

    override fun onBindViewHolder(
        items: List<Any>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>
    ) {
        // The element at position must be a VersionInfoItem, or the cast throws. The text is
        // overwritten on each bind, so a recycled row never keeps an older version string.
        val item = items[position] as VersionInfoItem
        (holder as VersionInfoViewHolder).binding.versionText.text = item.versionInfo
    }

}
