/*
 * A diff-based list adapter that hands its item layout id straight to DiffListAdapter.
 */
package app.account.tabs

import app.adapter.DiffListAdapter

class TabSlotOne(itemLayoutId: Int) : DiffListAdapter(itemLayoutId)
