/*
 * Reacts to a fragment result on the in-store screen: it first notifies the view model, then
 * reloads content when the user is not signed in, or else resumes the pending primary action, or
 * else the pending secondary one.
 */
package com.renlelio.android.instore.presentation.instore

import android.os.Bundle

class InStoreFragmentResultListener(
  private val receiver: InStoreFragment,
) : Function2<String, Bundle, Unit> {
  override fun invoke(key: String, result: Bundle) {
    receiver.viewModel.onFragmentResult()
    val viewModel = receiver.viewModel
    if (!viewModel.accountChecker.isSignedIn()) {
      viewModel.loadContent()
    } else if (viewModel.isPrimaryActionPending) {
      // The flag is cleared before the action runs, so a later result will not run the action
      // again.
      viewModel.isPrimaryActionPending = false
      viewModel.performPrimaryAction(viewModel.userType, false)
    } else if (viewModel.isSecondaryActionPending) {
      viewModel.isSecondaryActionPending = false
      viewModel.performSecondaryAction(viewModel.userType, false)
    }
  }
}
