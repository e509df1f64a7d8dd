/*
 * Connects the delivery header row layout to typed view references for code that fills in or hides
 * parts of the row. bind searches the root's descendants for thirteen IDs in a fixed order. It
 * stops at the first ID that is absent and throws with that ID's name; otherwise it builds a
 * binding holding the root and eight of the views it found. Both inflate overloads create the
 * layout and then run bind, so every binding they return has all nine fields set. The object keeps
 * no state beyond these final references.
 */
package com.renlelio.android.order.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import androidx.viewbinding.ViewBindings;
import com.renlelio.android.order.R;
import com.renlelio.android.ui.views.JLTextView;

public final class ItemOrderDeliveryHeaderBinding implements ViewBinding {

    /**
     * ConstraintLayout Group found under item_order_delivery_header_group; setting its visibility
     * applies to every view it references.
     */
    @NonNull
    public final Group groupDeliveryOrderAddress;

    /**
     * Group found under item_order_delivery_header_group2.
     */
    @NonNull
    public final Group groupArriving;

    /**
     * Found under R.id.text_view1, the one stored ID here without the item_order_delivery_header
     * prefix.
     */
    @NonNull
    public final JLTextView description;

    /**
     * Found under item_order_delivery_header_text_view2; text_view3 through text_view6 of the same
     * prefix feed the next four fields, in declaration order.
     */
    @NonNull
    public final JLTextView deliveryTimeSlot;

    @NonNull
    public final JLTextView tvDeliveryPackage;

    @NonNull
    public final JLTextView deliveredOn;

    @NonNull
    public final JLTextView tvDeliveryMessage;

    @NonNull
    public final JLTextView tvDeliveryOrderMessage;

    /**
     * The inflated root, cast to ConstraintLayout in bind; getRoot hands it out as a plain View.
     */
    @NonNull
    public final ConstraintLayout rootView;


    @Override
    @NonNull
    public View getRoot() {
      return rootView;
    }

    /**
     * Stores the given views without any check, so only bind ensures they are non-null and come
     * from one root; the root comes first here although it is the last field.
     */
    public ItemOrderDeliveryHeaderBinding(@NonNull ConstraintLayout rootView, @NonNull Group groupDeliveryOrderAddress, @NonNull Group groupArriving, @NonNull JLTextView description, @NonNull JLTextView deliveryTimeSlot, @NonNull JLTextView tvDeliveryPackage, @NonNull JLTextView deliveredOn, @NonNull JLTextView tvDeliveryMessage, @NonNull JLTextView tvDeliveryOrderMessage) {
        this.rootView = rootView;
        this.groupDeliveryOrderAddress = groupDeliveryOrderAddress;
        this.groupArriving = groupArriving;
        this.description = description;
        this.deliveryTimeSlot = deliveryTimeSlot;
        this.tvDeliveryPackage = tvDeliveryPackage;
        this.deliveredOn = deliveredOn;
        this.tvDeliveryMessage = tvDeliveryMessage;
        this.tvDeliveryOrderMessage = tvDeliveryOrderMessage;
    }

