/*
 * Shows the shopping basket and passes user actions to a BasketPresenter, which calls back through
 * the BasketView methods here to switch between empty and filled layouts, fill the list, show
 * totals, alerts and snackbars, and open other screens. The adapter is built in onCreate and
 * attached to the bound RecyclerView in onCreateView. The navigator that the navigation methods
 * use is created in onViewCreated, so that order must hold. A removal stays pending while the
 * snackbar field holds a showing snackbar: dismissing it confirms the removal through the
 * presenter, and undo restores the items. Basket validation starts in ma() and its result goes
 * back to the presenter.
 */
package com.renlelio.android.basket;

import android.content.Intent;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.transition.TransitionManager;

import butterknife.BindView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.renlelio.android.JLApplication;
import com.renlelio.android.R;
import com.renlelio.android.authorization.FPAActivity;
import com.renlelio.android.basket.dialog.Auth0DownDialog;
import com.renlelio.android.core.base.StateFragment;
import com.renlelio.android.core.route.AuthorizationActivityData;
import com.renlelio.android.home.HomeActivity;
import com.renlelio.android.model.recently_viewed_product.HistoryViewWrapper;
import com.renlelio.android.model.save_for_later.SaveForLaterImageAndCountUiModel;
import com.renlelio.android.ui.views.dialogs.OneButtonAlert;
import com.renlelio.android.views.recommendation.CustomerRecommendationView;
import com.renlelio.android.views.save_for_later.SaveForLaterView;

import app.shop.common.BaseView;
import app.shop.common.basket.BasketItem;
import app.shop.common.basket.BasketPresenter;
import app.shop.common.basket.BasketView;
import app.shop.common.basket.adapter.BasketAdapter;
import app.shop.common.basket.adapter.BasketItemAnimator;
import app.shop.common.basket.analytics.BasketTracker;
import app.shop.common.core.auth.AuthRedirectData;
import app.shop.common.core.contract.AppComponentContract;
import app.shop.common.core.image.ImageLoader;
import app.shop.common.core.model.list.ListItem;
import app.shop.common.core.mvp.AppComponentHost;
import app.shop.common.core.mvp.presenter.BasePresenter;
import app.shop.common.di.component.AppComponent;
import app.shop.common.di.component.account.AccountFragmentComponent;
import app.shop.common.navigation.router.AppNavigator;
import app.shop.common.product.ProductInitialFragmentArgs;
import app.shop.common.recentlyviewed.RecentlyViewedProductsFragmentArgs;
import app.shop.common.saveforlater.SaveForLaterFragmentArgs;
import app.shop.common.text.ItemFormatter;
import app.shop.common.ui.views.decoration.ListDividerDecoration;
import app.shop.common.ui.views.recommendation.RecommendationItem;
import app.shop.common.ui.views.snackbar.SnackbarListener;
import app.shop.common.util.price.PriceFormatter;

import h.k.a.d.d.o.g;
import h.n.a.h;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import kotlin.Unit;

/**
 * The view for the BasketFragment
 *
 */
public class BasketFragment extends StateFragment implements BasketView {

    @BindView(R.id.basket_listview)
    public RecyclerView basketRecyclerView;

    @BindView(R.id.basket_history_area)
    public ViewGroup historyAreaViewGroup;

    @BindView(R.id.empty_basket)
    public ViewGroup emptyBasketViewGroup;

    @BindView(R.id.totally_empty_basket)
    public ViewGroup totallyEmptyScreen;

    @BindView(R.id.basket_cta)
    public LinearLayout basketCTA;

    @BindView(R.id.btn_checkout)
    public View checkoutButton;

    @BindView(R.id.total)
    public TextView totalTextView;

    @BindView(R.id.price)
    public TextView subtotalTextView;

    /**
     * Text link filled by showSaveForLaterCount; its clicks go to onSaveForLaterClick, wired in
     * onViewCreated.
     */
    @BindView(R.id.save_for_later_button)
    public TextView saveForLater;

    @BindView(R.id.custom_history)
    public CustomerRecommendationView customerHistory;

