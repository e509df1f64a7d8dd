/*
 * Color helpers that resolve theme attributes to colors or ColorStateLists, adjust alpha and test
 * lightness. Each theme lookup resolves an attribute through ThemeAttributes and then takes one of
 * two routes: a nonzero resourceId is loaded as a color resource, otherwise the TypedValue's
 * inline data is used. The alpha helpers scale an existing alpha before passing it to
 * ColorCompositor, and isColorLight reuses a per-thread scratch array from ColorCompositor for its
 * XYZ result.
 */
package material.colors;

import res.ColorResources;

import graphics.ColorCompositor;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;

import androidx.annotation.NonNull;

import app.config.ColorStateListHelper;

import theme.ThemeAttributes;

public final class ColorUtils {

    /**
     * The new alpha is scaled by the color's current alpha with integer division rather than
     * substituted: 128 on an opaque color gives 128*255/255 = 128, but on a color with alpha 128
     * it gives 16384/255 = 64.
     */
    public static int setAlphaComponent(int color, int alpha) {
        return ColorCompositor.setAlpha(color, alpha * Color.alpha(color) / 255);
    }

    /**
     * The Integer box separates an unresolved attribute (null, which falls back to defaultColor)
     * from a resolved one; a resolved inline value of 0 comes back as 0, not as defaultColor.
     */
    public static int getThemeColor(@NonNull Context context, int attribute, int defaultColor) {
        int color;
        TypedValue attr = ThemeAttributes.resolve(context, attribute);
        Integer resolved;
        if (attr != null) {
            final int resourceId = attr.resourceId;
            // A nonzero resourceId points at a color resource to load; otherwise the color is held
            // inline in data.
            if (resourceId != 0) {
                Object lock = ColorStateListHelper.lock;
                color = ColorStateListHelper.ColorAccess.getColor(context, resourceId);
            } else {
                color = attr.data;
            }
            resolved = color;
        } else {
            resolved = null;
        }
        int result;
        if (resolved != null) {
            result = resolved;
        } else {
            result = defaultColor;
        }
        return result;
    }

    /**
     * Unlike getThemeColor there is no default: the TypedValue from resolveOrThrow, which also
     * receives the view's canonical class name, is used directly.
     */
    public static int getThemeColorForView(@NonNull View view, int attr) {
        final Context context = view.getContext();
        final TypedValue typedValue = ThemeAttributes.resolveOrThrow(view.getContext(), view.getClass().getCanonicalName(), attr);
        if (typedValue.resourceId != 0) {
            Object lock = ColorStateListHelper.lock;
            return ColorStateListHelper.ColorAccess.getColor(context, typedValue.resourceId);
        }
        return typedValue.data;
    }

    /**
     * Returns null when the attribute does not resolve or resolves to inline data of 0, so
     * 0x00000000 never comes back as a list.
     */
    public static ColorStateList getColorStateList(@NonNull Context context, int attribute) {
        TypedValue attr = ThemeAttributes.resolve(context, attribute);
        if (attr == null) {
            return null;
        }
        int resource = attr.resourceId;
        // The resource is loaded with the context's theme, so a themed color state list resolves
        // against it.
        if (resource != 0) {
            Object lock = ColorStateListHelper.lock;
            return ColorResources.getColorStateList(context.getResources(), resource, context.getTheme());
        }
        int data = attr.data;
        if (data != 0) {
            // A nonzero inline color becomes a single-color ColorStateList that is the same for
            // every state.
            return ColorStateList.valueOf(data);
        }
        return null;
    }

    // Converts the sRGB color to CIE XYZ and treats a luminance above 50% as light.
    public static boolean isColorLight(int color) {
        // A color of 0 is reported as not light without any computation; opaque black 0xFF000000
        // is nonzero, goes through the math and also ends false, with Y = 0.
        if (color != 0) {
            ThreadLocal tempArray = ColorCompositor.tempArray;
            // The scratch array is created once per thread and reused, so repeated calls do not
            // allocate; the length check rejects an array of another size found in the
            // thread-local.
            double[] xyz = (double[]) tempArray.get();
            if (xyz == null) {
                xyz = new double[3];
                tempArray.set(xyz);
            }
            // Only the red, green and blue channels are read, so alpha has no effect: 0x00FFFFFF
            // counts as light just like opaque white.
            int red = Color.red(color);
            int green = Color.green(color);
            int blue = Color.blue(color);
            if (xyz.length != 3) {
                throw new IllegalArgumentException("outXyz must have a length of 3.");
            }
            double redScaled = red / 255.0;
            double redLinear;
            // Each channel is linearized with the sRGB transfer curve, a straight segment below
            // 0.04045 and a 2.4 power above; 128/255 = 0.502 becomes ((0.502 + 0.055) / 1.055)^2.4
            // ≈ 0.216.
            if (redScaled < 0.04045) {
                redLinear = redScaled / 12.92;
            } else {
                redLinear = Math.pow((redScaled + 0.055) / 1.055, 2.4);
            }
            double greenScaled = green / 255.0;
            double greenLinear;
            if (greenScaled < 0.04045) {
                greenLinear = greenScaled / 12.92;
            } else {
                greenLinear = Math.pow((greenScaled + 0.055) / 1.055, 2.4);
            }
            double blueScaled = blue / 255.0;
            double blueLinear;
            if (blueScaled < 0.04045) {
                blueLinear = blueScaled / 12.92;
            } else {
                blueLinear = Math.pow((blueScaled + 0.055) / 1.055, 2.4);
            }
            xyz[0] = (0.1805 * blueLinear + (0.3576 * greenLinear + 0.4124 * redLinear)) * 100.0;
            // Only Y decides the result: white gives 21.26 + 71.52 + 7.22 = 100 (light), mid-gray
            // 128 gives about 21.6 (dark), pure green gives 71.52 (light) and pure red gives 21.26
            // (dark).
            double luminance = xyz[1] = (0.0722 * blueLinear + (0.7152 * greenLinear + 0.2126 * redLinear)) * 100.0;
            xyz[2] = (blueLinear * 0.9505 + (greenLinear * 0.1192 + redLinear * 0.0193)) * 100.0;
            if (luminance / 100.0 > 0.5) {
                return true;
            }
        }
        return false;
    }

    /**
     * The source's own alpha is scaled by the float and rounded, so alpha 200 with 0.5 becomes
     * 100; the adjusted source and the destination then go, source first, to
     * ColorCompositor.composite.
     */
    public static int compositeColorWithAlpha(int destination, int source, float alpha) {
        return ColorCompositor.composite(ColorCompositor.setAlpha(source, Math.round(alpha * Color.alpha(source))), destination);
    }
}
