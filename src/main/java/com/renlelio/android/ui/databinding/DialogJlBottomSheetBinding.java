/*
 * Binds dialog_jl_bottom_sheet, whose root view is itself a RecyclerView, and exposes that same
 * view both through getRoot and as the recyclerView field. The no-parent inflate passes a null
 * parent and false, so the root gets no parent-derived layout params and stays detached until the
 * caller adds it.
 */
package com.renlelio.android.ui.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.renlelio.android.ui.R;

/** @noinspection ALL*/
public final class DialogJlBottomSheetBinding implements ViewBinding {
  @NonNull
  public final RecyclerView recyclerView;

  private final View rootView;

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  public DialogJlBottomSheetBinding(@NonNull View rootView, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static DialogJlBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogJlBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_jl_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogJlBottomSheetBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the layout's root is of any type other than
    // RecyclerView.
    RecyclerView recyclerView = (RecyclerView) rootView;

    return new DialogJlBottomSheetBinding(rootView, recyclerView);
  }
}
