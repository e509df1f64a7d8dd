/*
 * Builds the view's component manager on first use, casts its component to FirstToBuyViewInjector
 * and injects the view as the superclass constructor runs.
 */
package app.account3;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

import android.content.Context;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.renlelio.android.account.first_to_buy.FirstToBuyView;


/**
 * Hilt-style base of FirstToBuyView: injects it once, in its constructor, so the view's own
 * initialisation can use the injected image loader.
 */
public abstract class AgentType
extends ConstraintLayout
implements GeneratedComponentManager {
    public ViewComponentManager componentManager;
    /**
     * Starts false and is set before the inject call, so construction injects only once.
     */
    public boolean injected;

    public AgentType(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (!this.injected) {
            this.injected = true;
            ((FirstToBuyViewInjector)this.generatedComponent()).injectFirstToBuyView((FirstToBuyView)this);
        }
    }

    @Override
    public final Object generatedComponent() {
        // The first call comes from the constructor; every later call reuses the same manager.
        if (this.componentManager == null) {
            this.componentManager = new ViewComponentManager(this, false);
        }
        return this.componentManager.generatedComponent();
    }
}
