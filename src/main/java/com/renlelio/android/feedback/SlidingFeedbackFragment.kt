/*
 * Shows a centred dialog with a transparent background that asks whether the user likes the app,
 * switching between two panels through their visibility. onCreate builds and attaches a
 * FeedbackPresenter and logs a review-requested event. onViewCreated wires the buttons, shows the
 * like panel again if it was chosen before, and asks ReviewCheckoutManager to request a review.
 * The Like button switches panels and logs a review-initiated event, while every other control
 * just dismisses. onResume sets the window width from a dimension resource.
 */
package com.renlelio.android.feedback

import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.renlelio.android.core.base.dialogs.BaseDialogFragment
import com.renlelio.android.R
import com.renlelio.android.ui.views.JLButton
import com.renlelio.android.ui.views.JLTextView
import deeplink.DeepLinkProcessor
import review.ReviewCheckoutManager
import feedbackui.FeedbackDialog
import injection.FeedbackPresenter
import injection.FeedbackView
import analytics.AnalyticsTracker
import tracking.TrackerWrapper
import base.AppComponentProvider
import javax.inject.Inject

class SlidingFeedbackFragment : BaseDialogFragment() {

    /**
     * Held only in this instance, not in the saved bundle, so it brings back the like panel when
     * the view is rebuilt but not after the fragment is recreated.
     */
    private var showLikeView = false

    /**
     * Created in onCreateDialog; onViewCreated and onResume read it, so they depend on the dialog
     * existing first.
     */
    private lateinit var dialog: FeedbackDialog
    lateinit var feedbackView: View
    lateinit var feedbackLikeView: View
    lateinit var navController: NavController

    /**
     * Must be injected before onCreate, which casts its analyticsTracker to AnalyticsTracker to
     * log events.
     */
    @Inject
    lateinit var tracker: TrackerWrapper

    @Inject
    lateinit var reviewCheckoutManager: ReviewCheckoutManager

    @Inject
    lateinit var deepLinkProcessor: DeepLinkProcessor

    lateinit var presenter: FeedbackView

    override fun onCreateDialog(savedInstance: Bundle?): Dialog {
        val context = requireActivity()
        val style: Int = R.style.DialogSlideAnim
        dialog = FeedbackDialog(context, style)
        val window = dialog.window
        // Android requires window features to be requested before content is set on the dialog.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        if (window != null) {
            val layoutParams = window.attributes
            layoutParams.gravity = Gravity.CENTER
            // Replaces the default window background, so only the inflated layout is drawn.
            window.setBackgroundDrawableResource(android.R.color.transparent)
        }
        return dialog
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val appComponentContract =
            (requireActivity().application as AppComponentProvider).appComponentContract
        // Built here from the application's component rather than injected.
        presenter = FeedbackPresenter(appComponentContract)
        presenter.attach(this)

        // Track Google API Request Review call
        val attributes = HashMap<String, Any>()
        attributes["app.reviewRequested"] = "1"
        (tracker.analyticsTracker as AnalyticsTracker).trackEvent("request review from google: checkout", attributes)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated with no parent, so the window size comes from onResume, not from the layout
        // root.
        return View.inflate(activity, R.layout.fragment_sliding_feedback, null)
    }

    override fun onResume() {
        super.onResume()
        val window: Window? = dialog.window

        // Applied again on each resume: the width is the dimension truncated to whole pixels and
        // the height wraps the content.
        window?.setLayout(
            resources.getDimension(R.dimen.feedback_dialog_width).toInt(),
            WindowManager.LayoutParams.WRAP_CONTENT
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The dialog keeps its own references to both panels, next to the fragment's fields below.
        dialog.feedbackContainer = view.findViewById(R.id.feedbackContainer)
        dialog.feedbackLikeContainer = view.findViewById(R.id.feedbackLikeContainer)
        feedbackView = view.findViewById(R.id.feedbackContainer)
        feedbackLikeView = view.findViewById(R.id.feedbackLikeContainer)
        view.findViewById<JLButton>(R.id.likeButton).setOnClickListener {
            showLikeView = true
            feedbackLikeView.visibility = View.VISIBLE
            // INVISIBLE, unlike GONE, keeps the hidden panel's space in the layout.
            feedbackView.visibility = View.INVISIBLE

            // Track Like button click
            val attributes = HashMap<String, Any>()
            attributes["app.reviewInitiate"] = "1"
            (tracker.analyticsTracker as AnalyticsTracker).trackEvent("Review:initiated", attributes)
        }

        // This and the next three controls close the dialog with no tracking.
        view.findViewById<JLButton>(R.id.feedbackNonLikeBtn)
            .setOnClickListener { dismiss() }

        view.findViewById<JLTextView>(R.id.feedbackNotNowBtn)
            .setOnClickListener { dismiss() }

        view.findViewById<JLTextView>(R.id.feedbackNotText)
            .setOnClickListener { dismiss() }

        view.findViewById<JLTextView>(R.id.feedbackSubmitText)
            .setOnClickListener { dismiss() }

        // Reapplies a Like choice made before the view was rebuilt.
        if (showLikeView) {
            feedbackLikeView.visibility = View.VISIBLE
            feedbackView.visibility = View.INVISIBLE
        }
        navController = NavHostFragment.findNavController(this)

        // Request Google API for Review Popup
        reviewCheckoutManager.requestReview()
    }
}
