package com.renlelio.android.ui.model.instore.selection

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.renlelio.android.R

/**
 * The types of item shown for in store selection
 */
enum class EvreVexItemType {

    /**
     * The item for initiating the process of selecting a new store.
     */
    SELECT_STORE,

    /**
     * The item for displaying the details of the selected store.
     */
    STORE_DETAILS,

    /**
     * The item that shows the departments which are available at the currently selected store.
     */
    DEPARTMENT_LIST,

    /**
     * The item that allows user to change store
     */
    CHANGE_STORE;

    /**
     * The when has no else branch, so a new constant will not compile until it is given an icon
     * here and a description below.
     */
    @DrawableRes
    fun drawableRes(): Int =
        when (this) {
            SELECT_STORE -> R.drawable.ic_location_dot
            STORE_DETAILS -> R.drawable.ic_location_dot_cancel
            DEPARTMENT_LIST -> R.drawable.ic_action_send
            CHANGE_STORE -> R.drawable.ic_location_dot
        }

    @StringRes
    fun descriptionRes(): Int =
        when (this) {
            SELECT_STORE -> R.string.title_select_a_store_near_you
            STORE_DETAILS -> R.string.content_description_select_a_store
            CHANGE_STORE -> R.string.title_change_store
            // The branch order differs from the declaration order, but matching is by value, so
            // the order here has no effect.
            DEPARTMENT_LIST -> R.string.in_store_department_list_header
        }
}
