/*
 * Binds the app settings screen layout to typed fields for a compose area, three radio buttons,
 * two switches with dividers, and their labels. inflate loads the layout without attaching, adds
 * it to the parent on request, and passes the root to bind. bind checks 27 child IDs in a fixed
 * order and stops at the first missing one with a NullPointerException naming it. Otherwise it
 * builds the holder from 14 of the found views. Field names do not always match layout IDs, so the
 * constructor call in bind shows which view each field holds.
 */
package com.renlelio.android.app_settings.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;
import com.renlelio.android.app_settings.R;
import com.renlelio.android.ui.views.JLSwitch;
import com.renlelio.android.ui.views.JLTextView;

public final class FragmentAppSettingsLayoutBinding implements ViewBinding {
  @NonNull
  public final ComposeView composeView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final AppCompatRadioButton radioButton1;

  @NonNull
  public final AppCompatRadioButton radioButton2;

  @NonNull
  public final AppCompatRadioButton radioButton3;

  @NonNull
  public final LinearLayout radioGroupLayout;

  /**
   * Holds the view with ID radioGroupTitle, not one with ID titleText.
   */
  @NonNull
  public final JLTextView titleText;

  @NonNull
  public final JLSwitch switch1;

  /**
   * Holds the view with ID switch_1_divider; it is typed as plain View because bind fetches it
   * without a cast.
   */
  @NonNull
  public final View divider1;

  @NonNull
  public final JLSwitch switch2;

  @NonNull
  public final View divider2;

  /**
   * Holds the ConstraintLayout with ID switchLayout.
   */
  @NonNull
  public final ConstraintLayout settingsLayout;

  /**
   * label1 and label2 hold the views with IDs switchTitle1 and switchTitle2.
   */
  @NonNull
  public final JLTextView label1;

  @NonNull
  public final JLTextView label2;

  private final View rootView;

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Each argument is stored unchanged, and bind passes views by position. Several parameters share
   * a type: the three radio buttons, two switches, two dividers, two labels, and the two
   * ConstraintLayouts. Reordering any of them would still compile while silently swapping which
   * view a field holds.
   */
  public FragmentAppSettingsLayoutBinding(@NonNull View rootView, @NonNull final ComposeView composeView,
      @NonNull final ConstraintLayout contentLayout,
      @NonNull final AppCompatRadioButton radioButton1,
      @NonNull final AppCompatRadioButton radioButton2,
      @NonNull final AppCompatRadioButton radioButton3,
      @NonNull final LinearLayout radioGroupLayout, @NonNull final JLTextView titleText,
      @NonNull final JLSwitch switch1, @NonNull final View divider1,
      @NonNull final JLSwitch switch2, @NonNull final View divider2,
      @NonNull final ConstraintLayout settingsLayout, @NonNull final JLTextView label1,
      @NonNull final JLTextView label2) {
    this.rootView = rootView;
    this.composeView = composeView;
    this.contentLayout = contentLayout;
    this.radioButton1 = radioButton1;
    this.radioButton2 = radioButton2;
    this.radioButton3 = radioButton3;
    this.radioGroupLayout = radioGroupLayout;
    this.titleText = titleText;
    this.switch1 = switch1;
    this.divider1 = divider1;
    this.switch2 = switch2;
    this.divider2 = divider2;
    this.settingsLayout = settingsLayout;
    this.label1 = label1;
    this.label2 = label2;
  }

