package com.renlelio.android.views;

import android.content.Context;
import android.util.AttributeSet;

import s.b.q.l;

/**
 * Image button that reports an empty accessibility class name.
 */
public class JLToolbarImageButton extends l {

    @Override
    public CharSequence getAccessibilityClassName() {
        return ""; // No class name is given to accessibility services
    }

    public JLToolbarImageButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
