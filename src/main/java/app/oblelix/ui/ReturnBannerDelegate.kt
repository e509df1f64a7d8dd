/*
 * Shows the returns banner row. Its info_kd_button text view calls onReturnBannerTextClick when
 * tapped.
 */
package app.oblelix.ui

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.adapter.delegate.AdapterDelegate
import app.ui.stub.ViewTypes
import com.renlelio.android.order.R
import com.renlelio.android.ui.views.JLTextView

/** The returns banner at the top of the orders: its link opens the returns page. */
internal class ReturnBannerDelegate(
    private val onReturnBannerTextClick: () -> Unit,
) : AdapterDelegate<List<ViewTypes>>("OBLELIX_RETURN_BANNER") {

    /**
     * An anonymous holder caches no views, so each bind looks its button up again.
     */
    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        object : RecyclerView.ViewHolder(AdapterDelegate.inflate(parent, R.layout.item_order_banner)) {}

    override fun onBindViewHolder(
        items: List<ViewTypes>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>
    ) {
        // requireViewById throws if the banner layout lacks info_kd_button.
        holder.itemView.requireViewById<JLTextView>(R.id.info_kd_button).setOnClickListener { onReturnBannerTextClick() }
    }
}
