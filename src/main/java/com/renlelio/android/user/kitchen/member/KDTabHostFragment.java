/*
 * Hosts the order tabs in a ViewPager with a tab strip and a sliding help panel of external links.
 * onViewCreated reads the starting page from the arguments, builds the pager and wires the click
 * and slide listeners. ma then finds the toolbar and drawer views that the slide callbacks raise
 * to the front. Selecting a page or closing the panel refreshes the KDTabHostPresenter, and aa
 * detaches it. Queued pendingActions run only through postOnReady, and only when the network is
 * available.
 */
package com.renlelio.android.user.kitchen.member;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.renlelio.android.JLApplication;
import com.renlelio.android.R;
import com.renlelio.android.core.base.StateFragment;
import com.renlelio.android.dialog.OpenInBrowserAlert;
import com.renlelio.android.model.CustomerSpec;
import com.renlelio.android.scrollingtabs.PagerSlidingTabStrip;
import com.renlelio.android.views.SlidingLayer;

import retail.mobile.shared.account.kitchen.KDTabsPagerAdapter;
import retail.mobile.shared.account.kitchen.ScrollTabHolder;
import retail.mobile.shared.account.kitchen.tabs.BasePresenter;
import retail.mobile.shared.account.kitchen.tabs.KDTabHostPresenter;
import retail.mobile.shared.account.kitchen.tabs.KDTabHostView;
import retail.mobile.shared.analytics.Analytics;
import retail.mobile.shared.core.AppConfiguration;
import retail.mobile.shared.core.contract.AppComponentContract;
import retail.mobile.shared.core.host.AppComponentHost;
import retail.mobile.shared.core.links.ExternalLinks;
import retail.mobile.shared.di.component.AppComponent;
import retail.mobile.shared.di.component.fragment.AccountFragmentComponent;
import retail.mobile.shared.display.Dimensions;

import java.util.HashMap;
import java.util.Map;

public class KDTabHostFragment extends StateFragment implements ScrollTabHolder, ViewPager.OnPageChangeListener, View.OnClickListener, SlidingLayer.OnInteractListener, KDTabHostView {
    /**
     * Set to true by ia and not cleared in this class.
     */
    protected boolean I;
    public View drawerLayout;
    public SlidingLayer slidingLayer;
    public LinearLayout slideContainer;
    /**
     * Runnables flushed and cleared by postOnReady; nothing in this class adds to them.
     */
    public Map<Integer, Runnable> pendingActions = new HashMap<>();
    public KDTabsPagerAdapter pagerAdapter;
    public PagerSlidingTabStrip tabStrip;
    public ViewPager viewPager;
    public View helpButton;
    public View toolBar;
    /**
     * Current position in the pager.
     */
    public int pagerPosition = 0;
    public Map<String, KDTabOrdersFragment.TabState> tabFragments = new HashMap<>();
    public Dimensions dimensions;
    public AppConfiguration helpConfigProvider;
    public Analytics analytics;


    @Override
    public Object createComponent(AppComponentHost appComponentHost, AppComponentContract appComponentContract) {
        return buildComponent(appComponentHost);
    }

    @Override
    public String getTitle() {
        return getResources().getString(R.string.orders_receipts);
    }

    @Override
    public void W9(Bundle bundle) {
        super.W9(bundle);
    }

    /**
     * Detaches the presenter before the superclass's own handling of aa runs.
     */
    @Override
    public void aa() {
        ((KDTabHostPresenter) presenter).detach();
        super.aa();
    }

    @Override
    public void attachComponent(Object component) {
        ((AccountFragmentComponent) component).inject(this);
    }

