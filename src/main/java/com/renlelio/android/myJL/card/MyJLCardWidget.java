/*
 * Card view that inflates its own layout and holds front and back images: setupFrontPage sets the
 * front from a drawable resource and setupBarcode puts a bitmap on the back.
 */
package com.renlelio.android.myJL.card;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.renlelio.android.R;

public class MyJLCardWidget extends FrameLayout {

  public ImageView frontImage;
  public ImageView backImage;

  public MyJLCardWidget(Context context, AttributeSet attrs) {
    super(context, attrs);

    LayoutInflater layoutInflater =
        (LayoutInflater) getContext().getSystemService
            (Context.LAYOUT_INFLATER_SERVICE);
    // Inflating with attach set to true adds the layout under this FrameLayout and returns this
    // widget, so the image lookups search its new children.
    final View layout =
        layoutInflater.inflate(R.layout.my_jl_card_widget, this,
            true);
    frontImage =
        (ImageView) layout.findViewById(R.id.my_jl_card_image_front);
    backImage =
        (ImageView) layout.findViewById(R.id.my_jl_card_image_back);
  }

  public void setupBarcode(Bitmap bitmap) {
    backImage.setImageBitmap(bitmap);
  }

  public void setupFrontPage(int resId) {
    frontImage.setImageResource(resId);
  }
}
