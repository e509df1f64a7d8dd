/*
 * Bundles thirteen unrelated single-argument actions into one callable type, so a caller can pass
 * a target object plus an integer kind wherever an (Any?) -> Any? function is expected. On invoke,
 * kind picks a branch. That branch casts target and arg to the types it expects, then runs that
 * screen's work: navigation, drawing, semantics, filter changes, sign-in follow-up or list
 * rendering. Most branches return Unit, while kinds 7 and 11 return the value they build. A kind
 * paired with the wrong target or argument type fails with ClassCastException at the cast.
 */
package com.renlelio.android.account.delete_account

import androidx.compose.foundation.clickable
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import com.renlelio.android.account_mvvm.presentation.CallbackFunction
import com.renlelio.android.account_mvvm.presentation.TaggedCallback
import com.renlelio.android.content.WebViewContentFragmentArgs
import com.renlelio.android.core.models.wishlist.PriceData
import com.renlelio.android.core.presentation.fragmentConfiguration.FragmentConfiguration
import com.renlelio.android.fennoTia.presentation.FennoTiaDialogFragment
import com.renlelio.android.home.HomeActivityPresenter
import com.renlelio.android.home.model.ui.TileModel
import com.renlelio.android.plp.PlpFragment
import com.renlelio.android.plp.model.FacetDetailsUiModel
import app.plp.model.FacetToggleUiModel
import com.renlelio.android.product_common.models.FilterAndCategory
import com.renlelio.android.product_common.models.NewProductDetails
import com.renlelio.android.product_common.models.formatWasPrice
import com.renlelio.android.scan.presentation.CaptureFragment
import com.renlelio.android.scan.presentation.CaptureFragmentWarmupRunnable
import com.renlelio.android.sign_in.auth0.SignInViewModel
import com.renlelio.android.ui.dialog.components.ListTitleDescriptionItem
import com.renlelio.android.ui.dialog.data.component_data.list_title_description.ListTitleDescriptionComponentData
import com.renlelio.android.ui.model.ChipModel
import com.renlelio.android.wishlist.wish_list_details.WishListDetailsView
import io.reactivex.rxjava3.kotlin.subscribeBy
import app.messageblock.MessageBlockConfig
import app.messageblock.Spacing
import navigation.Navigator
import app.productview.ProductView
import rxdisposable.DisposableUtils
import app.util2.singleIoToMain

