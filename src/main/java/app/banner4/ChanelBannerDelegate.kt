/*
 * Renders a fixed banner row from item_chanel that carries no model data; binding only wires a tap
 * on its root container to chanelClickListener.
 */
package app.banner4

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.delegates.ViewTypeDelegateAdapter
import app.ui.stub.ViewTypes

class ChanelBannerDelegate(
    val chanelClickListener: () -> Unit
) : ViewTypeDelegateAdapter("CHANEL_BANNER") {

    class ChanelBannerViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val container: View = itemView.findViewById(R.id.chanel_banner_root)
    }

    /**
     * Matches any item whose type equals viewType; the item's other fields are never read by this
     * delegate.
     */
    override fun isForViewType(position: Int, item: ViewTypes): Boolean {
        return item.type == viewType
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_chanel, parent, false)
        return ChanelBannerViewHolder(view)
    }

    override fun onBindViewHolder(
        items: ViewTypes,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>
    ) {
        val vh = holder as ChanelBannerViewHolder
        // This is set on every bind and replaces whatever listener a recycled holder had.
        vh.container.setOnClickListener { chanelClickListener() }
    }
}
