package com.renlelio.android.account.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;
import com.renlelio.android.account.R;
import com.renlelio.android.ui.views.JLTextInputComposite;
import com.renlelio.android.ui.views.joyfully_bold.JLButton;

/**
 * Holds the six address inputs and the save button of item_address_form_edit_address.
 */
public final class ItemAddressFormEditAddressBinding implements ViewBinding {
  @NonNull
  public final JLTextInputComposite cityInput;

  @NonNull
  public final JLTextInputComposite countyInput;

  @NonNull
  public final JLTextInputComposite line1Input;

  @NonNull
  public final JLTextInputComposite line2Input;

  @NonNull
  public final JLTextInputComposite phoneInput;

  @NonNull
  public final JLTextInputComposite postcodeInput;

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final JLButton saveButton;

  /**
   * Six arguments share the JLTextInputComposite type. Their order is not checked by the compiler,
   * so a swap binds the wrong input to a field.
   */
  private final View rootView;

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  public ItemAddressFormEditAddressBinding(@NonNull View rootView, @NonNull JLButton saveButton,
      @NonNull ConstraintLayout rootView, @NonNull JLTextInputComposite cityInput,
      @NonNull JLTextInputComposite countyInput, @NonNull JLTextInputComposite line1Input,
      @NonNull JLTextInputComposite line2Input, @NonNull JLTextInputComposite phoneInput,
      @NonNull JLTextInputComposite postcodeInput) {
    this.rootView = rootView;
    this.rootView = rootView;
    this.cityInput = cityInput;
    this.countyInput = countyInput;
    this.line1Input = line1Input;
    this.line2Input = line2Input;
    this.phoneInput = phoneInput;
    this.postcodeInput = postcodeInput;
    this.saveButton = saveButton;
  }

  @NonNull
  public static ItemAddressFormEditAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAddressFormEditAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. Attaching needs a non-null parent.
    View root = inflater.inflate(R.layout.item_address_form_edit_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAddressFormEditAddressBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view is reported by its resource name.
    int id;
    // The lookups run in order, and the first absent view is the one named in the error.
    missingId: {
      // The container is required: bind fails without it, even though no field holds it.
      id = R.id.address_form_container;
      ConstraintLayout addressFormContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (addressFormContainer == null) {
        break missingId;
      }

      id = R.id.saveButton;
      JLButton saveButton = (JLButton) ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout. It is cast after the save button lookup, so an absent
      // container or save button is reported before a wrong root type.
      ConstraintLayout rootView2 = (ConstraintLayout) rootView;

      id = R.id.txtBoxAddressLine1;
      JLTextInputComposite cityInput = (JLTextInputComposite) ViewBindings.findChildViewById(rootView, id);
      if (cityInput == null) {
        break missingId;
      }

      id = R.id.txtBoxAddressLine2;
      JLTextInputComposite countyInput = (JLTextInputComposite) ViewBindings.findChildViewById(rootView, id);
      if (countyInput == null) {
        break missingId;
      }

      id = R.id.txtBoxCity;
      JLTextInputComposite line1Input = (JLTextInputComposite) ViewBindings.findChildViewById(rootView, id);
      if (line1Input == null) {
        break missingId;
      }

      id = R.id.txtboxCounty;
      JLTextInputComposite line2Input = (JLTextInputComposite) ViewBindings.findChildViewById(rootView, id);
      if (line2Input == null) {
        break missingId;
      }

      id = R.id.txtBoxPhone;
      JLTextInputComposite phoneInput = (JLTextInputComposite) ViewBindings.findChildViewById(rootView, id);
      if (phoneInput == null) {
        break missingId;
      }

      id = R.id.txtBoxPostcode;
      JLTextInputComposite postcodeInput = (JLTextInputComposite) ViewBindings.findChildViewById(rootView, id);
      if (postcodeInput == null) {
        break missingId;
      }

      // The order must match the constructor: saveButton, root, then the six inputs.
      return new ItemAddressFormEditAddressBinding(rootView, saveButton, rootView2, cityInput,
          countyInput, line1Input, line2Input, phoneInput, postcodeInput);
    }
    // id holds the lookup that returned null, e.g. "…:id/txtBoxPhone".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
