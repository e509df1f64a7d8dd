/*
 * Holds eleven callbacks behind one single-argument function. [kind] chooses the case, [receiver]
 * is the captured object, and the argument is cast to whatever that case expects. Most cases
 * return Unit; kind 9 returns true once its bundle has been handled. Kind 9 is the involved path:
 * a product-list fragment receives a result bundle from one of several picker sheets and tries
 * each result format in turn. Any exception falls through to the next parser.
 */
package com.renlelio.android.account.address_book

import android.os.Bundle
import androidx.compose.runtime.a0_2
import androidx.compose.ui.focus.FocusProperties
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.testTag
import categories.CategoriesView
import com.renlelio.android.account.network.response.CustomerPersonalDetailsResponse
import com.renlelio.android.core.models.notify_availability.CustomerNotifiableEvents
import com.renlelio.android.dataprivacy.presentation.DataPrivacyViewModel
import com.renlelio.android.dataprivacy.presentation.model.DataPrivacy
import com.renlelio.android.dataprivacy.presentation.model.toDataPrivacyList
import com.renlelio.android.fennoTia.presentation.FennoTiaBottomSheetDialogFragment
import com.renlelio.android.family_life.presentation.family_life_subscription.ValriNoSubscriptionViewModel
import com.renlelio.android.notifyWhenAvailable.dialogPicker.NotifyMeElmeLiaPickerFragment
import com.renlelio.android.onboarding.presentation.push_onboarding.PushOnboardingBottomSheetDialogFragment
import com.renlelio.android.onboarding.presentation.push_onboarding.SetSkipCollapsedRunnable
import com.renlelio.android.plp.PlpFragment
import com.renlelio.android.plp.ProductListPresenter
import com.renlelio.android.plp.multi_sku_picker.AddToBasketElmeLiaPickerFragment
import com.renlelio.android.ugc.presentation.post.UgcPostViewModel
import com.renlelio.android.ui.model.ui.PlpSortingTypeMenuItemModel
import com.renlelio.android.ui.views.dialogs.JLBottomSheetDialogFragment
import com.renlelio.android.wishlist.dialog.WishListElmeLiaPickerFragment
import mappers.BravaZoMapper
import sizes.MeasuredSize
import util.getParcelable
import wishlist.action.WishListActionPresenter

