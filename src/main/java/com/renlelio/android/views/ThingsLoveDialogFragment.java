/*
 * Shows a list of TopProductsAreas with a check flag per row and reports the chosen ids to the
 * fragment returned by I9 when it implements SelectionListener. onCreate reads the areas and the
 * selected ids from the arguments bundle under BODY_KEY and CHOOSE_KEY. na writes the current
 * lists back into that same bundle, so a recreated fragment starts from them. onCreateView turns
 * the ids into a checks array indexed by list position and hands both to a LoveItemsAdapter with a
 * footer row.
 */
package com.renlelio.android.views;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renlelio.android.R;
import com.renlelio.android.model.TopProductsAreas;
import com.newrelic.agent.android.api.v2.TraceFieldInterface;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.tracing.Trace;
import com.newrelic.agent.android.tracing.TraceMachine;

import app.common.core.features.loveitems.FooterItem;
import app.common.core.features.loveitems.LoveItemsAdapter;
import app.common.core.styling.ViewStyler;
import app.common.core.widgets.ItemSelectionListener;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

@Instrumented
public class ThingsLoveDialogFragment extends DialogFragment implements TraceFieldInterface {


    /**
     * Both keys are prefixed with the class's canonical name, so they don't clash with other
     * entries in the bundle.
     */
    public static final String CHOOSE_KEY = ThingsLoveDialogFragment.class.getCanonicalName() + ".CHOOSE";
    public static final String BODY_KEY = ThingsLoveDialogFragment.class.getCanonicalName() + ".BODY";

    @BindView
    public RecyclerView loveItemsrecyclerView;
    @BindView
    public TextView titleLoveTextView;

    public ArrayList<TopProductsAreas> topProductsAreas;
    public ArrayList<Long> selectedIds;
    public LoveItemsAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        TraceMachine.startTracing("ThingsLoveDialogFragment");
        TraceMachine.enterMethod(null, "ThingsLoveDialogFragment#onCreate", null);
        super.onCreate(savedInstanceState);
        Bundle arguments = f_3;
        // Both keys must be present, because onCreateView copies selectedIds and sizes checks from
        // topProductsAreas without null checks.
        if (arguments != null) {
            topProductsAreas = (ArrayList<TopProductsAreas>) arguments.getSerializable(BODY_KEY);
            selectedIds = (ArrayList<Long>) arguments.getSerializable(CHOOSE_KEY);
        }
        e0 = STYLE_NORMAL;
        f0 = R.style.FullscreenDialogFragment;
        TraceMachine.exitMethod();
    }


    /**
     * Copies selectedIds, which is the list field rather than the set handed to the adapter, into
     * a set, so duplicate ids collapse before reporting; Sa(false, false) runs even when no
     * listener is found.
     */
    public final void sendSelection() {
        Set<Long> selectedIdsSet = new HashSet<>(
                selectedIds);
        Fragment fragment = I9();
        if (fragment != null && fragment instanceof SelectionListener) {
            ((SelectionListener) fragment).
                    onLoveItemsSelected(selectedIdsSet);
        }
        Sa(false, false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        TraceMachine.enterMethod(null, "ThingsLoveDialogFragment#onCreateView", null);
        View view = inflater.inflate(R.layout.fragment_dialog_things_love, parent, false);
        ButterKnife.bind(this, view);
        ViewStyler.styleTextView(titleLoveTextView);
        HashSet<Long> selectedIdsSet = new HashSet<>(selectedIds);
        boolean[] checks = new boolean[topProductsAreas.size()];
        ItemSelectionListener clickListener = new ItemSelectionListener(this);
        for (long currentId : selectedIdsSet) {
            // An id maps to position id minus the first area's getIndex, which is correct only
            // when indexes run consecutively in list order; e.g. with first index 10 and 5 areas,
            // id 12 checks position 2, id 40 gives 30 and is skipped, and id 7 gives -3 and takes
            // the branch below.
            long checkIndex = currentId - topProductsAreas.get(0).getIndex();
            if (checkIndex >= checks.length) {
                continue;
            } else if (checkIndex >= 0) {
                checks[(int) checkIndex] = true;
            } else {
                // A saved id lies before the first area: drop the whole selection
                selectedIds.clear();
                Fragment fragment = I9();
                if (fragment instanceof SelectionListener) {
                    Set<Long> emptySet = new HashSet<>(
                            selectedIds);
                    ((SelectionListener) fragment).onLoveItemsSelected(emptySet);
                }
                // HashSet order is unspecified, so earlier ids may already have set flags; checks
                // is rebuilt and the set emptied so nothing stays selected, matching the empty set
                // just reported.
                checks = new boolean[topProductsAreas.size()];
                selectedIdsSet.clear();
                break;
            }
        }

        adapter = new LoveItemsAdapter(clickListener, selectedIdsSet, checks, this::sendSelection);
        ArrayList items = new ArrayList<>(topProductsAreas);
        // The footer goes after every area, so adapter positions 0 to size-1 line up with checks
        // and the last position is the footer.
        items.add(new FooterItem());
        adapter.items = items;

        final s.n.d.d activity = s9();
        LinearLayoutManager llm = new LinearLayoutManager(activity);
        loveItemsrecyclerView.setLayoutManager(llm);
        loveItemsrecyclerView.setAdapter(adapter);
        TraceMachine.exitMethod();
        return view;
    }

    @Override
    public void na(Bundle outState) {
        super.na(outState);
        Bundle arguments = f_3;
        if (arguments != null) {
            // Writes into the arguments bundle that onCreate reads rather than into outState, so
            // the current selection comes back through the arguments.
            arguments.putSerializable(CHOOSE_KEY, selectedIds);
            f_3.putSerializable(BODY_KEY, topProductsAreas);
        }
    }


    @Override
    public void oa() {
        super.oa();
        // When j0 is set, its window is stretched to MATCH_PARENT in both directions on every oa
        // call.
        if (j0 != null) {
            int width = LinearLayout.LayoutParams.MATCH_PARENT;
            int height = LinearLayout.LayoutParams.MATCH_PARENT;
            j0.getWindow().setLayout(width, height);
        }
    }

    @Override
    public void pa() {
        super.pa();
    }

    @Override
    public void _nr_setTrace(Trace trace) {
        // Traces in this fragment are always started without a parent.
    }

    public interface SelectionListener {
        void onLoveItemsSelected(Set<Long> selectedIds);
    }
}
