/*
 * A dialog that shows a scheduled date and time taken from its navigation arguments. The time
 * arrives as an ISO 8601 string. It is parsed once and split into a date and a lowercase time, and
 * both are put into the title and highlighted. Both buttons only dismiss the dialog. The window
 * width is set again on each resume.
 */
package com.renlelio.android.account_mvvm.presentation

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.ViewCompat
import androidx.navigation.fragment.navArgs
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.renlelio.android.account.R
import com.renlelio.android.account.databinding.DialogCancelDeleteAccountBinding
import app.support2.DateUtils
import java.text.SimpleDateFormat
import java.util.Locale
import app.util2.shortEdgePixels
import ui.spans.SpanFormatter
import app.ui.compose2.hide
import app.ui.compose2.show

class CancelDeleteAccountDialogFragment :
    CancelDeleteAccountDialogFragmentBase(R.layout.dialog_cancel_delete_account)
{
    private val binding: DialogCancelDeleteAccountBinding by viewBinding(CreateMethod.BIND)
    private val args by navArgs<CancelDeleteAccountDialogFragmentArgs>()

    /**
     * Read lazily because resources are available only once the fragment is attached.
     */
    private val dialogWidthRatio by lazy { ResourcesCompat.getFloat(resources, R.dimen.dialog_fragment_width_ratio) }

    override fun getTheme(): Int = R.style.MokaCancelDeleteAccountDialog

    override fun onResume() {
        super.onResume()
        dialog?.window?.let {
            // Width is the ratio times shortEdgePixels, truncated by toInt. For example, 0.8 on
            // 1080 pixels gives 864. Height wraps the content.
            it.setLayout((requireContext().shortEdgePixels * dialogWidthRatio).toInt(), (ViewGroup.LayoutParams.WRAP_CONTENT))
            // Gives accessibility services a pane title for the dialog window.
            ViewCompat.setAccessibilityPaneTitle(it.decorView, getString(R.string.delete_dialog_content_desc))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding
        val args = args

        with(binding) {
            confirmButton.setOnClickListener { dismiss() }
            closeIcon.setOnClickListener { dismiss() }

            // If parsing yields null, both strings become empty and the title still formats.
            val date = DateUtils.parseIso8601(args.extrasScheduledTime, false)
            val dateString = date?.let { SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH).format(date) } ?: ""
            // For example, 14:05 formats as 2:05PM and is lowercased to 2:05pm before use.
            val timeString = date?.let { SimpleDateFormat("h:mma", Locale.ENGLISH).format(date) } ?: ""

            // Date and time are highlighted inside the formatted title
            titleText.text = SpanFormatter(requireContext()).formatTemplate(
                resources.getString(R.string.delete_dialog_title, dateString, timeString.lowercase()),
                *arrayOf(dateString, timeString.lowercase())
            )

            messageText.text = resources.getString(R.string.delete_dialog_message)
            confirmButton.text = resources.getString(R.string.nav_home)

            closeIcon.show()
            progressIndicator.hide()
        }
    }
}
