/*
 * Shows the view-more row with the compose_view_more_item_list layout. Each bind tints the arrow
 * icon with the secondary text color and gives both the whole row and the button a click handler
 * that calls onViewMoreClicked. If that callback is null, clicks do nothing.
 */
package account.menu.delegate

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.adapter.delegate.AdapterDelegate
import androidx.appcompat.content.res.AppCompatResources
import app.ui.stub.ViewTypes
import com.renlelio.android.R
import com.renlelio.android.ui.views.joyfully_bold.JLButton

class ViewMoreDelegate(val onViewMoreClicked: (() -> Unit)?) :
  AdapterDelegate<List<ViewTypes>>("FIRST_TO_BUY_VIEW_MORE") {

  override fun onBindViewHolder(
    items: List<ViewTypes>,
    position: Int,
    holder: RecyclerView.ViewHolder,
    payloads: MutableList<Any>
  ) {
    (holder as ViewMoreViewHolder).run {
      // The color state list is read from resources on every bind, so it follows the current
      // context's configuration.
      val iconTint = AppCompatResources.getColorStateList(itemView.context, R.color.commerce_text_secondary_style)
      arrowIcon.imageTintList = iconTint
      // The row and the button both call the same optional callback, so a click on either one
      // behaves the same.
      itemView.setOnClickListener { onViewMoreClicked?.invoke() }
      viewMoreButton.setOnClickListener { onViewMoreClicked?.invoke() }
    }
  }

  override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
    ViewMoreViewHolder(AdapterDelegate.inflate(parent, R.layout.compose_view_more_item_list))

  class ViewMoreViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    // Both views are looked up once when the holder is created, so binds do not repeat
    // findViewById.
    val arrowIcon: ImageView = itemView.findViewById(R.id.item_arrow_icon)
    val viewMoreButton: JLButton = itemView.findViewById(R.id.view_more_button)
  }
}
