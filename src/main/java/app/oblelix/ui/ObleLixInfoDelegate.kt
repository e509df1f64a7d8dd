/*
 * Shows an informational message at the top of a list. Which views are visible comes from the
 * messageType fixed at construction, not from the bound item, so every row this delegate binds
 * looks the same. The view binding is built lazily on the holder's item view.
 */
package app.oblelix.ui

import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.adapter.delegate.AdapterDelegate
import app.ui.stub.ViewTypes
import by.kirich1409.viewbindingdelegate.viewBinding
import com.renlelio.android.order.R
import com.renlelio.android.order.databinding.ObleLixTabsHeaderMessageBinding

internal class ObleLixInfoDelegate constructor(private val messageType: Int) :
  AdapterDelegate<List<ViewTypes>>("OBLELIX_INFO_ITEM") {
  // -1 and 0 show only the cannot-see-order message, 1 shows the header title and hint
  override fun onBindViewHolder(
    items: List<ViewTypes>,
    position: Int,
    holder: RecyclerView.ViewHolder,
    payloads: MutableList<Any>
  ) {
    (holder as InfoViewHolder).apply {
      // A value other than -1, 0 or 1 matches no branch. The views then keep whatever text and
      // visibility the layout or an earlier bind of a reused holder left.
      when (messageType) {
        -1 -> {
          binding.ordersHeaderTitle.isVisible = false
          binding.ordersHeaderHint.isVisible = false
          binding.cannotSeeOrderBinding.root.isVisible = true
        }
        // Title and hint texts are filled in here but then hidden, so on screen this case looks
        // the same as -1.
        0 -> {
          binding.ordersHeaderTitle.text = binding.ordersHeaderTitle.resources.getString(
            R.string.fe_kitchen_drawer_success_not_enabled_return_header
          )
          binding.ordersHeaderHint.text = binding.ordersHeaderHint.resources.getString(
            R.string.fe_kitchen_drawer_success_not_enabled_return
          )
          binding.ordersHeaderTitle.isVisible = false
          binding.ordersHeaderHint.isVisible = false
          binding.cannotSeeOrderBinding.root.isVisible = true
        }
        // Each branch sets all three visibilities, so a reused holder cannot keep views shown by a
        // different message type.
        1 -> {
          binding.ordersHeaderTitle.text = binding.ordersHeaderTitle.resources.getString(
            R.string.fe_kitchen_drawer_success_enabled_return_header
          )
          binding.ordersHeaderHint.text = binding.ordersHeaderHint.resources.getString(
            R.string.fe_kitchen_drawer_success_enabled_return
          )
          binding.ordersHeaderTitle.isVisible = true
          binding.ordersHeaderHint.isVisible = true
          binding.cannotSeeOrderBinding.root.isVisible = false
        }
      }
    }
  }

  override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
    InfoViewHolder(
      AdapterDelegate.inflate(parent, R.layout.kitchen_drawer_tabs_header_message)
    )

  class InfoViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    // The binding is only created on first access from itemView, not when the holder is
    // constructed.
    val binding by viewBinding(ObleLixTabsHeaderMessageBinding::class.java)
  }
}
