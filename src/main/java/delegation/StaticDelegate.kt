package delegation

import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView
import app.adapter.delegate.AdapterDelegate
import app.ui.stub.ViewTypes

/** A list row that only shows [layoutId]: it binds nothing, for items of type [itemId]. */
class StaticDelegate(
    itemId: String,
    @LayoutRes private val layoutId: Int
) : AdapterDelegate<List<ViewTypes>>(itemId) {

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        object : RecyclerView.ViewHolder(inflate(parent, layoutId)) {}

    override fun onBindViewHolder(
        items: List<ViewTypes>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>
    ) = Unit
}
