/*
 * Drives a wish-lists screen: it loads, creates, renames, reorders and deletes lists, and switches
 * between view and edit mode. Each view action becomes a repository call that passes through
 * singleIoToMain, with loading shown until the call ends. On success the repository's cached
 * wishLists is updated, recolored by colorDistributor, mapped to UI models and pushed to the view.
 * On error the view gets a retry that repeats the call. Deletion has two phases: ids are first
 * hidden in pendingRemovalIds and an undo clears them; the snackbar timeout or onDestroy then
 * sends them, and they stay in removedIds until the server confirms them.
 */
package com.renlelio.android.wishlist.wish_lists

import app.account2.AccountState
import com.renlelio.android.core.models.wishlist.WishList
import com.renlelio.android.wishlist.wish_lists.WishListView.Mode.Edit
import com.renlelio.android.wishlist.wish_lists.WishListView.Mode.View
import app.basket.state.BasketStateChecker
import app.mvp.PresenterBase
import app.mvp.ViewStateProvider
import navigation.NavArgsHolder
import app.preferences.AppPreferences
import wishlistdata.WishListsRepository
import io.reactivex.rxjava3.kotlin.plusAssign
import app.util2.singleIoToMain
import app.wishlist.colors.WishListColorManager
import quasaro.WishListSummaryFactory
import wishlisttracking.WishListsTracker
import wishlist.util.WishListUtils
import app.navigation.args.WishListFragmentArgs
import app.navigation.args.WishListPresenter
import app.navigation.args.WishListsConsumer
import app.navigation.args.WishListsErrorConsumer
import app.navigation.args.WishListsLoadMapper

/**
 * The base class receives the view state that viewStateProvider holds for the WishListPresenter
 * class, and every view call below goes through it.
 */