  @NonNull
  public static FragmentAppSettingsLayoutBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAppSettingsLayoutBinding inflate(@NonNull final LayoutInflater inflater,
      final ViewGroup parent, final boolean attachToParent) {
    // Inflated with attachToParent false so the inflater only uses the parent for layout params;
    // the explicit addView then attaches it, and a null parent with attachToParent true throws a
    // NullPointerException there.
    final View root = inflater.inflate(R.layout.fragment_app_settings_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAppSettingsLayoutBinding bind(@NonNull final View rootView) {
    // Looks up each required child view in order and reports the first one that is missing.
    int id;
    missingId: {
      // apiVersion must exist for bind to succeed, though no field keeps it, so removing it from
      // the layout makes every bind fail.
      id = R.id.apiVersion;
      final JLTextView apiVersion = (JLTextView) ViewBindings.findChildViewById(rootView, id);
      if (apiVersion == null) {
        break missingId;
      }

      id = R.id.compose_view;
      final ComposeView composeView = (ComposeView) ViewBindings.findChildViewById(rootView, id);
      if (composeView == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      final ConstraintLayout contentLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      // radioButtonCenter is cast to RadioGroup; a view of another class under this ID throws
      // ClassCastException instead of the missing-view error.
      id = R.id.radioButtonCenter;
      final RadioGroup radioButtonCenter = (RadioGroup) ViewBindings.findChildViewById(rootView, id);
      if (radioButtonCenter == null) {
        break missingId;
      }

      id = R.id.radioButton1;
      final AppCompatRadioButton radioButton1 = (AppCompatRadioButton) ViewBindings.findChildViewById(rootView, id);
      if (radioButton1 == null) {
        break missingId;
      }

      id = R.id.radioButton2;
      final AppCompatRadioButton radioButton2 = (AppCompatRadioButton) ViewBindings.findChildViewById(rootView, id);
      if (radioButton2 == null) {
        break missingId;
      }

      id = R.id.radioButton3;
      final AppCompatRadioButton radioButton3 = (AppCompatRadioButton) ViewBindings.findChildViewById(rootView, id);
      if (radioButton3 == null) {
        break missingId;
      }

      id = R.id.radioGroupLayout;
      final LinearLayout radioGroupLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (radioGroupLayout == null) {
        break missingId;
      }

      id = R.id.radioGroupLayoutTitle;
      final JLTextView radioGroupLayoutTitle = (JLTextView) ViewBindings.findChildViewById(rootView, id);
      if (radioGroupLayoutTitle == null) {
        break missingId;
      }

      id = R.id.radioGroupTitle;
      final JLTextView radioGroupTitle = (JLTextView) ViewBindings.findChildViewById(rootView, id);
      if (radioGroupTitle == null) {
        break missingId;
      }

      // iconListItemImage and, further down, iconListItemTitle are also checked here, so this
      // layout must contain views with those IDs as well.
      id = R.id.iconListItemImage;
      final ImageView iconListItemImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconListItemImage == null) {
        break missingId;
      }

      id = R.id.switch2Image;
      final ImageView switch2Image = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (switch2Image == null) {
        break missingId;
      }

      id = R.id.switch2Title;
      // switch2Title and the two divider IDs below are fetched as plain View with no cast, so any
      // view class is accepted under them.
      final View switch2Title = ViewBindings.findChildViewById(rootView, id);
      if (switch2Title == null) {
        break missingId;
      }

      id = R.id.switch_1;
      final JLSwitch switch1 = (JLSwitch) ViewBindings.findChildViewById(rootView, id);
      if (switch1 == null) {
        break missingId;
      }

      id = R.id.switch_1_divider;
      final View switch1Divider = ViewBindings.findChildViewById(rootView, id);
      if (switch1Divider == null) {
        break missingId;
      }

      id = R.id.switch_2;
      final JLSwitch switch2 = (JLSwitch) ViewBindings.findChildViewById(rootView, id);
      if (switch2 == null) {
        break missingId;
      }

      id = R.id.switch_2_divider;
      final View switch2Divider = ViewBindings.findChildViewById(rootView, id);
      if (switch2Divider == null) {
        break missingId;
      }

      id = R.id.switchLayout;
      final ConstraintLayout switchLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (switchLayout == null) {
        break missingId;
      }

      id = R.id.switchLayoutTitle;
      final JLTextView switchLayoutTitle = (JLTextView) ViewBindings.findChildViewById(rootView, id);
      if (switchLayoutTitle == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      final LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      // scrollView, constraintLayout and texttest follow the same rule as apiVersion: each must
      // exist, and none is kept in a field.
      id = R.id.scrollView;
      final ScrollView scrollView = (ScrollView) ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.constraintLayout;
      final ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.texttest;
      final JLTextView texttest = (JLTextView) ViewBindings.findChildViewById(rootView, id);
      if (texttest == null) {
        break missingId;
      }

      id = R.id.iconListItemTitle;
      final JLTextView iconListItemTitle = (JLTextView) ViewBindings.findChildViewById(rootView, id);
      if (iconListItemTitle == null) {
        break missingId;
      }

      id = R.id.subtitleText;
      final JLTextView subtitleText = (JLTextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.switchTitle1;
      final JLTextView switchTitle1 = (JLTextView) ViewBindings.findChildViewById(rootView, id);
      if (switchTitle1 == null) {
        break missingId;
      }

      id = R.id.switchTitle2;
      final JLTextView switchTitle2 = (JLTextView) ViewBindings.findChildViewById(rootView, id);
      if (switchTitle2 == null) {
        break missingId;
      }

      // The root view is required to be a ConstraintLayout.
      final ConstraintLayout root = (ConstraintLayout) rootView;
      // Arguments follow constructor order, not lookup order. radioGroupTitle becomes titleText,
      // switchLayout becomes settingsLayout, and switchTitle1 and switchTitle2 become label1 and
      // label2. The remaining looked-up views are dropped after their presence check.
      return new FragmentAppSettingsLayoutBinding(rootView, composeView, contentLayout, radioButton1,
          radioButton2, radioButton3, radioGroupLayout, radioGroupTitle, switch1, switch1Divider,
          switch2, switch2Divider, switchLayout, switchTitle1, switchTitle2);
    }
    // Because id is reassigned before each lookup, it names the first missing view in lookup
    // order; if both apiVersion and texttest are absent, only apiVersion is reported.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
