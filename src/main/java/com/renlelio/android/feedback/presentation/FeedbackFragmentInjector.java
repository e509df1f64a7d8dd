package com.renlelio.android.feedback.presentation;

/**
 * Component that injects FeedbackFragment.
 */
public interface FeedbackFragmentInjector {
  /**
   * Called from FeedbackFragment's base on attach, at most once per fragment instance.
   */
  void injectFeedbackFragment(FeedbackFragment feedbackFragment);
}
