/*
 * Returns the hosting activity's ViewModelStore, so ViewModels obtained through it are
 * activity-scoped.
 */
package com.renlelio.android.core.base.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ActivityViewModelStoreProvider(
    private val fragment: Fragment
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore
}