/** One-argument callback shared by several screens; [kind] picks which callback runs on [receiver]. */
class AddressBookResultHandler(val receiver: Any?, val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(o: Any?): Any? = when (kind) {
        0 -> {
            val viewModel = receiver as AddressBookViewModel
            val response = o as CustomerPersonalDetailsResponse
            // Only the customerModel part of the response reaches the view model.
            viewModel.onCustomerLoaded(response.customerModel)
            Unit
        }
        1 -> {
            val stickyFooterHeight = receiver as a0_2
            val size = o as MeasuredSize
            // The height sits in the low 32 bits of the packed size.
            stickyFooterHeight.j((size.packedValue and 0xffffffffL).toInt())
            Unit
        }
        2 -> {
            @Suppress("UNCHECKED_CAST")
            val categories = receiver as List<Nothing>
            val view = o as CategoriesView
            view.showCategories(categories)
            Unit
        }
        3 -> {
            val viewModel = receiver as DataPrivacyViewModel
            val privacy = o as DataPrivacy
            val consents = viewModel.consents
            // Only the field that matches the toggled type changes. For example, an ANALYTICS
            // entry with enabled=false yields consents with analytics=false and the other four
            // flags as they were.
            val updated = when (privacy.type) {
                DataPrivacy.Type.ESSENTIAL -> consents.copy(essential = privacy.enabled)
                DataPrivacy.Type.FUNCTIONAL -> consents.copy(functional = privacy.enabled)
                DataPrivacy.Type.ADVERTISING -> consents.copy(advertising = privacy.enabled)
                DataPrivacy.Type.PERSONALISATION -> consents.copy(personalisation = privacy.enabled)
                DataPrivacy.Type.ANALYTICS -> consents.copy(analytics = privacy.enabled)
            }
            // The consents are stored before the list is rebuilt, so the published Content and the
            // view model's consents agree.
            viewModel.consents = updated
            val list = updated.toDataPrivacyList()
            val isOnboarding = viewModel.isOnboarding
            val isLoading = viewModel.isLoading
            // A new Content object is published on each toggle, carrying over the current
            // onboarding and loading flags unchanged.
            viewModel.uiState.value = DataPrivacyViewModel.UiState.Content(list, isOnboarding, isLoading)
            Unit
        }
        4 -> {
            val fragment = receiver as FennoTiaBottomSheetDialogFragment
            val buyingGuideUrl = o as String
            // The view model is told about the click, with the fragment's product id, before the
            // URL is opened.
            fragment.viewModel.onBuyingGuideClicked(fragment.productId)
            fragment.openBuyingGuide(buyingGuideUrl)
            Unit
        }
        5 -> {
            val viewModel = receiver as ValriNoSubscriptionViewModel
            val datePickerTitle = o as String
            viewModel.showDatePicker(datePickerTitle, true)
            Unit
        }
        6 -> {
            val two = receiver as FocusRequester
            val properties = o as FocusProperties
            properties.e(two)
            Unit
        }
        7 -> {
            val fragment = receiver as PushOnboardingBottomSheetDialogFragment
            val booleanValue = o as Boolean
            // Posting defers the change to the view's message queue. If the fragment has no view
            // yet, the ?. call drops the update.
            fragment.view?.post(SetSkipCollapsedRunnable(fragment, booleanValue))
            Unit
        }
        8 -> {
            val content = receiver as String
            val semantics = o as SemanticsPropertyReceiver
            semantics.contentDescription = content
            semantics.testTag = "checkBoxAdditionalServices"
            Unit
        }
        9 -> {
            val fragment = receiver as PlpFragment
            // Results are told apart only by which parser succeeds, so the order below matters: a
            // bundle readable by an earlier parser never reaches a later one.
            val bundle = o as Bundle
            // Each picker sheet returns its own result shape; the first one that parses is handled.
            try {
                // An exception from fromBundle marks the bundle as coming from another sheet. A
                // parsed item that is not a sort menu item is ignored, and the other formats are
                // not tried.
                val selectedItem = JLBottomSheetDialogFragment.ResultArgs.fromBundle(bundle).selectedItem
                if (selectedItem is PlpSortingTypeMenuItemModel) {
                    (fragment.presenter as ProductListPresenter).onSortSelected(selectedItem.sortBy)
                }
            } catch (sheetError: Exception) {
                try {
                    // A missing key makes !! throw NullPointerException, and an unknown type name
                    // makes valueOf throw IllegalArgumentException. Both fall through to the
                    // basket parser.
                    val type = WishListElmeLiaPickerFragment.ResultArgs.Type.valueOf(bundle.getString("type")!!)
                    val args = WishListElmeLiaPickerFragment.ResultArgs(
                        type,
                        bundle.getString("childSku")!!,
                        bundle.getString("color")!!,
                        bundle.getString("size")!!
                    )
                    val childSku = args.childSku
                    val color = args.color
                    val size = args.size
                    when (args.type) {
                        // ADD and REMOVE are the only types handled. REMOVE needs no pending
                        // selection and uses the result's sku, color and size directly.
                        WishListElmeLiaPickerFragment.ResultArgs.Type.ADD -> {
                            val presenter = fragment.presenter as ProductListPresenter
                            val wishListAction = presenter.wishListAction
                            val pending = wishListAction.pendingSelection
                            // Position, product and list come from the selection stored before the
                            // picker opened; only sku, color and size come from the result. With
                            // no pending selection, nothing is added.
                            if (pending != null) {
                                wishListAction.addToWishList(
                                    WishListActionPresenter.Selection(
                                        pending.position,
                                        pending.productId,
                                        pending.productTitle,
                                        childSku,
                                        color,
                                        size,
                                        pending.productDetails,
                                        listId = pending.listId
                                    )
                                )
                            }
                        }
                        WishListElmeLiaPickerFragment.ResultArgs.Type.REMOVE ->
                            (fragment.presenter as ProductListPresenter).removeFromWishList(childSku, color, size)
                    }
                } catch (wishListError: Exception) {
                    try {
                        // Reached only when both earlier parsers threw.
                        val args = AddToBasketElmeLiaPickerFragment.ResultArgs.fromBundle(bundle)
                        (fragment.presenter as ProductListPresenter).addToBasket(args.selection)
                    } catch (basketError: Exception) {
                        // This last fallback does not throw on missing ids, because absent strings
                        // become empty strings.
                        val productId = bundle.getString("productId") ?: ""
                        val productSku = bundle.getString("productSku") ?: ""
                        // The events parcelable may be absent, in which case customerEvents and
                        // newlyInStock below are null.
                        val events = getParcelable(
                            bundle,
                            "customer_notifiable_events",
                            CustomerNotifiableEvents::class.java
                        )
                        val args = NotifyMeElmeLiaPickerFragment.ResultArgs(productId, productSku, events)
                        val presenter = fragment.presenter as ProductListPresenter
                        // An empty categoryIds list gives an empty top-level category instead of
                        // an exception.
                        val topLevelCategory = presenter.categoryIds.firstOrNull() ?: ""
                        val customerEvents = args.customerNotifiableEvents
                        val newlyInStock = customerEvents?.newlyInStock
                        val data = BravaZoMapper.map(
                            args.productId,
                            args.productSku,
                            topLevelCategory,
                            newlyInStock
                        )
                        // The mapper's output supplies the product details and category, while the
                        // events object is passed through as it was parsed.
                        presenter.view.showBravaZo(
                            data.bravaZoProductDetails,
                            data.topLevelCategory,
                            customerEvents
                        )
                    }
                }
            }
            // true is returned whichever branch ran, including the final fallback.
            true
        }
        else -> {
            val viewModel = receiver as UgcPostViewModel
            val throwable = o as Throwable
            // Replaces any earlier post state with an Error that carries the throwable.
            viewModel.state.value = UgcPostViewModel.PostState.Error(throwable)
            Unit
        }
    }
}
