package com.renlelio.android.review.presentation.dialog.report_review;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.Preconditions;
import com.renlelio.android.core.base.fragment.BaseFragment;

/**
 * The concrete subclass must be ReportReviewFragment, because onAttach casts this to it and would
 * throw ClassCastException otherwise.
 */
public abstract class ReportReviewFragmentBase extends BaseFragment implements ch.b_2 {
  public volatile Zg.f_2 componentManager;

  public final Object componentLock = new Object();

  public boolean injected = false;

  public Zg.h_2.a_2 componentContext;

  public boolean usesWrappedContext;

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return Yg.a_2.b(this, super.getDefaultViewModelProviderFactory());
  }

  public ReportReviewFragmentBase(int contentLayoutId) {
    super(contentLayoutId);
  }

  /** Returns the wrapped context; null while detached unless the wrapper is always used. */
  @Override
  public final Context getContext() {
    // usesWrappedContext only becomes true after componentContext is set, so this path never wraps
    // a null context.
    if (super.getContext() == null && !usesWrappedContext) {
      return null;
    }
    ensureComponentContext();
    return componentContext;
  }

  public final void ensureComponentContext() {
    if (componentContext == null) {
      Context context = super.getContext();
      componentContext = new Zg.h_2.a_2(context, this);
      // This is computed once from the first context, since nothing here resets componentContext.
      this.usesWrappedContext = Wg.a_2.a(super.getContext());
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // This builds a new wrapper on every call, unlike componentContext, which is cached.
    return inflater.cloneInContext(new Zg.h_2.a_2(inflater, this));
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    // A retained fragment must not be attached to a different activity.
    Preconditions.checkState(componentContext == null
            || Zg.f_2.b(componentContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    // This runs after super.onAttach, so super.getContext() is no longer null when the wrapper is
    // built.
    ensureComponentContext();
    if (!injected) {
      // The flag is set before injecting, so the other onAttach overload for the same attach skips
      // injection, and a failed injection is never retried.
      injected = true;
      ((ReportReviewInjector) Y()).injectReportReview((ReportReviewFragment) this);
    }
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    ensureComponentContext();
    if (!injected) {
      injected = true;
      ((ReportReviewInjector) Y()).injectReportReview((ReportReviewFragment) this);
    }
  }

  /** Lazily creates the component manager with double-checked locking. */
  @Override
  public final Object Y() {
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          // Because componentManager is volatile, threads that skip the lock see a fully built
          // instance.
          componentManager = new Zg.f_2(this);
        }
      }
    }
    return componentManager.Y();
  }
}