    @BindView(R.id.save_for_later)
    public SaveForLaterView syriTra;

    @BindView(R.id.headerImageCollapsingLayout)
    public CollapsingToolbarLayout collapsingToolbarLayout;

    @BindView(R.id.app_bar_layout)
    public AppBarLayout appBarLayout;

    public ImageLoader imageLoader;

    /**
     * The current item-removal snackbar, or null. ba() clears it after dismissing it, while
     * dismissSnackbarIfShowing dismisses it but keeps the reference, so later checks test its E
     * flag as well as null.
     */
    public h snackbar;

    @Override
    public int getContentLayoutId() {
        return R.layout.basket_fragment;
    }

    /**
     * Created in onCreate and attached in onCreateView. onItemSelected also reads its items list,
     * and updateBasketVisibility reads its item count.
     */
    public BasketAdapter basketAdapter;

    @Override
    public void showEmptyState(final boolean isBasketEmpty) {

        //show history area and empty swee banner
        int emptyBannerVisableConfig = View.VISIBLE;
        int getVisableConfig = View.GONE;

        // Worked case: isBasketEmpty false hides the empty banner and history area and shows the
        // CTA, list and collapsing header; true does the reverse. The two visibility values are
        // always opposite, so exactly one of the two groups is visible.
        if (!isBasketEmpty) {
            emptyBannerVisableConfig = View.GONE;
            getVisableConfig = View.VISIBLE;
        }

        emptyBasketViewGroup.setVisibility(emptyBannerVisableConfig);

        // Checkout stays disabled while the basket is empty, so the bound checkout click cannot
        // fire then.
        boolean shouldEnableButton = !isBasketEmpty;
        checkoutButton.setEnabled(shouldEnableButton);

        basketCTA.setVisibility(getVisableConfig);
        basketRecyclerView.setVisibility(getVisableConfig);
        collapsingToolbarLayout.setVisibility(getVisableConfig);
        historyAreaViewGroup.setVisibility(emptyBannerVisableConfig);
    }

    @Override
    public void showAmendAlert() {
        OneButtonAlert.showForKey("basket-checkout-amend", getActivity());
    }

