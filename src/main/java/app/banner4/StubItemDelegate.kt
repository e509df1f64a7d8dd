/*
 * Adapter delegate for items typed "STUB_ITEM". It inflates a fixed placeholder layout and binds
 * no data, so each stub row looks the same.
 */
package app.banner4

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.stub.ViewTypes
import product.gallery.TypedItem

class StubItemDelegate : TypedItem<ViewTypes>(type = "STUB_ITEM") {

    /**
     * Matches by type string only. The item's concrete class is never checked.
     */
    override fun isForViewType(position: Int, item: ViewTypes): Boolean {

        return item.type == this.type
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {

        val view =
            LayoutInflater.from(parent.context)
                .inflate(R.layout.stub_list_item, parent, false)
        return StubViewHolder(view)
    }

    /**
     * There is nothing to bind, so the inflated layout shows as it is.
     */
    override fun onBindViewHolder(
        items: ViewTypes,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>
    ) {

    }


    /**
     * Holds no view references, because nothing is bound.
     */
    class StubViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {


    }

}
