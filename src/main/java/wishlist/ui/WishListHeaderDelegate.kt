/*
 * Binds the header row. The item at the bound position is cast to WishListsHeaderUiModel, and its
 * title is shown in a TextView whose background takes the model's colour. The holder looks up the
 * title view once, when it is created.
 */
package wishlist.ui

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.adapter.delegate.AdapterDelegate
import app.ui.stub.ViewTypes
import app.ui.compose2.getColorInt
import wishlist.WishListsHeaderUiModel

class WishListHeaderDelegate :
    AdapterDelegate<List<ViewTypes>>("WISH_LIST_HEADER") {
    override fun onBindViewHolder(
        items: List<ViewTypes>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>
    ) {
        // The cast holds only while this delegate is asked to bind header models; any other item
        // type here throws ClassCastException.
        val wishList = items[position] as WishListsHeaderUiModel
        val viewHolder = holder as WishListHeaderViewHolder
        viewHolder.titleView.text = wishList.title
        // wishList.color is a colour resource id, resolved to an int colour through the row's
        // context before it is applied.
        viewHolder.titleView.setBackgroundColor(
            viewHolder.itemView.context.getColorInt(
                wishList.color
            )
        )
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return WishListHeaderViewHolder(AdapterDelegate.inflate(parent, R.layout.wishlist_header))
    }

    class WishListHeaderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val titleView: TextView = itemView.findViewById(R.id.header_title)
    }

}