// Single-argument action shared by several screens; [kind] selects which action runs on [target].
class DeleteAccountActionLambda(val target: Any, val kind: Int): (Any?) -> Any? {
    /**
     * Any kind above 11, and any negative kind, falls to the else branch, so the list cast there
     * is the default path rather than an error path.
     */
    override fun invoke(arg: Any?): Any? {
        return when (kind) {
            0 -> {
                val target = target as DeleteAccountFragment
                with(target) {
                    // arg is the web address to load; the destination shows a toolbar with a back
                    // button and the delete-account title from string resources.
                    val url = arg as String
                    Navigator.navigateToDestinationWithDefaults(
                        fragment = this,
                        destinationId = com.renlelio.android.content.R.id.content_fragment,
                        bundle = WebViewContentFragmentArgs(
                            url = url,
                            showToolbar = true,
                            fragmentConfiguration = FragmentConfiguration(
                                title = getString(com.renlelio.android.ui.R.string.manage_account_menu_delete_account),
                                backButtonVisible = true,
                                toolbarVisible = true
                            )
                        ).toBundle()
                    )
                }
                Unit
            }

            1 -> {
                val target = target as NewProductDetails
                // arg must be the ProductView that will render this product's details.
                with(target) {
                    (arg as ProductView).showProductDetails(this)
                }
                Unit
            }

            2 -> {
                val target = target as MessageBlockConfig
                with(target) {
                    (arg as DrawScope).run {
                        // Draws a vertical stroke down the left edge (x = 0) from the top to the
                        // full height of the drawing area, in the highlight colour, with the
                        // default spacing converted to pixels as its width.
                        drawLine(
                            color = highlight,
                            start = Offset(0f, 0f),
                            end = Offset(0f, size.height),
                            strokeWidth = Spacing.defaultSpacing.toPx()
                        )
                    }
                }
                Unit
            }

            3 -> {
                val target = target as FennoTiaDialogFragment
                with(target) {
                    // The buying-guide click is reported to the view model first, then onError is
                    // called with arg as its message.
                    viewModel.onBuyingGuideClicked(buyingGuide)
                    onError(arg as String)
                }
                Unit
            }

            4 -> {
                val target = target as HomeActivityPresenter
                with(target) {
                    // The eligibility flag is pushed only when a view is attached; with a null
                    // view nothing happens.
                    view?.setFirstToBuyEligible(accountPreferencesManager.isFirstToBuyEligible())
                }
                Unit
            }

            5 -> {
                val target = target as TileModel
                // arg is the semantics receiver of a composable; its content description becomes
                // the tile's accessibility title.
                with(target) {
                    (arg as SemanticsPropertyReceiver).contentDescription = accessibilityTitle
                }
                Unit
            }

            6 -> {
                val target = target as PlpFragment
                with(target) {
                    // arg is the tapped chip; its data must be a FilterAndCategory naming the
                    // filter to drop and its category.
                    val item = arg as ChipModel
                    with(getPresenter()) {
                        val filterAndCategory = item.data as FilterAndCategory
                        // Holds the facetId to search with after removal; it keeps its initial
                        // value when no mapped facet matches the filter name.
                        var filterName: String = ""
                        // Facets are mapped for the chip's category only; toggle entries are
                        // matched on subtitle and detail entries on label, and each match
                        // overwrites the last, so with two matching entries the second one's
                        // facetId wins.
                        facetUiModelMapper.map(data.facetMap, emptyList(), filterAndCategory.categoryName, false, facetConfiguration).forEach {
                            // Entries of an unexpected type are skipped
                            try {
                                when(it) {
                                    is FacetToggleUiModel -> {
                                        if (it.subtitle == filterAndCategory.filterName) {
                                            filterName = it.facetId
                                        }
                                    }

                                    else -> {
                                        it as FacetDetailsUiModel
                                        if (it.label == filterAndCategory.filterName) {
                                            filterName = it.facetId
                                        }
                                    }
                                }
                            } catch (e: Exception) {
                            }
                        }
                        // The filter is removed before the facet search runs with the id found
                        // above.
                        removeFilter(filterAndCategory.filterName, false)
                        applyFacetSearch(filterName)
                    }
                }
                Unit
            }

            7 -> {
                val target = target as PriceData
                with(target) {
                    // Returns the formatted was-price for the string in arg, so this kind yields a
                    // value instead of Unit.
                    formatWasPrice(arg as String)
                }
            }

            8 -> {
                val target = target as CaptureFragment
                with(target) {
                    // arg is the exception to report; a new warm-up runnable is created for each
                    // call.
                    showError(CaptureFragmentWarmupRunnable(), arg as Exception)
                }
                Unit
            }

            9 -> {
                val target = target as SignInViewModel
                with(target) {
                    // The scheduled-time effect is raised before the membership check, so it
                    // happens for members and non-members alike.
                    val scheduledTime = arg as String
                    effects.d(SignInViewModel.Effect.UpdateScheduledTime(scheduledTime))
                    // Members fetch vouchers asynchronously, and the subscription is added to
                    // disposables so it can be released with them; both callback objects receive
                    // this view model and a numeric tag.
                    if (membershipRepository.hasMembership()) {
                        val observer = voucherInteractor.fetchVouchers().singleIoToMain()
                            .subscribeBy(onError = CallbackFunction(this, 9), onSuccess = TaggedCallback(this, 6))
                        DisposableUtils.addDisposable(disposables, observer)
                    } else {
                        // Non-members move straight on: progress visibility is updated, then the
                        // next-screen effect carries the auth data and the wish-list merge
                        // setting.
                        updateProgressVisibility()
                        val isWishListMergeEnabled = accountManager.isWishListMergeEnabled
                        effects.d(SignInViewModel.Effect.NextScreen(authData, isWishListMergeEnabled))
                    }
                    // Clearing the basket runs in both branches and does not wait for the voucher
                    // fetch result.
                    basketManager.shoppingBasketMemoryManager.clear()
                }
                Unit
            }

            10 -> {
                val target = target as ListTitleDescriptionComponentData
                with(target) {
                    (arg as LazyListScope).run {
                        // Adds one lazy item per entry in listOfItems, each drawn by
                        // ListTitleDescriptionItem.
                        items(listOfItems) { item ->
                            ListTitleDescriptionItem(item = item)
                        }
                    }
                }
                Unit
            }

            11 -> {
                // target is the click callback itself; the branch returns a clickable Modifier
                // whose onClick invokes it.
                val target = target as () -> Unit
                with(target) {
                    Modifier.clickable(onClick = target::invoke)
                }
            }

            else -> {
                // The default branch passes target as the product list to the WishListDetailsView
                // given in arg; this cast does not check the list's element type.
                val target = target as List<Nothing>
                with(target) {
                    (arg as WishListDetailsView).setProductList(target)
                }
                Unit
            }
        }
    }
}
