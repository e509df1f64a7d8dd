/*
 * Renders the single sort bar row. Each bind copies the delegate's current sortType into the label
 * and wires the whole bar to onSortClick. Because sortType is a mutable property, a new value
 * appears only once the row is rebound.
 */
package app.oblelix.ui

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.adapter.delegate.AdapterDelegate
import app.ui.stub.ViewTypes
import com.renlelio.android.order.R
import com.renlelio.android.order.databinding.SortOrdersBarBinding

/** The bar above the orders that shows the current sort; a tap on it asks for another. */
class ObleLixSortDelegate(
    var sortType: String,
    private val onSortClick: View.OnClickListener,
) : AdapterDelegate<List<ViewTypes>>("OBLELIX_SORT_ITEM") {

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        SortViewHolder(SortOrdersBarBinding.bind(AdapterDelegate.inflate(parent, R.layout.sort_orders_bar)))

    override fun onBindViewHolder(
        items: List<ViewTypes>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>
    ) {
        with((holder as SortViewHolder).binding) {
            sortLabel.text = sortType
            root.setOnClickListener(onSortClick)
        }
    }

    /**
     * Holds the binding so each bind skips the view lookups.
     */
    class SortViewHolder(val binding: SortOrdersBarBinding) : RecyclerView.ViewHolder(binding.root)
}
