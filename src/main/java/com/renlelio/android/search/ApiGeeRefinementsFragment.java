/*
 * Shows product refinements in a full-screen dialog: an expandable list of facet groups, a product
 * total, a progress panel, and close, done and clear buttons. onCreateDialog inflates the layout
 * into a dialog with no title bar and calls onViewCreated itself, which wires the views and builds
 * the adapter. If the presenter already holds refinements data, onViewCreated asks the presenter
 * to display it. The presenter calls back through showProgress, showContent and showRefinements,
 * and child clicks, Done and Clear are forwarded to the presenter. The view fields and the adapter
 * are set only in onViewCreated, so every callback assumes it has already run.
 */
package com.renlelio.android.search;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.renlelio.android.JLApplication;
import com.renlelio.android.R;
import com.renlelio.android.dialog.BaseStateDialogFragment;
import com.renlelio.android.product_common.models.FacetDetails;
import com.renlelio.android.product_common.models.RefinementsData;

import app.mobile.core.common.mvp.AppComponentHost;
import app.mobile.core.common.mvp.presenter.ContactDetailsPresenterBase;
import app.mobile.core.common.activity.AppComponentContract;
import app.mobile.core.search.RefinementsAdapter;
import app.mobile.core.search.RefinementsPresenter;
import app.mobile.core.search.RefinementsView;
import app.mobile.core.di.component.AppComponent;
import app.mobile.core.di.component.fragment.AccountFragmentComponent;
import app.mobile.core.util.ViewStyler;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ApiGeeRefinementsFragment extends BaseStateDialogFragment implements RefinementsView, ExpandableListView.OnChildClickListener {

    public TextView totalText;
    public ExpandableListView refinementsList;
    /**
     * Created in onViewCreated with an empty map; showRefinements swaps in each new facet map.
     */
    public RefinementsAdapter adapter;
    /**
     * showProgress and showContent toggle this panel and contentContainer in opposite directions.
     */
    public ViewGroup progressContainer;
    public ViewGroup contentContainer;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Inflated with no parent because setContentView below makes this view the dialog's whole
        // content.
        View view = View.inflate(s9(), R.layout.fragment_refinements, null);
        Dialog dialog = new Dialog(s9(), R.style.DialogFragment);

        // Request a dialog without a title bar
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(view);
        // onViewCreated is called directly with the dialog_content subview, so every view lookup
        // and the adapter setup run against this dialog's layout before the dialog is returned.
        onViewCreated(dialog.findViewById(R.id.dialog_content), savedInstanceState);

        return dialog;
    }

    @Override
    public Object createComponent(AppComponentHost componentHost, AppComponentContract baseActivity) {
        // baseActivity is ignored; the component is built from the host alone.
        return buildComponent(componentHost);
    }

    @Override
    public void showProgress() {
        progressContainer.setVisibility(View.VISIBLE);
        contentContainer.setVisibility(View.INVISIBLE);
    }

    @Override
    public void showContent() {
        progressContainer.setVisibility(View.GONE);
        contentContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public void injectComponent(Object component) {
        ((AccountFragmentComponent) component).inject(this);
    }

    @Override
    public void showRefinements(final String retailProductsCount, final Map<String, List<FacetDetails>> refinementsMap) {
        totalText.setText(retailProductsCount);
        adapter.notifyDataSetChanged();
        // Collapses the group that was open and resets expandedGroup to -1 before the new map goes
        // in, so no old group index is kept against a map whose groups may differ. The last
        // notifyDataSetChanged redraws the list with the new data.
        adapter.listView.collapseGroup(adapter.expandedGroup);
        adapter.expandedGroup = -1;
        adapter.setRefinements(refinementsMap);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void dismissDialog() {
        Sa(false, false);
    }

    @Override
    public void oa() {
        super.oa();

        //Ensures that the dialog is full screen
        if (j0.getWindow() != null) {
            j0.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
    }

    @Override
    public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
        // Reads the tapped child's id from the adapter by group and child position and hands it to
        // the presenter.
        String id1 = adapter.getChild(groupPosition, childPosition).getId();
        ((RefinementsPresenter) presenter).onRefinementClicked(id1);
        // Returning false reports the click as not consumed, which leaves the list's default
        // child-click handling in place.
        return false;
    }

    public AccountFragmentComponent buildComponent(AppComponentHost componentHost) {
        // Takes the fragment component builder from the application-wide component, sets the host
        // on it and builds it.
        AppComponent.FragmentComponentBuilder builder = (AppComponent.FragmentComponentBuilder) ((AppComponent) JLApplication.getComponent()).fragmentComponentBuilder();
        if (componentHost == null) {
            // A null host ends here, because throwing null raises a NullPointerException.
            throw null;
        }
        builder.componentHost = componentHost;
        return builder.build();
    }

    @Override
    public void onViewCreated(View view, Bundle savedState) {
        ContactDetailsPresenterBase presenter = this.presenter;
        if (presenter != null) {
            // The presenter is told the view is ready before any views are looked up here.
            presenter.onViewReady();
        }

        refinementsList = (ExpandableListView) view.findViewById(R.id.refinements_list);
        // The adapter keeps the list view so that showRefinements can later collapse groups
        // through it.
        adapter = new RefinementsAdapter(s9(), new HashMap<>(), refinementsList);
        totalText = (TextView) view.findViewById(R.id.refine_total);

        //Close button
        view.findViewById(R.id.refine_close_dialog)
            .setOnClickListener(aView -> Ra());

        //Done button
        view.findViewById(R.id.refine_done_button)
            .setOnClickListener(this::onDoneClicked);

        //Clear all button
        view.findViewById(R.id.refine_clear_button)
            .setOnClickListener(this::onClearClicked);

        refinementsList.setAdapter(adapter);
        refinementsList.setOnChildClickListener(this);
        contentContainer = (ViewGroup) view.findViewById(R.id.content_container);
        progressContainer = (ViewGroup) view.findViewById(R.id.progress_ref);
        // The progress image is looked up inside the progress container and is animated only when
        // it is present.
        View progressImg = progressContainer.findViewById(R.id.progress_img);

        if (progressImg != null) {
            Animation rotateAnimation = AnimationUtils.loadAnimation(JLApplication.appContext, R.anim.progress_rotation);
            progressImg.startAnimation(rotateAnimation);
        }

        bindViews(view.findViewById(R.id.no_internet));

        RefinementsPresenter refinementsPresenter = (RefinementsPresenter) this.presenter;
        RefinementsData refinements = refinementsPresenter.refinementsData;
        // The total is formatted with ViewStyler.formatCount and passed to the presenter together
        // with the facet map. If there is no data yet, nothing is shown until the presenter calls
        // showRefinements.
        if (refinements != null) {
            String totalProducts = ViewStyler.formatCount(refinements.getTotalProducts());
            Map<String, List<FacetDetails>> stringListMap = refinementsPresenter.refinementsData.getFacetMap();
            refinementsPresenter.displayRefinements(totalProducts, stringListMap);
        }

        //Ensure that all groups are collapsed
        int groupCount = adapter.getGroupCount();
        // This runs after any redisplay above, so it covers every group the adapter reports at
        // this point. If there are no groups, the loop does nothing.
        for (int i = 0; i < groupCount; i++) {
            int position = i;
            refinementsList.collapseGroup(position);
        }
    }


    public void onDoneClicked(View view) {
        ((RefinementsPresenter) presenter).applyRefinements();
        Sa(false, false);
    }

    public void onClearClicked(View view) {
        adapter.notifyDataSetChanged();
        ((RefinementsPresenter) presenter).clearRefinements();
        Sa(false, false);
    }
}
