/*
 * Kind 0 returns the fragment's NavController; any other kind calls onBackPressed and returns its
 * result.
 */
package com.renlelio.android.core.base.fragment

import androidx.navigation.fragment.findNavController

class NavBackAction(
    val fragment: BaseFragment,
    val kind: Int
) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        0 -> fragment.findNavController()
        else -> fragment.onBackPressed()
    }
}
