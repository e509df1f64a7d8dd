/*
 * Shows a fingerprint-authentication prompt as a dialog with a status icon and a status line, and
 * turns button presses and cancellation into ResultEvent outcomes that it hands to the presenter.
 * onCreateDialog builds the view and captures the two status views, which updateStatus later
 * writes, so the show methods depend on the dialog having been created first. The presenter comes
 * from the base class, and the component built in createComponent injects into this dialog through
 * attachComponent. Once showRecognized clears isCancelable, the buttons and back-cancel stop
 * posting results.
 */
package com.renlelio.android.fpa

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat

import com.renlelio.android.core.base.StateDialogFragment
import com.renlelio.android.core.component.AppComponentContract
import com.renlelio.android.core.fingerprint.FPAErrorInfo
import com.renlelio.android.core.fingerprint.FPAStatusInfo
import com.renlelio.android.core.host.AppComponentHost
import com.renlelio.android.fpa.di.DaggerFPAComponent
import com.renlelio.android.fpa.di.FPAComponent
import app.shop.client.ui.widget.dialog.StyledMaterialDialogBuilder as DialogBuilder

class FPADialog : StateDialogFragment(), FPAView {

    /**
     * Wraps one Outcome for the presenter; of the four values, only USE_PASSWORD and CANCEL are
     * posted from this class.
     */
    class ResultEvent(val outcome: Outcome) {
        enum class Outcome {
            RECOGNIZED,
            USE_PASSWORD,
            CANCEL,
            TOO_MANY_ATTEMPTS
        }
    }

    /**
     * The cast throws ClassCastException if the base class holds a presenter of any other type.
     */
    private val fpaPresenter: FPAPresenter
        get() = presenter as FPAPresenter

    /**
     * These are assigned only in onCreateDialog, and only when an activity is attached; reading
     * them before that throws UninitializedPropertyAccessException.
     */
    lateinit var statusIcon: ImageView
    lateinit var statusText: TextView

    override fun getTitle() = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val activity = activity
        // With no attached activity, a plain themed Dialog without the custom layout is returned,
        // and the status views stay uninitialised.
        if (activity == null) {
            return Dialog(requireContext(), theme)
        }
        val dialog = DialogBuilder(activity, true).run {
            this.customView(R.layout.fpa_dialog, false)
            positiveText(getString(R.string.fpa_use_pass))
            negativeText(getString(R.string.cancel))
            onPositive { _, _ ->
                if (isCancelable) {
                    fpaPresenter.postResult(ResultEvent.Outcome.USE_PASSWORD)
                }
            }
            onNegative { _, _ ->
                if (isCancelable) {
                    fpaPresenter.postResult(ResultEvent.Outcome.CANCEL)
                }
            }
            build()
        }

        // Lookups go through the built dialog because the custom layout is inflated into it, not
        // into a fragment view.
        statusIcon = dialog.findViewById<View>(R.id.status_icon) as ImageView
        statusText = dialog.findViewById<View>(R.id.fpa_tv_status) as TextView

        return dialog
    }

    override fun createComponent(appComponentHost: AppComponentHost?, appComponentContract: AppComponentContract): Any = DaggerFPAComponent.builder()
        .appComponentHost(appComponentHost)
        .appComponentContract(appComponentContract)
        .build()

    override fun attachComponent(component: Any) {
        (component as FPAComponent).inject(this)
    }

    override fun showErrorInfo(fpaErrorInfo: FPAErrorInfo?) {
        // For a null argument, Kotlin's toString yields the text "null", so unlike showStatusInfo
        // this never falls back to empty text.
        updateStatus(fpaErrorInfo.toString(), R.drawable.ic_fpa_exclamation, R.color.base_error_color)
    }

    override fun showRecognized() {
        // Locks the outcome: the button handlers and onCancel all check isCancelable before
        // posting.
        isCancelable = false
        updateStatus(getString(R.string.fingerprint_recognized), R.drawable.ic_fpa_info, R.color.black_text)
    }

    /**
     * The text and icon are always set, but the colour is applied only while a context is
     * attached, so a detached call keeps the previous colour.
     */
    fun updateStatus(message: CharSequence?, @DrawableRes icon: Int, @ColorRes color: Int) {
        statusText.text = message ?: ""
        context?.run {
            statusText.setTextColor(ContextCompat.getColor(this, color))
        }
        statusIcon.setImageResource(icon)
    }

    override fun showStatusInfo(error: FPAStatusInfo?) {
        // A null info or null details shows empty text through the fallback in updateStatus.
        updateStatus(error?.errorDetails, R.drawable.ic_fpa_exclamation, R.color.base_error_color)
    }

    /**
     * Back-press or outside-tap cancellation reports CANCEL unless recognition already succeeded.
     */
    override fun onCancel(dialog: DialogInterface) {
        if (isCancelable) {
            fpaPresenter.postResult(ResultEvent.Outcome.CANCEL)
        }
    }
}
