/*
 * A ConstraintLayout base for BeautyCycleItemView that injects its dependencies while it is being
 * constructed. The constructor fetches the Hilt component from generatedComponent, casts it to
 * BeautyCycleItemViewInjector and passes itself to injectBeautyCycleItemView.
 */
package account.views;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

import android.content.Context;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.renlelio.android.account.custom_views.BeautyCycleItemView;


public abstract class BeautyCycleItemViewBase
extends ConstraintLayout
implements GeneratedComponentManager {
    public ViewComponentManager componentManager;
    public boolean injected;

    /**
     * Because this is cast to BeautyCycleItemView, any other subclass throws ClassCastException
     * during construction.
     */
    public BeautyCycleItemViewBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The flag ensures injection runs at most once per instance.
        if (!this.injected) {
            this.injected = true;
            ((BeautyCycleItemViewInjector)this.generatedComponent()).injectBeautyCycleItemView((BeautyCycleItemView)this);
        }
    }

    @Override
    public final Object generatedComponent() {
        // Created on first use and then kept, so all calls share one manager.
        if (this.componentManager == null) {
            this.componentManager = new ViewComponentManager(this, false);
        }
        return this.componentManager.generatedComponent();
    }
}
