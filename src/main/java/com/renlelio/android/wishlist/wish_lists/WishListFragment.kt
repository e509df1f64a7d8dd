/*
 * Drives the wish-list screen as the view half of an MVP pair. The presenter calls the
 * WishListView methods here to fill the list, switch the footer, show dialogs and navigate. Clicks
 * in the adapter and in the empty and unauthorised panels go back to presenter methods. The
 * adapter is built through initAdapter and must exist before the RecyclerView setup reads it,
 * after the presenter is attached. One Snackbar reference is shared across methods: it is captured
 * when messageHelper shows a message, dismissed on back, on stop and before new messages, and
 * combined with the footer flag into the value passed to setSnackbarShown.
 */
package com.renlelio.android.wishlist.wish_lists

import wishlist.ui.WishListAdapter
import android.animation.Animator
import android.animation.ObjectAnimator
import android.os.Bundle
import android.os.Parcelable
import android.text.InputFilter
import android.view.View
import android.view.WindowManager
import androidx.core.animation.addListener
import androidx.core.view.isVisible
import app.navigation.args.InputDialog
import base.MvpFragment
import app.navigation.args.WishListPresenter
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.google.android.material.snackbar.Snackbar
import com.renlelio.android.core.models.wishlist.WishList
import com.renlelio.android.ui.views.dialogs.ConfirmationDialog
import com.renlelio.android.ui.views.dialogs.MessageDialog
import com.renlelio.android.wishlist.R
import com.renlelio.android.wishlist.databinding.FragmentWishListRootBinding
import com.renlelio.android.wishlist.view.WishListChristmasView
import app.compose.setLambdaContent
import app.ui.stub.ViewTypes
import uikit.WishListAppBar
import app.ui.compose2.setVisibleIf
import java.io.Serializable

