/*
 * Shows the signed-in user's orders as a paged, sortable RecyclerView list, with a sliding help
 * panel whose entries open external links in the browser. KitchenDrawerPresenter drives the
 * screen: it calls back into initAdapter, showOrders and the visibility setters, and the fragment
 * reads and changes the presenter's sort order, page, order list and config links. Views are
 * resolved in two steps: the list and one CRM layout in onCreateView, and the help view, sliding
 * layer, empty-state layouts and navigator in onViewCreated. The scroll listener and click
 * handlers rely on that second step having run. Tapping an order routes to an in-store receipt or
 * an online order detail screen, depending on the order's type.
 */
package com.renlelio.android.user.kitchen.nomember;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.navigation.NavArgs;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renlelio.android.JLApplication;
import com.renlelio.android.R;
import com.renlelio.android.core.base.StateFragment;
import com.renlelio.android.core.models.kd.OrderObleLix;
import com.renlelio.android.dialog.OpenInBrowserAlert;
import com.renlelio.android.views.SlidingLayer;

import shared.app.core.analytics.Analytics;
import shared.app.core.base.component.AppComponentHost;
import shared.app.core.base.contract.AppComponentContract;
import shared.app.core.base.data.entity.Address;
import shared.app.core.base.model.ExternalLinks;
import shared.app.core.base.model.sort.SortOrder;
import shared.app.core.di.app.AppComponent;
import shared.app.core.di.app.account.AccountFragmentComponent;
import shared.app.core.feature.kitchen.OrderReceiptFragmentArgs;
import shared.app.core.feature.kitchen.drawer.KitchenDrawerAdapter;
import shared.app.core.feature.kitchen.drawer.KitchenDrawerArgs;
import shared.app.core.feature.kitchen.drawer.KitchenDrawerPresenter;
import shared.app.core.feature.kitchen.drawer.KitchenDrawerView;
import shared.app.core.feature.orderdetail.NewOrderDetailFragmentArgs;
import shared.app.core.navigation.router.AppNavigator;
import shared.app.core.ui.widget.divider.ListDividerDecoration;

import java.util.HashMap;
import java.util.List;

/**
 * Serves as the presenter's KitchenDrawerView, as the click listener for the help panel and its
 * buttons, and as the open/close listener of the sliding layer.
 */
public class ObleLixNoTabsFragment extends StateFragment implements KitchenDrawerView, View.OnClickListener, SlidingLayer.OnInteractListener {

    /**
     * Bundle keys for the two boolean flags that createSavedStateProvider copies into
     * KitchenDrawerArgs.
     */
    private static final String IS_MY_JL = "is_my_jl";
    private static final String CRM_AVAILABLE = "crm_available";

    public RecyclerView ordersList;
    public SlidingLayer slidingLayer;
    public View ordersHelpView;
    public View noReceiptsLayout;
    public View crmUnavailableNoReceiptsLayout;
    public LinearLayout crmUnavailableLayout;

    public Analytics analytics;

    /**
     * Stays null until initAdapter runs, so showOrders and onViewCreated check it before use. It
     * is a fragment field, so it outlives any one view.
     */
    public KitchenDrawerAdapter adapter;

    @Override
    public int getContentLayoutId() {
        return R.layout.fragment_kitchen_drawer_notabs;
    }

    @Override
    public void attachComponent(Object component) {
        ((AccountFragmentComponent) component).inject(this);
    }

    @Override
    public Object createComponent(AppComponentHost parent, AppComponentContract componentContract) {
        return buildComponent(parent);
    }

