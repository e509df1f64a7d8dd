/*
 * Turns a tapped need-help item into a tracked help click and an external link. Each recognised
 * type logs its localized label with the tracker, then writes the matching link from app
 * preferences into mutableError, which resetRedirectURL clears again.
 */
package com.renlelio.android.order.presentation

import android.content.Context
import com.renlelio.android.order.R
import com.renlelio.android.order.presentation.component.NeedHelpItems
import com.renlelio.android.order.presentation.component.NeedHelpItems.NeedHelpItemType.CHANGE_CANCEL_ORDER
import com.renlelio.android.order.presentation.component.NeedHelpItems.NeedHelpItemType.CUSTOMER_SERVICE
import com.renlelio.android.order.presentation.component.NeedHelpItems.NeedHelpItemType.DAMAGE_ITEMS
import com.renlelio.android.order.presentation.component.NeedHelpItems.NeedHelpItemType.NOT_RECEIVED_ORDER
import com.renlelio.android.order.presentation.component.NeedHelpItems.NeedHelpItemType.RETURNS_REFUNDS

/** Use this while routing the user to the NeedHelp Web site */
fun OrdersViewModel.onHelpItemClicked(
    needHelpItems: NeedHelpItems, context: Context,
) {
    // needHelpItemType holds an enum ordinal, so reordering NeedHelpItemType changes which branch
    // matches; a value that matches no type tracks nothing and leaves mutableError unchanged.
    if (needHelpItems.needHelpItemType == CUSTOMER_SERVICE.ordinal) {
        obleLixTracker.trackHelpClick(context.getString(R.string.contact_us))
        mutableError.value = appPreferencesManager.externalLinks.contactCustomerService
    } else if (needHelpItems.needHelpItemType == RETURNS_REFUNDS.ordinal) {
        obleLixTracker.trackHelpClick(context.getString(R.string.returns_and_refunds))
        // Only this link gets a parameter appended, and it is joined with &, which assumes the
        // stored link already has a query string.
        mutableError.value =
            "${appPreferencesManager.externalLinks.returnsAndRefunds}&appReferral=orderHelpReturnsRefund"
    } else if (needHelpItems.needHelpItemType == CHANGE_CANCEL_ORDER.ordinal) {
        obleLixTracker.trackHelpClick(context.getString(R.string.help_change_cancel_order))
        mutableError.value = appPreferencesManager.externalLinks.changeCancelOrder
    } else if (needHelpItems.needHelpItemType == NOT_RECEIVED_ORDER.ordinal) {
        obleLixTracker.trackHelpClick(context.getString(R.string.help_order_has_not_arrived))
        mutableError.value = appPreferencesManager.externalLinks.receivedOrder
    } else if (needHelpItems.needHelpItemType == DAMAGE_ITEMS.ordinal) {
        obleLixTracker.trackHelpClick(context.getString(R.string.help_item_damaged_or_faulty))
        mutableError.value = appPreferencesManager.externalLinks.receivedDamageItems
    }
}
