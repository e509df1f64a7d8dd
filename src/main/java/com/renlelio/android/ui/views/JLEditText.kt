/*
 * An open AppCompatEditText subclass with no added behaviour, for subclasses to extend.
 */
package com.renlelio.android.ui.views

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText

open class JLEditText(context: Context, attrs: AttributeSet?) :
    AppCompatEditText(context, attrs) {
}