    public AccountFragmentComponent buildComponent(AppComponentHost appComponentHost) {
        AppComponent.AccountComponentBuilder builder = (AppComponent.AccountComponentBuilder) ((AppComponent) JLApplication.getAppComponent()).accountComponentBuilder();
        if (appComponentHost == null) {
            // throw null raises a NullPointerException, so a null host fails before the builder is
            // touched.
            throw null;
        }
        builder.appComponentHost = appComponentHost;
        return builder.build();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        pagerAdapter = new KDTabsPagerAdapter(u9(), za());
        Bundle args = ya();
        // Read the navigation arguments; the pager starts on the first tab when no position is given.
        Map<String, Object> parsedParams = new HashMap<>();
        // Sets the loader the bundle uses when it unparcels stored values, before any of them are
        // read.
        args.setClassLoader(BasePresenter.class.getClassLoader());
        if (args.containsKey("pager_position")) {
            parsedParams.put("pager_position", args.getInt("pager_position"));
        } else {
            parsedParams.put("pager_position", 0);
        }
        // Unboxes the Integer stored above; for example, arguments without pager_position give
        // page 0, and pager_position 2 opens the third tab.
        pagerPosition = (int)parsedParams.get("pager_position");

        tabStrip = (PagerSlidingTabStrip) view.findViewById(R.id.orders_tabs);
        viewPager = (ViewPager) view.findViewById(R.id.orders_pager);
        // Set the pager limit of 2 tabs either side of the displayed tabs.
        viewPager.setOffscreenPageLimit(2);
        tabStrip.setBackgroundColor(getResources().getColor(R.color.white_drawer));
        tabStrip.setShouldExpand(true);

        helpButton = view.findViewById(R.id.orders_help);
        // The close button and the five help links all route to onClick, which tells them apart by
        // view id.
        view.findViewById(R.id.close).setOnClickListener(this);
        helpButton.setOnClickListener(this);

        view.findViewById(R.id.help_text_change).setOnClickListener(this);
        view.findViewById(R.id.help_text_not_recieve).setOnClickListener(this);
        view.findViewById(R.id.help_text_damaged).setOnClickListener(this);
        view.findViewById(R.id.help_text_contact).setOnClickListener(this);
        view.findViewById(R.id.help_text_returns).setOnClickListener(this);

        slidingLayer = (SlidingLayer) view.findViewById(R.id.sliding_layer);
        slidingLayer.setCloseOnTapEnabled(true);
        slidingLayer.setOnInteractListener(this);
        slidingLayer.setStickTo(-5);
        slideContainer = (LinearLayout) view.findViewById(R.id.slide_container);

        viewPager.setAdapter(pagerAdapter);
        // Jumps straight to the starting page without a scroll animation.
        viewPager.setCurrentItem(pagerPosition, false);
        tabStrip.setViewPager(viewPager);
        // Registers this fragment as the tab strip's page change listener, the only such
        // registration here, for onPageSelected and onPageScrollStateChanged.
        tabStrip.setOnPageChangeListener(this);

    }

    @Override
    public void ia() {
        I = true;
        // Reads viewPager, so ia must not run before onViewCreated has set it.
        int pagerPosition = viewPager.getCurrentItem();
        Map<String, Object> state = new HashMap<>();
        state.put("pager_position", pagerPosition);
        new HashMap<String, Object>().putAll(state);
    }

    @Override
    public boolean canRefresh(boolean isRefreshRequest) {
        // An open help panel is closed and true is returned; otherwise nothing changes and false
        // is returned.
        if (slidingLayer.isOpen) {
            slidingLayer.closeLayer(true, false);
            return true;
        }
        return false;
    }

    @Override
    public void ma() {
        super.ma();
        // Both views are looked up in xa() here; onSlideOpened uses drawerLayout without a null
        // check, so this must run before the panel can open.
        toolBar = xa().findViewById(R.id.tool_bar);
        drawerLayout = xa().findViewById(R.id.drawer_layout);
    }

    @Override
    public void postOnReady(Runnable runnable) {
        // Without network nothing runs and queued actions stay queued.
        if(isNetworkAvailable()) {
            runnable.run();
            // The given runnable runs first, then each queued one not equal to it, so a runnable
            // both passed in and queued runs once; for example, with A and B queued and A passed
            // in, A then B run and the map is emptied.
            for(Runnable action : pendingActions.values()) {
                if(!action.equals(runnable)) {
                    action.run();
                }
            }
            pendingActions.clear();
        }
    }

