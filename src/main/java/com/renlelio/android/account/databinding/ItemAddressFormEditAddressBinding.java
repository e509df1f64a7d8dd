/*
 * Binds the item_address_form_edit_address layout. bind checks eight required ids in order, casts
 * the root to ConstraintLayout and passes the views to the constructor, which stores them under
 * field names that differ from the ids. Both inflate overloads inflate without attaching and then
 * call bind. The first missing id ends the labelled block and is reported by its resource name in
 * a NullPointerException.
 */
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
 * Holds the six address inputs and the add-line button of item_address_form_edit_address.
 */
public final class ItemAddressFormEditAddressBinding implements ViewBinding {
  /**
   * Filled from the txtBoxAddressLine1 id.
   */
  @NonNull
  public final JLTextInputComposite tvStreet1;

  /**
   * Filled from the txtBoxAddressLine2 id.
   */
  @NonNull
  public final JLTextInputComposite tvStreet2;

  /**
   * Filled from the txtBoxCity id.
   */
  @NonNull
  public final JLTextInputComposite tvTownOrCity;

  /**
   * Filled from the txtboxCounty id.
   */
  @NonNull
  public final JLTextInputComposite tvCounty;

  /**
   * Filled from the txtBoxPhone id.
   */
  @NonNull
  public final JLTextInputComposite tvStreet3;

  /**
   * Filled from the txtBoxPostcode id.
   */
  @NonNull
  public final JLTextInputComposite tvPostcode;

  /**
   * The root view itself cast to ConstraintLayout, so it is the same object as rootView.
   */
  @NonNull
  public final ConstraintLayout itemAddressFormEditAddress;

  /**
   * Filled from the saveButton id.
   */
  @NonNull
  public final JLButton btnAddAddressLine;

  private final View rootView;

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * The button comes second and the root layout third, unlike the field order, and bind passes
   * arguments by position. The six text inputs share one type, so swapping any two of them
   * compiles but binds the wrong views.
   */
  public ItemAddressFormEditAddressBinding(@NonNull View rootView, @NonNull JLButton btnAddAddressLine,
      @NonNull ConstraintLayout itemAddressFormEditAddress, @NonNull JLTextInputComposite tvStreet1,
      @NonNull JLTextInputComposite tvStreet2, @NonNull JLTextInputComposite tvTownOrCity,
      @NonNull JLTextInputComposite tvCounty, @NonNull JLTextInputComposite tvStreet3,
      @NonNull JLTextInputComposite tvPostcode) {
    this.rootView = rootView;
    this.itemAddressFormEditAddress = itemAddressFormEditAddress;
    this.tvStreet1 = tvStreet1;
    this.tvStreet2 = tvStreet2;
    this.tvTownOrCity = tvTownOrCity;
    this.tvCounty = tvCounty;
    this.tvStreet3 = tvStreet3;
    this.tvPostcode = tvPostcode;
    this.btnAddAddressLine = btnAddAddressLine;
  }

  @NonNull
  public static ItemAddressFormEditAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAddressFormEditAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching; a non-null parent only supplies layout
    // params.
    View root = inflater.inflate(R.layout.item_address_form_edit_address, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAddressFormEditAddressBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view is reported by its resource name.
    int id;
    missingId: {
      // Checked first, so a layout without this container fails before any other id is looked up.
      id = R.id.address_form_container;
      ConstraintLayout addressFormContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (addressFormContainer == null) {
        break missingId;
      }

      id = R.id.saveButton;
      JLButton btnAddAddressLine = (JLButton) ViewBindings.findChildViewById(rootView, id);
      if (btnAddAddressLine == null) {
        break missingId;
      }

      // The cast runs after the button lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException before the text inputs are checked.
      ConstraintLayout rootView2 = (ConstraintLayout) rootView;

      id = R.id.txtBoxAddressLine1;
      JLTextInputComposite tvStreet1 = (JLTextInputComposite) ViewBindings.findChildViewById(rootView, id);
      if (tvStreet1 == null) {
        break missingId;
      }

      id = R.id.txtBoxAddressLine2;
      JLTextInputComposite tvStreet2 = (JLTextInputComposite) ViewBindings.findChildViewById(rootView, id);
      if (tvStreet2 == null) {
        break missingId;
      }

      id = R.id.txtBoxCity;
      JLTextInputComposite tvTownOrCity = (JLTextInputComposite) ViewBindings.findChildViewById(rootView, id);
      if (tvTownOrCity == null) {
        break missingId;
      }

      id = R.id.txtboxCounty;
      JLTextInputComposite tvCounty = (JLTextInputComposite) ViewBindings.findChildViewById(rootView, id);
      if (tvCounty == null) {
        break missingId;
      }

      id = R.id.txtBoxPhone;
      JLTextInputComposite tvStreet3 = (JLTextInputComposite) ViewBindings.findChildViewById(rootView, id);
      if (tvStreet3 == null) {
        break missingId;
      }

      id = R.id.txtBoxPostcode;
      JLTextInputComposite tvPostcode = (JLTextInputComposite) ViewBindings.findChildViewById(rootView, id);
      if (tvPostcode == null) {
        break missingId;
      }

      // The order must match the constructor: btnAddAddressLine, root, then the six inputs.
      return new ItemAddressFormEditAddressBinding(rootView, btnAddAddressLine, rootView2, tvStreet1,
          tvStreet2, tvTownOrCity, tvCounty, tvStreet3, tvPostcode);
    }
    // id still names the lookup that returned null, and is turned into a readable resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
