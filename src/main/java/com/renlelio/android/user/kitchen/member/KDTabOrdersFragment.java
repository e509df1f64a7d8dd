/*
 * Displays one tab of a paged order list inside a KDTabHostFragment parent, with an injected
 * OrdersPresenter driving the screen through the OrdersView callbacks. onCreate builds the
 * injection component and attaches this fragment to the presenter's view proxy. onViewCreated
 * copies any TabState saved in the parent's tabFragments map back into the presenter and redraws
 * the list and empty state. onResume starts a load when nothing was restored, and scrolling near
 * the end fetches further pages. Presenter fields are read and written directly here as shared
 * state, and onStop and onSaveInstanceState ask the presenter to save it again.
 */
package com.renlelio.android.user.kitchen.member;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renlelio.android.JLApplication;
import com.renlelio.android.R;
import com.renlelio.android.core.models.kd.OrderObleLix;
import com.renlelio.android.home.HomeActivity;
import com.renlelio.android.user.kitchen.KDScrollTabHolderFragment;
import com.renlelio.android.user.kitchen.member.delegate.KDItemDelegate;

import app.mobile.base.BaseActivity;
import app.mobile.base.account.kitchen.OrderReceiptFragmentArgs;
import app.mobile.base.account.kitchen.ScrollTabHolder;
import app.mobile.base.account.kitchen.orders.EmptyOrderItem;
import app.mobile.base.account.kitchen.orders.HideNoOrdersAction;
import app.mobile.base.account.kitchen.orders.OrdersAdapter;
import app.mobile.base.account.kitchen.orders.OrdersDispatcher;
import app.mobile.base.account.kitchen.orders.OrdersPageAction;
import app.mobile.base.account.kitchen.orders.OrdersPresenter;
import app.mobile.base.account.kitchen.orders.OrdersView;
import app.mobile.base.account.kitchen.orders.ShowNoOrdersAction;
import app.mobile.base.account.kitchen.orders.ShowOnlineDrawerAction;
import app.mobile.base.account.kitchen.orders.ShowOnlineOrdersAction;
import app.mobile.base.account.kitchen.orders.ShowRetailDrawerAction;
import app.mobile.base.account.kitchen.orders.SortController;
import app.mobile.base.account.order.NewOrderDetailFragmentArgs;
import app.mobile.base.core.data.sort.SortOrder;
import app.mobile.base.core.di.AppComponentHost;
import app.mobile.base.core.list.item.ListItem;
import app.mobile.base.core.presenter.ViewProxy;
import app.mobile.base.injection.component.AppComponent;
import app.mobile.base.injection.component.account.AccountFragmentComponent;
import app.mobile.base.navigation.handler.NavigationHandler;
import app.mobile.base.navigation.handler.Navigator;
import app.mobile.base.widget.list.decoration.ListDividerDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Implements OrdersView so the presenter can call back into it, and OrderClickListener so adapter
 * rows can report taps.
 */
public class KDTabOrdersFragment extends KDScrollTabHolderFragment implements OrdersView, KDItemDelegate.OrderClickListener {
    public RecyclerView ordersList;
    public OrdersAdapter ordersAdapter;
    public LinearLayoutManager layoutManager;
    public ViewGroup progressBar;
    public View noOrdersContainer;
    /**
     * Tab index read from the "position" argument in onCreate; Bundle.getInt gives 0 when the key
     * is absent. It is passed to the parent's onScrollStateChanged.
     */
    public int position;
    public TextView noReceiptsMessage, noReceiptsTitle;
    public OrdersPresenter presenter;
    public AccountFragmentComponent component;

    public View noOrdersMessageContainer;
    public View cannotSeeOrderLayout;
    /**
     * Mirrors the last setUserVisible value; updateEmptyView changes the help button only while
     * this is true.
     */
    public boolean isFirstLoad;

    public NavController navController;
    public NavigationHandler navigator;

