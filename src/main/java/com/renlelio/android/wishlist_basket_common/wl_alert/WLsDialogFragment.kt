/*
 * Shows a dialog that lists the user's wish lists, with a toggle for one SKU on each list.
 * onCreate builds WLSelectionItems from the serialized WishList array in the arguments and marks
 * whether each list already holds the SKU. It also creates a SelectionAdapter whose click handler
 * flips the tapped item's newState and count. onCreateDialog attaches that adapter, so onCreate
 * must run first. After every toggle and on resume, updateConfirmButton re-checks the items
 * against their starting states.
 */
package com.renlelio.android.wishlist_basket_common.wl_alert

import android.app.Dialog
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.afollestad.materialdialogs.MaterialDialog
import com.renlelio.android.R
import com.renlelio.android.ui.views.JLTextView
import com.renlelio.android.wishlist_basket_common.model.WLSelectionItem
import com.renlelio.android.wishlist_basket_common.model.WishList
import com.renlelio.android.core.base.dialogs.BaseDialogFragment
import adapters.SelectionAdapter
import fonts.TypefaceManager
import builders.BaseBuilder
import app.shop.client.ui.widget.dialog.StyledMaterialDialogBuilder as ThemedDialogBuilder

class WLsDialogFragment : BaseDialogFragment() {

    /**
     * Rebuilt in onCreate. Each item keeps a starting state and a newState that the adapter
     * toggles.
     */
    var selectionItems = arrayListOf<WLSelectionItem>()
    var skuId = ""
    var productId = ""
    var productPrice = ""
    var pageType = ""

    /**
     * Assigned inside onCreate's arguments block and read by onCreateDialog.
     */
    lateinit var adapter: SelectionAdapter

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val content = View.inflate(activity, R.layout.fragment_dialog_select_wl, null)
        val recyclerView = content.findViewById<RecyclerView>(R.id.wlList)
        val titleView = content.findViewById<JLTextView>(R.id.titleWl)
        recyclerView.adapter = adapter

        val builder = ThemedDialogBuilder(requireContext(), true)
        builder.d(content, false)
        val cancelBuilder = builder.e(R.string.cancel)
        // Cancel only dismisses the dialog and applies no selection.
        cancelBuilder.t = MaterialDialog.SingleButtonCallback { _, _ ->
            dismiss()
        }
        val dialogBuilder = cancelBuilder.a()

        val positiveBtn = dialogBuilder.c(m2.a_2.POSITIVE)
        val negativeBtn = dialogBuilder.c(m2.a_2.NEGATIVE)

