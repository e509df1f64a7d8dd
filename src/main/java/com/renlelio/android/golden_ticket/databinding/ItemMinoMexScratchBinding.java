/*
 * View binding for the item_golden_ticket_scratch layout. inflate builds the view tree and passes
 * it to bind, which checks four required children by id and keeps only the LinearLayout and
 * ScratchView alongside the ConstraintLayout root.
 */
package com.renlelio.android.golden_ticket.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.anupkumarpanwar.scratchview.ScratchView;
import androidx.viewbinding.ViewBindings;
import com.renlelio.android.golden_ticket.R;
import com.renlelio.android.ui.views.JLTextView;

public final class ItemMinoMexScratchBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final ScratchView scratchView;

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  public ItemMinoMexScratchBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout linearLayout, @NonNull ScratchView scratchView) {
    this.rootView = rootView;
    this.linearLayout = linearLayout;
    this.scratchView = scratchView;
  }

  @NonNull
  public static ItemMinoMexScratchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMinoMexScratchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so the view returned is the layout root itself; attaching is
    // done by hand, and attachToParent true with a null parent throws NullPointerException at
    // addView.
    View root = inflater.inflate(R.layout.item_golden_ticket_scratch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMinoMexScratchBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it naming the first missing view; the checks
    // run in the order img_formation, linearLayout, scratchView, txt_tap_to_scratch, so if only
    // txt_tap_to_scratch is absent the exception names that resource.
    missingId: {
      id = R.id.img_formation;
      ImageView imgFormation = ViewBindings.findChildViewById(rootView, id);
      if (imgFormation == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.scratchView;
      ScratchView scratchView = ViewBindings.findChildViewById(rootView, id);
      if (scratchView == null) {
        break missingId;
      }

      id = R.id.txt_tap_to_scratch;
      JLTextView txtTapToScratch = ViewBindings.findChildViewById(rootView, id);
      if (txtTapToScratch == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root view is not a ConstraintLayout.
      return new ItemMinoMexScratchBinding((ConstraintLayout) rootView, linearLayout,
          scratchView);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
