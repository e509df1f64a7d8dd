/*
 * A DiffListAdapter for the given layout with no behaviour of its own.
 */
package app.paging.adapter

import androidx.annotation.LayoutRes
import app.adapter.DiffListAdapter

class LoadingDelegationAdapter(@LayoutRes layoutId: Int) : DiffListAdapter(layoutId)
