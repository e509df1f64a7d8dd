/*
 * Inflates the carousel layout into a given parent and confirms that the parent now holds a
 * LinearLayout productUrlsIndicators and a ViewPager2 productUrlsViewPager. Neither view is
 * stored, and the binding keeps only the parent as its root. bind throws a NullPointerException
 * naming the first id it cannot find.
 */
package com.renlelio.android.ui.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewpager2.widget.ViewPager2;

import androidx.viewbinding.ViewBindings;
import com.renlelio.android.ui.R;

/** @noinspection ALL*/
public final class CarouselBinding implements ViewBinding {
  private final View rootView;

  private CarouselBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CarouselBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.carousel, parent);
    // bind receives the parent because the layout's views were added into it; the lookups search
    // the parent's descendants, so views the parent already held under the same ids could also
    // satisfy the checks.
    return bind(parent);
  }

  @NonNull
  public static CarouselBinding bind(@NonNull View rootView) {
    // Each required child view is checked in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.productUrlsIndicators;
      LinearLayout productUrlsIndicators = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (productUrlsIndicators == null) {
        break missingId;
      }

      id = R.id.productUrlsViewPager;
      ViewPager2 productUrlsViewPager = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
      if (productUrlsViewPager == null) {
        break missingId;
      }

      return new CarouselBinding(rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
