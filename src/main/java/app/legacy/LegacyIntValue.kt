/*
 * Adapter subclass exposing both DiffListAdapter constructors, taking a diff callback or an Int.
 */
package app.legacy

import app.adapter.DiffListAdapter
import app.adapter.ItemDiffCallback

class LegacyIntValue : DiffListAdapter {
  constructor(diffCallback: ItemDiffCallback) : super(diffCallback)
  constructor(change: Int) : super(change)
}
