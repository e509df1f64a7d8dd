/*
 * Gives typed references to the views of the address_suggestion_view layout so callers avoid
 * repeated lookups. inflate builds the layout detached, adds it to a parent when asked, and hands
 * it to bind. bind finds each required child by id in a fixed order, casts the root to
 * ConstraintLayout and builds the binding. A missing child ends bind with a NullPointerException
 * naming the first absent id. All fields are final and fixed once the binding exists.
 */
package com.renlelio.android.account.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBindings;
import com.renlelio.android.account.R;
import com.renlelio.android.ui.views.JLTextView;
import com.renlelio.android.ui.views.joyfully_bold.JLButton;

public final class AddressSuggestionViewBinding implements ViewBinding {
    @NonNull
    public final ImageButton btnAddressSuggestionBack;
    @NonNull
    public final JLButton selectButton;
    @NonNull
    public final RecyclerView rvAddressSuggestion;
    /**
     * Found as the child with id address_suggestion_view_container. This is a different view from
     * rootView, which is the inflated root itself.
     */
    @NonNull
    public final ConstraintLayout addressSuggestionView;
    /**
     * Comes from casting the view given to bind, and is what getRoot returns.
     */
    @NonNull
    public final ConstraintLayout rootView;
    /**
     * Bound from the child with id constraint_layout2.
     */
    @NonNull
    public final ConstraintLayout addressSuggestionErrorLayout;
    @NonNull
    public final FrameLayout selectedAddressLayout;
    /**
     * primaryText comes from address_suggestion_view_jl_text_view and secondaryText from
     * address_suggestion_view_jl_text_view2, in that order.
     */
    @NonNull
    public final JLTextView primaryText;
    @NonNull
    public final JLTextView secondaryText;
    
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Parameter order differs from field order. Callers must pass addressSuggestionView first and rootView
     * second.
     */
    public AddressSuggestionViewBinding(@NonNull final ConstraintLayout addressSuggestionView, @NonNull final ConstraintLayout rootView, @NonNull final ImageButton btnAddressSuggestionBack, @NonNull final JLButton selectButton, @NonNull final FrameLayout selectedAddressLayout, @NonNull final RecyclerView rvAddressSuggestion, @NonNull final ConstraintLayout addressSuggestionErrorLayout, @NonNull final JLTextView primaryText, @NonNull final JLTextView secondaryText) {
        this.addressSuggestionView = addressSuggestionView;
        this.rootView = rootView;
        this.btnAddressSuggestionBack = btnAddressSuggestionBack;
        this.selectButton = selectButton;
        this.selectedAddressLayout = selectedAddressLayout;
        this.rvAddressSuggestion = rvAddressSuggestion;
        this.addressSuggestionErrorLayout = addressSuggestionErrorLayout;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
    }
    
    @NonNull
    public static AddressSuggestionViewBinding bind(@NonNull final View view) {
        // id of the view being looked up, reported if it is missing
        int id = R.id.address_suggestion_view_container;
        // id is reassigned before each lookup, so the error names the first gap. For example, if
        // only the recycler view is absent, the message carries the resource name of
        // address_suggestion_view_recycler_view.
        final ConstraintLayout addressSuggestionView = (ConstraintLayout)ViewBindings.findChildViewById(view, id);
        if (addressSuggestionView != null) {
            // The root itself must be a ConstraintLayout; any other type throws ClassCastException
            // here, not the missing-view error.
            final ConstraintLayout constraintLayout = (ConstraintLayout)view;
            id = R.id.image_button;
            final ImageButton imageButton = (ImageButton)ViewBindings.findChildViewById(view, id);
            if (imageButton != null) {
                id = R.id.address_suggestion_view_jl_button;
                final JLButton jlButton = (JLButton)ViewBindings.findChildViewById(view, id);
                if (jlButton != null) {
                    id = R.id.frame_layout;
                    // This FrameLayout must be present or bind throws; it holds the selected
                    // address.
                    final FrameLayout frameLayout = (FrameLayout)ViewBindings.findChildViewById(view, id);
                    if (frameLayout != null) {
                        id = R.id.address_suggestion_view_recycler_view;
                        final RecyclerView recyclerView = (RecyclerView)ViewBindings.findChildViewById(view, id);
                        if (recyclerView != null) {
                            id = R.id.constraint_layout2;
                            final ConstraintLayout constraintLayout2 = (ConstraintLayout)ViewBindings.findChildViewById(view, id);
                            if (constraintLayout2 != null) {
                                id = R.id.address_suggestion_view_jl_text_view;
                                final JLTextView jlTextView = (JLTextView)ViewBindings.findChildViewById(view, id);
                                if (jlTextView != null) {
                                    id = R.id.address_suggestion_view_jl_text_view2;
                                    final JLTextView jlTextView2 = (JLTextView)ViewBindings.findChildViewById(view, id);
                                    if (jlTextView2 != null) {
                                        // Arguments are positional: container, root, back button,
                                        // select button, frame, list, error layout, then the two
                                        // texts.
                                        return new AddressSuggestionViewBinding(addressSuggestionView, constraintLayout, imageButton, jlButton, frameLayout, recyclerView, constraintLayout2, jlTextView, jlTextView2);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only after a lookup returned null; getResourceName turns the int id into its
        // full resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
    
    @NonNull
    public static AddressSuggestionViewBinding inflate(@NonNull final LayoutInflater layoutInflater) {
        // Inflates with no parent and without attaching, so the root gets no layout params from a
        // container.
        return inflate(layoutInflater, null, false);
    }
    
    @NonNull
    public static AddressSuggestionViewBinding inflate(@NonNull final LayoutInflater layoutInflater, final ViewGroup viewGroup, final boolean b) {
        // attachToRoot is false, so inflate returns the layout's own root, which bind's cast
        // needs; attaching to the parent happens separately below.
        final View inflate = layoutInflater.inflate(R.layout.address_suggestion_view, viewGroup, false);
        if (b) {
            // When b is true the parent must be non-null, because addView is called on it.
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
