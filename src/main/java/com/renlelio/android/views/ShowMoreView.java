/*
 * A tappable show-more or show-less control that keeps one expanded flag. A tap flips the flag,
 * swaps the label and passes the arrow to g.R0 with 0 when expanded or 180 when collapsed, then
 * tells the single registered listener. setState moves it to a given value through the same path,
 * and the flag survives saved-instance-state round trips.
 */
package com.renlelio.android.views;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renlelio.android.R;

import e.j.a.d.d.o.g;

public class ShowMoreView extends ConstraintLayout {

    @BindView(R.id.show_more_text) public TextView showMoreText;
    @BindView(R.id.show_more_arrow) public View showMoreArrow;

    /**
     * Starts false; the label and arrow shown before any toggle come from the inflated layout.
     */
    public boolean expanded;
    public StateChangeListener stateListener;

    public ShowMoreView(Context context, AttributeSet attrs) {
        super(context, attrs);

        initView();
    }

    public void toggle() {
        expanded = !expanded;
        if (expanded) {
            showMoreText.setText(getLabelRes(expanded));
            // Expanded state uses 0 and collapsed state uses 180 in this g.R0 call.
            g.R0(showMoreArrow, 0f);
        } else {
            showMoreText.setText(getLabelRes(expanded));
            g.R0(showMoreArrow, 180f);
        }
    }

    public int getLabelRes(boolean expanded) {
        return expanded ? R.string.show_less : R.string.show_more;
    }

    public void initView() {
        inflate(getContext(), R.layout.view_show_more, this);
        ButterKnife.bind(this, this);

        // The toggle runs before the listener is notified, so the listener always sees the new
        // value.
        setOnClickListener(v -> {
            toggle();
            notifyListener();
        });
    }

    public boolean isExpanded() {
        return expanded;
    }

    /**
     * Does nothing when no listener is set.
     */
    public void notifyListener() {
        if (stateListener != null) {
            stateListener.onExpandedChanged(expanded);
        }
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        // Assumes the state is the SavedState this view produced in onSaveInstanceState.
        SavedState ss = (SavedState) state;
        super.onRestoreInstanceState(ss.getSuperState());

        this.expanded = ss.expanded;
        // Only the expanded case updates the label and arrow, since collapsed matches the layout's
        // defaults; the listener is not notified on restore.
        if (expanded) {
            showMoreText.setText(getLabelRes(expanded));
            g.R0(showMoreArrow, 0f);
        }
    }

    @Override
    public Parcelable onSaveInstanceState() {
        Parcelable superState = super.onSaveInstanceState();
        SavedState ss = new SavedState(superState);
        ss.expanded = expanded;
        return ss;
    }

    public void setState(boolean expanded) {
        // Asking for the current state is a no-op and sends no notification.
        if (expanded == this.expanded) return;

        // Sets the opposite value so toggle flips it to the requested one and reuses its view
        // updates; for example, setState(true) stores false, and toggle makes it true and shows
        // "show less".
        this.expanded = !expanded;
        toggle();
        notifyListener();
    }

    /**
     * Only one listener is kept; a new one replaces the previous.
     */
    public void setStateListener(StateChangeListener listener) {
        this.stateListener = listener;
    }

    public interface StateChangeListener {
        void onExpandedChanged(boolean expanded);
    }

    /**
     * Stores the expanded flag as one byte after the superclass's saved data.
     */
    public static class SavedState extends BaseSavedState {

        public boolean expanded;

        public SavedState(Parcelable superState) {
            super(superState);
        }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            super.writeToParcel(out, flags);
            out.writeByte((byte) (expanded ? 1 : 0));
        }

        /**
         * Reads fields in the same order writeToParcel wrote them: superclass data first, then the
         * flag byte.
         */
        SavedState(Parcel in) {
            super(in);
            this.expanded = in.readByte() != 0;
        }

        /**
         * The Parcelable framework uses CREATOR to rebuild SavedState from a parcel.
         */
        public static final Creator<SavedState> CREATOR =
                new Creator<SavedState>() {
                    public SavedState createFromParcel(Parcel in) {
                        return new SavedState(in);
                    }

                    public SavedState[] newArray(int size) {
                        return new SavedState[size];
                    }
                };
    }
}
