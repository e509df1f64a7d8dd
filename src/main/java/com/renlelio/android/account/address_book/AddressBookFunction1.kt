/*
 * Implements one-argument callbacks as a single class, with classId fixed at construction choosing
 * the body. Some branches return a value: the inverse of isContact, a SKU availability flag, or an
 * InsetsState. Others act on a view or log an error. Several branches only cast the argument,
 * which throws if the type is wrong, and do nothing more. Any branch that does not return reaches
 * the final return of Unit.
 */
package com.renlelio.android.account.address_book

import account.callbacks.AccountView
import checkout.presenter.CheckoutView
import com.renlelio.android.core.models.AddressModel
import com.renlelio.android.plp.PlpView
import com.renlelio.android.product_common.models.NewProductDetails
import com.renlelio.android.product_common.models.NewSkuGranular
import com.renlelio.android.wishlist_basket_common.domain.model.WLActionItem
import dimensions.FloatComparisons
import app.ui.compose2.InsetsState
import logging.AppLogger
import app.navigation.ClickDestination
import app.promo.model.BasketProduct2
import app.search.model.SearchListItem

/** Shared one-argument lambda body; [classId] selects the branch. */
class AddressBookFunction1(@JvmField val classId: Int) : Function1<Any?, Any?> {

    override fun invoke(obj: Any?): Any? {
        when (this.classId) {
            0 -> {
                val addressModel = obj as AddressModel;
                // Returns true for addresses that are not contacts, so it can serve as a filter
                // predicate.
                return !addressModel.isContact;
            }
            1 -> {
                val accountView = obj as AccountView;
                accountView.refreshMembership();
            }
            // Branches 2, 3, 6, 10 and 11 only check the argument's type by casting, then fall
            // through to return Unit.
            2 -> obj as WLActionItem;
            3 -> obj as BasketProduct2;
            4 -> {
                val checkoutView = obj as CheckoutView;
                checkoutView.closeCheckout();
            }
            5 -> {
                val th = obj as Throwable;
                // message is nullable, and toString() turns a null message into the text "null"
                // rather than skipping the log.
                AppLogger.Companion.logError(th.message.toString());
            }
            6 -> obj as ClickDestination;
            7 -> {
                val plpView = obj as PlpView;
                plpView.showNoResults();
            }
            8 -> {
                val plpView2 = obj as PlpView;
                plpView2.refreshView();
            }
            // Returns the value from NewProductDetails.isSkuAvailable as is, without going through
            // the Unit return.
            9 -> return NewProductDetails.isSkuAvailable(obj as NewSkuGranular);
            10 -> obj as String;
            11 -> obj as SearchListItem;
            else -> {
                // Wraps "minHeight" only when the map holds a Float for it
                val minHeight = ((obj as Map<*, *>)["minHeight"] as? Float)
                    ?.let { FloatComparisons(it) };
                // When the key is missing or its value is not a Float, InsetsState receives null.
                return InsetsState(minHeight);
            }
        }
        // Branches with side effects or cast-only bodies return Unit, so callers must not expect a
        // value from them.
        return Unit;
    }
}
