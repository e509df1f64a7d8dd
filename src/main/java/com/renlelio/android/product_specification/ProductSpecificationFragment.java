/*
 * Shows a product's specification rows in a RecyclerView. Dependency injection runs in two steps:
 * createComponent builds an AccountFragmentComponent from the application component, and
 * attachComponent injects this fragment with it. onCreate creates the SpecificationAdapter, then
 * onViewCreated attaches it to the list along with a divider and a spacing decoration.
 * setSpecifications later swaps in the rows and refreshes the list. createSavedStateProvider turns
 * a Bundle into ProductSpecificationFragmentArgs and rejects the Bundle when a required argument
 * is absent or null.
 */
package com.renlelio.android.product_specification;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;

import androidx.navigation.NavArgs;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.renlelio.android.JLApplication;
import com.renlelio.android.R;
import com.renlelio.android.core.base.StateFragment;
import com.renlelio.android.model.FeatureList;

import shared.app.modules.base.component.AppComponentContract;
import shared.app.modules.base.host.AppComponentHost;
import shared.app.modules.base.list.delegates.items.SpecificationItem;
import shared.app.modules.di.components.AccountComponents.AccountFragmentComponent;
import shared.app.modules.di.components.AppComponent;
import shared.app.modules.productspec.ProductSpecificationFragmentArgs;
import shared.app.modules.productspec.ProductSpecificationView;
import shared.app.modules.productspec.adapter.SpecificationAdapter;
import shared.app.modules.ui.views.decoration.ListDividerDecoration;
import shared.app.modules.widgets.spacing.ItemSpacingDecoration;

import java.io.Serializable;
import java.util.List;

public class ProductSpecificationFragment extends StateFragment implements ProductSpecificationView {

    /**
     * Filled by ProductSpecificationFragment_ViewBinding from R.id.list_specification, and set
     * back to null when that binding is unbound.
     */
    @BindView
    public RecyclerView specificationList;

    /**
     * Created in onCreate, so setSpecifications must not be called before onCreate has run.
     */
    public SpecificationAdapter adapter;

    /**
     * Holds the value passed to setTitle, and getTitle returns it unchanged.
     */
    public String productId;

    @Override
    public Object createComponent(AppComponentHost host, AppComponentContract app) {
        return buildComponent(host);
    }

    @Override
    public void attachComponent(Object nonNullComp) {
        ((AccountFragmentComponent) nonNullComp).inject(this);
    }

    @Override
    public NavArgs createSavedStateProvider(final Bundle savedInstanceState) {
        ProductSpecificationFragmentArgs args = new ProductSpecificationFragmentArgs();
        // The Bundle has to unparcel FeatureList below, so it is given a class loader that can
        // load that class.
        savedInstanceState.setClassLoader(ProductSpecificationFragmentArgs.class.getClassLoader());
        // product_id and product_sku are optional: when a key is absent, the argument is still
        // stored with a null value.
        if (savedInstanceState.containsKey("product_id")) {
            String productId = savedInstanceState.getString("product_id");
            args.arguments.put("product_id", productId);
        } else {
            args.arguments.put("product_id", null);
        }
        if (savedInstanceState.containsKey("product_sku")) {
            String productSku = savedInstanceState.getString("product_sku");
            args.arguments.put("product_sku", productSku);
        } else {
            args.arguments.put("product_sku", null);
        }
        // title is required and must be non-null. Either failure throws IllegalArgumentException
        // before any later argument is read.
        if (!savedInstanceState.containsKey("title")) {
            throw new IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue");
        }
        String title = savedInstanceState.getString("title");
        if (title == null) {
            throw new IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.");
        }
        args.arguments.put("title", title);
        if (!savedInstanceState.containsKey("feature_list")) {
            throw new IllegalArgumentException("Required argument \"feature_list\" is missing and does not have an android:defaultValue");
        }
        // Fails with UnsupportedOperationException if FeatureList implements neither Parcelable
        // nor Serializable, because the Bundle could not hold it otherwise.
        if (!Parcelable.class.isAssignableFrom(FeatureList.class)
                && !Serializable.class.isAssignableFrom(FeatureList.class)) {
            throw new UnsupportedOperationException(FeatureList.class.getName()
                    + " must implement Parcelable or Serializable or must be an Enum.");
        }
        // A null or absent feature_list is rejected, so returned args always carry a non-null
        // title and feature list.
        FeatureList featureList = (FeatureList) savedInstanceState.get("feature_list");
        if (featureList == null) {
            throw new IllegalArgumentException("Argument \"feature_list\" is marked as non-null but was passed a null value.");
        }
        args.arguments.put("feature_list", featureList);
        return args;
    }

    public AccountFragmentComponent buildComponent(AppComponentHost host) {
        // Takes the account builder from the application-wide component and gives it this
        // fragment's host before building.
        AppComponent.AccountComponentBuilder builder = (AppComponent.AccountComponentBuilder)
                ((AppComponent) JLApplication.getComponent()).accountComponentBuilder();
        // A null host throws here, before the builder is changed or a component is built.
        if (host == null) {
            throw new NullPointerException();
        }
        builder.host = host;
        return builder.build();
    }

    @Override
    public boolean shouldUseActionBar() {
        return false;
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.fragment_product_specification;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The adapter is created in onCreate, before the view exists; onViewCreated then attaches
        // this same instance.
        this.adapter = new SpecificationAdapter();
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        specificationList.setAdapter(adapter);
        Drawable listDivider = D9().getDrawable(R.drawable.list_divider);
        ListDividerDecoration decor = new ListDividerDecoration(listDivider);
        // Adds the divider decoration built from the list_divider drawable.
        specificationList.g(decor);
        // The spacing decoration gets dimension resource ids, not pixel values.
        specificationList.addItemDecoration(new ItemSpacingDecoration(R.dimen.half_touchSize, R.dimen.gutter_2_5));
    }

    @Override
    public String getTitle() {
        return productId;
    }

    @Override
    public void setTitle(final String title) {
        this.productId = title;
        // Listeners are told only when callbacks is set; the new value is stored either way.
        if (callbacks != null) {
            callbacks.onTitleChanged(title);
        }
    }

    @Override
    public void setSpecifications(final List<SpecificationItem> specifications) {
        // The adapter keeps the caller's list itself, and notifyDataSetChanged rebinds every
        // visible row.
        adapter.items = specifications;
        adapter.notifyDataSetChanged();
    }

    @Override
    public void postRunnable(Runnable runnable) {}
}
