/*
 * Opens a zoomable image pager for a list of MediaItem objects, starting at a chosen position.
 * createIntent puts the list and the position into the intent as extras. onCreate reads them back
 * and, on a fresh start only, adds a PDPZoomFragment that carries the same values under the
 * fragment's own argument keys.
 */
package com.renlelio.android.search;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import com.renlelio.android.R;

import app.mobile.core.BaseActivity;
import app.mobile.core.model.MediaItem;

import java.util.ArrayList;

import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentManager;

public class PDPZoomActivity extends BaseActivity {

    /**
     * Both extra keys are prefixed with the class's simple name, which keeps them apart from other
     * extras in the same intent.
     */
    public static final String EXTRA_LIST_URL = PDPZoomActivity.class.getSimpleName() + ".LIST_URL";
    public static final String EXTRA_LIST_POSITION = PDPZoomActivity.class.getSimpleName() + ".LIST_POSITION";

    public static Intent createIntent(Context context, ArrayList<MediaItem> list, int position){
        Intent intent = new Intent(context, PDPZoomActivity.class);
        intent.putParcelableArrayListExtra(EXTRA_LIST_URL, list);
        intent.putExtra(EXTRA_LIST_POSITION, position);

        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pdp_zoom);
        ButterKnife.bind(this);

        ArrayList<MediaItem> list = getIntent().getParcelableArrayListExtra(EXTRA_LIST_URL);
        // If the position extra is missing, the pager starts at 0.
        int position = getIntent().getIntExtra(EXTRA_LIST_POSITION, 0);

        // When there is saved state, the fragment manager restores the existing fragment, so
        // adding another one here would put a second copy on top.
        if (savedInstanceState == null) {
            FragmentManager fm = V();
            if (fm == null) {
                throw null;
            }
            FragmentTransaction ft = fm.beginTransaction();
            Fragment pdpZoomFragment = new PDPZoomFragment();
            Bundle arguments = new Bundle();
            // PDPZoomFragment uses different key names, so the values are copied across under its
            // constants.
            arguments.putParcelableArrayList(PDPZoomFragment.EXTRA_LIST_URL, list);
            arguments.putInt(PDPZoomFragment.EXTRA_LIST_POSITION, position);
            pdpZoomFragment.Da(arguments);
            ft.add(R.id.pdp_zoom_activity_fragment_container, pdpZoomFragment, PDPZoomFragment.TAG);
            ft.commit();
        }
    }
}
