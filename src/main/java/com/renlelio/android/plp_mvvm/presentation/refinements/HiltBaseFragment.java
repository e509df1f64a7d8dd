/*
 * Gives a view-model fragment its Hilt dependency component, context and view-model factory, and
 * injects the fragment when it is attached. The component manager is built lazily and
 * thread-safely in generatedComponent. The context wrapper is built on the first call to
 * ensureComponentManager, which both onAttach overloads and getContext reach. Injection runs once,
 * guarded by the injected flag, and casts this to RefinementsFragment, so a subclass of any other
 * type fails at attach. Inflaters handed to the fragment are cloned into the component context so
 * inflated views can reach the same component.
 */
package com.renlelio.android.plp_mvvm.presentation.refinements;

import android.content.ContextWrapper;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

import ui.fragment.BaseVmFragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.Preconditions;

public abstract class HiltBaseFragment<VM extends ViewModel> extends BaseVmFragment<VM> implements GeneratedComponentManager
{
	// Context wrapper handed out by getContext().
	public ContextWrapper componentContext;
	// Guards the lazy creation of the component manager.
	public final Object mLock;
	// When set, getContext() returns the wrapper even without a host context.
	public boolean contextFixDisabled;
	/**
	 * Volatile so the unsynchronized first null check in generatedComponent sees a fully built
	 * manager published by another thread.
	 */
	public volatile FragmentComponentManager componentManager;

	// Set once this fragment has been injected.
	public boolean injected = false;

	public HiltBaseFragment()
	{
		// The lock is created in each constructor because the field is final.
		this.mLock = new Object();
	}

	// Passes the given layout id to the base fragment.
	public HiltBaseFragment(int layoutId)
	{
		super(layoutId);
		this.mLock = new Object();
	}

	@Override
	public final Object generatedComponent()
	{
		// Double-checked: the outer test skips locking once the manager exists, and the inner test
		// stops two threads that both passed the outer test from building two managers.
		if (this.componentManager == null)
		{
			synchronized (this.mLock)
			{
				if (this.componentManager == null)
				{
					this.componentManager = new FragmentComponentManager(this);
				}
			}
		}
		return this.componentManager.generatedComponent();
	}

	// Creates the context wrapper on first use.
	public final void ensureComponentManager()
	{
		if (this.componentContext == null)
		{
			Context context = super.getContext();
			this.componentContext = FragmentComponentManager.createContextWrapper(context, this);
			// Computed once, together with the wrapper; getContext reads it afterwards to decide
			// what to return when the host context is null.
			this.contextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
		}
	}

	@Override
	public final Context getContext()
	{
		// Before the first attach contextFixDisabled is still false, so with no host context this
		// returns null instead of wrapping a null context.
		if (super.getContext() == null && !this.contextFixDisabled)
		{
			return null;
		}
		else
		{
			this.ensureComponentManager();
			return this.componentContext;
		}
	}

	@Override
	public final ViewModelProvider.Factory getDefaultViewModelProviderFactory()
	{
		// Hilt's factory receives the base factory so view models can be created through the
		// component.
		return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
	}

	@Override
	public final void onAttach(Context context)
	{
		super.onAttach(context);
		this.ensureComponentManager();
		if (!injected)
		{
			// Set before injecting so injection runs only once even when both onAttach overloads
			// execute for the same attach.
			injected = true;
			((RefinementsFragmentInjector) generatedComponent()).injectRefinementsFragment((RefinementsFragment) this);
		}
	}

	@Override
	public final void onAttach(Activity activity)
	{
		super.onAttach(activity);
		ContextWrapper wrapper = this.componentContext;
		// A wrapper that already exists must belong to this same activity; attaching to a
		// different one fails the state check instead of reusing a stale wrapper.
		Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
		this.ensureComponentManager();
		if (!injected)
		{
			injected = true;
			((RefinementsFragmentInjector) generatedComponent()).injectRefinementsFragment((RefinementsFragment) this);
		}
	}

	@Override
	public final LayoutInflater onGetLayoutInflater(Bundle bundle)
	{
		LayoutInflater inflater = super.onGetLayoutInflater(bundle);
		// The clone keeps the inflater's settings but resolves its context through the component
		// wrapper.
		return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
	}
}
