package account.views;

import components.FragmentContextHolder;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.renlelio.android.account.custom_views.PlaceholderItemView;

import hilt.GeneratedComponentManager;

/**
 * Base view that injects a PlaceholderItemView once during construction.
 */
public abstract class PlaceholderItemViewBase
extends LinearLayoutCompat
implements GeneratedComponentManager {
    public FragmentContextHolder componentManager;
    public boolean injected;

    public PlaceholderItemViewBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The flag keeps injection to a single run. The cast requires this object to be a
        // PlaceholderItemView, or it throws ClassCastException.
        if (!this.injected) {
            this.injected = true;
            ((PlaceholderItemViewInjector)this.generatedComponent()).injectPlaceholderItemView((PlaceholderItemView)this);
        }
    }

    /**
     * Creates the component manager on first use and reuses it afterwards.
     */
    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            this.componentManager = new FragmentContextHolder(this);
        }
        return this.componentManager.getComponent();
    }
}
