package com.renlelio.android.wishlist_basket_common.presentation.wl_alert

import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.recyclerview.widget.RecyclerView
import com.renlelio.android.wishlist_basket_common.R
import com.renlelio.android.wishlist_basket_common.domain.model.WLSelectionItem
import app.adapter.delegate.AdapterDelegate
import app.ui.stub.ViewTypes

/**
 * Delegate for check box item in the alert
 * Description: To add the checkbox in the alertdialog for wishlists
 *
 * @property listener    Click listener for an wishlist
 */
class WishlistCheckBoxDelegate(
    val listener: (WLSelectionItem) -> Unit
) : AdapterDelegate<List<ViewTypes>>("WISH_LIST_CHECK_BOX_DELEGATE") {

    /**
     * Creates the WishlistCheckBoxViewHolder
     * @param parent: Parent view group to inflate
     * @return RecyclerView.ViewHolder : WishlistCheckBoxViewHolder
     */

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return WishlistCheckBoxViewHolder(AdapterDelegate.inflate(parent, R.layout.alert_checkbox_listitem))
    }

    /**
     * Binds the check box to UI and the respective values
     * @param items: list of items
     * @param position: position in the list
     * @param viewHolder: The WishlistCheckBoxViewHolder
     */
    override fun onBindViewHolder(
        items: List<ViewTypes>,
        position: Int,
        viewHolder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>
    ) {
        // Both casts throw ClassCastException unless the adapter passes this holder and a List
        // holding a WLSelectionItem at this position.
        val binder = viewHolder as WishlistCheckBoxViewHolder
        val viewItem = items[position] as WLSelectionItem
        // The listener is reset on every bind, so a recycled row reports the item it currently
        // shows, whatever its state.
        binder.itemView.setOnClickListener { listener(viewItem) }

        val state = viewItem.state
        // At a count of 200 the message is shown without the count
        when {
            // At the maximum only the name is formatted, and the row is disabled. Below 200 it
            // falls to the last branch with the count.
            state == WLSelectionItem.State.CAN_BE_ADDED && viewItem.selectedCount == 200 -> {
                val text = binder.itemView.resources.getString(R.string.can_be_added_max_items, viewItem.wlName)
                binder.setAlertState(R.drawable.iconasterisk, text, false)
            }
            state != WLSelectionItem.State.CAN_BE_ADDED && state != WLSelectionItem.State.NO_LISTS -> when {
                // A full list that already contains the item keeps its row enabled, unlike the
                // CAN_BE_ADDED maximum above.
                state == WLSelectionItem.State.CONTAINS && viewItem.selectedCount == 200 -> {
                    val text = binder.itemView.resources.getString(R.string.exists_max_items, viewItem.wlName)
                    binder.setAlertState(R.drawable.icontick, text, true)
                }
                // This must stay after the count check, or CONTAINS at 200 would show the count
                // message.
                state == WLSelectionItem.State.CONTAINS ||
                    state == WLSelectionItem.State.NO_LISTS_CONTAINS -> setValues(
                    binder,
                    viewItem,
                    R.string.exists_one_or_more,
                    R.drawable.icontick,
                    true
                )
                else -> {}
            }
            else -> setValues(
                binder, viewItem, R.string.not_enabled_count,
                R.drawable.iconasterisk, true
            )
        }
    }

    /**
     * Sets the alert
     * @param binder : View Holder of CheckBoxList
     * @param viewItem : items to be displayed in the row
     * @param resId :id of the text
     * @param drawable : drawable icon
     * @param enabled : To make it non clickable or clickable
     */
    private fun setValues(
        binder: WishlistCheckBoxViewHolder,
        viewItem: WLSelectionItem,
        @StringRes resId: Int,
        @DrawableRes drawable: Int,
        enabled: Boolean
    ) {
        // The name and count are passed in that order, so the string's placeholders must match.
        // For example, "Gifts" with 3 formats with ("Gifts", "3").
        val text = binder.itemView.resources.getString(
            resId,
            viewItem.wlName,
            viewItem.selectedCount.toString()
        )
        binder.setAlertState(drawable, text, enabled)
    }
}
