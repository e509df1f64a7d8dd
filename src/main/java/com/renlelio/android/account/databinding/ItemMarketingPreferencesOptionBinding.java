/*
 * Gives typed access to one marketing preference option: a radio group with two radio buttons, a
 * title, two further texts and a plain view from the layout. inflate puts the layout's contents
 * into a required parent and binds that parent, so the parent becomes the root. bind looks up the
 * seven views in order and throws a NullPointerException naming the first one that is absent.
 * Every view is found before any field is set.
 */
package com.renlelio.android.account.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatRadioButton;

import androidx.viewbinding.ViewBindings;
import com.renlelio.android.account.R;
import com.renlelio.android.ui.views.JLTextView;

public final class ItemMarketingPreferencesOptionBinding implements ViewBinding {
  @NonNull
  public final View marketingPrefsDummyLayout;

  @NonNull
  public final RadioGroup optionGroup;

  @NonNull
  public final JLTextView titleText;

  @NonNull
  public final AppCompatRadioButton firstRadioButton;

  /**
   * titleText_1 and titleText_2 hold the views with ids title_text1 and title_text2, while
   * titleText holds item_marketing_preferences_option_title_text.
   */
  @NonNull
  public final JLTextView titleText_1;

  @NonNull
  public final JLTextView titleText_2;

  @NonNull
  public final AppCompatRadioButton secondRadioButton;

  /**
   * Unlike the public view fields, the root is private, so callers reach it through getRoot, which
   * returns the parent given to inflate or the view given to bind.
   */
  private final View rootView;

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  public ItemMarketingPreferencesOptionBinding(@NonNull View rootView, @NonNull View marketingPrefsDummyLayout,
      @NonNull RadioGroup optionGroup, @NonNull JLTextView titleText,
      @NonNull AppCompatRadioButton firstRadioButton, @NonNull JLTextView titleText_1,
      @NonNull JLTextView titleText_2, @NonNull AppCompatRadioButton secondRadioButton) {
    this.rootView = rootView;
    this.marketingPrefsDummyLayout = marketingPrefsDummyLayout;
    this.optionGroup = optionGroup;
    this.titleText = titleText;
    this.firstRadioButton = firstRadioButton;
    this.titleText_1 = titleText_1;
    this.titleText_2 = titleText_2;
    this.secondRadioButton = secondRadioButton;
  }

  @NonNull
  public static ItemMarketingPreferencesOptionBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Without a parent, the inflated views would have nowhere to attach and bind would have no
    // root, so null is rejected before inflating.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.item_marketing_preferences_option, parent);
    return ItemMarketingPreferencesOptionBinding.bind(parent);
  }

  @NonNull
  public static ItemMarketingPreferencesOptionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.marketing_prefs_dummy_layout;
      // This lookup has no cast, so a view of any type with this id satisfies it.
      View marketingPrefsDummyLayout = ViewBindings.findChildViewById(rootView, id);
      if (marketingPrefsDummyLayout == null) {
        break missingId;
      }

      id = R.id.option_group;
      RadioGroup optionGroup = (RadioGroup) ViewBindings.findChildViewById(rootView, id);
      if (optionGroup == null) {
        break missingId;
      }

      id = R.id.item_marketing_preferences_option_title_text;
      JLTextView titleText = (JLTextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The radio buttons are found by searching from rootView, not from optionGroup, so the
      // lookup succeeds wherever they sit under the root.
      id = R.id.first_radio_button;
      AppCompatRadioButton firstRadioButton = (AppCompatRadioButton) ViewBindings.findChildViewById(rootView, id);
      if (firstRadioButton == null) {
        break missingId;
      }

      id = R.id.title_text1;
      JLTextView titleText1 = (JLTextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText1 == null) {
        break missingId;
      }

      id = R.id.title_text2;
      JLTextView titleText2 = (JLTextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText2 == null) {
        break missingId;
      }

      id = R.id.second_radio_button;
      AppCompatRadioButton secondRadioButton = (AppCompatRadioButton) ViewBindings.findChildViewById(rootView, id);
      if (secondRadioButton == null) {
        break missingId;
      }

      return new ItemMarketingPreferencesOptionBinding(rootView, marketingPrefsDummyLayout, optionGroup,
          titleText, firstRadioButton, titleText1, titleText2, secondRadioButton);
    }
    // id holds the last lookup attempted. For example, when only second_radio_button is missing,
    // the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
