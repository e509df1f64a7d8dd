/*
 * A ConstraintLayout base for RecentOrdersItemView whose two constructors both inject the view
 * right after the superclass constructor runs. Each gets the component from generatedComponent,
 * casts it to RecentOrdersItemViewInjector, and passes this view, cast to RecentOrdersItemView, to
 * injectRecentOrdersItemView. The shared injected flag and the lazily built ViewComponentManager
 * keep injection and the manager to one per instance.
 */
package account.views;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

import android.content.Context;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.renlelio.android.account.custom_views.RecentOrdersItemView;


public abstract class RecentOrdersItemViewBase
extends ConstraintLayout
implements GeneratedComponentManager {
    public ViewComponentManager componentManager;
    public boolean injected;

    /**
     * Both constructors cast this to RecentOrdersItemView, so a subclass of another type throws
     * ClassCastException.
     */
    public RecentOrdersItemViewBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (!this.injected) {
            this.injected = true;
            ((RecentOrdersItemViewInjector)this.generatedComponent()).injectRecentOrdersItemView((RecentOrdersItemView)this);
        }
    }

    /**
     * Differs from the two-argument constructor only in forwarding the defStyleAttr value n to
     * ConstraintLayout.
     */
    public RecentOrdersItemViewBase(Context context, AttributeSet attrs, int n) {
        super(context, attrs, n);
        if (!this.injected) {
            this.injected = true;
            ((RecentOrdersItemViewInjector)this.generatedComponent()).injectRecentOrdersItemView((RecentOrdersItemView)this);
        }
    }

    @Override
    public final Object generatedComponent() {
        // The first call, made from whichever constructor ran, creates the manager; later calls
        // reuse it.
        if (this.componentManager == null) {
            this.componentManager = new ViewComponentManager(this, false);
        }
        return this.componentManager.generatedComponent();
    }
}
