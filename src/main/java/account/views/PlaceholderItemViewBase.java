/*
 * A LinearLayoutCompat base for PlaceholderItemView that injects itself during construction. The
 * constructor gets the Hilt component from generatedComponent, casts it to
 * PlaceholderItemViewInjector and calls injectPlaceholderItemView with this view.
 */
package account.views;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.renlelio.android.account.custom_views.PlaceholderItemView;


public abstract class PlaceholderItemViewBase
extends LinearLayoutCompat
implements GeneratedComponentManager {
    public ViewComponentManager componentManager;
    public boolean injected;

    /**
     * Casting this to PlaceholderItemView makes construction throw ClassCastException for any
     * other subclass.
     */
    public PlaceholderItemViewBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The flag limits injection to a single run per instance.
        if (!this.injected) {
            this.injected = true;
            ((PlaceholderItemViewInjector)this.generatedComponent()).injectPlaceholderItemView((PlaceholderItemView)this);
        }
    }

    @Override
    public final Object generatedComponent() {
        // The manager is built on first request and reused afterwards.
        if (this.componentManager == null) {
            this.componentManager = new ViewComponentManager(this, false);
        }
        return this.componentManager.generatedComponent();
    }
}