    @Override
    public void onPageSelected(int position) {
        KDTabHostPresenter presenter = (KDTabHostPresenter) this.presenter;
        // The page is stored on the presenter before refresh so the refresh works on the newly
        // selected tab.
        presenter.currentPage = position;
        presenter.refresh();
    }

    @Override
    public void onPanelVisibilityChanged(int state) {
        // State 0 returns the help button to its resting position; any other state moves it down
        // by its own height, so a 120 px button ends at translationY 120, with alpha 1 in both
        // cases.
        if (state == 0) {
            helpButton.animate().translationY(0.0f).alpha(1.0f).start();
        } else {
            int height = helpButton.getHeight();
            helpButton.animate().translationY((float) height).alpha(1.0f).start();
        }
    }

    @Override
    public void onRetry() {
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
    }

    @Override
    public void onHelpRequested() {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        // The help button is hidden while the pager scrolls and shown again once it is idle.
        helpButton.setVisibility(state == ViewPager.SCROLL_STATE_IDLE ? View.VISIBLE : View.GONE);
    }

    public final void setDimmed(boolean dim) {
        // A dimmed backdrop while the panel is open, transparent when it is closed.
        slidingLayer.setBackgroundColor(ContextCompat.getColor(za(), dim ? R.color.dialog_background : R.color.transparent));
    }

    @Override
    public void onCustomerSpecLoaded(CustomerSpec spec) {
    }

    @Override
    public void onStatusChanged(int status) {
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.fragment_kd_tabs;
    }

    @Override
    public void onClick(View v) {
        ExternalLinks lnk = helpConfigProvider.getHelpConfig();
        switch (v.getId()) {
            case R.id.close:
                // Close acts only on an open panel, and refreshes the presenter after closing it.
                if (slidingLayer.isOpen) {
                    slidingLayer.closeLayer(true, false);
                    ((KDTabHostPresenter) presenter).refresh();
                    return;
                }
                return;
            case R.id.help_text_change:
                OpenInBrowserAlert.showAlert(xa(), lnk.changeUrl);
                return;
            case R.id.help_text_contact:
                OpenInBrowserAlert.showAlert(xa(), lnk.contactUrl);
                return;
            case R.id.help_text_damaged:
                OpenInBrowserAlert.showAlert(xa(), lnk.damagedUrl);
                return;
            case R.id.help_text_not_recieve:
                OpenInBrowserAlert.showAlert(xa(), lnk.notReceivedUrl);
                return;
            case R.id.help_text_returns:
                OpenInBrowserAlert.showAlert(xa(), lnk.returnsUrl);
                return;
            case R.id.orders_help:
                // Opens the help panel and records the action under the given analytics name.
                slidingLayer.openLayer(true);
                analytics.tracker.trackAction("acme:account:my acme:kitchen drawer:needhelp", "account", "my acme");
                return;
            default:
                return;
        }
    }

    @Override
    public void onSlideClosed() {
        setDimmed(false);
        // toolBar stays null until ma has run; once it is set, it is raised above its siblings and
        // its parent is redrawn.
        if (toolBar != null) {
            toolBar.getParent().bringChildToFront(toolBar);
            ((ViewGroup) toolBar.getParent()).invalidate();
        }
    }

    @Override
    public void onSlideOpened() {
        float slideContentHeight = (float) slideContainer.getHeight();
        // Screen height minus the panel content height; negative when the content is taller than
        // the screen.
        int slack = (int) (((float) dimensions.screenHeight) - slideContentHeight);
        // Pads the top by the overflow only while the top padding is still zero, so repeated opens
        // don't add more; a 1920 px screen with 2000 px of content gives slack -80 and 80 px of
        // top padding.
        if (slack < 0 && slideContainer.getPaddingTop() == 0) {
            slideContainer.setPadding(0, Math.abs(slack), 0, 0);
        }
        drawerLayout.getParent().bringChildToFront(drawerLayout);
        ((ViewGroup) drawerLayout.getParent()).invalidate();
        setDimmed(true);
    }

}
