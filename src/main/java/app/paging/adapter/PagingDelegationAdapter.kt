/*
 * Routes each PagingDataAdapter callback to a DelegationManager, so subclasses supply per-type
 * delegates instead of overriding these methods, which are all final. Null items, which paging
 * yields for placeholders, get view type 0 and are not bound.
 */
package app.paging.adapter

import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.delegation.DelegationManager

/**
 * Generic paging adapter using a delegation format.
 *
 * @param diffCallback the diff item callback
 *
 * @param T input object type
 * @param VH a subtype of [RecyclerView.ViewHolder]
 */
abstract class PagingDelegationAdapter<T : Any, VH : RecyclerView.ViewHolder>(
        diffCallback: DiffUtil.ItemCallback<T>)
  : PagingDataAdapter<T, VH>(diffCallback) {

  /**
   * Subclasses register their delegates here; every view type, holder creation, bind and lifecycle
   * call is forwarded to it.
   */
  protected val delegationManager = DelegationManager<T>()

  final override fun getItemViewType(position: Int): Int {
    return getItem(position)
      ?.let { delegationManager.getItemViewType(position, it) }
      ?: 0
  }

  final override fun onBindViewHolder(holder: VH, position: Int) {
    getItem(position)?.let {
      // Passes an empty payload list, so a full bind and a payload bind both go through the same
      // manager call.
      delegationManager.onBindViewHolder(it, position, holder, emptyList())
    }
  }

  final override fun onBindViewHolder(holder: VH, position: Int, payloads: MutableList<Any>) {
    getItem(position)?.let {
      delegationManager.onBindViewHolder(it, position, holder, payloads)
    }
  }

  final override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
    // The cast is unchecked: if the delegate for viewType returns a holder that is not a VH, the
    // failure surfaces later where VH is used, not here.
    @Suppress("UNCHECKED_CAST")
    return delegationManager.onCreateViewHolder(parent, viewType) as VH
  }

  final override fun onFailedToRecycleView(holder: VH): Boolean {
    delegationManager.onFailedToRecycleView(holder)
    // Returning false tells RecyclerView not to reuse a holder stuck in a transient state; the
    // manager is only notified.
    return false
  }

  final override fun onViewAttachedToWindow(holder: VH) {
    delegationManager.onViewAttachedToWindow(holder)
  }

  final override fun onViewDetachedFromWindow(holder: VH) {
    delegationManager.onViewDetachedFromWindow(holder)
  }

  final override fun onViewRecycled(holder: VH) {
    delegationManager.onViewRecycled(holder)
  }
}
