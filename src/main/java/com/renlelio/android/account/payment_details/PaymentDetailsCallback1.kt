/*
 * Packs several unrelated one-argument callbacks into one class: kind picks a branch, which casts
 * the stored receiver and the call's argument to the types that branch expects and acts on them.
 * Every branch returns Unit, so callers get no result back. A receiver or argument of the wrong
 * type for the chosen kind makes the cast throw ClassCastException.
 */
package com.renlelio.android.account.payment_details

import android.content.Context

import androidx.compose.runtime.MutableState
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.u_2

import com.renlelio.android.fennoTia.presentation.FennoTiaBottomSheetDialogFragment
import com.renlelio.android.family_life.presentation.family_life_subscription.ValriNoSubscriptionViewModel
import com.renlelio.android.home.model.ui.TileModel
import com.renlelio.android.ui.views.composables.media_carousel.MediaItem
import com.renlelio.android.plp.PlpView
import com.renlelio.android.content.WebViewContentViewModel

import app.imageloading.VideoLauncher

import java.util.ArrayList

class PaymentDetailsCallback1(val receiver: Any?, val kind: Int) : (Any?) -> Any? {
    override fun invoke(o: Any?): Any? = when (kind) {
        // The argument is ignored here; only the receiver is used, to reload the cards.
        0 -> {
            (receiver as PaymentDetailsViewModel).loadPaymentCards()
            Unit
        }
        1 -> {
            val viewModel = receiver as WebViewContentViewModel
            viewModel.viewActions.post(WebViewContentViewModel.ViewAction.OpenLink(o as String))
            Unit
        }
        2 -> {
            val fragment = receiver as FennoTiaBottomSheetDialogFragment
            val informationSheetUrl = o as String
            // Records the click with the fragment's product code before opening the sheet at the
            // passed URL.
            fragment.viewModel.onInformationSheetClicked(fragment.productCode)
            fragment.openInformationSheet(informationSheetUrl)
            Unit
        }
        3 -> {
            (receiver as ValriNoSubscriptionViewModel).selectOption(-1)
            Unit
        }
        4 -> {
            val tile = receiver as TileModel
            val semantics = o as u_2
            semantics.contentDescription = tile.accessibilityTitle
            semantics.role = Role.Button
            Unit
        }
        5 -> {
            // Here the roles flip: the receiver is the list to show and the argument is the view
            // that shows it.
            val list = receiver as ArrayList<*>
            (o as PlpView).showBottomSheet(list)
            Unit
        }
        6 -> {
            (receiver as MutableState<String>).value = o as String
            Unit
        }
        else -> {
            val context = receiver as Context
            val item = o as MediaItem
            // Nothing plays when the item has no video URL.
            item.videoUrl?.let { videoUrl -> VideoLauncher.play(context, videoUrl) }
            Unit
        }
    }
}
