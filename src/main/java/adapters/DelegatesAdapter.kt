/*
 * Reuses DiffListAdapter unchanged, driven by whichever ItemDiffCallback is passed in.
 */
package adapters

import app.adapter.DiffListAdapter
import app.adapter.ItemDiffCallback

class DelegatesAdapter(diffCallback: ItemDiffCallback) : DiffListAdapter(diffCallback)
