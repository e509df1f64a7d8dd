/*
 * Contract the fragment component implements so the Hilt base class can inject a
 * SlidingFeedbackDialogFragment.
 */
package com.renlelio.android.feedback.presentation.slidingFeedback;

public interface SlidingFeedbackFragmentInjector {
    void injectSlidingFeedbackFragment(SlidingFeedbackDialogFragment fragment);
}