    @Override
    public void showSaveForLaterCount(Integer count) {
        saveForLater.setVisibility(View.VISIBLE);
        // The count fills the save_for_later_amount format string. OR-ing UNDERLINE_TEXT_FLAG
        // keeps any paint flags already set on the text.
        saveForLater.setText(getString(R.string.save_for_later_amount, count));
        saveForLater.setPaintFlags(saveForLater.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
    }

    @Override
    public void showAuthDownDialog(AuthRedirectData authRedirectData) {
        // Both auth paths share buildAuthBundle; the dialog receives the bundle unchanged.
        Bundle bundle = buildAuthBundle(authRedirectData);
        Auth0DownDialog.show(requireActivity(), bundle);
    }

    @Override
    public void startAuthorization(AuthRedirectData authRedirectData) {
        Bundle bundle = buildAuthBundle(authRedirectData);
        // This flag is the only difference from the bundle that showAuthDownDialog passes on.
        bundle.putBoolean("should_authorize", true);
        navigator.openAuthorization(requireActivity(), bundle);
    }

    @Override
    public void showNoInternetAlert() {
        OneButtonAlert.showForKey("basket_checkout_no_internet", getActivity());
    }

    /**
     * Set the count for items removed.
     *
     * @param count - recently removed
     */
    @Override
    public void showItemsRemovedSnackbar(int count) {
        // Dismissing any earlier snackbar first means only one removal snackbar is tracked in the
        // field at a time.
        dismissSnackbarIfShowing();

        String stringVal;
        // Plural only above one: count 3 gives "3 " plus items_removed, while 1, and also 0 or
        // below, uses item_removed.
        if (count > 1) {
            stringVal = getString(R.string.items_removed);
        } else {
            stringVal = getString(R.string.item_removed);
        }

        // The undo action calls undoRemoval, and the dismissal callback confirms the pending
        // removal on the presenter; onShown does nothing.
        snackbar = g.J(getActivity(),
                count + " " + stringVal, BasketFragment.this::undoRemoval, new SnackbarListener() {

                    @Override
                    public void onDismissed(h snackbar) {
                        ((BasketPresenter) presenter).confirmRemoval();
                    }

                    @Override
                    public void onShown(h snackbar) {

                    }
                });
        // The snackbar is given the activity's snackbar_container view, so the host activity's
        // layout must contain that id.
        snackbar.k((ViewGroup) requireActivity().findViewById(R.id.snackbar_container), true);


    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The adapter's five callbacks, in order: item click to onItemSelected, checkout error
        // code to handleCheckoutError, item action by position and quantity change to the
        // presenter, and quantity-limit code to showErrorAlert. imageLoader and presenter are
        // captured here, so both must be set by the time super.onCreate returns.
        BasketPresenter basketPresenter = (BasketPresenter) presenter;
        basketAdapter = new BasketAdapter(this.imageLoader,
                item -> onItemSelected((BasketItem) item),
                code -> handleCheckoutError((Integer) code),
                position -> basketPresenter.onItemAction((Integer) position),
                (item, quantity) -> basketPresenter.onQuantityChanged((BasketItem) item, (Integer) quantity),
                code -> showErrorAlert((Integer) code));
    }

    /**
     * Called when total changes and set a text to the view.
     *
     * @param totalItems The total count of the total items in the basket.
     */
    @Override
    public void updateTotals(long totalItems, double subtotal) {
        // Examples: 1 gives "1 item", 0 gives "0 items" and 5 gives "5 items". Hiding progress
        // afterwards casts the host to HomeActivity, so any other host activity throws
        // ClassCastException.
        String totalText = totalItems == 1 ? "1 item" : totalItems + " items";
        totalTextView.setText(totalText);
        subtotalTextView.setText(PriceFormatter.format(subtotal));
        ((HomeActivity) requireActivity()).setProgressVisible(false);
    }

    /**
     * Create a new component as specified by Object type.
     * @param appComponentHost Parent component provider
     * @param appComponentContract Contract interface for the source view and feature
     * @return Component Object
     */
    @Override
    public Object createComponent(AppComponentHost appComponentHost, AppComponentContract appComponentContract) {
        // The contract argument is ignored; the component depends only on the host.
        return buildComponent(appComponentHost);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedState) {
        // super.onCreateView must already have inflated and bound the layout, because
        // basketRecyclerView is used right after it.
        View v = super.onCreateView(inflater, container, savedState);

        //recycleview
        basketRecyclerView.setAdapter(basketAdapter);
        // BasketItemAnimator replaces the list's default item animations.
        basketRecyclerView.setItemAnimator(new BasketItemAnimator());

        // Rows are separated by the list_divider drawable, drawn through ListDividerDecoration.
        Drawable drawable = za().getDrawable(R.drawable.list_divider);
        ListDividerDecoration itemDecoration = new ListDividerDecoration(drawable);
        basketRecyclerView.addItemDecoration(itemDecoration);

        return v;
    }

    /**
     * Goes through the presenter's view reference instead of calling openRecentlyViewed on this
     * fragment directly.
     */
    public void onViewAllRecommendations(View v) {
        ((BasketPresenter) presenter).view.openRecentlyViewed();
    }

    @Override
    public String getTitle() {
        return getString(R.string.action_basket);
    }

    @Override
    public void showBasketItems(List<ListItem> items) {
        // Only the adapter's items change here. The visibility of the surrounding basket UI is set
        // separately by showEmptyState and updateBasketVisibility.
        basketAdapter.setItems(items);
    }

    @Override
    public void ba() {
        // A snackbar that is still showing has its removal confirmed first, then it is dismissed
        // and the field is cleared, all before super.ba() runs.
        if (snackbar != null && snackbar.E) {
            ((BasketPresenter) presenter).confirmRemoval();
            snackbar.d(snackbar.o);
            snackbar = null;
        }
        super.ba();
    }

    /**
     * Expects the AccountFragmentComponent that buildComponent returns; any other component type
     * throws ClassCastException.
     */
    @Override
    public void inject(Object component) {
        ((AccountFragmentComponent) component).inject(this);
    }

    @Override
    public void showTotallyEmptyScreen() {
        // This class only ever sets this screen visible.
        totallyEmptyScreen.setVisibility(View.VISIBLE);
    }

    @Override
    public void openProductPage(String productId, String skuId, int from) {
        // The product id is passed as the caller gives it (onItemSelected passes null plus the SKU
        // as a string). Recommendation info is empty and the history flag is set.
        ProductInitialFragmentArgs args = new ProductInitialFragmentArgs.Builder(productId, skuId)
                .setFrom(from)
                .setRecommendationInfo("")
                .setIsNeedPutHistoryDb(true).build();

        // navigator is created in onViewCreated, so this method and the other open methods need
        // the view to exist.
        navigator.navigate(4, args);
    }

    @Override
    public void openRecentlyViewed() {
        // Both list screens are opened with fromNavDrawer set to false.
        RecentlyViewedProductsFragmentArgs action = new RecentlyViewedProductsFragmentArgs.Builder().setFromNavDrawer(false).build();
        navigator.navigate(24, action);
    }

    @Override
    public void openSaveForLater() {
        SaveForLaterFragmentArgs args1 = new SaveForLaterFragmentArgs.Builder().setFromNavDrawer(false).build();
        navigator.navigate(23, args1);
    }

    @Override
    public void ia() {
        hideProgress();
        I = true;
    }

    @Override
    public boolean canRefresh(boolean force) {
        // Always shows loading. Returns true only if a showing snackbar was dismissed, and false
        // when none was showing.
        this.showLoading();
        return dismissSnackbarIfShowing();
    }

    @Override
    public void ma() {
        super.ma();
        // Loading and progress are shown before validation starts; hideProgress is passed into the
        // chain below.
        showLoading();
        showProgress();
        BasketPresenter basketPresenter = (BasketPresenter) presenter;
        // The chain is given the presenter's disposables.add, the main-thread scheduler and the
        // view's hideProgress. Success goes to onBasketValidated and errors to
        // onBasketValidationFailed, so the presenter, not this fragment, handles the result.
        basketPresenter.basketApi.validateBasket()
                .e(basketPresenter.disposables::add)
                .v(Schedulers.c)
                .o(AndroidSchedulers.mainThread())
                .d(((BaseView) basketPresenter.view)::hideProgress)
                .t(response -> basketPresenter.onBasketValidated(response),
                        error -> basketPresenter.onBasketValidationFailed(error));
    }

    @Override
    public void postOnReady(Runnable runnable) {
        // When isReady() is false the runnable is dropped, not queued. When it is true, progress
        // is shown before the runnable runs.
        if (isReady()) {
            showProgress();
            runnable.run();
        }
    }

    @Override
    public void showCustomerHistory(HistoryViewWrapper historyViewWrapper) {
        // An empty product list hides the history view and skips setting its data; a non-empty
        // list shows the view and passes it the customer model.
        boolean show = !historyViewWrapper.getCustomerModel().getProducts().isEmpty();
        customerHistory.setVisibility(show ? View.VISIBLE : View.GONE);
        if (show) {
            customerHistory.setCustomerRecommendation(historyViewWrapper.getCustomerModel());
        }
    }

    @Override
    public void showSyriTra(SaveForLaterImageAndCountUiModel model) {
        // Starting a delayed transition on the empty-basket group before the visibility change
        // lets TransitionManager animate the resulting layout change.
        TransitionManager.beginDelayedTransition(emptyBasketViewGroup, new s.c0.b());
        syriTra.setVisibility(View.VISIBLE);
        syriTra.setModel(model);
    }

    public AccountFragmentComponent buildComponent(AppComponentHost componentProvider) {
        AppComponent.AccountComponentBuilder builder =
                (AppComponent.AccountComponentBuilder) ((AppComponent) JLApplication.getAppComponent()).accountComponentBuilder();
        // A null provider makes the throw statement raise NullPointerException before the builder
        // is changed.
        if (componentProvider == null) { throw null; }
        // The builder comes from the application's app component, and only the host is set on it
        // before build.
        builder.componentHost = componentProvider;

        return builder.build();
    }


    /**
     * Method that dismiss a snackbar.
     *
     * @return true is snackbar was dismissed.
     */
    public final boolean dismissSnackbarIfShowing() {
        // Only a snackbar whose E flag is set is dismissed. The field is not cleared, so a later
        // call checks the flag again.
        if (snackbar != null && snackbar.E) {
            snackbar.d(snackbar.o);
            return true;
        }
        return false;
    }

    /**
     * Method that create a intent and starts the FPAActivity activity.
     */
    @Override
    public void openFpaActivity(AuthRedirectData authRedirectData) {
        Bundle bundle = buildAuthBundle(authRedirectData);
        // The auth bundle travels as the extras of AuthorizationActivityData, with finishOnResult
        // false and request source 29.
        AuthorizationActivityData.Builder builder = new AuthorizationActivityData.Builder();
        builder.extras = bundle;
        builder.finishOnResult = false;
        builder.requestSource = 29;
        AuthorizationActivityData data = new AuthorizationActivityData(builder);

        FragmentActivity activity = getActivity();
        // With no attached activity, nothing is started.
        if (activity != null) {
            Intent intent = FPAActivity.createIntent(activity, data);
            Bundle additionalData = new Bundle();
            // These flags are merged into the intent after FPAActivity.createIntent has built it.
            additionalData.putBoolean("EXTRA_NEED_SEND_SIGN_IN_ANALYTICS", false);
            additionalData.putBoolean("EXTRA_IS_FROM_BASKET", true);
            intent.putExtras(additionalData);
            // The activity starts it, so the result for request 10277 reaches the activity's
            // onActivityResult rather than this fragment's.
            activity.startActivityForResult(intent, 10277);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Listeners are set here, after the view exists. They route either to the presenter or to
        // this fragment's own handlers.
        syriTra.setViewAllClickListener(((BasketPresenter) presenter)::onViewAllSyriTra);
        BasketPresenter basketPresenter = (BasketPresenter) presenter;
        customerHistory.setOnItemSelectionListener((item, position) ->
                basketPresenter.onRecommendationSelected((RecommendationItem) item, (Integer) position));
        customerHistory.setViewAllOnClickListener(this::onViewAllRecommendations);
        saveForLater.setOnClickListener(this::onSaveForLaterClick);
        appBarLayout.setExpanded(true);
        // navController and navigator are created only here, so every navigate call needs this to
        // have run, including the continue-shopping click in the view binding.
        navController = NavHostFragment.findNavController(this);
        navigator = new AppNavigator(navController);
    }

    public void onSaveForLaterClick(View view) {
        ((BasketPresenter) presenter).view.openSaveForLater();
    }

    @Override
    public void hideSnackbar() {
        dismissSnackbarIfShowing();
    }

    /**
     * Click handler for snackbar, when undo clicked.
     *
     * @param snackbar the snackbar instance.
     */
    public void undoRemoval(h snackbar) {
        // Items are restored and visibility recalculated before tracking, and deletedItems is
        // cleared last, so the tracker still reads the whole restored list.
        BasketPresenter basketPresenter = (BasketPresenter) presenter;
        basketPresenter.restoreRemovedItems();
        basketPresenter.view.updateBasketVisibility();

        // report the restored items as one id, or as a comma separated list
        BasketTracker basketTracker = basketPresenter.basketTracker;
        List<BasketItem> deletedItems = basketPresenter.deletedItems;
        // One item is reported on its own; otherwise all formatted items are joined with commas,
        // so three items give "a,b,c". An empty list takes the join branch and reports an empty
        // string.
        if (deletedItems.size() == 1) {
            basketTracker.analytics.trackRestoredItem(basketTracker.itemFormatter.format(deletedItems.get(0)));
        } else {
            ItemFormatter itemFormatter = basketTracker.itemFormatter;
            int size = deletedItems.size();
            StringBuilder builder = new StringBuilder();
            for (int i = 0; i < size; i++) {
                if (i > 0) {
                    builder.append(",");
                }
                builder.append(itemFormatter.format(deletedItems.get(i)));
            }
            basketTracker.analytics.trackRestoredItems(builder.toString());
        }
        // Clearing ends this undo; the list belongs to the presenter, which other code reads as
        // well.
        deletedItems.clear();
    }

    /**
     * Opens the product page of an item; an item without a product is
     * looked up again in the adapter by its SKU.
     */
    public final Unit onItemSelected(BasketItem item) {
        BasePresenter basePresenter = (BasketPresenter) presenter;
        List items = (List) basketAdapter.items;
        // An item with no product is replaced by the first adapter BasketItem that has the same
        // skuId. If none matches, item becomes null and no page opens.
        if (item.product == null) {
            BasketItem match = null;
            for (int i = 0; i < items.size(); i++) {
                ListItem listItem = (ListItem) items.get(i);
                if (listItem instanceof BasketItem && item.skuId == ((BasketItem) listItem).skuId) {
                    match = (BasketItem) listItem;
                    break;
                }
            }
            item = match;
        }
        // The product page opens by SKU only, with a null product id and 5 as the from value.
        if (item != null) {
            ((BaseView) basePresenter.view).openProductPage(null, String.valueOf(item.skuId), 5);
        }
        // Returning Unit lets this method back the adapter lambda built in onCreate.
        return Unit.INSTANCE;
    }


    /**
     * Set the visibility of the whole basket UI to visible or gone based on number of items
     */
    @Override
    public void updateBasketVisibility() {
        // Visibility follows the adapter's item count, not showEmptyState's flag: with items
        // present the CTA and collapsing header show, and with none they are hidden.
        boolean hasItems = basketAdapter.getItemCount() > 0;
        basketCTA.setVisibility(hasItems ? View.VISIBLE : View.GONE);
        // With items the header's AppBarLayout.LayoutParams get SCROLL_FLAG_SCROLL, otherwise
        // SCROLL_FLAG_ENTER_ALWAYS.
        collapsingToolbarLayout.setVisibility(hasItems ? View.VISIBLE : View.GONE);

        ((AppBarLayout.LayoutParams) collapsingToolbarLayout.getLayoutParams()).a = (hasItems
                ? AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL
                : AppBarLayout.LayoutParams.SCROLL_FLAG_ENTER_ALWAYS);

        // Only an empty adapter leads to the appBarLayout.c(true, true, true) call.
        if (basketAdapter.getItemCount() == 0)
            appBarLayout.c(true, true, true);
    }

    public final Bundle buildAuthBundle(AuthRedirectData authRedirectData) {
        // Five AuthRedirectData fields are copied under fixed string keys. Readers of the bundle
        // must use exactly these keys, including the ones that end in " value".
        Bundle bundle = new Bundle();
        bundle.putString("url", authRedirectData.url);
        bundle.putString("session_id", authRedirectData.sessionId);
        bundle.putString("nsc_const value", authRedirectData.nscConst);
        bundle.putString("dyn_user_id value", authRedirectData.dynUserId);
        bundle.putString("dyn_user_confirm value", authRedirectData.dynUserConfirm);

        return bundle;
    }

    /**
     * The pending removal is confirmed before the item error is shown.
     */
    public final Unit handleCheckoutError(int code) {
        ((BasketPresenter) presenter).confirmRemoval();
        ((BasketPresenter) presenter).showItemError(code);
        return Unit.INSTANCE;
    }

    public final Unit showErrorAlert(int code) {
        // The same code is passed as both arguments of showQuantityLimitWithBasket.
        OneButtonAlert.showQuantityLimitWithBasket(requireActivity(), code, code);
        return Unit.INSTANCE;
    }

}
