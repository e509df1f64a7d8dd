/*
 * Chooses its result by kind. Kind 0 reads the FragmentConfiguration parcelable from the
 * fragment's arguments, falling back to a default instance when the arguments or the lookup are
 * null. Any other kind returns the app bar's current primary state.
 */
package com.renlelio.android.core.base.fragment

import com.renlelio.android.core.presentation.fragmentConfiguration.FragmentConfiguration
import util.getParcelable

class ConfigFragmentSupplier(
    val fragment: BaseFragment,
    val kind: Int
) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        0 -> {
            fragment.arguments?.let { getParcelable(it, "fragmentConfiguration", FragmentConfiguration::class.java) }
                ?: FragmentConfiguration()
        }
        else -> fragment.appBarState.primaryState.value
    }
}
