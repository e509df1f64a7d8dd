/*
 * Shows a short AR message bar whose text depends on an ArToastType, fades it in and out over 500
 * ms, and reports undo taps and timed hide requests through its callback properties. Calling
 * updateToast with show true stores the type, sets the text and accessibility focus, then
 * showToast fades in and, unless autoHide is true, starts a 5-second timer that ends in
 * onHideToast. Calling it with show false only fades out. The type stored by the latest show is
 * what an undo tap reports.
 */
package com.renlelio.android.ui.views.ar.toastView

import android.animation.AnimatorListenerAdapter
import android.content.Context
import android.text.Html
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.accessibility.AccessibilityEvent
import android.widget.LinearLayout
import androidx.annotation.StringRes
import by.kirich1409.viewbindingdelegate.viewBinding
import com.renlelio.android.ui.R
import com.renlelio.android.ui.databinding.ViewArToastBinding
import com.renlelio.android.ui.model.ar.ArToastType
import app.ui.compose2.getDrawableCompat
import app.ui.compose2.hide
import app.ui.compose2.show
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.disposables.Disposable
import java.util.concurrent.TimeUnit
import listeners.HideAnimationListener
import app.util2.completableIoToMain
import io.reactivex.rxjava3.schedulers.Schedulers as RxSchedulers

class ArToastView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet,
) : LinearLayout(context, attrs), View.OnClickListener {

    private val binding by viewBinding(ViewArToastBinding::class.java, true)

    /**
     * Stays WL_REMOVED until the first show, so an undo tap before any show reports WL_REMOVED.
     */
    private var toastType: ArToastType = ArToastType.WL_REMOVED

    var onUndoClicked: (ArToastType) -> Unit = { }

    /**
     * The timer only calls this callback, so hiding after the timer is up to whoever sets it.
     */
    var onHideToast = { }

    var handleErrorToast: (Throwable, () -> Unit) -> Unit = { _,_ -> }

    var hideDisposable: Disposable? = null

    var autoHide = false

    /** The AR screens' names for the pending auto-hide and whether it is kept back. */
    var autoHideDisposable: Disposable? by this::hideDisposable
    var isShowing: Boolean by this::autoHide

    fun updateToast(type: ArToastType, show: Boolean): Unit = binding.run {
        if(show) {
            toastType = type
            // Hidden for every type first, so only WL_REMOVED ends with the undo label visible;
            // for example, WL_REMOVED followed by BASKET_ADDED leaves it hidden.
            secondText.hide()
            // The when covers every ArToastType, so adding a new type needs a new branch here.
            val text = when(toastType) {
                ArToastType.BASKET_ADDED -> getStringResource(R.string.toast_added_to_basket)
                ArToastType.WL_ADDED -> getStringResource(R.string.toast_added_to_wishlist)
                ArToastType.WL_REMOVED -> {
                    secondText.show()
                    getStringResource(R.string.toast_removed_from_wishlist)
                }
                ArToastType.CAMERA_SAVE -> getStringResource(R.string.saved_image_to_gallery)
            }
            firstText.run {
                setText(text)
                // Matching the content description to the text makes screen readers announce the
                // message itself.
                contentDescription = text
                showToast()
                requestFocus()
            }
        } else {
            // Fades the whole view to alpha 0 over 500 ms; toastType and any pending timer are
            // left as they are.
            animate().alpha(0f).setDuration(500).setListener(HideAnimationListener(this@ArToastView))
        }
    }

    private fun getStringResource(@StringRes stringRes: Int) = context.resources.getString(stringRes)

    /**
     * Only secondText registers this listener, so any click means undo for the current toastType.
     */
    override fun onClick(v: View?) {
        // A null view is ignored, so no undo is reported.
        v?.let {
            onUndoClicked(toastType)
        }
    }

    private fun showToast() = binding.run {
        // Starting at alpha 0 makes the fade begin from invisible, even if a fade-out was still
        // under way.
        alpha = 0f
        show()
        firstText.run {
            sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
            isFocusable = true
            requestFocus()
        }
        animate().alpha(1f).setDuration(500).setListener(ShowAnimationListener())

        if(!autoHide) {
            // Disposing the old timer restarts the countdown, so shows at 0 s and 3 s give one
            // onHideToast, at 8 s.
            hideDisposable?.dispose()
            hideDisposable = Completable.timer(5L, TimeUnit.SECONDS, RxSchedulers.computation())
                .completableIoToMain()
                .subscribe(
                    { onHideToast() }, { onHideToast() }
                )
        }
    }


    init {
        background = context.getDrawableCompat(R.drawable.rounded_toast_white_bg)
        orientation = HORIZONTAL
        gravity = Gravity.CENTER

        binding.run {
            // The label resource is parsed as HTML in legacy mode, so markup in it renders as
            // styled text.
            secondText.text = Html.fromHtml(
                getStringResource(R.string.ar_justui_toast_undo_button_label),
                Html.FROM_HTML_MODE_LEGACY
            )
            secondText.setOnClickListener(this@ArToastView)
        }
    }

    class ShowAnimationListener: AnimatorListenerAdapter()
}
