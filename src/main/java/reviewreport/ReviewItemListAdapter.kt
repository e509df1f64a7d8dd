/*
 * Pages review rows through delegates registered with addDelegate, and diffs them with the default
 * callback unless another one is passed in.
 */
package reviewreport

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import app.adapter.delegate.AdapterDelegate
import app.paging.adapter.PagingDelegationAdapter
import app.ui.stub.ViewTypes

class ReviewItemListAdapter(
    diffCallback: DiffUtil.ItemCallback<ViewTypes> = DIFF_CALLBACK
) : PagingDelegationAdapter<ViewTypes, RecyclerView.ViewHolder>(diffCallback) {
    /** Registers a row type of the paged list. */
    fun addDelegate(delegate: AdapterDelegate<ViewTypes>) = apply { delegationManager + delegate }

    companion object {
        val DIFF_CALLBACK = object : DiffUtil.ItemCallback<ViewTypes>() {
            // Rows count as the same item when their adapter ids match. Full equality then decides
            // whether the row must rebind, so ViewTypes equality drives updates.
            override fun areItemsTheSame(oldItem: ViewTypes, newItem: ViewTypes): Boolean =
                oldItem.adapterItemId == newItem.adapterItemId

            override fun areContentsTheSame(oldItem: ViewTypes, newItem: ViewTypes): Boolean =
                oldItem == newItem
        }
    }
}
