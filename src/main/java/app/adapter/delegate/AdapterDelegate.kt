package app.adapter.delegate

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView
import app.ui.stub.ViewTypes

/**
 * One row kind of a delegating adapter. [T] is what the adapter hands over: the whole item list
 * (list adapters) or the single item (paging adapters). By default a delegate takes the rows whose
 * [ViewTypes.type] equals its [viewType].
 */
abstract class AdapterDelegate<in T>(val viewType: String = "") {

    open fun isForViewType(position: Int, items: T): Boolean {
        val item = if (items is List<*>) items.getOrNull(position) else items
        return item is ViewTypes && item.type == viewType
    }

    abstract fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder

    abstract fun onBindViewHolder(
        items: T,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>
    )

    open fun onViewRecycled(holder: RecyclerView.ViewHolder) {}

    open fun onFailedToRecycleView(holder: RecyclerView.ViewHolder): Boolean = false

    open fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {}

    open fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {}

    protected fun ViewGroup.inflate(@LayoutRes layoutRes: Int): View = inflate(this, layoutRes)

    companion object {
        fun inflate(parent: ViewGroup, @LayoutRes layoutRes: Int): View =
            LayoutInflater.from(parent.context).inflate(layoutRes, parent, false)
    }
}
