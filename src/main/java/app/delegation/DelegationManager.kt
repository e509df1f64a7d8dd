/*
 * Routes a RecyclerView adapter's calls to a list of delegates. getItemViewType picks the delegate
 * for a position and returns its index. Later calls read that index back from the holder's
 * itemViewType to reach the same delegate. Adding only appends, so indices that were already
 * handed out stay valid.
 */
package app.delegation

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.adapter.delegate.AdapterDelegate

/**
 * Holds the delegates of one adapter. A delegate's view type is its index, in the order added;
 * the first delegate that takes a position wins.
 */
class DelegationManager<T> {

    private val delegates = mutableListOf<AdapterDelegate<T>>()

    /**
     * Returns this so that adds can be chained. The plus and add functions do the same.
     */
    fun addDelegate(delegate: AdapterDelegate<T>): DelegationManager<T> {
        delegates.add(delegate)
        return this
    }

    operator fun plus(delegate: AdapterDelegate<T>): DelegationManager<T> = addDelegate(delegate)

    fun add(delegate: AdapterDelegate<T>): DelegationManager<T> = addDelegate(delegate)

    /**
     * Delegates are tried in order. For example, with [header, item] where both accept position 0,
     * the result is 0. When no delegate accepts, check throws IllegalStateException.
     */
    fun getItemViewType(position: Int, items: T): Int {
        val viewType = delegates.indexOfFirst { it.isForViewType(position, items) }
        check(viewType >= 0) { "No delegate for position $position" }
        return viewType
    }

    /**
     * viewType must be an index that getItemViewType returned; any other value throws
     * IndexOutOfBoundsException.
     */
    fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        delegates[viewType].onCreateViewHolder(parent)

    /**
     * A null payload list is passed on as a new empty mutable list.
     */
    fun onBindViewHolder(items: T, position: Int, holder: RecyclerView.ViewHolder, payloads: List<Any>?) {
        delegates[holder.itemViewType]
            .onBindViewHolder(items, position, holder, payloads?.toMutableList() ?: mutableListOf())
    }

    /**
     * getOrNull skips the call for an itemViewType outside the list instead of throwing.
     */
    fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        delegates.getOrNull(holder.itemViewType)?.onViewRecycled(holder)
    }

    /**
     * A holder whose type has no delegate answers false.
     */
    fun onFailedToRecycleView(holder: RecyclerView.ViewHolder): Boolean =
        delegates.getOrNull(holder.itemViewType)?.onFailedToRecycleView(holder) ?: false

    fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        delegates.getOrNull(holder.itemViewType)?.onViewAttachedToWindow(holder)
    }

    fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        delegates.getOrNull(holder.itemViewType)?.onViewDetachedFromWindow(holder)
    }
}
