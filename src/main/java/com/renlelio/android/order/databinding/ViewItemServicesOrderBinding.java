/*
 * Binds the view_item_services_order layout, a ConstraintLayout holding two constraint Groups and
 * a set of service texts and labels. bind checks eleven children in a fixed order and stops at the
 * first miss. Of those children, only the two Groups and the five service texts are kept as
 * fields; the divider and the three labels must exist but are reachable only through getRoot.
 * inflate creates the layout and routes it through bind.
 */
package com.renlelio.android.order.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import androidx.viewbinding.ViewBindings;
import com.renlelio.android.order.R;
import com.renlelio.android.ui.views.JLTextView;

public final class ViewItemServicesOrderBinding implements ViewBinding {
  /**
   * groupCancelledItem comes from service_group_1 and groupReturnedItem from service_group_2; as
   * ConstraintLayout Groups, a visibility set on either one applies to every view it references.
   */
  @NonNull
  public final Group groupCancelledItem;

  @NonNull
  public final Group groupReturnedItem;

  /**
   * serviceText1 to serviceText5 map to service_text_1 to service_text_5, but bind finds them
   * interleaved with the labels: service_text_4 comes after service_label_2, and service_text_5 is
   * checked last.
   */
  @NonNull
  public final JLTextView serviceText1;

  @NonNull
  public final JLTextView serviceText2;

  @NonNull
  public final JLTextView serviceText3;

  @NonNull
  public final JLTextView serviceText4;

  @NonNull
  public final JLTextView serviceText5;

  /**
   * Kept as a plain View, although bind casts it to ConstraintLayout.
   */
  private final View rootView;

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  public ViewItemServicesOrderBinding(@NonNull View rootView, @NonNull Group groupCancelledItem, @NonNull Group groupReturnedItem,
      @NonNull JLTextView serviceText1, @NonNull JLTextView serviceText2,
      @NonNull JLTextView serviceText3, @NonNull JLTextView serviceText4,
      @NonNull JLTextView serviceText5) {
    this.rootView = rootView;
    this.groupCancelledItem = groupCancelledItem;
    this.groupReturnedItem = groupReturnedItem;
    this.serviceText1 = serviceText1;
    this.serviceText2 = serviceText2;
    this.serviceText3 = serviceText3;
    this.serviceText4 = serviceText4;
    this.serviceText5 = serviceText5;
  }

  @NonNull
  public static ViewItemServicesOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewItemServicesOrderBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_item_services_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewItemServicesOrderBinding bind(@NonNull View rootView) {
    // When a required view is not found, id keeps its resource id for the error below.
    int id;
    missingId: {
      // The divider is only checked for presence; because it is checked first, a layout missing it
      // reports service_divider regardless of any other gaps.
      id = R.id.service_divider;
      View serviceDivider = ViewBindings.findChildViewById(rootView, id);
      if (serviceDivider == null) {
        break missingId;
      }

      id = R.id.service_group_1;
      Group groupCancelledItem = (Group) ViewBindings.findChildViewById(rootView, id);
      if (groupCancelledItem == null) {
        break missingId;
      }

      id = R.id.service_group_2;
      Group groupReturnedItem = (Group) ViewBindings.findChildViewById(rootView, id);
      if (groupReturnedItem == null) {
        break missingId;
      }

      id = R.id.service_text_1;
      JLTextView serviceText1 = (JLTextView) ViewBindings.findChildViewById(rootView, id);
      if (serviceText1 == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; it is not kept by the binding.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      // The root has now passed the ConstraintLayout cast above. A root of the wrong type
      // therefore throws ClassCastException only when the divider, both Groups and service_text_1
      // were all found; if any of those is missing, that id is reported first.
      id = R.id.service_text_2;
      JLTextView serviceText2 = (JLTextView) ViewBindings.findChildViewById(rootView, id);
      if (serviceText2 == null) {
        break missingId;
      }

      id = R.id.service_text_3;
      JLTextView serviceText3 = (JLTextView) ViewBindings.findChildViewById(rootView, id);
      if (serviceText3 == null) {
        break missingId;
      }

      // The three service_label views must be present for bind to succeed, but none of them is
      // stored.
      id = R.id.service_label_1;
      JLTextView serviceLabel1 = (JLTextView) ViewBindings.findChildViewById(rootView, id);
      if (serviceLabel1 == null) {
        break missingId;
      }

      id = R.id.service_label_2;
      JLTextView serviceLabel2 = (JLTextView) ViewBindings.findChildViewById(rootView, id);
      if (serviceLabel2 == null) {
        break missingId;
      }

      id = R.id.service_text_4;
      JLTextView serviceText4 = (JLTextView) ViewBindings.findChildViewById(rootView, id);
      if (serviceText4 == null) {
        break missingId;
      }

      id = R.id.service_label_3;
      JLTextView serviceLabel3 = (JLTextView) ViewBindings.findChildViewById(rootView, id);
      if (serviceLabel3 == null) {
        break missingId;
      }

      id = R.id.service_text_5;
      JLTextView serviceText5 = (JLTextView) ViewBindings.findChildViewById(rootView, id);
      if (serviceText5 == null) {
        break missingId;
      }

      return new ViewItemServicesOrderBinding(rootView, groupCancelledItem, groupReturnedItem, serviceText1,
          serviceText2, serviceText3, serviceText4, serviceText5);
    }
    // Example: a layout that lacks only service_label_2 fails here with the resource name of
    // service_label_2, since that is the value id held when the block broke.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