    /**
     * Builds the screen arguments from a bundle so that both keys are always present in the
     * arguments map, with false when a key is absent. For example, a bundle holding only
     * is_my_jl=true yields {is_my_jl=true, crm_available=false}.
     */
    @Override
    public NavArgs createSavedStateProvider(Bundle bundle) {
        KitchenDrawerArgs state = new KitchenDrawerArgs();
        // The class loader is set before any value is read from the bundle.
        bundle.setClassLoader(KitchenDrawerArgs.class.getClassLoader());
        if (bundle.containsKey(IS_MY_JL)) {
            boolean isMyJl = bundle.getBoolean(IS_MY_JL);
            state.arguments.put(IS_MY_JL, isMyJl);
        } else {
            state.arguments.put(IS_MY_JL, false);
        }
        if (bundle.containsKey(CRM_AVAILABLE)) {
            boolean isCrmAvailable = bundle.getBoolean(CRM_AVAILABLE);
            state.arguments.put(CRM_AVAILABLE, isCrmAvailable);
        } else {
            state.arguments.put(CRM_AVAILABLE, false);
        }
        return state;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ordersList = (RecyclerView) view.findViewById(R.id.list_all_orders);
        ordersList.addItemDecoration(new ListDividerDecoration(
                getResources().getDrawable(R.drawable.list_divider_no_padding)));

        // Handles two jobs on scroll: sliding the help button out of the way and paging.
        ordersList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // When scrolling stops, the help view returns to its resting place. While the list
                // moves, it shifts down by its own height, for example to translationY 120 for a
                // 120px view. It is read here, although it is only assigned in onViewCreated,
                // which runs before any scroll can happen.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    ordersHelpView.animate().translationY(0).alpha(1).start();
                } else {
                    ordersHelpView.animate().translationY(ordersHelpView.getHeight()).alpha(1).start();
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Asks for the next page once the last loaded row is on screen. For example, with
                // 5 visible children, the first visible position at 15 and 20 items loaded, 5 + 15
                // >= 20 calls loadMore. This check runs on every onScrolled callback while it
                // holds.
                LinearLayoutManager layoutManager = ((LinearLayoutManager) ordersList.getLayoutManager());
                int visibleItemCount = layoutManager.getChildCount();
                int loadedItemCount = layoutManager.getItemCount();
                int pastVisiblesItems = layoutManager.findFirstVisibleItemPosition();
                // Request the next page once the end of the list is visible
                if ((visibleItemCount + pastVisiblesItems) >= loadedItemCount) {
                    ((KitchenDrawerPresenter) presenter).loadMore();
                }
            }
        });
        // Uses the same id that onViewCreated resolves into crmUnavailableNoReceiptsLayout, so
        // setCrmUnavailable sets the visibility of that one view through both fields.
        crmUnavailableLayout =
                (LinearLayout) view.findViewById(R.id.crm_unavailable_no_receipts_layout);
        return view;
    }

    /**
     * The setters below use views found in onViewCreated, so the presenter must call them only
     * after the view exists.
     */
    @Override
    public void setNoReceiptsVisible(boolean noReceipts) {
        noReceiptsLayout.setVisibility(noReceipts ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setCrmUnavailable(boolean unavailable) {
        crmUnavailableLayout.setVisibility(unavailable ? View.VISIBLE : View.GONE);
        crmUnavailableNoReceiptsLayout.setVisibility(unavailable ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setOrdersHelpVisible(boolean ordersRetrieved) {
        ordersHelpView.setVisibility(ordersRetrieved ? View.VISIBLE : View.GONE);
    }

    /**
     * Does nothing; the presenter's notice that help was shown needs no UI change here.
     */
    @Override
    public void onHelpShown() {
    }

    /**
     * Reads the link set from the presenter's config repository on every click, including the open
     * and close clicks that do not use it. Each help entry opens its own link through
     * OpenInBrowserAlert.
     */
    @Override
    public void onClick(View v) {
        ExternalLinks linksDataAwareContract = ((KitchenDrawerPresenter) presenter).configRepository.getLinks();
        switch (v.getId()) {
            case R.id.orders_help:
                slidingLayer.openLayer(true);
                analytics.tracker.trackAction("acme:account:my acme:kitchen drawer:needhelp", "account", "my acme");
                break;
            case R.id.close:
                // Closes the layer only when it is open; taps while it is closed are ignored.
                if (slidingLayer.isOpen) {
                    slidingLayer.closeLayer(true, false);
                }
                break;
            case R.id.help_text_change:
                OpenInBrowserAlert.showAlert(requireActivity(), linksDataAwareContract.change);
                break;
            case R.id.help_text_not_recieve:
                OpenInBrowserAlert.showAlert(requireActivity(), linksDataAwareContract.notReceived);
                break;
            case R.id.help_text_damaged:
                OpenInBrowserAlert.showAlert(requireActivity(), linksDataAwareContract.damaged);
                break;
            case R.id.help_text_contact:
                OpenInBrowserAlert.showAlert(requireActivity(), linksDataAwareContract.contact);
                break;
            case R.id.help_text_returns:
                OpenInBrowserAlert.showAlert(requireActivity(), linksDataAwareContract.returns);
                break;
            default:
                break;

        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Assigned here, after onCreateView has already installed the scroll listener that
        // animates this view.
        ordersHelpView = view.findViewById(R.id.orders_help);
        view.findViewById(R.id.close).setOnClickListener(this);

        ordersHelpView.setOnClickListener(this);

        view.findViewById(R.id.help_text_change).setOnClickListener(this);
        view.findViewById(R.id.help_text_not_recieve).setOnClickListener(this);
        view.findViewById(R.id.help_text_damaged).setOnClickListener(this);
        view.findViewById(R.id.help_text_contact).setOnClickListener(this);
        view.findViewById(R.id.help_text_returns).setOnClickListener(this);


        slidingLayer = (SlidingLayer) view.findViewById(R.id.sliding_layer);
        slidingLayer.setCloseOnTapEnabled(true);
        slidingLayer.setOnInteractListener(this);

        slidingLayer.setStickTo(-5);

        noReceiptsLayout = view.findViewById(R.id.no_receipts_layout);
        crmUnavailableNoReceiptsLayout =
                view.findViewById(R.id.crm_unavailable_no_receipts_layout);

        // The lambda reads the navigator field only at click time, so the navigator assigned just
        // below is already in place. It navigates to destination 0 with no arguments.
        view.findViewById(R.id.btn_go_to_website).setOnClickListener(v -> navigator.navigate(0, null));

        navController = NavHostFragment.findNavController(this);
        navigator = new AppNavigator(navController);

        // When the view is recreated, for example on return from the back stack, the adapter kept
        // from earlier is attached to the new RecyclerView.
        if (adapter != null) {
            ordersList.setAdapter(adapter);
        }
    }

    /**
     * Called by the presenter with the initial sort order. It wires order taps to onOrderClicked
     * and sort-header taps to onSortClicked, and passes a banner listener that overrides nothing.
     * ordersList must already exist.
     */
    @Override
    public void initAdapter(SortOrder sortOrder) {
        adapter = new KitchenDrawerAdapter(this::onOrderClicked, sortOrder, this::onSortClicked,
                new KDBannerDelegate.BannerListener() { });
        this.ordersList.setAdapter(adapter);
    }

    /**
     * Orders of type "retail" open the receipt screen (destination 27), which receives the whole
     * order object. Any other non-null type opens the online detail screen (destination 28), which
     * receives only the uuid. A null type does nothing. Each of the two paths logs its own
     * analytics action.
     */
    public final void onOrderClicked(OrderObleLix clickedView) {
        String type = clickedView.type;
        if ("retail".equals(type)) {
            HashMap<String, Object> map = new HashMap<>();
            map.put("order_kitchen_drawer", clickedView);
            map.put("is_cached", Boolean.FALSE);
            OrderReceiptFragmentArgs receiptArgs = new OrderReceiptFragmentArgs(map, null);
            navigator.navigate(27, receiptArgs);
            analytics.tracker.trackAction("acme:account:my acme:kitchen drawer:orderdetailsinstore", "account", "my acme");
        } else if (type != null) {
            HashMap<String, Object> map = new HashMap<>();
            map.put("key_cached_item", clickedView.uuid);
            map.put("load_details_from_cache_first", Boolean.FALSE);
            NewOrderDetailFragmentArgs detailArgs = new NewOrderDetailFragmentArgs(map, null);
            navigator.navigate(28, detailArgs);
            analytics.tracker.trackAction("acme:account:my acme:kitchen drawer:orderdetailsonline", "account", "my acme");
        }
    }

    /**
     * The sort header is updated before the items are set, so the header shows the order the items
     * were fetched in. The list becomes visible even when the adapter is still null.
     */
    @Override
    public void showOrders(SortOrder sortOrder, List<Address> orders) {
        if (adapter != null) {
            adapter.sortHeader.sortOrder = sortOrder;
            adapter.setItems(orders);
        }

        ordersList.setVisibility(View.VISIBLE);
    }

    /**
     * Dims the area behind the open help panel with the dialog colour and clears it to transparent
     * when the panel closes.
     */
    public final void setSlidingBackground(boolean visible) {
        slidingLayer.setBackgroundColor(ContextCompat.getColor(getContext(),
                visible ? R.color.dialog_background : R.color.transparent));
    }

    @Override
    public void onSlidingLayerOpened() {
        setSlidingBackground(true);
    }

    @Override
    public void onSlidingLayerClosing() {

    }

    @Override
    public void onSlidingLayerClosed() {
        setSlidingBackground(false);
    }

    /**
     * Runs the action only when the network is available, showing progress first. Without a
     * network, the action is dropped and nothing is shown.
     */
    @Override
    public void postOnReady(Runnable action) {
        if (isNetworkAvailable()) {
            showProgress();
            action.run();
        }
    }

    /**
     * Shows the receipts title only when the presenter holds at least one order and reports
     * receipts. An empty list falls back to the plain orders title, even when hasReceipts is true.
     */
    @Override
    public String getTitle() {
        KitchenDrawerPresenter p = (KitchenDrawerPresenter) this.presenter;
        return getString((!p.orders.isEmpty() && p.hasReceipts) ?
                R.string.orders_receipts : R.string.screen_title_orders);
    }

    /**
     * If the help panel is open, it is closed and the method returns true. Otherwise it returns
     * false. isFromUser is not used.
     */
    @Override
    public boolean canRefresh(boolean isFromUser) {
        if (slidingLayer.isOpen) {
            slidingLayer.closeLayer(true, false);
            return true;
        }
        return false;
    }

    /**
     * Gets the account builder from the application component and attaches the host before
     * building. A null parent throws NullPointerException, after the builder has already been
     * fetched.
     */
    public AccountFragmentComponent buildComponent(AppComponentHost parent) {
        AppComponent.AccountComponentBuilder builder =
                (AppComponent.AccountComponentBuilder) ((AppComponent) JLApplication.getAppComponent()).accountBuilder();
        if (parent == null) {
            throw new NullPointerException();
        }
        builder.appComponentHost = parent;
        return builder.build();
    }

    /**
     * A date tap toggles between NEWEST and OLDEST, and any other current order, such as
     * HIGHEST_TOTAL, becomes NEWEST. A total tap toggles between HIGHEST_TOTAL and LOWEST_TOTAL in
     * the same way. Both then reset the page to 1, clear the loaded orders and call loadMore, so
     * the list is fetched again from the start in the new order.
     */
    public final void onSortClicked(View view) {
        if (view.getId() == R.id.sort_by_date) {
            KitchenDrawerPresenter obleLixPresenter = (KitchenDrawerPresenter) this.presenter;
            if (obleLixPresenter.sortOrder == SortOrder.NEWEST) {
                obleLixPresenter.sortOrder = SortOrder.OLDEST;
            } else {
                obleLixPresenter.sortOrder = SortOrder.NEWEST;
            }
            obleLixPresenter.page = 1;
            obleLixPresenter.orders.clear();
            obleLixPresenter.loadMore();
        } else if (view.getId() == R.id.sort_by_total) {
            KitchenDrawerPresenter obleLixPresenter = (KitchenDrawerPresenter) this.presenter;
            if (obleLixPresenter.sortOrder == SortOrder.HIGHEST_TOTAL) {
                obleLixPresenter.sortOrder = SortOrder.LOWEST_TOTAL;
            } else {
                obleLixPresenter.sortOrder = SortOrder.HIGHEST_TOTAL;
            }
            obleLixPresenter.page = 1;
            obleLixPresenter.orders.clear();
            obleLixPresenter.loadMore();
        }
    }

}
