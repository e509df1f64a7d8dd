/*
 * Binds the view_account_tab layout to its icon, label and reward badge. inflate adds the layout's
 * views straight into the given parent and binds that parent, which becomes the root. bind checks
 * the three children in order and stops at the first one not found.
 */
package com.renlelio.android.account.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBindings;
import com.renlelio.android.account.R;
import com.renlelio.android.ui.views.JLTextView;

public final class ViewAccountTabBinding implements ViewBinding {
    @NonNull
    public final ImageView tabIcon;
    @NonNull
    public final JLTextView tabLabel;
    @NonNull
    public final View rewardBadge;

    private final View rootView;

    @Override
    @NonNull
    public View getRoot() {
      return rootView;
    }

    /**
     * Public, so a binding can also be built from views already in hand without bind's checks.
     */
    public ViewAccountTabBinding(@NonNull View rootView, @NonNull ImageView imageView, @NonNull JLTextView jLTextView, @NonNull View rewardBadge) {
      this.rootView = rootView;
        this.tabIcon = imageView;
        this.tabLabel = jLTextView;
        this.rewardBadge = rewardBadge;
    }

    @NonNull
    public static ViewAccountTabBinding bind(@NonNull View view) {
        // missingId is moved forward before each lookup; for example, if tabIcon and tabLabel are
        // found but rewardBadge is not, the message names rewardBadge.
        int missingId;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.tabIcon);
        if (imageView != null) {
            missingId = R.id.tabLabel;
            JLTextView jLTextView = (JLTextView) ViewBindings.findChildViewById(view, R.id.tabLabel);
            if (jLTextView != null) {
                missingId = R.id.rewardBadge;
                View rewardBadge = ViewBindings.findChildViewById(view, R.id.rewardBadge);
                if (rewardBadge != null) {
                    return new ViewAccountTabBinding(view, imageView, jLTextView, rewardBadge);
                }
            }
        } else {
            missingId = R.id.tabIcon;
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    @NonNull
    public static ViewAccountTabBinding inflate(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {
        // A null parent throws with the message parent, since the views have nowhere else to go.
        if (viewGroup != null) {
            layoutInflater.inflate(R.layout.view_account_tab, viewGroup);
            return bind(viewGroup);
        }
        throw new NullPointerException("parent");
    }
}
