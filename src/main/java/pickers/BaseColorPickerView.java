/*
 * The base constructor runs before any ColorPicker constructor body, so the injected fields are
 * set before the picker's own setup reads them. A subclass other than ColorPicker would fail the
 * cast.
 */
package pickers;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.renlelio.android.ui.views.ar.colorPicker.ColorPicker;


/**
 * Hilt-style base of ColorPicker: injects it once, in its constructor (its gson, which saves and
 * restores the picker's colours).
 */
public abstract class BaseColorPickerView
extends LinearLayout
implements GeneratedComponentManager {
    public ViewComponentManager componentManager;
    public boolean injected;

    public BaseColorPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The flag is set before injecting, so injection runs at most once for each view.
        if (!this.injected) {
            this.injected = true;
            ((ColorPickerInjector)this.generatedComponent()).injectColorPicker((ColorPicker)this);
        }
    }

    @Override
    public final Object generatedComponent() {
        // The manager is built on the first call, which comes from the constructor, and reused
        // afterwards.
        if (this.componentManager == null) {
            this.componentManager = new ViewComponentManager(this, false);
        }
        return this.componentManager.generatedComponent();
    }
}
