/*
 * Injection runs through a view component that generatedComponent creates only on its first call,
 * which is the constructor's inject call, so the manager exists before any subclass code runs.
 */
package evrevex;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

import android.content.Context;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.renlelio.android.ui.views.in_store.selection.EvreVexView;


/**
 * Hilt-style base of EvreVexView: injects it once, in its constructor, so the view's own
 * initialisation can use the injected fields.
 */
public abstract class BaseEvreVexView
extends ConstraintLayout
implements GeneratedComponentManager {
    public ViewComponentManager componentManager;
    public boolean injected;

    public BaseEvreVexView(Context context, AttributeSet attrs, int n) {
        super(context, attrs, n);
        // The flag guards against a second injection of the same view.
        if (!this.injected) {
            this.injected = true;
            ((EvreVexViewInjector)this.generatedComponent()).injectEvreVexView((EvreVexView)this);
        }
    }

    @Override
    public final Object generatedComponent() {
        // Lazy creation lets the constructor obtain the component before any field initialiser
        // could have set the manager.
        if (this.componentManager == null) {
            this.componentManager = new ViewComponentManager(this, false);
        }
        return this.componentManager.generatedComponent();
    }
}
