/*
 * Runs the edit-username form. It builds a Content state from the dialog arguments in the
 * SavedStateHandle, then applies rating and username edits to it. canProceed is recomputed from
 * the username length on every username change. onSubmitClick copies the current content into
 * savedResult, and shouldWarnOnClose compares the current content with the original arguments.
 */
package com.renlelio.android.review.presentation

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

class ReviewEditUsernameViewModel(
  savedStateHandle: SavedStateHandle,
) : ViewModel() {

  private val _state = MutableStateFlow<State>(State.Empty)
  val state = _state.asStateFlow()
  private val args: ReviewEditUsernameDialogFragmentArgs =
    ReviewEditUsernameDialogFragmentArgs.fromSavedStateHandle(savedStateHandle)

  /**
   * This block must stay below args, because createUiState reads it. If building the content
   * fails, the state stays Empty.
   */
  init {
    val content = createUiState()

    content.onSuccess { content ->
      _state.value = content
    }
  }

  /**
   * canProceed accepts 4 to 25 characters inclusive: "abc" gives false, "abcd" gives true, and a
   * 26-character name gives false.
   */
  private fun createUiState(): Result<State.Content> = runCatching {
    val productRating: Int = args.productRating
    val productTitle: String = args.productTitle
    val imageUrl: String = args.imageUrl
    val username: String = requireNotNull(args.username)
    State.Content(
      productTitle = productTitle,
      imageUrl = imageUrl,
      canProceed = username.length in 4..25,
      productRating = productRating,
      username = username,
    )
  }

  /** The rating and username the form saved, handed back to the write-review sheet. */
  var savedResult: EditUsernameResult? = null
    private set

  fun onStarRatingSelected(rating: Int) = updateContent { it.copy(productRating = rating) }

  fun onUsernameChanged(username: String) =
    updateContent { it.copy(username = username, canProceed = username.length in 4..25) }

  /**
   * While the state is Empty this does nothing and savedResult stays null. Otherwise each click
   * overwrites savedResult with the latest values.
   */
  fun onSubmitClick() {
    (state.value as? State.Content)?.let { savedResult = EditUsernameResult(it.username, it.productRating) }
  }

  /** Closing asks first once the rating or username differs from what the form opened with. */
  fun shouldWarnOnClose(): Boolean = (state.value as? State.Content)?.let {
    // Comparison is against the opening arguments, so changing the rating and then setting it back
    // clears the warning.
    it.productRating != args.productRating || it.username != args.username
  } ?: false

  /**
   * Edits are dropped while the state is Empty, so the two handlers above have no effect until
   * init has produced Content.
   */
  private fun updateContent(change: (State.Content) -> State.Content) {
    (_state.value as? State.Content)?.let { _state.value = change(it) }
  }

  public sealed interface State {
    public data object Empty : State
    public data class Content(
      val productTitle: String,
      val imageUrl: String,
      val canProceed: Boolean,
      val productRating: Int,
      val username: String,
    ) : State {

      // Fields are listed in declaration order of the state, with canProceed last.
      override fun toString(): String =
        "Content(productTitle=$productTitle, imageUrl=$imageUrl, productRating=$productRating, username=$username, canProceed=$canProceed)"

      override fun hashCode(): Int {
        var result = productTitle.hashCode()
        result = 31 * result + imageUrl.hashCode()
        result = 31 * result + productRating.hashCode()
        result = 31 * result + username.hashCode()
        return 31 * result + canProceed.hashCode()
      }
    }
  }

}