    /**
     * Requires every looked-up view to exist, including those it does not keep, such as the Space
     * and the three extra JLTextViews; removing or renaming any of them in the layout makes every
     * bind call throw.
     */
    @NonNull
    public static ItemOrderDeliveryHeaderBinding bind(@NonNull View rootView) {
        // i always holds the ID about to be searched, so the throw at the end names the first
        // missing one; for example, with text_view1 absent, i was set to R.id.text_view1 just
        // before the failed lookup, and that resource name goes into the message.
        int i = R.id.item_order_delivery_header_id;
        if (ViewBindings.findChildViewById(rootView, R.id.item_order_delivery_header_id) != null) {
            i = R.id.item_order_delivery_header_group;
            Group group = (Group) ViewBindings.findChildViewById(rootView, R.id.item_order_delivery_header_group);
            if (group != null) {
                i = R.id.item_order_delivery_header_group2;
                Group group2 = (Group) ViewBindings.findChildViewById(rootView, R.id.item_order_delivery_header_group2);
                if (group2 != null) {
                    // The root cast runs only after the three lookups above succeed, so a root
                    // that is not a ConstraintLayout throws ClassCastException here, while a
                    // missing earlier child still produces the missing-view message first.
                    ConstraintLayout constraintLayout = (ConstraintLayout) rootView;
                    i = R.id.item_order_delivery_header_space;
                    if (((Space) ViewBindings.findChildViewById(rootView, R.id.item_order_delivery_header_space)) != null) {
                        i = R.id.text_view1;
                        JLTextView description = (JLTextView) ViewBindings.findChildViewById(rootView, R.id.text_view1);
                        if (description != null) {
                            i = R.id.item_order_delivery_header_text_view2;
                            JLTextView deliveryTimeSlot = (JLTextView) ViewBindings.findChildViewById(rootView, R.id.item_order_delivery_header_text_view2);
                            if (deliveryTimeSlot != null) {
                                i = R.id.item_order_delivery_header_jl_text_view;
                                if (((JLTextView) ViewBindings.findChildViewById(rootView, R.id.item_order_delivery_header_jl_text_view)) != null) {
                                    i = R.id.item_order_delivery_header_text_view3;
                                    JLTextView tvDeliveryPackage = (JLTextView) ViewBindings.findChildViewById(rootView, R.id.item_order_delivery_header_text_view3);
                                    if (tvDeliveryPackage != null) {
                                        i = R.id.item_order_delivery_header_jl_text_view_2;
                                        if (((JLTextView) ViewBindings.findChildViewById(rootView, R.id.item_order_delivery_header_jl_text_view_2)) != null) {
                                            i = R.id.item_order_delivery_header_text_view4;
                                            JLTextView deliveredOn = (JLTextView) ViewBindings.findChildViewById(rootView, R.id.item_order_delivery_header_text_view4);
                                            if (deliveredOn != null) {
                                                i = R.id.item_order_delivery_header_text_view5;
                                                JLTextView tvDeliveryMessage = (JLTextView) ViewBindings.findChildViewById(rootView, R.id.item_order_delivery_header_text_view5);
                                                if (tvDeliveryMessage != null) {
                                                    i = R.id.item_order_delivery_header_text_view6;
                                                    JLTextView tvDeliveryOrderMessage = (JLTextView) ViewBindings.findChildViewById(rootView, R.id.item_order_delivery_header_text_view6);
                                                    if (tvDeliveryOrderMessage != null) {
                                                        i = R.id.item_order_delivery_header_jl_text_view_3;
                                                        if (((JLTextView) ViewBindings.findChildViewById(rootView, R.id.item_order_delivery_header_jl_text_view_3)) != null) {
                                                            // Arguments follow the constructor's order: the
                                                            // root, both groups, then the six stored text views
                                                            // in lookup order.
                                                            return new ItemOrderDeliveryHeaderBinding(constraintLayout, group, group2, description, deliveryTimeSlot, tvDeliveryPackage, deliveredOn, tvDeliveryMessage, tvDeliveryOrderMessage);
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only after a failed lookup; the error type is NullPointerException, and
        // getResourceName turns the int ID into its readable package:type/name form.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }

    /**
     * Passes no parent, so the inflated root gets no layout parameters from a container.
     */
    @NonNull
    public static ItemOrderDeliveryHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemOrderDeliveryHeaderBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Always inflates with attachToRoot false so that the returned View is the layout's own
        // root, which bind needs; attaching is done separately below.
        View inflate = inflater.inflate(R.layout.item_order_delivery_header, parent, false);
        // When attachToParent is true, parent must be non-null or addView throws.
        if (attachToParent) {
            parent.addView(inflate);
        }
        // bind runs after attaching, so if a view is missing, the layout has already been added to
        // parent when the exception is thrown.
        return bind(inflate);
    }
}
