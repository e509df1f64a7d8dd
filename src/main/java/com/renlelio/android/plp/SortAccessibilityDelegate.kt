/*
 * Accessibility delegate that announces the fragment presenter's current sort through the
 * binding's second button whenever accessibility focus is requested on the host. The default
 * handling then runs as usual.
 */
package com.renlelio.android.plp

import android.os.Bundle
import android.view.View
import android.view.accessibility.AccessibilityNodeInfo
import com.renlelio.android.plp.databinding.ItemSortAndFilterBinding

public class SortAccessibilityDelegate(
    public val binding: ItemSortAndFilterBinding,
    public val fragment: PlpFragment,
) : View.AccessibilityDelegate() {
    override fun performAccessibilityAction(
        host: View,
        action: Int,
        args: Bundle?,
    ): Boolean {
        // Only ACTION_ACCESSIBILITY_FOCUS triggers the announcement; every other action passes
        // straight through.
        if (action == AccessibilityNodeInfo.ACTION_ACCESSIBILITY_FOCUS) {
            val slice = binding.secondButton
            val sortTypeText = fragment.getString(R.string.sorted_by, fragment.presenter.refinementsData.sortBy.name)
            slice.announceForAccessibility(sortTypeText)
        }
        // Always calls super so focus and other actions still take effect. The announcement does
        // not change the returned result.
        return super.performAccessibilityAction(host, action, args)
    }
}
