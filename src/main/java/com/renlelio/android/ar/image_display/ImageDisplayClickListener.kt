/*
 * Dispatches a click to one of three actions chosen by the integer type, casting target and
 * payload to whatever that action needs.
 */
package com.renlelio.android.ar.image_display

import android.view.View

import com.renlelio.android.ar.databinding.FragmentImageDisplayBinding
import com.renlelio.android.ui.model.ui.PlpSortingTypeMenuItemModel

import adapters.BuyersPromotionDelegate

// Shared click listener; the type selects how target and payload are interpreted.
class ImageDisplayClickListener(private val type: Int,
                                private val target: Any,
                                private val payload: Any) : View.OnClickListener {

    override fun onClick(view: View?) {
        // Type 0 expects a fragment and its binding, and type 1 expects a callback and its item.
        // Every other value expects a gift card share callback and a view holder. A mismatched
        // object makes its cast throw ClassCastException.
        when (type) {
            0 -> {
                val fragment: ImageDisplayFragment = target as ImageDisplayFragment
                val binding: FragmentImageDisplayBinding = payload as FragmentImageDisplayBinding
                fragment.captureView(binding.imageConstraintGroup, true)
            }
            1 -> {
                val onItemClick: (PlpSortingTypeMenuItemModel) -> Unit =
                    target as (PlpSortingTypeMenuItemModel) -> Unit
                val item: PlpSortingTypeMenuItemModel = payload as PlpSortingTypeMenuItemModel
                onItemClick.invoke(item)
            }
            else -> {
                val shareGiftCard: (String) -> Unit = target as (String) -> Unit
                val holder: BuyersPromotionDelegate.BuyersPromotionViewHolder =
                    payload as BuyersPromotionDelegate.BuyersPromotionViewHolder
                // Only the holder's gift card URL reaches the callback, not the holder itself.
                shareGiftCard.invoke(holder.giftCardUrl)
            }
        }
    }
}
