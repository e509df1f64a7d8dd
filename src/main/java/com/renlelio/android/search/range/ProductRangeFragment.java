/*
 * Shows a product range as a grid in which items whose isFullScreenSize is true span every column
 * and the rest take one column each, filled through setRangeItems into a RangeAdapter. Product
 * clicks go through onProductClicked to the ProductRangePresenter, which either opens the product
 * page through the NavigationHelper or raises the mobile-only alert, whose answer comes back as a
 * TwoButtonsEvent on the EventBus. Sharing also travels over the bus: postShareEvent posts
 * ShareData, share prepares it, and handleShareData passes it on or keeps it pending across saved
 * state. Bus subscriptions only exist between onResume and onPause, and navigation needs
 * onViewCreated to have run.
 */
package com.renlelio.android.search.range;

import android.animation.LayoutTransition;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.shared.core.ShareDataHandler;
import app.shared.core.analytics.BrowseType;
import app.shared.core.brandinfo.BrandInfoArgs;
import app.shared.core.common.component.AppComponentContract;
import app.shared.core.common.config.UrlSource;
import app.shared.core.common.di.AppComponentHost;
import app.shared.core.common.history.ProductHistory;
import app.shared.core.common.images.ImageLoader;
import app.shared.core.common.list.decoration.GridSpacingDecoration;
import app.shared.core.common.list.model.Address;
import app.shared.core.di.app.AppComponent;
import app.shared.core.di.app.component.AccountFragmentComponent;
import app.shared.core.navigation.helper.NavigationHelper;
import app.shared.core.search.ProductInitialArgs;
import app.shared.core.search.range.ProductRangeArgs;
import app.shared.core.search.range.ProductRangePresenter;
import app.shared.core.search.range.ProductRangeView;
import app.shared.core.search.range.adapter.RangeAdapter;

import butterknife.BindInt;

import com.renlelio.android.JLApplication;
import com.renlelio.android.R;
import com.renlelio.android.core.base.StateFragment;
import com.renlelio.android.home.HomeActivity;
import com.renlelio.android.model.AnalyticsData;
import com.renlelio.android.model.ShareData;
import com.renlelio.android.product_common.models.NewProductDetails;
import com.renlelio.android.product_common.models.ProductUIModel;
import com.renlelio.android.search.range.adapter.HeaderRangeDelegate;
import com.renlelio.android.ui.views.dialogs.OneButtonAlert;
import com.renlelio.android.ui.views.dialogs.TwoButtonsAlert;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;

import androidx.fragment.app.FragmentTransaction;

import org.greenrobot.eventbus.Subscribe;

public class ProductRangeFragment extends StateFragment implements ProductRangeView {
  public static final String shareDataKey = ProductRangeFragment.class.getCanonicalName() +
      ".SHARE_DATA";

  public ProductHistory productHistory;
  public UrlSource urlProvider;

  /**
   * Read from R.integer.columns_count by ProductRangeFragment_ViewBinding; it sets the span of
   * full-width items and picks the horizontal gutter.
   */
  @BindInt public int columnsCount;

  /**
   * Set once the user confirms the mobile-only alert; after that onCreateAnimation returns a
   * zero-length animation.
   */
  public boolean navigatingAway;
  /**
   * ShareData that could not be handed on yet; it is written to saved state and shared, then
   * cleared, when the view is created again.
   */
  public ShareData
      pendingShareData;
  public RangeAdapter rangeAdapter;

  public ImageLoader cacheStore;

  @Override public int getContentLayoutId() {
    return R.layout.product_range_new;
  }

