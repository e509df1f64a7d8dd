/*
 * Wires AccountFragment's views to its fields and attaches debounced click listeners. Most of
 * these listeners work directly on the AccountPresenter read from target.presenter when the click
 * happens. Several clicks create an AccountView command that runs at once when the view state has
 * an attached view and is otherwise queued in pendingCommands. Two clicks instead hand an action
 * to the presenter's ActionRunner, together with its view state and compositeDisposable. Every
 * clicked view is kept in a field so unbind can detach its listener. unbind nulls the fragment
 * fields and may run only once.
 */
package com.renlelio.android.account_screen;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;

import com.renlelio.android.R;
import com.renlelio.android.product_common.models.DidYouMeanData;
import com.renlelio.android.product_common.models.FacetDetails;
import com.renlelio.android.product_common.models.NewProduct;
import com.renlelio.android.product_common.models.RefinementsData;

import com.retail.app.MembershipCardHost;
import com.retail.app.account.AccountPresenter;
import com.retail.app.account.AccountView;
import com.retail.app.account.AccountView$q;
import com.retail.app.account.AccountView$r;
import com.retail.app.account.AccountView$s;
import com.retail.app.account.AccountView$u;
import com.retail.app.account.OpenContactDetailsAction;
import com.retail.app.account.OpenOrdersAction;
import com.retail.app.analytics.Analytics;
import com.retail.app.core.crumbs.Crumb;
import com.retail.app.core.sort.SortOption;
import com.retail.app.core.viewstate.BaseViewState;
import com.retail.app.core.viewstate.ViewState;
import com.retail.app.listing.search.SearchResult;
import com.retail.app.navigation.ActionRunner;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class AccountFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which uses the null value to detect a second call.
   */
  public AccountFragment target;

  /**
   * These view fields exist only so unbind can remove the listeners it attached.
   */
  public View signInOutView;

  public View accDetailsView;

  public View ordersView;

  public View kdView;

  public View myJlView;

  public View rewardsView;

  public View firstToBuyView;

  public View joinView;

  public View signUpView;

  public AccountFragment_ViewBinding(final AccountFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with this description in its message if the id is missing from the
    // layout.
    view = Utils.findRequiredView(source, R.id.btn_sign_in_sign_out, "field 'signInOutButton' and method 'signInOutClicked'");
    target.signInOutButton = Utils.castView(view, R.id.btn_sign_in_sign_out, "field 'signInOutButton'", Button.class);
    signInOutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        AccountPresenter presenter = (AccountPresenter) target.presenter;
        // A signed-in user gets the logout confirmation. The "account-logout" tag is what
        // AccountFragment.onEvent later matches. A signed-out user gets the AccountView$s command.
        if (presenter.session.signedIn) {
          presenter.viewState.showLogoutConfirm("account-logout");
        } else {
          BaseViewState viewState = (AccountView) presenter.viewState;
          AccountView$s command = AccountView$s.a;
          // Run the command on the attached view, or queue it until one attaches.
          Object attachedView = viewState.view;
          if (attachedView != null) {
            command.invoke(attachedView);
          } else {
            viewState.pendingCommands.add(command);
          }
        }
      }
    });
    target.memberShipContainer = Utils.findRequiredViewAsType(source, R.id.join_mj_container, "field 'memberShipContainer'", ViewGroup.class);
    target.mMyJlUnavailableContainer = Utils.findRequiredViewAsType(source, R.id.my_jl_unavailable_container, "field 'mMyJlUnavailableContainer'", ViewGroup.class);
    target.root = Utils.findRequiredViewAsType(source, R.id.top_content, "field 'root'", ViewGroup.class);
    view = Utils.findRequiredView(source, R.id.acc_details_container, "field 'accDetails' and method 'onAccountDelailsClicked'");
    // The cast result is not stored. The call only checks that the view is a ViewGroup.
    Utils.castView(view, R.id.acc_details_container, "field 'accDetails'", ViewGroup.class);
    accDetailsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        AccountPresenter presenter = (AccountPresenter) target.presenter;
        // The click is tracked before the command is run or queued, so it is counted even when no
        // view is attached.
        presenter.analytics.trackClick(Analytics.Section.ACCOUNT);
        BaseViewState viewState = (AccountView) presenter.viewState;
        AccountView$r command = AccountView$r.a;
        Object attachedView = viewState.view;
        if (attachedView != null) {
          command.invoke(attachedView);
        } else {
          viewState.pendingCommands.add(command);
        }
      }
    });
    view = Utils.findRequiredView(source, R.id.orders_container, "field 'orders' and method 'onObleLixClicked'");
    target.orders = Utils.castView(view, R.id.orders_container, "field 'orders'", ViewGroup.class);
    ordersView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        AccountPresenter presenter = (AccountPresenter) target.presenter;
        presenter.analytics.trackClick(Analytics.Section.ORDERS);
        BaseViewState viewState = (AccountView) presenter.viewState;
        boolean crmAvailable = presenter.crmAvailable;
        // The CRM flag is captured when the click happens, so a queued command keeps the value
        // from that moment.
        AccountView$u command = new AccountView$u<>(crmAvailable);
        Object attachedView = viewState.view;
        if (attachedView != null) {
          command.invoke(attachedView);
        } else {
          viewState.pendingCommands.add(command);
        }
      }
    });
    view = Utils.findRequiredView(source, R.id.kd_main_container, "field 'kdContainer' and method 'onOrderClicked'");
    target.kdContainer = Utils.castView(view, R.id.kd_main_container, "field 'kdContainer'", ViewGroup.class);
    kdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        AccountPresenter presenter = (AccountPresenter) target.presenter;
        ActionRunner actionRunner = presenter.actionRunner;
        // Unlike the command clicks, this one goes through the ActionRunner with the presenter's
        // disposable container.
        OpenOrdersAction action = new OpenOrdersAction(presenter);
        ViewState viewState = presenter.viewState;
        w.b.y.b compositeDisposable = presenter.compositeDisposable;
        actionRunner.run(action, viewState, compositeDisposable);
      }
    });
    target.findOutMore = Utils.findRequiredViewAsType(source, R.id.tv_find_out_more, "field 'findOutMore'", TextView.class);
    view = Utils.findRequiredView(source, R.id.member_mj_container, "field 'mMyJlContainer' and method 'showMyJlcardClicked'");
    target.mMyJlContainer = Utils.castView(view, R.id.member_mj_container, "field 'mMyJlContainer'", ViewGroup.class);
    myJlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        ((MembershipCardHost) target.xa()).showMembershipCard();
      }
    });
    target.findOutMoreText = Utils.findRequiredViewAsType(source, R.id.tv_find_out_more_no_my_jl, "field 'findOutMoreText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.my_rewards_secondary_container, "field 'secondaryMyRewardLayout' and method 'onVoucherClicked'");
    target.secondaryMyRewardLayout = Utils.castView(view, R.id.my_rewards_secondary_container, "field 'secondaryMyRewardLayout'", ViewGroup.class);
    rewardsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // No analytics call is made here, unlike the account and orders clicks.
        BaseViewState viewState = (AccountView) ((AccountPresenter) target.presenter).viewState;
        AccountView$q command = AccountView$q.a;
        Object attachedView = viewState.view;
        if (attachedView != null) {
          command.invoke(attachedView);
        } else {
          viewState.pendingCommands.add(command);
        }
      }
    });
    target.myJLTextView = Utils.findRequiredViewAsType(source, R.id.my_jl_text, "field 'myJLTextView'", TextView.class);
    target.jlCardImageView = Utils.findRequiredViewAsType(source, R.id.jl_card_image, "field 'jlCardImageView'", AppCompatImageView.class);
    target.dontMissLayout = Utils.findRequiredViewAsType(source, R.id.dont_miss_main_layout, "field 'dontMissLayout'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.layout_first_to_buy, "field 'zenriVan' and method 'onFirstToBuyClicked'");
    // Bound as a plain View, so no type check is done.
    target.zenriVan = view;
    firstToBuyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        AccountPresenter presenter = (AccountPresenter) target.presenter;
        SearchResult result = presenter.firstToBuy.result;
        // Nothing happens when the first-to-buy search has no result yet.
        if (result != null) {
          // Only the campaign interaction is tracked when there is at least one product. An empty
          // product list is neither tracked nor opened.
          if (result.products.size() > 0) {
            Analytics analytics = presenter.analytics;
            HashMap map = new HashMap();
            map.put("campaign.interaction", "1");
            map.put("campaign.internal", "first to buy");
            analytics.tracker.trackAction("internal campaign", map);
          }
          if (result.products.size() == 1) {
            // With exactly one product, its page opens directly with origin code 14.
            presenter.viewState.openProduct(result.products.get(0).getId(), 14);
          } else if (result.products.size() > 1) {
            // With two or more products (for example 3), a listing state is built from the search
            // result. It uses relevance sort, browse-by 101 and next page 2, and opens with list
            // type 201.
            RefinementsData data = new RefinementsData(null, null, null, null, null, 0, null, null, 0, 0, 0,
                false, false, null, null, null, false, null, null, 524287, null);
            List<NewProduct> products = result.products;
            data.setProductList(products);
            Map<String, List<FacetDetails>> facets = result.facets;
            data.setFacetMap(facets);
            data.setTotalProducts(result.totalProducts);
            data.setTotalPages(result.totalPages);
            data.setKeyword(result.keyword);
            String suggestion = result.suggestion;
            // The did-you-mean data is only set when the search returned a suggestion.
            if (suggestion != null) {
              data.setDidYouMeanData(new DidYouMeanData(suggestion, result.suggestionData));
            }
            data.setSortBy(SortOption.RELEVANCE);
            data.setBrowseBy(101);
            data.setNextPage(2);
            data.setSearchType("Typed search");
            List<Crumb> crumbs = result.crumbs;
            data.setCrumbs(crumbs);
            data.setCategoryId(presenter.firstToBuy.categoryId);
            // A new random key is used on each click, so every multi-product click adds another
            // entry to the refinements cache. The key is passed on as the listing's data id.
            String dataId = UUID.randomUUID().toString();
            presenter.refinementsCache.put(dataId, data);
            presenter.viewState.openProductList(dataId, data, 201);
          }
        }
      }
    });
    // The join button gets only a listener and no fragment field.
    view = Utils.findRequiredView(source, R.id.join_btn, "method 'showContainDetailsClicked'");
    joinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        AccountPresenter presenter = (AccountPresenter) target.presenter;
        ActionRunner actionRunner = presenter.actionRunner;
        OpenContactDetailsAction action = new OpenContactDetailsAction(presenter);
        ViewState viewState = presenter.viewState;
        w.b.y.b compositeDisposable = presenter.compositeDisposable;
        actionRunner.run(action, viewState, compositeDisposable);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_sign_up, "method 'signMeUp'");
    signUpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // This click bypasses the presenter and goes straight to destination 19 through the
        // fragment's navigator.
        target.navigator.navigate(19, null);
      }
    });
  }

  @Override
  public void unbind() {
    AccountFragment target = this.target;
    // A second call throws, because target was nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.signInOutButton = null;
    target.memberShipContainer = null;
    target.mMyJlUnavailableContainer = null;
    target.root = null;
    target.orders = null;
    target.kdContainer = null;
    target.findOutMore = null;
    target.mMyJlContainer = null;
    target.findOutMoreText = null;
    target.secondaryMyRewardLayout = null;
    target.myJLTextView = null;
    target.jlCardImageView = null;
    target.dontMissLayout = null;
    target.zenriVan = null;

    // Detaching the listeners stops the views from holding the anonymous listener classes, which
    // reference target.
    signInOutView.setOnClickListener(null);
    signInOutView = null;
    accDetailsView.setOnClickListener(null);
    accDetailsView = null;
    ordersView.setOnClickListener(null);
    ordersView = null;
    kdView.setOnClickListener(null);
    kdView = null;
    myJlView.setOnClickListener(null);
    myJlView = null;
    rewardsView.setOnClickListener(null);
    rewardsView = null;
    firstToBuyView.setOnClickListener(null);
    firstToBuyView = null;
    joinView.setOnClickListener(null);
    joinView = null;
    signUpView.setOnClickListener(null);
    signUpView = null;
  }
}
