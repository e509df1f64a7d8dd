/*
 * Shows HelpAndContactOptionsItem rows with the menu_item_list layout. onCreateViewHolder inflates
 * the layout, and its holder looks up the title, row and item_arrow_icon views once. Each bind
 * sets the title text, a click handler that passes the item to onItemClick, a white background,
 * and the visibility of the item_arrow_icon view.
 */
package account.menu.delegate

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.adapter.delegate.AdapterDelegate
import app.ui.compose2.getColorInt
import app.ui.compose2.hide
import app.ui.stub.ViewTypes
import com.renlelio.android.R
import com.renlelio.android.account.menu.ui.HelpAndContactOptionsItem
import com.renlelio.android.ui.views.JLTextView

class HelpAndContactDelegate(
  val onItemClick: (HelpAndContactOptionsItem) -> Unit,
) : AdapterDelegate<List<ViewTypes>>(
  viewType = "HELP_AND_CONTACT_ITEM"
) {

  override fun onBindViewHolder(
    items: List<ViewTypes>,
    position: Int,
    holder: RecyclerView.ViewHolder,
    payloads: MutableList<Any>
  ) {
    (holder as HelpAndContactViewHolder).run {
      val item = items[position] as HelpAndContactOptionsItem

      titleView.text = item.name
      // A row click hands its item to onItemClick.
      rowView.setOnClickListener { onItemClick(item) }
      rowView.setBackgroundColor(rowView.context.getColorInt(R.color.white))

      // Visibility
      val isWebDisabled = !item.url.isNullOrEmpty() && !item.openInWebView
      // The view under item_arrow_icon is hidden when the item has a URL that is not opened in a
      // web view, and shown otherwise.
      if (isWebDisabled) {
        dividerView.hide()
      } else {
        // VISIBLE is set explicitly because a recycled holder may have been hidden by an earlier
        // bind.
        dividerView.visibility = View.VISIBLE
      }
    }
  }

  override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
    HelpAndContactViewHolder(AdapterDelegate.inflate(parent, R.layout.menu_item_list))

  class HelpAndContactViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val titleView: JLTextView = itemView.findViewById(R.id.menu_item_title)
    val rowView: View = itemView.findViewById(R.id.item_row)
    val dividerView: View = itemView.findViewById(R.id.item_arrow_icon)
  }
}