class WishListsPresenter(
  repository: WishListsRepository,
  dataProvider: NavArgsHolder,
  accountManager: AccountState,
  wishListTracker: WishListsTracker,
  viewStateProvider: ViewStateProvider,
  wishListUtils: WishListUtils,
  appPreferencesManager: AppPreferences,
  featureFlags: BasketStateChecker,
  wishListsUiModelMapper: WishListSummaryFactory,
  colorDistributor: WishListColorManager
) : PresenterBase<WishListView, WishListPresenter>(viewStateProvider.getViewState(WishListPresenter::class.java)) {

  val wishListRepository: WishListsRepository = repository
  private val accountManager = accountManager
  val wishListTracker = wishListTracker
  private val wishListUtils = wishListUtils
  private val appPreferencesManager = appPreferencesManager
  private val featureFlags = featureFlags
  val wishListsUiModelMapper = wishListsUiModelMapper
  val colorDistributor = colorDistributor

  /**
   * Ids sent for deletion and not yet confirmed. An id leaves this list only when the server
   * reports it deleted, so a list whose delete fails stays hidden.
   */
  private val removedIds = ArrayList<String>()
  /**
   * Ids hidden while their undo is still possible. deleteSelectedWishLists sends them all
   * together.
   */
  private val pendingRemovalIds = ArrayList<String>()

  var mode: WishListView.Mode

  init {
    // Nav args with isEdit set open the screen in edit mode, and the view is told the same
    // starting mode.
    mode = if ((dataProvider.getNavArgs(WishListFragmentArgs::class).isEdit)) Edit else View
    viewState.setInitialEditMode(mode == Edit)

    // Colors are shuffled before they are loaded, and later updateWishListColors calls assign them
    // to the current lists.
    colorDistributor.shuffleColorsList()
    colorDistributor.loadColors()
  }

  fun createWishList(wishListName: String?) {
    // A null name does nothing. A name that normalizes to an empty string against the existing
    // lists also sends no request.
    if (wishListName == null) return
    val repository = wishListRepository as WishListsRepository
    val repositoryWishLists = repository.wishLists
    val wishListNameNormalized = wishListUtils.normalizeName(wishListName, repositoryWishLists)
    if (wishListNameNormalized.isNotEmpty()) {
      viewState.showLoading()
      disposables += repository.createWishList(wishListNameNormalized)
          .singleIoToMain()
          .doFinally(viewState::dismissLoading)
          .subscribe({ newWishList ->
            viewState.dispose()
            warnIfRestrictedName(newWishList.name ?: "")
            val updatedWishLists = repository.wishLists
            colorDistributor.updateWishListColors(updatedWishLists)
            // The repository's lists are read again after creation, so the new list is recolored
            // and shown with the others.
            viewState.showWishLists(wishListsUiModelMapper.map(repository.wishLists))
            viewState.clearNameInput()
            wishListTracker.trackWishListCreate()
          }, { error ->
            viewState.showRetry(Runnable { createWishList(wishListNameNormalized) }, error)
          })
    }
  }

  fun loadWishLists() {
    viewState.showLoading()
    // The mapper and both handlers receive this presenter, and they update the screen through it.
    disposables += (wishListRepository as WishListsRepository).fetchWishLists()
        .map(WishListsLoadMapper(this))
        .singleIoToMain()
        .doFinally(viewState::dismissLoading)
        .subscribe(WishListsConsumer(this),
            WishListsErrorConsumer(this))
  }


  fun addWishList() {
    val currentWishListsCount = (wishListRepository as WishListsRepository).wishLists
        .count()
    when {
      // With up to four existing lists the create dialog opens. At five or more, for example a
      // count of 5, the limit message shows instead and nothing is tracked.
      currentWishListsCount < 5 -> {
        wishListTracker.trackWishListCreateStarted()
        viewState.showAddWishListDialog()
      }
      else -> {
        viewState.showWishListLimitReached()
      }
    }
  }

  fun deleteSelectedWishLists() {
    // Pending ids move into removedIds before the request so they stay hidden while it runs. A
    // retry adds them again, but removeAll later drops every copy.
    removedIds.addAll(pendingRemovalIds)
    // A copy is sent, so clearing or adding pending ids in the meantime, as onDestroy and onUndo
    // do, leaves this request unchanged.
    val current = ArrayList(pendingRemovalIds)

    disposables += (wishListRepository as WishListsRepository).proceedDeleteWishLists(current)
        .singleIoToMain()
        .doFinally { viewState.dismissLoading() }
        .subscribe({ successfullyDeleted ->
          val updatedRepo = (wishListRepository as WishListsRepository)
          // Only ids that the server reports deleted leave the cache, and an empty cache switches
          // the mode to View.
          updatedRepo.wishLists = updatedRepo
              .filterWishLists { wishList -> !successfullyDeleted.contains(wishList.id) }
          when ((wishListRepository as WishListsRepository).wishLists.isEmpty()) {
            true -> mode = View
            else -> {}
          }
          removedIds.removeAll(successfullyDeleted)
          pendingRemovalIds.removeAll(successfullyDeleted)
          // Lists still hidden, or lists without an id, are left out of what is shown. Example:
          // lists a, b and c, with b and c pending, and the server deletes only b. The cache
          // becomes a and c, c stays in both id lists, and only a is shown.
          val updatedWishLists = updatedRepo
              .filterWishLists { wishList ->
                wishList.id?.let { isDeleted(it).not() } ?: false
              }
          colorDistributor.updateWishListColors(updatedWishLists)
          viewState.showWishLists(wishListsUiModelMapper.map(updatedWishLists))
        }, { error ->
          viewState.showRetry(Runnable { deleteSelectedWishLists() }, error)
        })
  }

  /**
   * Builds a new list, in cache order, of the cached lists the predicate accepts. The cache itself
   * is not changed here.
   */
  private fun WishListsRepository.filterWishLists(predicate: (WishList) -> Boolean): MutableList<WishList> {
    return wishLists.fold(mutableListOf()) { acc, wishList ->
      when (predicate(wishList)) {
        true -> acc.apply { add(wishList) }
        else -> acc
      }
    }
  }

  fun renameWishLists(wishLists: List<WishList>) {

    // An empty batch counts as a missing name.
    if (wishLists.isEmpty()) {
      viewState.showNameRequiredError()
    } else {

      // A single entry with a null or empty newName stops the whole batch before any request is
      // sent.
      for (it in wishLists) {
        if (it.newName.isNullOrEmpty()) {
          viewState.showNameRequiredError()
          return
        }
      }

      viewState.showLoading()

      disposables += (wishListRepository as WishListsRepository).proceedUpdateWishLists(wishLists)
          .singleIoToMain()
          .doFinally { viewState.dismissLoading() }
          .subscribe({ wishListsNewNamesMap ->
            val updatedRepo = (wishListRepository as WishListsRepository)
            // The returned map of id to new name is written in place onto the cached list objects.
            val wishLists = updatedRepo.wishLists.apply {
              forEach { wishList ->
                if (wishListsNewNamesMap.containsKey(wishList.id)) {
                  wishList.name = wishListsNewNamesMap[wishList.id]
                }
              }
            }
            // Every cached list that still carries a newName counts as renamed, not only the lists
            // in this batch.
            val renamedWishLists: List<String> = wishLists.mapNotNull { it.newName }
            if (featureFlags.getFeatureFlags().showChristmasAnimation && renamedWishLists.isNotEmpty()) {
              for (name in renamedWishLists) {
                // Here a term matches when the name contains it, ignoring case.
                // warnIfRestrictedName instead needs the whole trimmed name to equal a term. With
                // the term "xmas", the name "My Xmas gifts" warns here but not there. The warning
                // shows at most once per batch.
                if (featureFlags.getFeatureFlags().wishListChristmasTerms.find { name.contains(it, ignoreCase = true) }?.isNotEmpty() == true) {
                  viewState.showRestrictedNameWarning()
                  break
                }
              }
            }
            colorDistributor.updateWishListColors(wishLists)
            viewState.showWishLists(wishListsUiModelMapper.map(wishLists))
            // newName is cleared after the lists are shown, so setMode no longer treats these
            // lists as renamed.
            wishLists.forEach { it.newName = null }
          }, { error ->
            viewState.showRetry(Runnable { renameWishLists(wishLists) }, error)
          })
    }
  }

  fun renameWishList(wishListId: String, newWishListName: String) {
    // Blank ids or blank names are ignored.
    if (wishListId.isNotBlank() && newWishListName.isNotBlank()) {
      val repository = wishListRepository as WishListsRepository
      // Renaming a list to its current name sends nothing. The comparison uses the name before it
      // is normalized.
      if (newWishListName == repository.wishLists.find { it.id == wishListId }?.name) {
        return
      }
      val wishListNameNormalized = wishListUtils.normalizeName(newWishListName, repository.wishLists)
      if (wishListNameNormalized.isNotEmpty()) {
        viewState.showLoading()
        // The repository's result is mapped to UI models before the thread switch. The warning
        // check and any retry use the normalized name.
        disposables += repository.proceedRenameWishList(wishListId, wishListNameNormalized)
            .map(wishListsUiModelMapper::map)
            .singleIoToMain()
            .doFinally(viewState::dismissLoading)
            .subscribe({
              viewState.dispose()
              viewState.showWishLists(it)
              warnIfRestrictedName(wishListNameNormalized)
            }, { error ->
              viewState.showRetry(Runnable { renameWishList(wishListId, wishListNameNormalized) }, error)
            })
      }
    }
  }

  // Shows a warning when the trimmed name equals one of the configured Christmas terms.
  private fun warnIfRestrictedName(wishListName: String) {
    if (featureFlags.getFeatureFlags().showChristmasAnimation) {
      val christmasTerms = featureFlags.getFeatureFlags().wishListChristmasTerms
      val restricted = christmasTerms.find {
        wishListName.trim().equals(it, ignoreCase = true)
      }
      if (restricted?.isNotEmpty() == true) {
        viewState.showRestrictedNameWarning()
      }
    }
  }

  override fun onDestroy() {
    // Lists still waiting for an undo are deleted when the presenter is destroyed. Clearing the
    // pending ids afterwards leaves the request intact, because the request sends a copy.
    if (pendingRemovalIds.isNotEmpty()) {
      deleteSelectedWishLists()
      pendingRemovalIds.clear()
    }
  }

  override fun onRestart() {
    // Without an auth token the lists are not loaded and only a tracking message is sent. The
    // sign-in prompt is shown or hidden in both cases.
    val signInRequired = !accountManager.hasAuthToken()
    if (signInRequired) {
      wishListTracker.wishListsSignInRequiredMessage("requires sign in")
    } else {
      loadWishLists()
    }
    viewState.setSignInVisible(signInRequired)
  }

  /**
   * A list counts as deleted while its id is either pending or waiting for server confirmation.
   */
  fun isDeleted(id: String) = id in removedIds || id in pendingRemovalIds

  // The calls of the list screen and its rows.

  fun onNewClicked() = addWishList()

  fun createNewWishList(wishListName: String) = createWishList(wishListName)

  fun onViewClicked(id: String) {
    viewState.openWishListDetail(wishListRepository.findWishListById(id))
  }

  /** The row at this adapter position opens or closes its rename and delete actions. */
  fun onEditClicked(position: Int) {
    viewState.notifyItemsChanged(position)
  }

  fun onRenameClicked(id: String, name: String) {
    viewState.showRenameDialog(id, name)
  }

  fun onRemoveClicked(id: String) {
    viewState.showRemoveDialog(id)
  }

  /** The list is hidden at once and deleted when its undo snackbar goes without an undo. */
  fun removeWishList(id: String) {
    // Removals accumulate: hiding a second list before the first is sent adds it to the same
    // pending batch.
    pendingRemovalIds.add(id)
    showRemainingWishLists()
    viewState.showDeleteDialog(id)
  }

  fun removeWishListAfterSnack(id: String) {
    // After an undo the id is no longer pending, so nothing is sent. Otherwise every pending id is
    // sent, not just this one.
    if (id in pendingRemovalIds) {
      deleteSelectedWishLists()
    }
  }

  fun onUndo() {
    // All pending ids are cleared, so one undo brings back every list hidden since the last send.
    // Ids already in removedIds stay hidden.
    pendingRemovalIds.clear()
    showRemainingWishLists()
  }

  /** The chosen list goes first, where the lists keep their default one. */
  fun setDefault(id: String) {
    val default = wishListRepository.findWishListById(id) ?: return
    // The other lists keep their order. Every list equal to the chosen one is removed before the
    // chosen one is put first, and only the cached list changes here.
    wishListRepository.wishLists = listOf(default) + wishListRepository.wishLists.filter { it != default }
    showRemainingWishLists()
  }

  fun onLearnMoreClicked() {
    viewState.openUrl(appPreferencesManager.externalLinks.learnAboutWishList)
  }

  fun onSignInClicked() {
    viewState.navigateToSignIn()
  }

  /** The app bar's edit action: edit mode shows the footer with its create button. */
  fun onEditModeClicked() {
    // Switches between the two modes and redraws the list for the new one.
    mode = if (mode == Edit) View else Edit
    viewState.refreshList(mode == Edit)
  }

  private fun showRemainingWishLists() {
    val remaining = wishListRepository.wishLists.filter { !isDeleted(it.id) }
    viewState.showWishLists(wishListsUiModelMapper.map(remaining))
  }

  /**
   * var mode already produces a JVM setter named setMode with the same parameter type, so this
   * function needs another JVM name. Java sees it as changeMode.
   */
  @JvmName("changeMode")
  fun setMode(mode: WishListView.Mode) {
    this.mode = mode
    // Leaving edit mode sends every cached list whose newName differs from its name. An emptied
    // name, such as newName "" for a list named "Gifts", makes renameWishLists show the
    // name-required error and send nothing.
    if (mode == View) {
      val renamed = (wishListRepository as WishListsRepository).wishLists
          .filter { it.newName != null && it.newName != it.name }
      if (renamed.isNotEmpty()) {
        renameWishLists(renamed)
      }
    }
    // The view's editing state follows the new mode in both directions.
    viewState.setEditing(mode == Edit)
  }
}
