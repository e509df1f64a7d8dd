package com.renlelio.android.wishlist_basket_common.presentation.wl_alert

import android.view.View
import android.widget.ImageView
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.renlelio.android.ui.views.JLTextView
import com.renlelio.android.wishlist_basket_common.R

/**
 * View Holder class for the CheckBoxListItem
 * Description: To add the checkbox in the alertdialog for wishlists
 * @param itemView: View of the row
 *
 */
internal class WishlistCheckBoxViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    /**
     * Sets the alert
     * @param resID : resId of the drawable
     * @param text : text to be displayed
     * @param enabled : To make it non clickable or clickable
     */
    fun setAlertState(@DrawableRes resID: Int, text: String, enabled: Boolean) {
        // Views are looked up on every call. A layout without these ids fails here.
        val textView = itemView.requireViewById<JLTextView>(R.id.alert_item_name)
        val imageView = itemView.requireViewById<ImageView>(R.id.alert_wishnist_image)
        val container = itemView.requireViewById<ConstraintLayout>(R.id.alert_checkbox_container)
        imageView.setImageResource(resID)
        // Only the container is toggled. The itemView click listener set by the delegate stays
        // attached.
        container.isEnabled = enabled
        textView.text = text
    }

    companion object {
        const val INITIAL_VALUE = 0
    }
}
