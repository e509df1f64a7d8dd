/*
 * Renders SizeHeaderModel entries of the size cell list as header rows that show only the model's
 * title. isForViewType claims the positions and onCreateViewHolder inflates the header layout.
 * onBindViewHolder writes the title into the holder's text view, ignoring payloads, so every bind
 * sets the full title.
 */
package product.sizes

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.adapter.delegate.AdapterDelegate
import com.renlelio.android.product_common.models.CellItemModel
import com.renlelio.android.product_common.models.SizeHeaderModel

/**
 * Display the header title
 */
class SizeHeaderAdapterDelegate : AdapterDelegate<List<CellItemModel?>>() {
    class SizeHeaderViewHolder internal constructor(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val titleView : TextView = itemView.findViewById(R.id.title)
    }

    override fun isForViewType(position: Int, item: List<CellItemModel?>): Boolean = item[position] is SizeHeaderModel

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val inflatedView = LayoutInflater.from(parent.context).inflate(R.layout.list_item_product_size_header, parent, false)
        return SizeHeaderViewHolder(inflatedView)
    }


    /**
     * Both casts rely on isForViewType having matched this position; any other cell type here
     * would throw ClassCastException.
     */
    override fun onBindViewHolder(items: List<CellItemModel?>, position: Int, holder: RecyclerView.ViewHolder, payloads: MutableList<Any>) {
        val headerHolder = holder as SizeHeaderViewHolder
        val model = items[position] as SizeHeaderModel
        headerHolder.titleView.text = model.title
    }

}