  @Override public String getTitle() {
    return null;
  }

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // presenter must implement HeaderRangeDelegate.ActionListener or this cast throws
    // ClassCastException; header clicks go to the presenter, product clicks to onProductClicked.
    rangeAdapter = new RangeAdapter((HeaderRangeDelegate.ActionListener) presenter,
        this::onProductClicked, cacheStore, urlProvider);
  }

  @Override public Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {
    // No transition once the user has chosen to open the web page
    if (navigatingAway) {
      // An anonymous Animation with zero duration ends at once without transforming the view.
      Animation animation = new Animation() {};
      animation.setDuration(0L);
      return animation;
    }
    return super.onCreateAnimation(transit, enter, nextAnim);
  }

  @Override public void onResume() {
    super.onResume();
    // Registering here and unregistering in onPause means onEvent and share only receive events
    // while the fragment is resumed.
    org.greenrobot.eventbus.EventBus.getDefault().register(this);
  }

  @Override public void onPause() {
    org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
    super.onPause();
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    RecyclerView rangeList = (RecyclerView) view.findViewById(R.id.list_range);
    Context context = v9();
    Resources res = getResources();

    //Set layout manager
    final GridLayoutManager manager = new GridLayoutManager(context,
        res.getInteger(R.integer.columns_count));
    // Full-width items take columnsCount spans and others one, so with 2 columns a header fills
    // its row and products sit two per row; position -1 (RecyclerView.NO_POSITION) gets one span
    // without indexing the list, and every other item must be an Address or the cast throws.
    manager.setSpanSizeLookup(
        new GridLayoutManager.SpanSizeLookup() {
          @Override
          public int getSpanSize(int position) {
            if (position == -1) {
              return 1;
            }
            return ((Address) ((List) rangeAdapter.items).get(position)).isFullScreenSize()
                ? columnsCount : 1;
          }
        });
    rangeList.setLayoutManager(manager);

    //Set adapter
    rangeList.setAdapter(rangeAdapter);

    //Add item spacing decoration
    int horizontalSpace = (int) (columnsCount == 2 ? res.getDimension(R.dimen.gutter)
        : res.getDimension(R.dimen.gutter_one_half));
    int verticalSpace = (int) res.getDimension(R.dimen.gutter);
    GridSpacingDecoration dimenDecoration =
        new GridSpacingDecoration(horizontalSpace, verticalSpace, 0, rangeAdapter,
            (int) res.getDimension(R.dimen.base_product_padding));
    rangeList.addItemDecoration(dimenDecoration);

    ViewGroup progessView = view.findViewById(R.id.progress_bar);
    View view1 = progessView.findViewById(R.id.progress_img);
    // The rotation only starts when progress_img exists inside progress_bar.
    if (view1 != null) {
      view1.startAnimation(
          AnimationUtils.loadAnimation(xa().getApplicationContext(), R.anim.progress_rotation));
    }
    //Setup layout animator
    LayoutTransition transition = new LayoutTransition();
    // The LayoutTransition animates children of main_menu_container as they are added, removed or
    // change visibility.
    view.<ViewGroup>findViewById(R.id.main_menu_container).setLayoutTransition(transition);

    hideProgress();

    // A share still pending when state was saved is sent as soon as the view exists, then cleared
    // so it is not sent twice.
    if (savedInstanceState != null) {
      pendingShareData = savedInstanceState.getParcelable(shareDataKey);
      if (pendingShareData != null) {
        ((HomeActivity) xa()).shareContent(pendingShareData);
        pendingShareData = null;
      }
    }
    // toaster is set here, so onEvent, showRangeInfo and openProductPage must only run after
    // onViewCreated.
    androidx.navigation.NavController navController = this.navController = NavHostFragment.findNavController(this);
    toaster = new NavigationHelper(navController);
  }

  /**
   * The mobile-only check uses the presenter's range product, not the clicked one, and only the
   * clicked product's web SKU is passed on. Example: an SEO URL "/range-x/p42" gives the prefix
   * "/range-x/p", which becomes the alert's first value with the SKU as its second; a URL with no
   * "p" gives an empty prefix. The progress shown here is hidden again in onEvent.
   */
  public y.g onProductClicked(ProductUIModel product, int position) {
    ProductRangePresenter rangePresenter = (ProductRangePresenter) presenter;
    rangePresenter.view.showProgress();
    if (rangePresenter.product.isMobileOnly()) {
      String seoURL = rangePresenter.product.getSeoURL();
      // SEO URL up to and including its last "p"
      String urlPrefix = seoURL.substring(0, seoURL.lastIndexOf("p") + 1);
      rangePresenter.view.showMobileOnlyAlert(urlPrefix, product.getWebSku());
    } else {
      rangePresenter.openProduct(product.getWebSku());
    }
    return y.g.a;
  }

  /**
   * Progress is hidden for every TwoButtonsEvent, but only the tag used by showMobileOnlyAlert
   * acts further. A positive, confirmed answer sets navigatingAway, adds product_id to history and
   * opens base URL + product_id + range_id, which with onProductClicked's values is base URL, SEO
   * prefix, then web SKU. onBackPressed then runs whether or not the user confirmed.
   */
  @Subscribe public void onEvent(TwoButtonsAlert.TwoButtonsEvent event) {
    hideProgress();
    if (event.tag.equals("range_mobile_on;y")) {
      if (event.isPositive() && event.isConfirmed()) {
        navigatingAway = true;
        Bundle bundle = event.extras;
        String productId = bundle.getString("product_id");
        String rangeId = bundle.getString("range_id");
        productHistory.addProduct(productId);
        String url = urlProvider.getWebBaseUrl() + productId + rangeId;
        toaster.openUrl(xa(), url);
      }
      xa().onBackPressed();
    }
  }

  /**
   * Packs both values into extras under product_id and range_id, with the same tag that onEvent
   * checks, so onEvent can read them back to build the URL.
   */
  @Override public void showMobileOnlyAlert(String productId, String rangeId) {
    Bundle extras = new Bundle();
    extras.putString("product_id", productId);
    extras.putString("range_id", rangeId);
    TwoButtonsAlert.showWithExtras((androidx.appcompat.app.AppCompatActivity) xa(),
        getString(R.string.attention),
        getString(R.string.mobile_only),
        getString(R.string.ok),
        getString(R.string.cancel),
        extras,
        "range_mobile_on;y");
  }

  @Override public void showNotAvailableAlert() {
    OneButtonAlert.showForKey("pdp_product_not_available_online",
        s9());
  }

  @Override public void removeFragment() {
    androidx.fragment.app.FragmentManager fragmentManager = C9();
    FragmentTransaction transaction = fragmentManager.beginTransaction();
    transaction.i(this);
    // commit() schedules the removal rather than running it at once.
    transaction.commit();
  }

  /**
   * These items are what the span lookup and the spacing decoration read back through the adapter.
   */
  @Override public void setRangeItems(List<Address> items) {
    rangeAdapter.setItems(items);
  }

  @Override public void attachComponent(Object component) {
    // Any component that is not an AccountFragmentComponent throws ClassCastException here.
    AccountFragmentComponent accountFragmentComponent = (AccountFragmentComponent) component;
    accountFragmentComponent.inject(this);
  }

  /**
   * Presenter state is saved only when a presenter exists, and the share key is written only for
   * non-null pending data, so the restore in onViewCreated finds nothing otherwise.
   */
  @Override public void onSaveInstanceState(Bundle outState) {
    if (presenter != null) {
      presenter.saveState(outState);
    }
    if (pendingShareData != null) {
      outState.putParcelable(shareDataKey, pendingShareData);
    }
  }

  /**
   * Shares at once when s9() returns non-null and clears any pending data; otherwise the data
   * waits for onSaveInstanceState and the restore in onViewCreated.
   */
  @Override public void handleShareData(ShareData shareData) {
    if (s9() != null) {
      ((HomeActivity) s9()).shareContent(shareData);
      pendingShareData = null;
    } else {
      pendingShareData = shareData;
    }
  }

  @Override public void postShareEvent(ShareData shareData) {
    // Reaches every registered ShareData subscriber, including share below while this fragment is
    // resumed.
    org.greenrobot.eventbus.EventBus.getDefault().post(shareData);
  }

  /**
   * Shows progress, then prepares the share through the presenter's shareUseCase. Errors are
   * logged with errorLogger and also sent to onShareFailed with the original data, and a result
   * goes to handleShareData on the presenter's view.
   */
  @Subscribe public void share(ShareData shareData) {
    ProductRangePresenter rangePresenter = (ProductRangePresenter) presenter;
    rangePresenter.view.showProgress();
    rangePresenter.shareUseCase.prepareShare(shareData)
        .e(rangePresenter.errorLogger::log)
        .v(w.b.b0.a.c)
        .o(w.b.x.a.a.a())
        .t(((ShareDataHandler) rangePresenter.view)::handleShareData,
            error -> rangePresenter.onShareFailed(shareData, error));
  }

  @Override public void postOnReady(Runnable booleanConsumer) {
  }

  //region <-- Component instantiation
  @Override public Object createComponent(AppComponentHost parentComponent,
      AppComponentContract parentProvider) {
    // parentProvider is ignored; the component is built from parentComponent alone.
    return buildComponent(parentComponent);
  }

  public AccountFragmentComponent buildComponent(AppComponentHost parentComponent) {
    AppComponent.AccountComponentBuilder builder =
        (AppComponent.AccountComponentBuilder) ((AppComponent) JLApplication.getAppComponent())
            .accountComponentBuilder();
    // A null parent throws NullPointerException before build is called.
    if (parentComponent == null) {
      throw new NullPointerException();
    }
    builder.parentComponent = parentComponent;
    return builder.build();
  }

  /**
   * Rebuilds ProductRangeArgs from a bundle: init_product_data is copied when present and stored
   * as null otherwise, while a missing product_spec throws IllegalArgumentException. The class
   * loader is set first so parcelables inside the bundle can be unmarshalled.
   */
  @Override public s.v.d createSavedStateProvider(Bundle savedInstanceState) {
    ProductRangeArgs args = new ProductRangeArgs();
    savedInstanceState.setClassLoader(ProductRangeArgs.class.getClassLoader());
    if (savedInstanceState.containsKey("init_product_data")) {
      if (!Parcelable.class.isAssignableFrom(Bundle.class)
          && !Serializable.class.isAssignableFrom(Bundle.class)) {
        throw new UnsupportedOperationException(Bundle.class.getName()
            + " must implement Parcelable or Serializable or must be an Enum.");
      }
      Bundle initProductData = (Bundle) savedInstanceState.get("init_product_data");
      args.arguments.put("init_product_data", initProductData);
    } else {
      args.arguments.put("init_product_data", null);
    }
    if (!savedInstanceState.containsKey("product_spec")) {
      throw new IllegalArgumentException(
          "Required argument \"product_spec\" is missing and does not have an android:defaultValue");
    }
    String productSpec = savedInstanceState.getString("product_spec");
    args.arguments.put("product_spec", productSpec);
    return args;
  }
  //endregion

  @Override public void showRangeInfo(NewProductDetails details) {
    // The range's id, its default SKU and the upper-cased range-information title become
    // BrandInfoArgs for navigation.
    String title = getString(R.string.range_information).toUpperCase();
    HashMap arguments = new HashMap();
    arguments.put("product_id", details.getId());
    arguments.put("product_sku", details.getDefaultSku());
    arguments.put("title", title);
    BrandInfoArgs args = new BrandInfoArgs(arguments, null);
    toaster.navigate(14, args);
  }

  @Override public void openProductPage(String productId) {
    // Opens the product with details_in_cache true, the history and barcode flags false, and
    // analytics tagged PRODUCT_RANGE.
    AnalyticsData analyticsData = new AnalyticsData(BrowseType.PRODUCT_RANGE);
    HashMap arguments = new HashMap();
    arguments.put("product_id", productId);
    arguments.put("details_in_cache", true);
    arguments.put("is_need_put_history_db", false);
    arguments.put("is_search_history", false);
    arguments.put("is_from_barcode", false);
    arguments.put("analytics_data", analyticsData);
    arguments.put("from", 0);
    ProductInitialArgs args = new ProductInitialArgs(arguments, null);
    toaster.navigate(4, args);
  }
}
