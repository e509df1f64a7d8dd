/*
 * Shows one media item from a product list as an image, with videoIcon visible only when the
 * item's mediaType is 1. A tap posts a sticky MediaClickEvent. W9 takes actionBarHelper and a
 * UrlSource from the application component, then reads the position and the whole list from the
 * arguments. onViewCreated resolves the item's imageUrl through that UrlSource and loads the
 * result into mImage, which ProductImageFragmentItem_ViewBinding fills along with videoIcon.
 */
package com.renlelio.android.search;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.renlelio.android.JLApplication;
import com.renlelio.android.R;
import com.renlelio.android.core.base.BaseFragment;

import app.mobile.core.common.image.UrlSource;
import app.mobile.core.model.MediaItem;
import app.mobile.core.di.component.AppComponent;
import app.mobile.core.pager.BasePagerView;
import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;

public final class ProductImageFragmentItem extends BaseFragment {

    public static final String EXTRA_POSITION = ProductImageFragmentItem.class.getSimpleName() + ".position";
    public static final String EXTRA_LIST_URL = ProductImageFragmentItem.class.getSimpleName() + ".LIST_URL";

    public int position;
    public ArrayList<MediaItem> products;

    @BindView
    public ImageView mImage;
    @BindView
    public ImageView videoIcon;

    public UrlSource imageUrlResolver;

    @Override
    public void W9(Bundle savedInstanceState) {
        // These are fetched before super.W9 runs, so actionBarHelper and imageUrlResolver are
        // already set during that call.
        AppComponent appComponent = (AppComponent) JLApplication.getComponent();
        actionBarHelper = appComponent.actionBarHelper();
        imageUrlResolver = appComponent.urlSourceProvider.get();

        super.W9(savedInstanceState);
        Bundle extras = f_3;
        if (extras != null) {
            position = extras.getInt(EXTRA_POSITION);
            products = extras.getParcelableArrayList(EXTRA_LIST_URL);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // position indexes the full list. Example: with 4 items and a position of 2, the third
        // item is shown. position must be within the list's range.
        MediaItem product = products.get(position);
        JLApplication.getImageLoader().b(imageUrlResolver.resolve(product.imageUrl)).f(mImage, null);
        // Any mediaType other than 1 hides the icon with GONE, so it takes no layout space.
        videoIcon.setVisibility(product.mediaType == 1 ? View.VISIBLE : View.GONE);
        mImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Post a click event unless one is already present
                if (EventBus.getDefault().getStickyEvent(BasePagerView.MediaClickEvent.class) == null) {
                    // The item is read again at click time using the fragment's position field.
                    MediaItem product = products.get(position);
                    // Because the event is sticky, it stays posted until something removes it;
                    // while it remains, further taps post nothing.
                    EventBus.getDefault().postSticky(new BasePagerView.MediaClickEvent(product.mediaType, product.mediaUrl));
                }
            }
        });
    }

    @Override
    public int getLayoutType() {
        return 4;
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.pdp_image_item;
    }
}
