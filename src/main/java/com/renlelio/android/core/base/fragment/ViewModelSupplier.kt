/*
 * Kind 0 returns the fragment's provideViewModel() result; any other kind returns the app bar's
 * current secondary state.
 */
package com.renlelio.android.core.base.fragment

class ViewModelSupplier(
    val fragment: BaseFragment,
    val kind: Int
) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        0 -> {
            fragment.provideViewModel()
        }
        else -> fragment.appBarState.secondaryState.value
    }
}
