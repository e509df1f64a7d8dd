/*
 * A ConstraintLayout base that gets its Hilt component through a ViewComponentManager created
 * lazily during construction. The constructor asks generatedComponent for the component and casts
 * it to ContactsSuccessConsumer_GeneratedInjector, and the injected flag limits that step to one
 * run per instance.
 */
package account.views;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

import android.content.Context;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;


public abstract class BaseComponentConstraintLayout
extends ConstraintLayout
implements GeneratedComponentManager {
    public ViewComponentManager componentManager;
    public boolean injected;

    public BaseComponentConstraintLayout(Context context, AttributeSet attrs, int n) {
        super(context, attrs, n);
        // injected starts false, so the first constructor pass enters here and sets it before
        // touching the component.
        if (!this.injected) {
            this.injected = true;
            // The cast throws ClassCastException if the component is of another type, and getClass
            // throws NullPointerException if it is null.
            ContactsSuccessConsumer_GeneratedInjector contactsSuccessConsumer_GeneratedInjector = (ContactsSuccessConsumer_GeneratedInjector)this.generatedComponent();
            contactsSuccessConsumer_GeneratedInjector.getClass();
        }
    }

    @Override
    public final Object generatedComponent() {
        // The manager is created on the first call, which here happens inside the constructor, and
        // every later call reuses it.
        if (this.componentManager == null) {
            this.componentManager = new ViewComponentManager(this, false);
        }
        return this.componentManager.generatedComponent();
    }
}
