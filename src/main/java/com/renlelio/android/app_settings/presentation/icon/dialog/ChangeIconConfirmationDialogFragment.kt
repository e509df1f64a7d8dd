/*
 * Shows the confirmation dialog for an app icon change. It is built from nav args that give the
 * icon drawable and whether the dialog is a warning. In onViewCreated that flag picks the message
 * and the negative label, and decides whether the positive button is shown. Each button navigates
 * back with a ChangeIconConfirmationResult, whose bundle holds one boolean under IS_SUCCESS. In
 * onResume the window width is set as a fraction of the screen's short edge.
 */
package com.renlelio.android.app_settings.presentation.icon.dialog

import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.navigation.fragment.navArgs
import app.navigation.NavResultArgs
import app.ui.compose2.getDrawableCompat
import app.util2.shortEdgePixels
import by.kirich1409.viewbindingdelegate.viewBinding
import com.renlelio.android.app_settings.R
import com.renlelio.android.app_settings.databinding.DialogChangeIconConfirmationBinding

private const val IS_SUCCESS = "isSuccess"

class ChangeIconConfirmationDialogFragment : ChangeIconConfirmationDialogFragmentBase(R.layout.dialog_change_icon_confirmation) {

    private val binding: DialogChangeIconConfirmationBinding by viewBinding()
    private val navArgs: ChangeIconConfirmationDialogFragmentArgs by navArgs()
    /**
     * getFraction with base 1 gives the plain ratio, so a resource of 80% becomes 0.8; lazy defers
     * the resource read until first use.
     */
    private val widthRatio: Double by lazy {
        resources.getFraction(R.fraction.guidelinesPercentageViewScreenWidth, 1, 1).toDouble()
    }

    override fun getTheme() = R.style.DialogFullScreen

    override fun onResume() {
        super.onResume()
        // Sized here, once the dialog window exists; with a short edge of 1080 px and a ratio of
        // 0.8 the width is 864 px, and the height wraps the content.
        dialog?.window?.setLayout((requireContext().shortEdgePixels * widthRatio).toInt(), WindowManager.LayoutParams.WRAP_CONTENT)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val isWarningDialog = navArgs.isWarningDialog

        binding.messageText.setText(
            if (isWarningDialog) R.string.app_icon_warning_change_confirmation else R.string.app_icon_change_confirmation
        )

        binding.iconImage.setImageDrawable(
            requireContext().getDrawableCompat(navArgs.iconResId)
        )

        binding.negativeButton.setText(
            if (isWarningDialog) R.string.app_icon_warning_change_confirmation_negative_label else R.string.form_cancel
        )

        // The plain Cancel label is shown in caps, while the warning label keeps its own casing.
        binding.negativeButton.isAllCaps = !isWarningDialog

        binding.negativeButton.setOnClickListener {
            navigateBackWithResult(ChangeIconConfirmationResult(success = false))
        }

        // Outside warning mode only the negative button can be clicked, so that dialog can only
        // return success = false.
        binding.positiveButton.isVisible = isWarningDialog

        binding.positiveButton.setOnClickListener {
            navigateBackWithResult(ChangeIconConfirmationResult(success = true))
        }
    }

    /**
     * Result passed back through navigation; the caller reads the IS_SUCCESS boolean from the
     * bundle.
     */
    class ChangeIconConfirmationResult(
        val success: Boolean
    ) : NavResultArgs() {
        override fun toBundle(): Bundle {
            return bundleOf(IS_SUCCESS to success)
        }
    }
}