    public final w.b.y.b disposables = new w.b.y.b();

    /**
     * Copied from the presenter on every showOrderList call; onScrolled requests more pages only
     * while it is true.
     */
    public boolean hasMoreOrders;

    /**
     * Always returns null, so AppComponentHost receives null nav args whether or not arguments
     * exist.
     */
    public s.v.d getInitialArguments() {
        return null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments() must be non-null here, otherwise this line throws before any injection
        // happens.
        position = getArguments().getInt("position");
        // The component is built only when the field is unset, so an existing component is reused
        // for injection.
        if (component == null) {
            AccountFragmentComponent.Builder builder = ((AppComponent) JLApplication.getAppComponent()).accountComponentBuilder();
            Bundle arguments = getArguments();
            s.v.d navArgs = arguments == null ? null : getInitialArguments();
            AppComponentHost host = new AppComponentHost(arguments, navArgs);
            AppComponent.AccountComponentBuilder builderImpl = (AppComponent.AccountComponentBuilder) builder;
            builderImpl.host = host;
            component = builderImpl.build();
        }

        // Injection must run first because it fills presenter. Attaching the view lets proxy
        // actions reach this fragment directly instead of being queued.
        component.inject(this);
        presenter.viewProxy.attachView(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_kd_orders, null);
        View progressBtn = view.findViewById(R.id.progress_img);
        // The progress image is optional in the layout, and the rotation starts only when it is
        // present.
        if (progressBtn != null) {
            Animation rotate = AnimationUtils.loadAnimation(getContext(), R.anim.progress_rotation);
            progressBtn.startAnimation(rotate);
        }
        ordersList = view.findViewById(R.id.list_kd_orders);
        noReceiptsMessage = view.findViewById(R.id.kd_no_receipts_message);
        noReceiptsTitle = view.findViewById(R.id.kd_no_receipts_title);
        layoutManager = new LinearLayoutManager(getContext());
        ordersList.setLayoutManager(layoutManager);
        ordersList.addItemDecoration(new ListDividerDecoration(getResources().getDrawable(R.drawable.list_divider_no_padding)));
        ordersList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Scroll state reaches the parent only when the parent implements ScrollTabHolder.
                if (hasOrderListener(KDTabOrdersFragment.this)) {
                    ((ScrollTabHolder) KDTabOrdersFragment.this.getParentFragment()).onPanelVisibilityChanged(newState);
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                KDTabOrdersFragment thisFragment = KDTabOrdersFragment.this;
                // Child count is the number of rows currently laid out, and item count is the
                // adapter's full size, including the trailing EmptyOrderItem.
                int visibleItemCount = thisFragment.layoutManager.getChildCount();
                int totalItemCount = thisFragment.layoutManager.getItemCount();

                if (hasOrderListener(thisFragment)) {
                    ((ScrollTabHolder) thisFragment.getParentFragment()).onScrollStateChanged(thisFragment.ordersList, thisFragment.position);
                }

                // load the next page once the end of the list is reached
                if (thisFragment.hasMoreOrders && thisFragment.layoutManager.findFirstVisibleItemPosition() + visibleItemCount >= totalItemCount) {
                    // The end is reached when first visible plus visible count is at least the
                    // total. For example, first visible 15 plus 6 visible gives 21, which is at
                    // least 21 items, so a page is requested.
                    OrdersPresenter presenter = thisFragment.presenter;
                    // The presenter's own flags are also checked, so a finished or exhausted list
                    // sends no request. This call passes false, while onResume and sortOrders pass
                    // true.
                    if (!presenter.isComplete && presenter.hasMore) {
                        presenter.loadOrders(false);
                    }
                }
            }
        });

        noOrdersMessageContainer = view.findViewById(R.id.message_no_orders_cantainer);

        cannotSeeOrderLayout = view.findViewById(R.id.cannot_see_order_layout);
        // The button sits inside cannotSeeOrderLayout. Its click uses navigator, which is assigned
        // in onViewCreated.
        View buttonCannotSeeOrder = cannotSeeOrderLayout.findViewById(R.id.btn_go_to_website);
        buttonCannotSeeOrder.setOnClickListener(v -> navigator.navigate(0, null));

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Tabs are hidden here and again in onResume.
        if (getParentFragment() instanceof KDTabHostFragment) {
            ((KDTabHostFragment) getParentFragment()).hideTabs();
        }
        progressBar = view.findViewById(R.id.progress_bar);
        noOrdersContainer = view.findViewById(R.id.no_orders_cantainer);
        // restore tab state
        KDTabHostFragment tabHost = (KDTabHostFragment) getParentFragment();
        String tabKey = presenter.getTabKey();
        // Saved state is keyed by the presenter's tab key. With no entry, the presenter keeps its
        // injected defaults.
        TabState tabState = tabHost.tabFragments.get(tabKey);
        if (tabState != null) {
            List<ListItem> list = tabState.orders;
            // A null saved list and a page of 0 or less leave the presenter's values unchanged;
            // the boolean flags are copied unconditionally.
            if (list != null) {
                presenter.items = list;
            }
            int page = tabState.page;
            if (page > 0) {
                presenter.page = page;
            }
            presenter.sortedByDate = tabState.sortedByDate;
            presenter.hasMore = tabState.hasMore;
            presenter.isLoading = tabState.isLoading;
            presenter.isRefreshing = tabState.isRefreshing;
            presenter.isComplete = tabState.isComplete;
        }

        // each action runs at once if a view is attached, otherwise it is queued until one is
        ViewProxy viewProxy = presenter.viewProxy;
        // Carries the sort order from preferences and the item text id. showOrders builds a fresh
        // adapter from them.
        OrdersPageAction pageAction = new OrdersPageAction(presenter.sortController.preferences.getSortSettings().sortOrder, presenter.itemTextId);
        Object attachedView = viewProxy.view;
        if (attachedView != null) {
            OrdersDispatcher.showOrders(pageAction.sortOrder, pageAction.itemTextId, (OrdersView) attachedView);
        } else {
            viewProxy.pendingActions.add(pageAction);
        }

        // Redraws restored items without loading: it hides progress, picks the empty container
        // from isRefreshing, then pushes the list.
        if (!presenter.items.isEmpty()) {
            List<ListItem> items = presenter.items;
            boolean sortedByDate = presenter.sortedByDate;
            presenter.viewProxy.hideProgress();
            // When isRefreshing is true, the no-orders container is shown even though restored
            // items exist.
            if (presenter.isRefreshing) {
                ViewProxy proxy = presenter.viewProxy;
                ShowNoOrdersAction action = ShowNoOrdersAction.INSTANCE;
                Object currentView = proxy.view;
                if (currentView != null) {
                    ((OrdersView) currentView).showNoOrders();
                } else {
                    proxy.pendingActions.add(action);
                }
            } else {
                ViewProxy proxy = presenter.viewProxy;
                HideNoOrdersAction action = HideNoOrdersAction.INSTANCE;
                Object currentView = proxy.view;
                if (currentView != null) {
                    ((OrdersView) currentView).hideNoOrders();
                } else {
                    proxy.pendingActions.add(action);
                }
            }
            // With a non-empty list, showOrderList appends an EmptyOrderItem after the orders.
            presenter.viewProxy.showOrderList(presenter.hasMore, items);
        }

        // The "online" tab also shows cannotSeeOrderLayout. While that layout is visible,
        // showNoReceipts keeps the no-orders message hidden.
        if (presenter.getTabKey().equals("online")) {
            ViewProxy proxy = presenter.viewProxy;
            ShowOnlineOrdersAction action = ShowOnlineOrdersAction.INSTANCE;
            Object currentView = proxy.view;
            if (currentView != null) {
                ((OrdersView) currentView).showOnlineOrdersOnly();
            } else {
                proxy.pendingActions.add(action);
            }
        }

        // navigator is null until this runs, so navigation calls depend on onViewCreated having
        // completed.
        navController = NavHostFragment.findNavController(this);
        navigator = new Navigator(navController);
    }

    /**
     * True when the parent implements ScrollTabHolder. The method is static so the anonymous
     * scroll listener can pass the outer fragment.
     */
    public static boolean hasOrderListener(KDTabOrdersFragment thisFragment) {
        return thisFragment.getParentFragment() != null && thisFragment.getParentFragment() instanceof ScrollTabHolder;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (getParentFragment() instanceof KDTabHostFragment) {
            ((KDTabHostFragment) getParentFragment()).hideTabs();
        }

        // Loads only when nothing was restored and the presenter is not complete. A restored tab
        // with items skips the request.
        if (presenter.items.isEmpty() && !presenter.isComplete) {
            presenter.loadOrders(true);
        }
    }

    @Override
    public void setUserVisible(boolean visibility) {
        // userVisibleHint is an inherited field and is written only when the value changes.
        if (userVisibleHint != visibility) {
            userVisibleHint = visibility;
        }
        // isFirstLoad follows visibility on every call, and the help button is then refreshed.
        isFirstLoad = visibility;
        updateEmptyView();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void openOrderReceipt(OrderObleLix orderObleLix) {

        // The receipt screen receives the order under "order_kitchen_drawer", with "is_cached" set
        // to false.
        HashMap<String, Object> argumentsMap = new HashMap<>();
        argumentsMap.put("order_kitchen_drawer", orderObleLix);
        argumentsMap.put("is_cached", false);

        OrderReceiptFragmentArgs receiptFragmentArgs = new OrderReceiptFragmentArgs(argumentsMap, null);

        navigator.navigate(27, receiptFragmentArgs);
    }

    @Override
    public void openCachedOrderDetail(OrderObleLix orderObleLix) {
        // Only the order id is passed, as "key_cached_item", with cache-first loading disabled.
        String id = orderObleLix.id;

        HashMap<String, Object> argumentsMap = new HashMap<>();
        argumentsMap.put("key_cached_item", id);
        argumentsMap.put("load_details_from_cache_first", false);

        NewOrderDetailFragmentArgs orderDetailArgs = new NewOrderDetailFragmentArgs(argumentsMap, null);

        navigator.navigate(28, orderDetailArgs);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // isComplete is cleared before saving, so a restored tab with no items loads again in
        // onResume. onStop does the same.
        presenter.isComplete = false;
        presenter.saveTabState();
    }

    /**
     * Each tap toggles within its pair. On date, NEWEST becomes OLDEST, OLDEST becomes NEWEST, and
     * any total order becomes NEWEST. On total, LOWEST becomes HIGHEST, HIGHEST becomes LOWEST,
     * and any date order becomes HIGHEST.
     */
    public void onSortClicked(View v) {
        switch (v.getId()) {
            case R.id.sort_by_date: {
                SortController sortController = presenter.sortController;
                SortOrder oldest = SortOrder.OLDEST;
                SortOrder newest = SortOrder.NEWEST;
                if (sortController.sortOrder.equals(oldest)) {
                    sortController.sortOrder = newest;
                } else if (sortController.sortOrder.equals(newest)) {
                    sortController.sortOrder = oldest;
                } else {
                    sortController.sortOrder = newest;
                }
                // The new order is saved before the listener hears of it; onViewCreated later
                // reads the sort order from these preferences.
                sortController.preferences.saveSortOrder(sortController.sortOrder);
                sortController.listener.onSortOrderChanged(sortController.sortOrder);
                break;
            }
            case R.id.sort_by_total: {
                SortController sortController = presenter.sortController;
                SortOrder lowest = SortOrder.LOWEST_TOTAL;
                SortOrder highest = SortOrder.HIGHEST_TOTAL;
                if (sortController.sortOrder.equals(lowest)) {
                    sortController.sortOrder = highest;
                } else if (sortController.sortOrder.equals(highest)) {
                    sortController.sortOrder = lowest;
                } else {
                    sortController.sortOrder = highest;
                }
                sortController.preferences.saveSortOrder(sortController.sortOrder);
                sortController.listener.onSortOrderChanged(sortController.sortOrder);
                break;
            }
            default:
                break;
        }
    }

    @Override
    public void onBackRequested() {
        // The activity is null once the fragment is detached, and the back request is then
        // dropped.
        BaseActivity activity = (BaseActivity) getActivity();
        if (activity != null) {
            activity.onBackRequested();
        }
    }

    @Override
    public void showNoOrders() {
        // This and the other visibility callbacks use views found in onCreateView or
        // onViewCreated, so they must arrive after those run.
        noOrdersContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideNoOrders() {
        noOrdersContainer.setVisibility(View.GONE);
    }

    @Override
    public void showProgress() {
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void onStop() {
        presenter.isComplete = false;
        presenter.saveTabState();
        super.onStop();
    }

    @Override
    public void hideProgress() {
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void showNoReceipts() {
        // The message container and the parent scroll request apply only while
        // cannotSeeOrderLayout is hidden. The receipt texts are set in every case.
        if (cannotSeeOrderLayout.getVisibility() != View.VISIBLE) {
            noOrdersMessageContainer.setVisibility(View.VISIBLE);
            ScrollTabHolder tabHolder = (ScrollTabHolder) getParentFragment();
            if (tabHolder != null) {
                tabHolder.onScrollRequested(2);
            }
        }

        noReceiptsMessage.setVisibility(View.VISIBLE);
        noReceiptsMessage.setText(getString(R.string.orders_no_receipts_in_store_message));
        noReceiptsTitle.setText(getString(R.string.orders_no_receipts_in_store_title));
    }

    @Override
    public void showOnlineOrdersOnly() {
        // Showing this layout and hiding the message keeps it from appearing together with the
        // no-receipts message shown by showNoReceipts.
        cannotSeeOrderLayout.setVisibility(View.VISIBLE);
        noOrdersMessageContainer.setVisibility(View.GONE);
    }

    /**
     * Stores the snapshot in the parent's map under the tab key; onViewCreated reads it back from
     * there.
     */
    @Override
    public void putTabState(String tabKey, TabState orderState) {
        ((KDTabHostFragment) getParentFragment()).tabFragments.put(tabKey, orderState);
    }

    @Override
    public void showError(int id, Runnable job, Throwable throwable) {
        ((KDTabHostFragment) getParentFragment()).pendingActions.put(id, job);
        // requireActivity throws when the fragment is detached, and the cast requires a
        // HomeActivity.
        HomeActivity activity = (HomeActivity) requireActivity();
        activity.errorHandler.handle(throwable, new BaseActivity.RetryAction(activity, job));
    }

    @Override
    public void onDestroy() {
        // Clearing the view makes later proxy actions queue instead of reaching a destroyed
        // fragment.
        presenter.viewProxy.view = null;
        presenter.subscriptions.d();
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        disposables.d();
        super.onDestroyView();
    }

    @Override
    public void showOrders(SortOrder sortOrder, int itemTextId) {
        // A new adapter is built on each call. Header sort taps go to onSortClicked and row taps
        // to this fragment.
        ordersAdapter = new OrdersAdapter(itemTextId, sortOrder, this::onSortClicked, this);
        ordersList.setAdapter(ordersAdapter);
    }

    @Override
    public void showOrderList(boolean hasMoreOrders, List<ListItem> orders) {
        this.hasMoreOrders = hasMoreOrders;
        List<ListItem> orderList;
        // A non-empty list is copied with an EmptyOrderItem(false) appended, leaving the
        // presenter's list untouched; 20 orders become 21 adapter items. An empty list is passed
        // as is, so the count stays 0.
        if (!orders.isEmpty()) {
            orderList = new ArrayList<>();
            orderList.addAll(orders);
            orderList.add(new EmptyOrderItem(false));
        } else {
            orderList = orders;
        }

        // The whole list is replaced, and notifyDataSetChanged redraws every row.
        ordersAdapter.items = orderList;
        ordersAdapter.notifyDataSetChanged();
        updateEmptyView();
    }

    @Override
    public void sortOrders(SortOrder sortOrder) {
        // Before showOrders has created an adapter, the sort change is ignored. Otherwise paging
        // resets to page 1 with no items and a fresh load.
        if (ordersAdapter != null) {
            ordersAdapter.header.sortOrder = sortOrder;
            presenter.page = 1;
            presenter.hasMore = false;
            presenter.items = new ArrayList<>();
            presenter.loadOrders(true);
        }
    }

    public void updateEmptyView() {
        // Works only while visible and once an adapter exists. The trailing EmptyOrderItem counts,
        // so any non-empty order list shows the help button.
        if (isFirstLoad && ordersAdapter != null) {
            // Update the Help button visibility depending on the number of orders.
            if (ordersAdapter.getItemCount() == 0) {
                ((KDTabHostFragment) getParentFragment()).helpButton.setVisibility(View.GONE);
            } else {
                ((KDTabHostFragment) getParentFragment()).helpButton.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onOrderClick(OrderObleLix detail) {
        // A null detail or null orderType is ignored. "retail" opens the retail drawer, and any
        // other non-null type opens the online drawer. Each case tracks a page.
        if (detail != null) {
            String orderType = detail.orderType;
            if (orderType != null && "retail".equals(orderType)) {
                ViewProxy viewProxy = presenter.viewProxy;
                ShowRetailDrawerAction action = new ShowRetailDrawerAction(detail);
                Object attachedView = viewProxy.view;
                if (attachedView != null) {
                    action.invoke(attachedView);
                } else {
                    viewProxy.pendingActions.add(action);
                }
                presenter.analytics.tracker.trackPage("hg:account:my harbor goods:kitchen drawer:orderdetailsinstore", "account", "my harbor goods");
            } else if (orderType != null) {
                ViewProxy viewProxy = presenter.viewProxy;
                ShowOnlineDrawerAction action = new ShowOnlineDrawerAction(detail);
                Object attachedView = viewProxy.view;
                if (attachedView != null) {
                    action.invoke(attachedView);
                } else {
                    viewProxy.pendingActions.add(action);
                }
                presenter.analytics.tracker.trackPage("hg:account:my harbor goods:kitchen drawer:orderdetailsonline", "account", "my harbor goods");
            }
        }
    }

    @Override
    public void clearOrders() {
        // Only replaces the adapter's list; no change notification is sent here.
        ordersAdapter.items = new ArrayList<>();
    }

    @Override
    public void onScrollRequested(int direction) {
    }

    /**
     * Snapshot of the presenter's paging state, kept in the parent's map so a recreated tab view
     * can restore it.
     */
    public static class TabState {
        public List<ListItem> orders;
        public int page;
        public boolean sortedByDate;
        public boolean hasMore;
        public boolean isLoading;
        public boolean isRefreshing;
        public boolean isComplete;

        /**
         * Parameter order differs from the fields: items comes last and is stored in orders.
         */
        public TabState(int page, boolean sortedByDate, boolean hasMore, boolean isLoading, boolean isRefreshing, boolean isComplete, List<ListItem> items) {
            orders = items;
            this.page = page;
            this.sortedByDate = sortedByDate;
            this.hasMore = hasMore;
            this.isLoading = isLoading;
            this.isRefreshing = isRefreshing;
            this.isComplete = isComplete;
        }
    }
}
