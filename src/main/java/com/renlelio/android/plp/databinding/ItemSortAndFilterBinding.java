/*
 * Binds the sort-and-filter item layout to typed view references, checking that every required
 * child is present before handing them out. Callers either inflate the layout through one of two
 * inflate overloads, both of which end in bind, or call bind directly on a view already inflated.
 * bind looks up each child by id in a fixed order and stops at the first one that is missing. The
 * resulting object keeps the root and seven child views as public final fields that callers read
 * after construction.
 */
package com.renlelio.android.plp.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;
import com.renlelio.android.plp.R;
import com.renlelio.android.ui.views.JLChipGroupView;
import com.renlelio.android.ui.views.JLTextView;
import com.renlelio.android.ui.views.joyfully_bold.JLButton;

public final class ItemSortAndFilterBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final JLButton firstButton;

  @NonNull
  public final JLChipGroupView filterChipGroup;

  @NonNull
  public final View loadInfCategoryDivider;

  @NonNull
  public final JLButton secondButton;

  @NonNull
  public final JLChipGroupView sortChipGroup;

  @NonNull
  public final JLTextView title;

  /**
   * Root of the inflated layout, returned by getRoot; the child fields are looked up inside it.
   */
  private final View rootView;

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  public ItemSortAndFilterBinding(@NonNull View rootView, @NonNull JLTextView title, @NonNull ConstraintLayout contentLayout,
      @NonNull JLButton firstButton, @NonNull JLButton secondButton,
      @NonNull View loadInfCategoryDivider, @NonNull JLChipGroupView filterChipGroup,
      @NonNull JLChipGroupView sortChipGroup) {
    this.rootView = rootView;
    this.title = title;
    this.contentLayout = contentLayout;
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.loadInfCategoryDivider = loadInfCategoryDivider;
    this.filterChipGroup = filterChipGroup;
    this.sortChipGroup = sortChipGroup;
  }

  @NonNull
  public static ItemSortAndFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSortAndFilterBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing false here lets the parent only supply layout params; attaching is done by addView
    // below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_sort_and_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSortAndFilterBinding bind(@NonNull View rootView) {
    // Each lookup sets id before searching, so when a break leaves the block id still names the
    // view that was not found; for example, if first_button is absent, the message names
    // first_button rather than any earlier view.
    int id;
    missingId: {
      id = R.id.fragment_report_details_barrier;
      // The barrier must be present for bind to succeed, but it is not kept as a field.
      Barrier loadInGroup = (Barrier) ViewBindings.findChildViewById(rootView, id);
      if (loadInGroup == null) {
        break missingId;
      }

      id = R.id.item_sort_and_filter_title;
      JLTextView title = (JLTextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.content_layout;
      ConstraintLayout contentLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.first_button;
      JLButton firstButton = (JLButton) ViewBindings.findChildViewById(rootView, id);
      if (firstButton == null) {
        break missingId;
      }

      id = R.id.second_button;
      JLButton secondButton = (JLButton) ViewBindings.findChildViewById(rootView, id);
      if (secondButton == null) {
        break missingId;
      }

      id = R.id.load_inf_category_divider;
      View loadInfCategoryDivider = ViewBindings.findChildViewById(rootView, id);
      if (loadInfCategoryDivider == null) {
        break missingId;
      }

      id = R.id.filter_chip_group;
      JLChipGroupView filterChipGroup = (JLChipGroupView) ViewBindings.findChildViewById(rootView, id);
      if (filterChipGroup == null) {
        break missingId;
      }

      id = R.id.sort_chip_group;
      JLChipGroupView sortChipGroup = (JLChipGroupView) ViewBindings.findChildViewById(rootView, id);
      if (sortChipGroup == null) {
        break missingId;
      }

      // The root view must be a ConstraintLayout.
      ConstraintLayout root = (ConstraintLayout) rootView;
      // Constructor arguments follow the constructor's parameter order, not the lookup order; a
      // root that is not a ConstraintLayout has already thrown ClassCastException at the cast
      // above.
      return new ItemSortAndFilterBinding(rootView, title, contentLayout, firstButton, secondButton,
          loadInfCategoryDivider, filterChipGroup, sortChipGroup);
    }
    // Reached only through a break; getResourceName turns the numeric id into its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
