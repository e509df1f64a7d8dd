/*
 * Creates the activity component manager lazily and at most once, even if several threads ask for
 * it at the same time. The constructor registers an injector that runs when the context becomes
 * available. onCreate sets up the manager's saved-state holders when the application is a
 * generated component manager, and onDestroy clears them.
 */
package com.renlelio.android.catastrophicpage.presentation;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

/**
 * Hilt-style base of CatastrophicPageActivity: owns the activity component manager and gets the
 * activity injected through CatastrophicPageInjector.
 */
public abstract class CatastrophicPageActivityBase extends AppCompatActivity implements GeneratedComponentManagerHolder {
    /**
     * Volatile, so a thread that reads a non-null value sees a fully built manager under the
     * double-checked creation in getComponentManager.
     */
    public volatile ActivityComponentManager componentManager = null;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public CatastrophicPageActivityBase(int contentLayoutId) {
        super(contentLayoutId);
        // Registered in the constructor so that it is in place before any lifecycle callback runs.
        addOnContextAvailableListener(new CatastrophicPageInjector(this));
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    /** Hilt's fragments reach the activity component through this holder. */
    @Override
    public final ActivityComponentManager componentManager() {
        return getComponentManager();
    }

    public final ActivityComponentManager getComponentManager() {
        // The first check skips the lock once the manager exists, and the check inside the lock
        // stops two threads from each creating one.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return componentManager;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Other applications get no saved-state holder setup.
        if (getApplication() instanceof GeneratedComponentManager) {
            getComponentManager().initSavedStateHandleHolders();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // If the manager was never requested, there is nothing to clear.
        if (componentManager != null) {
            componentManager.clearSavedStateHandleHolders();
        }
    }
}
