/*
 * Open blurred dialog base that is cancelable by default and keeps the blur library's default
 * settings. show does nothing when a fragment with the same tag already exists and ignores an
 * IllegalStateException. onDestroyView clears the dismiss message for retained instances, as
 * BaseAlert does.
 */
package com.renlelio.android.ui.views.dialogs

import android.os.Bundle
import androidx.fragment.app.FragmentManager
import fr.tvbarthel.lib.blurdialogfragment.SupportBlurDialogFragment

open class BaseBlurDialogFragment : SupportBlurDialogFragment() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        isCancelable = true
    }

    override fun show(manager: FragmentManager, tag: String?) {
        val existingFragment = manager.findFragmentByTag(tag)
        if (existingFragment == null) {
            try {
                super.show(manager, tag)
            } catch (e: IllegalStateException) {
            }

        }
    }

    override fun onDestroyView() {
        val dialog = dialog
        if (dialog != null && retainInstance)
            dialog.setDismissMessage(null)
        super.onDestroyView()
    }
}
