package app.adapter

import androidx.recyclerview.widget.AdapterListUpdateCallback
import androidx.recyclerview.widget.DiffUtil

import app.ui.stub.ViewTypes

/**
 * An adapter that can handle list item changes using DiffUtil
 */
open class DiffListAdapter : BaseListAdapter<List<ViewTypes>> {

    /**
     * One callback instance is reused, and each update overwrites its lists. Updates must
     * therefore not overlap.
     */
    val diffCallback : ItemDiffCallback

    /**
     * Instantiates a new diff list adapter.
     */
    constructor() : this(0)

    /**
     * Instantiates a new diff list adapter.
     */
    constructor(initialCapacity: Int) : this(ItemDiffCallback())

    /**
     * Instantiates a new diff list adapter with the given diff callback.
     *
     * @param diffUtils the diff callback
     */
    constructor(diffUtils: ItemDiffCallback) : super(0) {
        diffCallback = diffUtils
    }

    /**
     * Method responsible to update the list items
     *
     * @param newItems list of items
     */
    fun updateItems(newItems: List<ViewTypes>) {
        val prevItems: List<ViewTypes>? = itemsOrNull()
        diffCallback.newList = newItems

        if (prevItems == null) {
            // On the first update no items exist, so diffing against an empty list dispatches
            // every new item as an insert.
            diffCallback.oldList = emptyList()
        } else {
            diffCallback.oldList = prevItems
        }
        // Move detection is off, so a reordered item shows up as a remove plus an insert.
        val diffResult: DiffUtil.DiffResult = DiffUtil.calculateDiff(diffCallback, false)
        // Items must be replaced before dispatching. RecyclerView reacts to the notifications by
        // reading the new size and contents.
        items = newItems
        diffResult.dispatchUpdatesTo(AdapterListUpdateCallback(this))
    }
}
