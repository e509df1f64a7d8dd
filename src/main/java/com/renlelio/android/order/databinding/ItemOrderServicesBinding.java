/*
 * Binds the order services section layout. bind casts the root to ConstraintLayout, then checks
 * eight descendant IDs in order and throws with the name of the first one that is absent. On
 * success it keeps the root, two Groups, a LinearLayout and two text views. The nested
 * ConstraintLayout and two further text views must exist but are not stored. The inflate overloads
 * create the layout and end in bind, so they share its failure rules.
 */
package com.renlelio.android.order.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import androidx.viewbinding.ViewBindings;
import com.renlelio.android.order.R;
import com.renlelio.android.ui.views.JLTextView;

public final class ItemOrderServicesBinding implements ViewBinding {

    /**
     * Group found under R.id.group; its visibility setting applies to all the views it references.
     */
    @NonNull
    public final Group groupAllServiceCancelled;

    /**
     * Group found under R.id.group2.
     */
    @NonNull
    public final Group groupAllServiceReturned;

    /**
     * LinearLayout found under item_order_services_linear_layout.
     */
    @NonNull
    public final LinearLayout servicesContainer;

    /**
     * From item_order_services_text_view1; textView2 comes from item_order_services_text_view2.
     */
    @NonNull
    public final JLTextView textView1;

    @NonNull
    public final JLTextView textView2;

    @NonNull
    public final ConstraintLayout rootView;

    @Override
    @NonNull
    public View getRoot() {
      return rootView;
    }

    /**
     * Takes views that are already resolved and checks none of them; bind is what guarantees they
     * are present.
     */
    public ItemOrderServicesBinding(@NonNull ConstraintLayout rootView, @NonNull Group groupAllServiceCancelled, @NonNull Group groupAllServiceReturned, @NonNull LinearLayout servicesContainer, @NonNull JLTextView textView1, @NonNull JLTextView textView2) {
        this.rootView = rootView;
        this.groupAllServiceCancelled = groupAllServiceCancelled;
        this.groupAllServiceReturned = groupAllServiceReturned;
        this.servicesContainer = servicesContainer;
        this.textView1 = textView1;
        this.textView2 = textView2;
    }

    @NonNull
    public static ItemOrderServicesBinding bind(@NonNull View rootView) {
        // The cast comes before every lookup, so a root of another type throws ClassCastException
        // even if children are missing as well.
        ConstraintLayout constraintLayout = (ConstraintLayout) rootView;
        // i is updated to each ID just before it is searched; for example, if only group2 is
        // absent, the final throw names R.id.group2.
        int i = R.id.group;
        Group group = (Group) ViewBindings.findChildViewById(rootView, R.id.group);
        if (group != null) {
            i = R.id.group2;
            Group group2 = (Group) ViewBindings.findChildViewById(rootView, R.id.group2);
            if (group2 != null) {
                i = R.id.item_order_services_constraint_layout;
                // Only presence is required here; this nested layout is not stored.
                if (((ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.item_order_services_constraint_layout)) != null) {
                    i = R.id.item_order_services_linear_layout;
                    LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.item_order_services_linear_layout);
                    if (linearLayout != null) {
                        i = R.id.item_order_services_text_view1;
                        JLTextView textView1 = (JLTextView) ViewBindings.findChildViewById(rootView, R.id.item_order_services_text_view1);
                        if (textView1 != null) {
                            i = R.id.item_order_services_text_view2;
                            JLTextView textView2 = (JLTextView) ViewBindings.findChildViewById(rootView, R.id.item_order_services_text_view2);
                            if (textView2 != null) {
                                i = R.id.item_order_services_jl_text_view;
                                // These last two text views are likewise required but not stored,
                                // so removing either from the layout breaks bind.
                                if (((JLTextView) ViewBindings.findChildViewById(rootView, R.id.item_order_services_jl_text_view)) != null) {
                                    i = R.id.item_order_services_jl_text_view_2;
                                    if (((JLTextView) ViewBindings.findChildViewById(rootView, R.id.item_order_services_jl_text_view_2)) != null) {
                                        return new ItemOrderServicesBinding(constraintLayout, group, group2, linearLayout, textView1, textView2);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Thrown as a NullPointerException carrying the resource name of the ID left in i.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }

    @NonNull
    public static ItemOrderServicesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemOrderServicesBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates unattached, then adds the view to parent only on request; attachToParent true
        // with a null parent throws at addView.
        View inflate = inflater.inflate(R.layout.item_order_services, parent, false);
        if (attachToParent) {
            parent.addView(inflate);
        }
        return bind(inflate);
    }
}
