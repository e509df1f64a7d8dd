/*
 * Base class that connects the home activity to Hilt. The constructor sets the activity_home
 * layout and registers a listener that injects the activity once a context is available. A lazily
 * built ActivityComponentManager supplies the generated component for that injection, for Hilt
 * fragments and for the view-model factory. onCreate fills the manager's saved-state handle
 * holders, and onDestroy clears them, so both steps run once per activity instance.
 */
package com.renlelio.android.home;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.renlelio.android.base_activity.BaseActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

public abstract class HomeActivityBase extends BaseActivity implements GeneratedComponentManagerHolder {
    public SavedStateHandleHolder creationExtrasHolder;
    /**
     * Built on first use by getComponentManager. It is volatile so that a thread which sees a
     * non-null value also sees a fully constructed manager.
     */
    public volatile ActivityComponentManager componentManager = null;
    public final Object componentLock = new Object();
    /**
     * Set by HomeActivityContextListener just before it injects, so the activity is injected at
     * most once.
     */
    public boolean injected = false;

    public HomeActivityBase() {
        super(R.layout.activity_home);
        // The listener is added in the constructor so that it is in place when ComponentActivity
        // dispatches context availability during onCreate. Injection therefore runs inside
        // super.onCreate, before the rest of this class's onCreate.
        addOnContextAvailableListener(new HomeActivityContextListener((HomeActivity) this));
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
        // Double-checked locking. The unsynchronized check skips the lock once the manager exists,
        // and the second check under componentLock stops two threads from each building a manager.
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
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's factory wraps the default one, so view models that Hilt provides are built from
        // the component and other view models fall back to the superclass factory.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Holders are set up only when the application itself owns a generated Hilt component.
        if (getApplication() instanceof GeneratedComponentManager) {
            // The holder gets this activity's creation extras only while it has none, so an
            // existing value is never overwritten.
            getComponentManager().initSavedStateHandleHolders();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleared so the holder keeps nothing from a destroyed activity; without a holder this
        // does nothing.
        getComponentManager().clearSavedStateHandleHolders();
    }
}
