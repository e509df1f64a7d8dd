/*
 * Shows an alert dialog listing the user's wishlists as checkboxes for one product and reports the
 * chosen changes. buildAdapter turns each list from the navigation arguments into a
 * WLSelectionItem held in selectionItems, which both the adapter and ConfirmClickListener read. A
 * tap flips a row's state through onItemClicked. The confirm button is then recoloured, and it
 * stays enabled only while some row differs from its starting state.
 */
package com.renlelio.android.wishlist_basket_common.presentation.wl_alert

import android.app.Dialog
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.navigation.fragment.navArgs
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.renlelio.android.ui.views.dialogs.ThemedAlertDialogBuilder
import com.renlelio.android.wishlist_basket_common.R
import com.renlelio.android.wishlist_basket_common.databinding.DialogSelectWlBinding
import com.renlelio.android.wishlist_basket_common.domain.model.WLSelectionItem

class WLsDialogFragment : HiltWlAlertDialog(R.layout.dialog_select_wl) {

    private val navArgs: WLsDialogFragmentArgs by navArgs()

    /**
     * Each argument is read lazily from navArgs, so these fields work only once the fragment's
     * arguments are set.
     */
    private val wishLists by lazy { navArgs.wishlists }
    val skuId by lazy { navArgs.skuId }
    val productId by lazy { navArgs.productId }
    val productPrice by lazy { navArgs.productPrice }
    val pageType by lazy { navArgs.pageType }

    /**
     * Filled by buildAdapter the first time the lazy adapter is read; its row objects are the ones
     * the adapter shows and onItemClicked changes.
     */
    val selectionItems = mutableListOf<WLSelectionItem>()

    private val adapter by lazy { buildAdapter(this) }

    private val binding: DialogSelectWlBinding by viewBinding(CreateMethod.INFLATE)

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val context = requireContext()

        // The inflated binding becomes the dialog content; Cancel has no listener, so it closes
        // the dialog without sending any result.
        return ThemedAlertDialogBuilder(context)
            .setView(binding.root)
            .setPositiveButton(R.string.confirm, ConfirmClickListener(this))
            .setNegativeButton(R.string.btn_cancel, null)
            .create()
    }

    override fun onResume() {
        super.onResume()
        // The positive button can only be fetched once the dialog is showing, so the first update
        // runs here; with no changes yet, the button starts disabled.
        updateConfirmButton()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.recyclerView.adapter = adapter
    }

    private fun onItemClicked(item: WLSelectionItem) {

        val state = item.state
        // Each tap swaps a row between its checked and unchecked state and moves selectedCount by
        // one, e.g. a list of 3 products shown as CAN_BE_ADDED goes to CONTAINS with a count of 4.
        when {
            state == WLSelectionItem.State.CAN_BE_ADDED -> {
                item.state = WLSelectionItem.State.CONTAINS
                item.selectedCount++
            }
            state == WLSelectionItem.State.CONTAINS -> {
                item.state = WLSelectionItem.State.CAN_BE_ADDED
                item.selectedCount--
            }
            state == WLSelectionItem.State.NO_LISTS -> {
                item.state = WLSelectionItem.State.NO_LISTS_CONTAINS
                item.selectedCount++
            }
            state == WLSelectionItem.State.NO_LISTS_CONTAINS -> {
                item.state = WLSelectionItem.State.NO_LISTS
                item.selectedCount--
            }
        }

        adapter.notifyDataSetChanged()

        updateConfirmButton()
    }

    private fun hasChanges(): Boolean {
        selectionItems.forEach {
            if (it.originalState != it.state) {
                return true
            }
        }

        return false
    }

    private fun updateConfirmButton() {
        val dialog = dialog
        if (dialog is AlertDialog && dialog.isShowing) {
            // Primary colour and enabled while any row has changed, otherwise black and disabled.
            val buttonColor =
                if (hasChanges()) dialog.context.resources.getColor(
                    R.color.button_primary_background,
                    null
                ) else dialog.context.resources.getColor(R.color.black, null)
            val button = dialog.getButton(AlertDialog.BUTTON_POSITIVE)
            button.setTextColor(buttonColor)
            button.isEnabled = hasChanges()
        }
    }

    companion object {

        internal fun buildAdapter(fragment: WLsDialogFragment): WishlistAlertDelegateBase {
            val wlCheckBoxDelegate = WishlistCheckBoxDelegate(listener = fragment::onItemClicked)
            val adapter = WishlistAlertDelegateBase().apply {
                delegatesManager.addDelegate(wlCheckBoxDelegate)
            }

            val allWishLists = fragment.wishLists
            val newList = if (allWishLists != null) {
                val list = fragment.selectionItems

                for (wishList in allWishLists) {
                    // A list is marked CONTAINS when any of its products has the fragment's skuId,
                    // and its selectedCount starts at its product count; a missing id or name
                    // becomes an empty string.
                    val productsCount = wishList.products?.count() ?: 0

                    var wishListHasProduct = false
                    for (i in 0 until productsCount) {
                        val product = wishList.products?.get(i)
                        if (product?.skuId == fragment.skuId) {
                            wishListHasProduct = true
                        }
                    }

                    val state = if (wishListHasProduct) WLSelectionItem.State.CONTAINS
                        else WLSelectionItem.State.CAN_BE_ADDED
                    list.add(
                        WLSelectionItem(
                            wishList.id ?: "",
                            wishList.name ?: "",
                            productsCount,
                            state
                        )
                    )
                }

                // With no wishlists at all, one NO_LISTS row is shown; if it is checked, its id
                // "-1" is what ConfirmClickListener passes on with CREATE_AND_ADD.
                if (allWishLists.isEmpty()) {
                    list.add(
                        WLSelectionItem(
                            "-1",
                            fragment.getString(R.string.no_name_wishlist),
                            0,
                            WLSelectionItem.State.NO_LISTS
                        )
                    )
                }

                list
            } else {
                emptyList()
            }

            adapter.updateItems(newList)

            return adapter
        }
    }
}