        val typefaceManager = TypefaceManager
        dialogBuilder.g(positiveBtn, typefaceManager.getInstance(positiveBtn.context).boldTypeface())
        // Each button gets the gutter_double dimension, cut to whole pixels, as left padding, with
        // zero on the other sides.
        positiveBtn.setPadding(positiveBtn.resources.getDimension(R.dimen.gutter_double).toInt(), 0, 0, 0)
        dialogBuilder.g(negativeBtn, typefaceManager.getInstance(negativeBtn.context).boldTypeface())
        negativeBtn.setPadding(negativeBtn.resources.getDimension(R.dimen.gutter_double).toInt(), 0, 0, 0)
        return dialogBuilder
    }

    // Enables the confirm button only when a selection differs from its initial state
    fun updateConfirmButton() {
        val currentDialog = dialog
        // Does nothing while no dialog exists or when it is not a MaterialDialog.
        if (currentDialog is MaterialDialog) {
            val positiveBtn = currentDialog.c(m2.a_2.POSITIVE)
            var enabled = false
            // Stops at the first item whose newState differs from its state. With no items, the
            // button stays disabled.
            loop@ for (item in selectionItems) {
                if (item.state != item.newState) {
                    enabled = true
                    break@loop
                }
            }
            positiveBtn.isEnabled = enabled
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.apply {
            selectionItems = arrayListOf()
            // Missing strings fall back to empty. skuId must be set before the loop below compares
            // product SKUs against it.
            skuId = getString(SKU_ID_KEY) ?: ""
            productId = getString(PRODUCT_ID_KEY) ?: ""
            productPrice = getString(PRODUCT_PRICE_KEY) ?: ""
            pageType = getString(PAGE_TYPE_KEY) ?: ""
            // If the argument is missing or is not an array, items is empty and no placeholder is
            // added. An element that is not a WishList throws ClassCastException.
            val items = (getSerializable(WISHLIST_KEY) as? Array<*>)?.let { itemsArray ->
                itemsArray.forEach { item ->
                    (item as WishList).let { wl ->
                        val itemsCount = wl.products?.size ?: 0
                        // Set to true if any product has this skuId, and never reset. Null
                        // products count as zero items.
                        var contained = false
                        (0 until itemsCount).forEach {
                            if (wl.products!![it].skuId == skuId) {
                                contained = true
                            }
                        }
                        // Starts with the full product count. A list of 3 products that holds the
                        // SKU starts as CONTAINS with 3.
                        val selectionItem = WLSelectionItem(
                            wl.id, wl.name ?: "", itemsCount,
                            if (contained) WLSelectionItem.State.CONTAINS else WLSelectionItem.State.CAN_BE_ADDED
                        )

                        selectionItems.add(selectionItem)
                    }
                }

                // An empty array gives a single placeholder that uses the default list name, 0
                // items and the NO_LISTS state.
                if (itemsArray.isEmpty()) {
                    val selectionItem = WLSelectionItem(
                        "-1",  getString(R.string.default_wish_list_name), 0,
                        WLSelectionItem.State.NO_LISTS
                    )

                    selectionItems.add(selectionItem)
                }
               return@let selectionItems
            } ?: emptyList()

            adapter = SelectionAdapter { item ->
                item.apply {
                    // Flips between CAN_BE_ADDED and CONTAINS, or between NO_LISTS and
                    // NO_LISTS_CONTAINS. It adds one when the SKU is added and takes one away when
                    // it is removed. For example, a CAN_BE_ADDED list of 3 becomes CONTAINS with
                    // 4, and a second tap takes it back to 3. Any other state is left unchanged.
                    when (newState) {
                        WLSelectionItem.State.CAN_BE_ADDED -> {
                            newState = WLSelectionItem.State.CONTAINS
                            wlQuantity += 1
                        }
                        WLSelectionItem.State.CONTAINS -> {
                            newState = WLSelectionItem.State.CAN_BE_ADDED
                            wlQuantity -= 1
                        }
                        WLSelectionItem.State.NO_LISTS -> {
                            newState = WLSelectionItem.State.NO_LISTS_CONTAINS
                            wlQuantity += 1
                        }
                        WLSelectionItem.State.NO_LISTS_CONTAINS -> {
                            newState = WLSelectionItem.State.NO_LISTS
                            wlQuantity -= 1
                        }
                        else -> {}
                    }
                }
                // Redraws the whole list, then re-checks the confirm button against the new
                // states.
                adapter.notifyDataSetChanged()
                updateConfirmButton()
            }.also { it.submitList(items) }
        }
    }

    override fun onResume() {
        super.onResume()
        // Checked again here because the dialog and its buttons only exist after onCreateDialog.
        updateConfirmButton()
    }

    companion object {
        /**
         * Keys are prefixed with the class's canonical name so they don't clash with other bundle
         * entries.
         */
        val WISHLIST_KEY = WLsDialogFragment::class.java.canonicalName + ".WISHLIST"
        val SKU_ID_KEY = WLsDialogFragment::class.java.canonicalName + ".SKU_ID"
        val PRODUCT_ID_KEY = WLsDialogFragment::class.java.canonicalName + ".PRODUCT_ID"
        val PRODUCT_PRICE_KEY = WLsDialogFragment::class.java.canonicalName + ".PRODUCT_PRICE"
        val PAGE_TYPE_KEY = WLsDialogFragment::class.java.canonicalName + ".PAGE_TYPE"
    }

    class DialogBuilder(title: String, fragmentArgs: Bundle?, requestCode: Int)
        : BaseBuilder(title, requestCode, fragmentArgs)
}
