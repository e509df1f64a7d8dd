/*
 * Abstract base for spans that change how text is measured and drawn.
 */
package app.ui.input

import android.text.style.MetricAffectingSpan

abstract class BaseTypefaceSpan : MetricAffectingSpan()
