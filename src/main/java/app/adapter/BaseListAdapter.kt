/*
 * Hands every RecyclerView adapter callback for the list in items to a DelegationManager, which
 * picks view types, creates and binds holders and receives view lifecycle events. Delegates are
 * added with += and items must be set before type or bind calls, which read it directly, while the
 * item count treats unset items as empty.
 */
package app.adapter

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import app.adapter.delegate.AdapterDelegate
import app.delegation.DelegationManager

abstract class BaseListAdapter<T : List<*>> : RecyclerView.Adapter<RecyclerView.ViewHolder> {
    constructor(initialCapacity: Int) {
    }

    lateinit var items: T

    val delegationManager = DelegationManager<T>()

    /** The name most screens give [delegationManager]. */
    val delegatesManager: DelegationManager<T>
        get() = delegationManager

    operator fun plusAssign(delegate: AdapterDelegate<T>) {
        delegationManager.addDelegate(delegate)
    }

    /**
     * Returns the items, or null when none have been set yet.
     */
    fun itemsOrNull(): T? {
        // Checks lateinit initialization so callers can read the list without risking an
        // UninitializedPropertyAccessException.
        return if (::items.isInitialized) items else null
    }

    override fun getItemCount(): Int {
        val list = itemsOrNull()
        return if (list != null) list.size else 0
    }

    final override fun getItemViewType(position: Int): Int {
         // Reads items directly, so this throws if items was never set.
         return delegationManager.getItemViewType(position, items)
    }

    final override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return delegationManager.onCreateViewHolder(parent, viewType)
    }

    final override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Null payloads mean a full bind, not a partial update.
        delegationManager.onBindViewHolder(items, position, holder, null)
    }

    final override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        delegationManager.onBindViewHolder(items, position, holder, payloads)
    }

    final override fun onFailedToRecycleView(holder: RecyclerView.ViewHolder): Boolean {
        delegationManager.onFailedToRecycleView(holder)
        // Always reports false, so RecyclerView discards a holder that failed to recycle instead
        // of reusing it.
        return false
    }

    final override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        delegationManager.onViewAttachedToWindow(holder)
    }

    final override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        delegationManager.onViewDetachedFromWindow(holder)
    }

    final override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        delegationManager.onViewRecycled(holder)
     }
}
