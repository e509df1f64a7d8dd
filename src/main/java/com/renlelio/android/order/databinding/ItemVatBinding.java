/*
 * Binds one inflated item_vat layout: its five text views are found once and kept as final fields,
 * alongside the LinearLayout root. inflate creates the layout and hands it to bind, and bind can
 * also be called on a view inflated elsewhere. bind either returns a binding with all five fields
 * set or throws, naming the first view it could not find.
 */
package com.renlelio.android.order.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBindings;
import com.renlelio.android.order.R;

public final class ItemVatBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * The five text fields map in order to vat_text_1 through vat_text_5: itemVatInd, itemVatRate,
   * itemVatGross, itemVatVat, itemVatNett.
   */
  @NonNull
  public final TextView itemVatInd;

  @NonNull
  public final TextView itemVatRate;

  @NonNull
  public final TextView itemVatGross;

  @NonNull
  public final TextView itemVatVat;

  @NonNull
  public final TextView itemVatNett;

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  public ItemVatBinding(@NonNull View root, @NonNull LinearLayout rootView, @NonNull TextView itemVatInd,
      @NonNull TextView itemVatRate, @NonNull TextView itemVatGross, @NonNull TextView itemVatVat,
      @NonNull TextView itemVatNett) {
    this.rootView = rootView;
    this.itemVatInd = itemVatInd;
    this.itemVatRate = itemVatRate;
    this.itemVatGross = itemVatGross;
    this.itemVatVat = itemVatVat;
    this.itemVatNett = itemVatNett;
  }

  @NonNull
  public static ItemVatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVatBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false so that the returned view is always the layout root and never the
    // parent; when attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.item_vat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVatBinding bind(@NonNull View rootView) {
    // When a required view is not found, id keeps its resource id for the error below.
    int id;
    // Lookups stop at the first miss: a layout missing both vat_text_4 and vat_text_5 reports only
    // vat_text_4.
    missingId: {
      id = R.id.vat_text_1;
      TextView itemVatInd = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (itemVatInd == null) {
        break missingId;
      }

      id = R.id.vat_text_2;
      TextView itemVatRate = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (itemVatRate == null) {
        break missingId;
      }

      id = R.id.vat_text_3;
      TextView itemVatGross = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (itemVatGross == null) {
        break missingId;
      }

      id = R.id.vat_text_4;
      TextView itemVatVat = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (itemVatVat == null) {
        break missingId;
      }

      id = R.id.vat_text_5;
      TextView itemVatNett = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (itemVatNett == null) {
        break missingId;
      }

      // The root is cast only after all five children are found, so a root that is not a
      // LinearLayout but has every child throws ClassCastException here.
      return new ItemVatBinding(rootView, (LinearLayout) rootView, itemVatInd, itemVatRate, itemVatGross, itemVatVat,
          itemVatNett);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