class WishListFragment :
    MvpFragment<WishListsPresenter, WishListView, WishListPresenter>(R.layout.fragment_wish_list_root),
    WishListView {

    /**
     * Binds to the view already inflated from fragment_wish_list_root rather than inflating a new
     * one.
     */
    private val binding: FragmentWishListRootBinding by viewBinding(CreateMethod.BIND)

    /**
     * Last snackbar handed back by the onShown callbacks of messageHelper. It is null until one is
     * shown and stays set after dismissal, so the checks below go through isShown.
     */
    private var snackbar: Snackbar? = null

    /**
     * Set only by initAdapter; any read before that call throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var adapter: WishListAdapter

    override val title: String
        get() = getString(R.string.wishlist_title)

    override val selectedState: Boolean?
        get() = null

    /**
     * Any open snackbar is dismissed first. In Edit mode with no default list, the set-default
     * dialog opens with a null id and the mode stays Edit; otherwise Edit becomes View. Outside
     * Edit only the snackbar state is refreshed, with the footer flag false.
     */
    override fun onBackPressed3() {
        with(presenter) {
            view.dismissSnackbar()
            if (mode == WishListView.Mode.Edit) {
                if (wishListRepository.isDefaultWishListMissing()) {
                    view.showSetDefaultDialog(null)
                    view.updateSnackbarState(true)
                } else {
                    mode = if (mode == WishListView.Mode.Edit) WishListView.Mode.View else WishListView.Mode.Edit
                    view.updateSnackbarState(false)
                }
            } else {
                view.updateSnackbarState(false)
            }
        }
    }

    override fun initAdapter(showFooter: Boolean) {
        adapter = WishListAdapter(
            picassoImageLoader = imageLoader,
            onItemSelected = presenter::onViewClicked,
            onItemDeleted = presenter::onRemoveClicked,
            onCreateClickListener = presenter::onNewClicked,
            learnMoreAboutWishListListener = presenter::onLearnMoreClicked,
            editListener = presenter::onEditClicked,
            renameListener = presenter::onRenameClicked
        ).apply {
            // The footer flag is fixed here at creation and later changed by refreshList.
            footerDelegate.footerShown = showFooter
        }
    }

    override fun notifyItemsChanged(payload: Int) {
        // Rebinds every row from 0 to itemCount with the payload, so bound views can apply a
        // partial update instead of a full rebind.
        adapter.notifyItemRangeChanged(0, adapter.itemCount, payload)
    }

    override fun refreshList(showFooter: Boolean) {
        // The empty state follows the current item count of the adapter, so the items must already
        // be updated before this call.
        setEmptyState(adapter.itemCount == 0)
        updateSnackbarState(showFooter)
        adapter.footerDelegate.footerShown = showFooter
        adapter.notifyDataSetChanged()
    }

    override fun showCreateDialog() {
        // Names are capped at 38 characters, and the typed text goes straight to
        // createNewWishList.
        InputDialog(
            context = requireContext(),
            title = getString(R.string.dialog_wishlist_new_title),
            hint = getString(R.string.dialog_wishlist_new_message),
            filters = arrayOf(InputFilter.LengthFilter(38)),
            onConfirm = presenter::createNewWishList
        ).show()
    }

    override fun showChristmasAnimation() {
        with(binding.christmasView) {
            animatorSet.run {
                // Stops a run still in progress before the new animators are added.
                cancel()

                val centerAnim =
                    ObjectAnimator.ofFloat(centerImage, View.TRANSLATION_Y, hiddenTranslationY, 0f).apply {
                        startDelay = 0L
                    }
                playTogether(centerAnim, createFadeOutAnimator(centerImage, 0L))

                // Each snowflake starts 100 ms after the previous one. With three flakes the
                // delays are 0, 100 and 200 ms, and the centre image starts at 0.
                var flakeDelay = 0L
                for (flake in snowflakeViews) {
                    val snowflakeAnim =
                        ObjectAnimator.ofFloat(flake, View.TRANSLATION_Y, hiddenTranslationY, 0f).apply {
                            startDelay = flakeDelay
                        }
                    playTogether(snowflakeAnim, createFadeOutAnimator(flake, flakeDelay))
                    flakeDelay += 100L
                }

                start()
                // Makes the Christmas view visible. The end listener hides it again and removes
                // itself, so repeated calls do not pile up listeners on the shared animator set.
                visibility = View.VISIBLE
                lateinit var endListener: Animator.AnimatorListener
                endListener = addListener(
                    onEnd = {
                        visibility = View.GONE
                        it.removeListener(endListener)
                    }
                )
            }
        }
    }

    override fun showErrorDialog() {
        dismissSnackbar()
        // onShown stores the snackbar so that dismissSnackbar and updateSnackbarState can see it,
        // and the action reloads the screen through gotoWishList.
        messageHelper.showError(
            getString(R.string.wishlist_error_title),
            onAction = { gotoWishList() },
            onDismissed = { updateSnackbarState(false) },
            onShown = { snackbar = it }
        )
    }

    override fun dismissSnackbar() {
        // Does nothing when no snackbar was captured or when it is already hidden.
        snackbar?.takeIf { it.isShown }
            ?.dismiss()
    }

    override fun updateSnackbarState(showFooter: Boolean) {
        // The bar counts as shown if the captured snackbar is visible or the footer is requested.
        // No snackbar with false gives false; a visible snackbar with false gives true.
        setSnackbarShown((snackbar?.isShown ?: false) || showFooter)
    }

    override fun openWishListDetail(wishList: WishList?) {
        val bundle = Bundle()
        // Picks the Bundle method by checking at runtime which interface WishList implements; if
        // it implements neither, the bundle goes out without the list.
        if (Parcelable::class.java.isAssignableFrom(WishList::class.java)) {
            bundle.putParcelable("wish_list", wishList as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(WishList::class.java)) {
            bundle.putSerializable("wish_list", wishList as Serializable?)
        }
        navigateToDestinationWithDefaults(
            R.id.wishListDetailFragment,
            bundle
        )
    }

    override fun showSetDefaultDialog(id: String?) {
        ConfirmationDialog(
            activity = requireActivity(),
            title = getString(R.string.dialog_make_default_msg),
            message = getString(R.string.dialog_make_default_desc),
            positiveText = getString(R.string.button_make_default),
            negativeText = getString(R.string.button_not_now),
            onPositiveButtonClick = {
                id?.let { listId ->
                    presenter.setDefault(listId)
                }
            }
        ).show()
    }

    override fun showWishLists(wishLists: List<ViewTypes>?) {
        // A null or empty list forces View mode, so the edit footer cannot stay on with nothing to
        // edit.
        if (wishLists.isNullOrEmpty()) {
            presenter.mode = WishListView.Mode.View
            setEmptyState(isEmpty = true)
        } else {
            adapter.updateItems(wishLists)
            adapter.notifyDataSetChanged()
            setEmptyState(isEmpty = false)
            // The footer and snackbar state follow the mode, shown only in Edit.
            refreshList(showFooter = (presenter.mode == WishListView.Mode.Edit))
        }
    }

    override fun showWishListLimitDialog() {
        // Passes the key wish_list_limit to MessageDialog.showDefault.
        MessageDialog.showDefault(requireActivity(), "wish_list_limit")
    }

    override fun setUnauthorisedVisible(visible: Boolean) {
        binding.unauthorisedBinding.root.setVisibleIf { visible }
    }

    override fun openUrl(url: String) {
        browserLauncher.openUrl(context = requireContext(), url = url, preferOpenInDefaultBrowser = false)
    }

    override fun notifyDataChanged() {
        adapter.notifyDataSetChanged()
    }

    override fun showRemoveDialog(id: String) {
        ConfirmationDialog(
            activity = requireActivity(),
            title = getString(R.string.dialog_remove_title),
            message = getString(R.string.dialog_remove_description),
            positiveText = getString(R.string.button_remove),
            negativeText = getString(R.string.cancel),
            onPositiveButtonClick = { presenter.removeWishList(id) },
            onNegativeButtonClick = { },
            onDialogCancelled = { }
        ).show()
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Keep the soft keyboard hidden when the screen opens
        requireActivity().window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
    }

    override fun onStop() {
        // Dismisses before super.onStop so that no snackbar stays on screen while the fragment is
        // stopped.
        dismissSnackbar()
        super.onStop()
    }

    override fun showDeleteDialog(id: String) {
        dismissSnackbar()

        // Callbacks in order: commit the removal, undo it, restore the snackbar state, keep the shown snackbar.
        messageHelper.showMessage(
            getString(R.string.wishlist_delete_message),
            true,
            { presenter.removeWishListAfterSnack(id) },
            { presenter.onUndo() },
            { updateSnackbarState(false) },
            { snackbar = it }
        )
    }

    override fun showRenameDialog(wishListId: String, currentWishListName: String) {
        InputDialog(
            context = requireContext(),
            title = getString(R.string.input_dialog_rename_title),
            initialText = currentWishListName,
            filters = arrayOf(InputFilter.LengthFilter(38)),
            onConfirm = { listName -> presenter.renameWishList(wishListId, listName) }
        ).show()
    }

    override fun showLoading(show: Boolean) {
        messageHelper.showLoading(show)
    }

    override fun reloadWishLists() {
        presenter.loadWishLists()
    }

    override fun navigateToSignIn() {
        navigationViewModel.startAuthorize()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding) {
            emptyBinding.underlineButton.setOnClickListener { presenter.onNewClicked() }

            unauthorisedBinding.actionButton.setOnClickListener { presenter.onSignInClicked() }

            unauthorisedBinding.underlineButton.apply {
                isVisible = true
                setOnClickListener { presenter.onLearnMoreClicked() }
            }

            emptyBinding.actionButton.apply {
                isVisible = true
                setOnClickListener { presenter.onLearnMoreClicked() }
            }
        }
        // The presenter is attached between the click wiring and the list setup. The lateinit
        // adapter read below must have been set through initAdapter by then.
        presenter.attachView(this)

        with(binding) {
            composeView.setLambdaContent {
                WishListAppBar(this@WishListFragment)
            }

            contentBinding.recyclerView.apply {
                adapter = this@WishListFragment.adapter
                layoutManager = androidx.recyclerview.widget.LinearLayoutManager(requireActivity())
            }
        }
    }

    private fun setEmptyState(isEmpty: Boolean) {
        // The empty panel and its frameLayout share one flag and the list takes the opposite, so
        // exactly one of them shows.
        binding.run {
            emptyBinding.root.isVisible = isEmpty
            contentBinding.recyclerView.isVisible = isEmpty.not()
            emptyBinding.frameLayout.isVisible = isEmpty
        }
    }

    private fun gotoWishList() {
        // Navigates to the wishListFragment destination with popUpToInclusive set; this serves as
        // the retry action of the error message.
        navigateToDestinationWithDefaults(
            R.id.wishListFragment,
            popUpToInclusive = true
        )
    }
}
