/*
 * A ShowMoreView that inflates its own layout for the label and arrow and uses the added-services
 * strings. Clicking anywhere on the view calls toggle and then refreshViews. getToggleLabelRes
 * returns the hide label when shown is true and the show label otherwise.
 */
package com.renlelio.android.views;

import android.content.Context;
import android.util.AttributeSet;

import com.renlelio.android.R;
import com.renlelio.android.ui.views.ShowMoreView;

public class ShowAddedServices extends ShowMoreView {

    public ShowAddedServices(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void initViews() {
        inflate(getContext(), R.layout.view_show_added_services, this);
        showMoreText = findViewById(R.id.show_more_text);
        showMoreArrow = findViewById(R.id.show_more_arrow);

        setOnClickListener(view -> {
            toggle();
            refreshViews();
        });
    }

    @Override
    public int getToggleLabelRes(boolean shown) {
        return shown ? R.string.hide_added_services : R.string.show_added_services;
    }
}
