package app.adapter

import androidx.recyclerview.widget.DiffUtil

import app.ui.stub.ViewTypes

/**
 *
 * A diffCallback that holds oldList and newList. This implementation uses
 * adapterItemId to determine if the item is the new one or not.
 * Override this class if further investigation are needed
 *
 */
open class ItemDiffCallback : DiffUtil.Callback() {
    /**
     * Both lists must be assigned before DiffUtil calls this callback. Reading one earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var oldList: List<ViewTypes>
    lateinit var newList: List<ViewTypes>

    final override fun getNewListSize(): Int {
        return newList.size
    }

    final override fun getOldListSize(): Int {
        return oldList.size
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): kotlin.Boolean {
        // Uses the items' equals, so the item classes decide what counts as a content change.
        return oldList[oldItemPosition] == newList[newItemPosition]
    }

    /**
     * Identity is the adapterItemId alone.
     */
    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): kotlin.Boolean {
        val oldId: String = oldList[oldItemPosition].adapterItemId
        val newId: String = newList[newItemPosition].adapterItemId

        return oldId == newId
    }
}
