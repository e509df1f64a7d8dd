/*
 * A layout that inflates a single text row into itself and sets its initial text from the styled
 * attributes.
 */
package com.renlelio.android.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renlelio.android.R;
import com.renlelio.android.ui.views.JLTextView;

import app.shared.main.StyleableAttrs;

public class BottomProductILink extends ConstraintLayout {
  @BindView(R.id.texting) public JLTextView textView;

  public BottomProductILink(Context context) {
    super(context);
    View view = inflate(context, R.layout.pdp_data_item, this);
    // With a null AttributeSet and no default style, values can come only from the theme for this
    // styleable.
    TypedArray attributes =
        context.obtainStyledAttributes(null, StyleableAttrs.BottomProductILink, 0, 0);
    ButterKnife.bind(this, view);
    try {
      // Index 0 is the first entry of the styleable array. If it is absent, getString returns null
      // and the text view is set to that null.
      String text = attributes.getString(0);
      textView.setText(text);
    } finally {
      // Recycling in finally frees the TypedArray even if setText throws.
      attributes.recycle();
    }
  }

  public void setText(String text) {
    textView.setText(text);
  }
}
