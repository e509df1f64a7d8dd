/*
 * Hilt-style base for the capture fragment. It lazily creates one FragmentComponentManager, wraps
 * the host context so getContext and inflated views see the component's context, and injects the
 * fragment once on attach. Both onAttach overloads call ensureContextSet before injecting.
 * Injection casts the component to CaptureFragmentInjector and this to CaptureFragment, so an
 * instance that is not a CaptureFragment fails at attach.
 */
package com.renlelio.android.scan.presentation;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.Preconditions;
import android.content.ContextWrapper;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import ui.fragment.BaseVmFragment;

public abstract class HiltFragmentBase<VM extends ViewModel> extends BaseVmFragment<VM> implements GeneratedComponentManager {
	/**
	 * Guarded by {@code componentLock}.
	 */
	public volatile FragmentComponentManager componentManager;
	/**
	 * Created by {@link #ensureContextSet}.
	 */
	public ContextWrapper componentContext;
	// When set, getContext() keeps returning the wrapper even if the host context is gone.
	public boolean hasHiltParent;
	public final Object componentLock = new Object();
	public boolean injected = false;

	public HiltFragmentBase() {
	}

	public HiltFragmentBase(int layoutId) {
		super(layoutId);
	}

	@Override
	public final Object generatedComponent() {
		// Double-checked locking: the volatile read skips the lock once the manager is set, and
		// the second check under the lock stops two threads from each creating a manager.
		if (this.componentManager == null) {
			Object lock;
			lock = this.componentLock;
			synchronized (lock) {
				if (this.componentManager == null) {
					this.componentManager = new FragmentComponentManager(this);
				}
			}
		}

		return componentManager.generatedComponent();
	}

	@Override
	public final Context getContext() {
		// Before attach there is no host context, so null is returned unless hasHiltParent was set
		// earlier, in which case the stored wrapper is returned.
		if (super.getContext() == null && !hasHiltParent) {
			return null;
		}
		ensureContextSet();
		return componentContext;
	}

	@Override
	public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
		return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
	}

	@Override
	public final void onAttach(Context context) {
		super.onAttach(context);
		ensureContextSet();
		// The flag limits injection to one run per instance, even when both onAttach overloads run
		// for the same attach.
		if (!injected) {
			injected = true;
			((CaptureFragmentInjector) generatedComponent()).injectCaptureFragment((CaptureFragment) this);
		}
	}

	@Override
	public final void onAttach(Activity activity) {
		super.onAttach(activity);
		ContextWrapper context = this.componentContext;
		// A repeat attach must use the same activity the wrapper was built from. The check is
		// skipped on the first attach, while componentContext is still null.
		Preconditions.checkState(context == null || FragmentComponentManager.findActivity(context) == activity,
				"onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
		ensureContextSet();
		if (!injected) {
			injected = true;
			((CaptureFragmentInjector) generatedComponent()).injectCaptureFragment((CaptureFragment) this);
		}
	}

	@Override
	public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
		LayoutInflater inflater = super.onGetLayoutInflater(bundle);
		// Cloning the inflater with the wrapper context gives views inflated for this fragment the
		// component-aware context.
		return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
	}

	public final void ensureContextSet() {
		if (componentContext == null) {
			Context context = super.getContext();
			componentContext = FragmentComponentManager.createContextWrapper(context, this);
			hasHiltParent = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
		}
	}
}
