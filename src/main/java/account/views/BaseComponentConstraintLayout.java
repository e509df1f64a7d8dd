package account.views;

import components.FragmentContextHolder;

import android.content.Context;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

import hilt.GeneratedComponentManager;

/**
 * Hilt-style base view that injects itself once, at the end of construction.
 */
public abstract class BaseComponentConstraintLayout
extends ConstraintLayout
implements GeneratedComponentManager {
    public FragmentContextHolder componentManager;
    public boolean injected;

    public BaseComponentConstraintLayout(Context context, AttributeSet attrs, int n) {
        super(context, attrs, n);
        // The flag keeps injection to a single run per instance.
        if (!this.injected) {
            this.injected = true;
            ContactsSuccessConsumer_GeneratedInjector contactsSuccessConsumer_GeneratedInjector = (ContactsSuccessConsumer_GeneratedInjector)this.generatedComponent();
            // The getClass call makes a null component fail here with NullPointerException.
            contactsSuccessConsumer_GeneratedInjector.getClass();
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
