/*
 * Adds a transparent, full-size overlay on top of the fragment's view that calls a TouchListener
 * whenever a touch starts or ends, then lets the event continue. onCreateView wraps the view
 * obtained from a0.b, and the overlay's dispatchTouchEvent does the reporting. touchListener must
 * be assigned before the first touch, because it is called without a null check.
 */
package com.renlelio.android.views;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.android.gms.maps.SupportMapFragment;
import com.newrelic.agent.android.tracing.TraceMachine;

public class MapCompatibleWithScrollView extends SupportMapFragment {

    public TouchListener touchListener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        TraceMachine.enterMethod(null, "SupportMapFragment#onCreateView", null);
        View view = a0.b(inflater, parent, savedInstanceState);
        view.setClickable(true);
        TraceMachine.exitMethod();

        // The overlay is added with -1, -1 (MATCH_PARENT both ways) as the last child, so it sits
        // above the existing children and sees touches first.
        FrameLayout frameLayout = new TouchInterceptFrameLayout(s9());
        frameLayout.setBackgroundColor(D9().getColor(android.R.color.transparent));
        ((ViewGroup) view).addView(frameLayout, new ViewGroup.LayoutParams(-1, -1));
        return view;
    }

    // Transparent overlay that reports touch down and up before passing the event on.
    public class TouchInterceptFrameLayout extends FrameLayout {

        public TouchInterceptFrameLayout(Context context) {
            super(context);
        }

        @Override
        public boolean dispatchTouchEvent(MotionEvent ev) {
            // The same call fires for ACTION_DOWN and ACTION_UP, so the listener can't tell them
            // apart, and moves and cancels are not reported.
            switch (ev.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    touchListener.onTouchStateChanged();
                    break;
                case MotionEvent.ACTION_UP:
                    touchListener.onTouchStateChanged();
                    break;
                default:
                    //no action required
            }
            // Returning FrameLayout's own result instead of true leaves the event unconsumed by
            // this empty overlay, so it still reaches the views beneath.
            return super.dispatchTouchEvent(ev);
        }
    }

    public interface TouchListener {
        void onTouchStateChanged();
    }
}
