package delegates

import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView
import app.adapter.delegate.AdapterDelegate
import app.ui.stub.ViewTypes

/** The row a list shows in place of its items when there are none: [layoutRes] for the stub of [viewType]. */
class EmptyStoresDelegate(viewType: String, @LayoutRes private val layoutRes: Int) :
    AdapterDelegate<List<ViewTypes>>(viewType) {

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        object : RecyclerView.ViewHolder(inflate(parent, layoutRes)) {}

    override fun onBindViewHolder(items: List<ViewTypes>, position: Int, holder: RecyclerView.ViewHolder, payloads: MutableList<Any>) {
    }
}
