package pickers;

import com.renlelio.android.ui.views.ar.colorPicker.ColorPicker;

/**
 * Injects the fields of a ColorPicker. BaseColorPickerView calls it once, from its constructor.
 */
public interface ColorPickerInjector
{
    void injectColorPicker(final ColorPicker p0);
}
