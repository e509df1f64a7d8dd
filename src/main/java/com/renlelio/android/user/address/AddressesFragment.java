/*
 * Shows the account's saved addresses in a RecyclerView, switching to an empty-state text when
 * there are none. onCreate creates the adapter once per fragment instance, and onViewCreated
 * attaches it to the list that the view binding has filled in. createComponent and attachComponent
 * build the account component for the given host and inject the fragment into it. A
 * presenter-facing side then drives the screen through setAddresses, setEmptyState, showContent
 * and hideContent. postOnReady runs deferred work only while the network is available.
 */
package com.renlelio.android.user.address;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.renlelio.android.JLApplication;
import com.renlelio.android.R;
import com.renlelio.android.core.base.StateFragment;
import com.renlelio.android.ui.views.JLTextView;

import app.main.core.account.addresses.AddressAdapter;
import app.main.core.account.addresses.AddressesView;
import app.main.core.common.component.AppComponentContract;
import app.main.core.common.host.AppComponentHost;
import app.main.core.common.list.model.Address;
import app.main.core.injection.app.AppComponent;
import app.main.core.injection.app.fragment.AccountFragmentComponent;

import java.util.List;

public class AddressesFragment extends StateFragment implements AddressesView
{

    @BindView(R.id.empty_text) public JLTextView emptyAddress;

    @BindView(R.id.address_list) public RecyclerView addressRecyclerView;

    public AddressAdapter adapter;

    @BindView(R.id.container) public View mainLayout;

    /**
     * Gets the account builder from the application-wide component and gives it the host before
     * building. A null host throws NullPointerException, but only after the builder has been
     * fetched.
     */
    public AccountFragmentComponent buildComponent(AppComponentHost host) {
        AppComponent.AccountComponentBuilder builder =
            (AppComponent.AccountComponentBuilder) ((AppComponent) JLApplication.getAppComponent()).accountComponentBuilder();
        if (host == null) {
            throw new NullPointerException();
        }
        builder.host = host;
        return builder.build();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The adapter already exists at this point because onCreate runs before onViewCreated. A
        // recreated view reattaches the same adapter.
        addressRecyclerView.setAdapter(adapter);
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.fragment_address;
    }

    @Override
    public void setEmptyState(boolean empty) {
        // The two views are always toggled in opposite directions, so exactly one of the empty
        // text and the list is visible.
        emptyAddress.setVisibility(empty ? View.VISIBLE : View.GONE);
        addressRecyclerView.setVisibility(empty ? View.GONE : View.VISIBLE);
    }

    @Override
    public void setAddresses(List<Address> addresses) {
        // Replaces the adapter's list reference without diffing, so notifyDataSetChanged must
        // follow or the rows keep showing the old data.
        adapter.addresses = addresses;
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created here rather than in onViewCreated so that it lives as long as the fragment and
        // outlives any recreation of its view.
        adapter = new AddressAdapter();
    }

    @Override
    public Object createComponent(AppComponentHost componentHost, AppComponentContract appComp) {
        return buildComponent(componentHost);
    }

    @Override public String getTitle() {
        return getString(R.string.address_book);
    }

    @Override
    public boolean shouldShowProgress() {
        return false;
    }

    @Override
    public void attachComponent(Object component) {
        ((AccountFragmentComponent)component).inject(this);
    }

    @Override public int getProgressViewId() {
        // The progress view id is the same container that showContent and hideContent show and
        // hide.
        return R.id.container;
    }

    @Override
    public void showContent() {
        mainLayout.setVisibility(View.VISIBLE);
    }

    @Override public void hideContent() {
        mainLayout.setVisibility(View.GONE);
    }

    @Override
    public void postOnReady(Runnable runnable) {
        // With no network the runnable is dropped and no progress is shown, so the caller gets no
        // signal that its work was skipped.
        if(isNetworkAvailable()) {
            showProgress();
            runnable.run();
        }
    }
}
