/*
 * Base fragment for kitchen tabs that implements ScrollTabHolder with empty panel and scroll
 * callbacks, and keeps a flag, I, that oa or pa turns on.
 */
package com.renlelio.android.user.kitchen;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.newrelic.agent.android.api.v2.TraceFieldInterface;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.tracing.Trace;

import retail.mobile.shared.account.kitchen.ScrollTabHolder;

@Instrumented
public abstract class KDScrollTabHolderFragment extends Fragment implements ScrollTabHolder, TraceFieldInterface {
    /**
     * Only ever set to true in this class and never reset here.
     */
    protected boolean I;

    @Override
    public void onPanelVisibilityChanged(int visibility) {
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
    }

    @Override
    public void oa() {
        I = true;
    }

    @Override
    public void pa() {
        I = true;
    }

    @Override
    public void _nr_setTrace(Trace trace) {
    }
}
