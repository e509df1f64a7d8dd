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
import com.renlelio.android.ui.views.JLTextView;

/**
 * Holds the delivery header views that callers use. Every field is set once in the constructor and
 * is never null after bind() succeeds.
 */
public final class ItemOrderDeliveryHeaderBinding implements ViewBinding {

    @NonNull
    public final Group groupDeliveryOrderAddress;

    @NonNull
    public final Group groupArriving;

    @NonNull
    public final JLTextView description;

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

    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Takes views that bind() has already found and does no lookups or checks of its own. Argument
     * order must follow the field pairing set here.
     */

    @Override
    @NonNull
    public View getRoot() {
      return rootView;
    }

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

    @NonNull
    public static ItemOrderDeliveryHeaderBinding bind(@NonNull View rootView) {
        // i always holds the ID currently being checked, so the single throw at the end names the
        // first missing view in this order.
        int i = 2131362407;
        if (ViewBindings.findChildViewById(rootView, 2131362407) != null) {
            i = 2131362551;
            Group group = (Group) ViewBindings.findChildViewById(rootView, 2131362551);
            if (group != null) {
                i = 2131362556;
                Group group2 = (Group) ViewBindings.findChildViewById(rootView, 2131362556);
                if (group2 != null) {
                    // The root must be a ConstraintLayout. Any other type fails here with
                    // ClassCastException, after both groups were found.
                    ConstraintLayout constraintLayout = (ConstraintLayout) rootView;
                    i = 2131363527;
                    if (((Space) ViewBindings.findChildViewById(rootView, 2131363527)) != null) {
                        i = 2131363723;
                        JLTextView description = (JLTextView) ViewBindings.findChildViewById(rootView, 2131363723);
                        if (description != null) {
                            i = 2131363730;
                            JLTextView deliveryTimeSlot = (JLTextView) ViewBindings.findChildViewById(rootView, 2131363730);
                            if (deliveryTimeSlot != null) {
                                i = 2131363768;
                                if (((JLTextView) ViewBindings.findChildViewById(rootView, 2131363768)) != null) {
                                    i = 2131363771;
                                    JLTextView tvDeliveryPackage = (JLTextView) ViewBindings.findChildViewById(rootView, 2131363771);
                                    if (tvDeliveryPackage != null) {
                                        i = 2131363772;
                                        if (((JLTextView) ViewBindings.findChildViewById(rootView, 2131363772)) != null) {
                                            i = 2131363773;
                                            JLTextView deliveredOn = (JLTextView) ViewBindings.findChildViewById(rootView, 2131363773);
                                            if (deliveredOn != null) {
                                                i = 2131363775;
                                                JLTextView tvDeliveryMessage = (JLTextView) ViewBindings.findChildViewById(rootView, 2131363775);
                                                if (tvDeliveryMessage != null) {
                                                    i = 2131363776;
                                                    JLTextView tvDeliveryOrderMessage = (JLTextView) ViewBindings.findChildViewById(rootView, 2131363776);
                                                    if (tvDeliveryOrderMessage != null) {
                                                        i = 2131363931;
                                                        if (((JLTextView) ViewBindings.findChildViewById(rootView, 2131363931)) != null) {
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
        // Reached only when a lookup returned null. The message carries the resource name of ID i.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }

    @NonNull
    public static ItemOrderDeliveryHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemOrderDeliveryHeaderBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToParent false makes the call return the layout root rather than
        // the parent. Attaching is then done by hand below.
        View inflate = inflater.inflate(2131558645, parent, false);
        // Passing true requires a non-null parent, or addView throws NullPointerException.
        if (attachToParent) {
            parent.addView(inflate);
        }
        return bind(inflate);
    }
}
