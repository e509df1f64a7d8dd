/*
 * Binds the fragment_rewards layout to typed fields. bind looks up ten required child views by id
 * under a FrameLayout root and hands them to the constructor, and both inflate overloads end in
 * bind. The lookups run in a fixed order inside a labelled block; the first missing id breaks out,
 * and that id becomes the resource name in the NullPointerException message. The progressState
 * child is wrapped in its own LayoutStateProgressBinding. Several fields take views from
 * differently named ids, for example rewards from composeFooter. Every field is final and set once
 * in the constructor.
 */
package com.renlelio.android.account.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.core.widget.NestedScrollView;

import androidx.viewbinding.ViewBindings;
import com.renlelio.android.account.R;
import com.renlelio.android.account.custom_views.BeautyCycleItemView;
import com.renlelio.android.account.custom_views.LearnMoreItemView;
import com.renlelio.android.account.first_to_buy.FirstToBuyView;
import com.renlelio.android.ui.databinding.LayoutStateProgressBinding;
import com.renlelio.android.ui.views.JLTextView;

public final class FragmentRewardsBinding implements ViewBinding {
  @NonNull
  public final BeautyCycleItemView beautyCycleBottom;

  @NonNull
  public final BeautyCycleItemView beautyCycleTop;

  /**
   * Filled from the composeFooter id, not from an id named rewards.
   */
  @NonNull
  public final ComposeView rewards;

  /**
   * Filled from the composeMiddle id.
   */
  @NonNull
  public final ComposeView composeViewChristmasBanner;

  /**
   * Filled from the composeTop id.
   */
  @NonNull
  public final ComposeView composeViewMinoMex;

  @NonNull
  public final FirstToBuyView firstToBuyView;

  @NonNull
  public final LearnMoreItemView learnMoreCard;

  /**
   * A nested binding made from the progressState child view, rather than the view itself.
   */
  @NonNull
  public final LayoutStateProgressBinding progressState;

  /**
   * Filled from the titleText id.
   */
  @NonNull
  public final JLTextView tvSustainabilityRewards;

  /**
   * The same object as rootView, cast to FrameLayout in bind; a root of any other type fails there
   * with ClassCastException.
   */
  @NonNull
  public final FrameLayout rootLayout;

  private final View rootView;

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Parameters come in a different order from the fields, and bind passes its arguments by
   * position. Reordering either side swaps same-typed views, such as the three ComposeViews,
   * without any compile error.
   */
  public FragmentRewardsBinding(@NonNull View rootView, @NonNull FrameLayout rootLayout,
      @NonNull BeautyCycleItemView beautyCycleBottom, @NonNull ComposeView rewards,
      @NonNull ComposeView composeViewChristmasBanner, @NonNull BeautyCycleItemView beautyCycleTop,
      @NonNull FirstToBuyView firstToBuyView, @NonNull LearnMoreItemView learnMoreCard,
      @NonNull ComposeView composeViewMinoMex, @NonNull LayoutStateProgressBinding progressState,
      @NonNull JLTextView tvSustainabilityRewards) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.beautyCycleBottom = beautyCycleBottom;
    this.beautyCycleTop = beautyCycleTop;
    this.rewards = rewards;
    this.composeViewChristmasBanner = composeViewChristmasBanner;
    this.composeViewMinoMex = composeViewMinoMex;
    this.firstToBuyView = firstToBuyView;
    this.learnMoreCard = learnMoreCard;
    this.progressState = progressState;
    this.tvSustainabilityRewards = tvSustainabilityRewards;
  }

  @NonNull
  public static FragmentRewardsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRewardsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, while a non-null parent still supplies
    // layout params; attaching is done below, and only when asked.
    View root = inflater.inflate(R.layout.fragment_rewards, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here; the one-argument
      // inflate avoids this by passing null and false.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRewardsBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view is reported by its resource name.
    int id;
    missingId: {
      id = R.id.beautyCycleBottom;
      BeautyCycleItemView beautyCycleBottom = (BeautyCycleItemView) ViewBindings.findChildViewById(rootView, id);
      if (beautyCycleBottom == null) {
        break missingId;
      }

      id = R.id.composeFooter;
      ComposeView composeFooter = (ComposeView) ViewBindings.findChildViewById(rootView, id);
      if (composeFooter == null) {
        break missingId;
      }

      id = R.id.composeMiddle;
      ComposeView composeMiddle = (ComposeView) ViewBindings.findChildViewById(rootView, id);
      if (composeMiddle == null) {
        break missingId;
      }

      id = R.id.beautyCycleTop;
      BeautyCycleItemView beautyCycleTop = (BeautyCycleItemView) ViewBindings.findChildViewById(rootView, id);
      if (beautyCycleTop == null) {
        break missingId;
      }

      id = R.id.firstToBuy;
      FirstToBuyView firstToBuy = (FirstToBuyView) ViewBindings.findChildViewById(rootView, id);
      if (firstToBuy == null) {
        break missingId;
      }

      id = R.id.learnMore;
      LearnMoreItemView learnMore = (LearnMoreItemView) ViewBindings.findChildViewById(rootView, id);
      if (learnMore == null) {
        break missingId;
      }

      id = R.id.composeTop;
      ComposeView composeTop = (ComposeView) ViewBindings.findChildViewById(rootView, id);
      if (composeTop == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.progressState;
      View progressState = ViewBindings.findChildViewById(rootView, id);
      if (progressState == null) {
        break missingId;
      }
      // The raw view is only checked for presence; the field keeps the nested binding made from
      // it.
      LayoutStateProgressBinding binding_progressState = LayoutStateProgressBinding.bind(progressState);

      id = R.id.titleText;
      JLTextView titleText = (JLTextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeed; the root serves as rootLayout too.
      return new FragmentRewardsBinding(rootView, (FrameLayout) rootView, beautyCycleBottom,
          composeFooter, composeMiddle, beautyCycleTop, firstToBuy, learnMore, composeTop,
          binding_progressState, titleText);
    }
    // Reached only through a break, with id still holding the lookup that returned null;
    // getResourceName turns that int into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
