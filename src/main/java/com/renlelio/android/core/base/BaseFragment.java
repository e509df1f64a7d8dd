/*
 * Builds the fragment's view from a content layout chosen by a subclass, either inflated alone or
 * added inside a shared container layout, and binds it with ButterKnife; the Unbinder kept in a
 * field is released later in ba(). A flag set in ba() makes the next entering onCreateAnimation
 * call return an empty animation, once. Subclasses steer the base through hooks for layout type,
 * content layout, action bar use and unbinding. actionBarHelper is called from onViewCreated and
 * ba() only when shouldUseActionBar() returns false, so it must be assigned before then.
 */
package com.renlelio.android.core.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.newrelic.agent.android.api.v2.TraceFieldInterface;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.tracing.TraceMachine;

import app.modules.common.core.R;
import app.modules.common.core.actionbar.ActionBarHelper;
import app.modules.common.core.events.ScreenEvent;

import s.b.k.a;

@Instrumented
public class BaseFragment extends Fragment implements TraceFieldInterface {

    public ActionBarHelper actionBarHelper;
    public boolean resumed;
    public Unbinder unbinder;
    public boolean exitAnimationPending;

    @Override
    public Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {

        // Only an entering animation after ba() gets the empty animation, and the flag is cleared
        // on every call, so one ba() affects at most one animation; returning null supplies no
        // custom Animation.
        final boolean toAppear = enter && exitAnimationPending;
        exitAnimationPending = false;

        return toAppear ? AnimationUtils.loadAnimation(s9(), R.anim.empty_animation) : null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // enterMethod and exitMethod bracket the whole body for New Relic tracing, and the body
        // has no early return, so exitMethod runs unless inflation throws.
        TraceMachine.enterMethod(null, "BaseFragment#onCreateView", null);

        View view;
        // Layout type 4 inflates the content directly, without the container layout
        if (getLayoutType() == 4) {
            view = inflater.inflate(getContentLayoutId(), null);
        } else {
            view = inflater.inflate(R.layout.base_fragment_container_no_card_match_height, container, false);
            // The container layout must hold a ViewGroup with id container, and the content view
            // is appended to it.
            ViewGroup container2 = (ViewGroup) view.findViewById(R.id.container);
            // getContentLayoutId() returns 0 unless overridden, and 0 is not a valid layout
            // resource, so every subclass has to supply its own.
            View child = inflater.inflate(getContentLayoutId(), null);
            container2.addView(child);
        }

        if (view != null) {
            unbinder = ButterKnife.bind(this, view);
        }

        TraceMachine.exitMethod();

        return view;
    }

    @Override
    public void ba() {
        super.ba();

        exitAnimationPending = true;

        // Bindings stay in place when a subclass returns false from shouldUnbindOnDestroy().
        if (unbinder != null && shouldUnbindOnDestroy()) {
            unbinder.unbind();
        }

        if (s9() instanceof androidx.appcompat.app.AppCompatActivity) {
            a actionBar = ((androidx.appcompat.app.AppCompatActivity) s9()).e0();
            if (actionBar != null && !shouldUseActionBar()) {
                actionBarHelper.onViewDestroyed(actionBar);
            }
        }
    }

    @Override
    public void oa() {
        super.oa();
        resumed = true;
    }

    @Override
    public void pa() {
        super.pa();
        this.resumed = false;
    }

    @Deprecated
    public boolean isResumedState() {
        return resumed;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        if (s9() instanceof androidx.appcompat.app.AppCompatActivity) {
            a actionBar = ((androidx.appcompat.app.AppCompatActivity) s9()).e0();
            if (actionBar != null && !shouldUseActionBar()) {
                actionBarHelper.onViewCreated(actionBar);
            }
        }

        K.postDelayed(() -> {
            org.greenrobot.eventbus.EventBus.getDefault().post(new ScreenEvent(ScreenEvent.Type.NAVIGATE));
        }, 300);
    }

    public int getLayoutType() {
        return 1;
    }

    public int getContentLayoutId() {
        return 0;
    }

    public boolean shouldUseActionBar() {
        return true;
    }
    public boolean shouldUnbindOnDestroy() {
        return true;
    }
}
