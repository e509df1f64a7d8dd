/*
 * Lets the user tick which wish lists should hold one product and reports the resulting changes
 * over EventBus. newInstance packs the lists and product fields into arguments. W9 unpacks them
 * into WishListOption rows, marking each list CONTAINS or CAN_BE_ADDED by sku and adding a
 * NO_LISTS row when there are none, then builds the adapter. Ta inflates the view around that
 * adapter and those rows, so W9 must run first. Each tap in onItemClicked flips a row's status and
 * count and refreshes both buttons. buildActionList turns every row whose status differs from its
 * original into an ADD, REMOVE or CREATE_AND_ADD action, posted under "action_list" on confirm or
 * "action_list_manage" from the view-wishlist link.
 */
package com.renlelio.android.wishlist.wl_alert;

import android.app.Dialog;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.renlelio.android.core.base.dialogs.BaseRetainedDialogFragment;

import app.shop.client.ui.widget.dialog.StyledMaterialDialogBuilder;
import app.shop.client.ui.widget.dialog.ListActionEvent;
import app.core.main.wishlist.Ids;
import app.core.main.wishlist.Layouts;
import app.core.main.wishlist.Strings;
import app.core.main.wishlist.adapter.WishListSelectAdapter;
import app.core.main.wishlist.model.WishList;
import app.core.main.wishlist.model.WishListAction;
import app.core.main.wishlist.model.WishListOption;
import app.core.main.wishlist.model.WishListProduct;

import java.util.ArrayList;
import java.util.List;

public class WLsDialogFragment extends BaseRetainedDialogFragment {
    public static String analyticsName = "WLs";
    /**
     * The argument keys are prefixed with the class's canonical name so they do not collide with
     * other entries in the same Bundle.
     */
    public static final String ARG_WISHLISTS = WLsDialogFragment.class.getCanonicalName() + ".WISHLIST";
    public static final String ARG_SKU_ID = WLsDialogFragment.class.getCanonicalName() + ".SKU_ID";
    public static final String ARG_PRODUCT_ID = WLsDialogFragment.class.getCanonicalName() + ".PRODUCT_ID";
    public static final String ARG_PRODUCT_PRICE = WLsDialogFragment.class.getCanonicalName() + ".PRODUCT_PRICE";
    public static final String ARG_PAGE_TYPE = WLsDialogFragment.class.getCanonicalName() + ".PAGE_TYPE";

    public TextView viewWishlistButton;
    public ArrayList<WishListOption> wishListItems;
    public WishListSelectAdapter adapter;
    public ArrayList<WishList> wishLists;
    public String skuId;
    public String productId;
    /**
     * These start as empty strings, but W9 overwrites them with whatever the arguments hold, which
     * may be null.
     */
    public String productPrice = "";
    public String pageType = "";

    public static WLsDialogFragment newInstance(final List<WishList> wishLists,
                                                final String skuId,
                                                final String productId,
                                                final String productPrice,
                                                final String pageType) {
        final WLsDialogFragment framget = new WLsDialogFragment();

        Bundle args = new Bundle();
        // The list travels as an Object[] through putSerializable; W9 casts it back and casts each
        // element to WishList.
        args.putSerializable(ARG_WISHLISTS, wishLists.toArray());
        args.putString(ARG_SKU_ID, skuId);
        args.putString(ARG_PRODUCT_ID, productId);
        args.putString(ARG_PRODUCT_PRICE, productPrice);
        args.putString(ARG_PAGE_TYPE,pageType);
        framget.Da(args);

        return framget;
    }

    @Override
    public Dialog Ta(Bundle savedInstanceState) {

        final View dialogView = View.inflate(s9(), Layouts.fragment_dialog_select_wl, null);

        viewWishlistButton = (TextView) dialogView.findViewById(Ids.wl_view_wishlist_btn);
        // The existing paint flags are ORed with UNDERLINE_TEXT_FLAG so the link keeps its other
        // text styling.
        viewWishlistButton.setPaintFlags(viewWishlistButton.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        viewWishlistButton.setOnClickListener(this::onViewWishlistClicked);
        // Only the link's text and enabled state are set here; the positive button is refreshed
        // later, in ma.
        updateViewWishlistButton();

        final ListView listView = (ListView) dialogView.findViewById(Ids.wl_list);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this::onItemClicked);

        MaterialDialog.a builder = new StyledMaterialDialogBuilder(za(), true);
        builder.e(dialogView, false);
        MaterialDialog.a dialogBuilder = builder.f(Strings.cancel);

        dialogBuilder.v = this::onConfirmClicked;
        return dialogBuilder.a();
    }

    @Override
    public void W9(Bundle savedInstanceState){
        super.W9(savedInstanceState);
        final Bundle args = this.f_3;
        if (args!=null){
            wishLists = new ArrayList<>();
            wishListItems = new ArrayList<>();

            skuId = args.getString(ARG_SKU_ID);
            productId  = args.getString(ARG_PRODUCT_ID);
            productPrice = args.getString(ARG_PRODUCT_PRICE);
            pageType = args.getString(ARG_PAGE_TYPE);
            Object[] wishListsArray = (Object[]) args.getSerializable(ARG_WISHLISTS);

            // Each wish list becomes one option row in the same order, storing the list's current
            // product count and whether any of its products has the shown sku.
            for(Object wishListObject : wishListsArray){
                final WishList wishList = (WishList) wishListObject;
                wishLists.add(wishList);

                final List<WishListProduct> items = wishList.items;
                final int itemsInWishList = items.size();

                boolean doesContainItem = false;
                for (int i=0; i<itemsInWishList;i++){
                    final WishListProduct item = items.get(i);
                    // The loop keeps scanning after a match; only the final boolean matters, so a
                    // sku appearing twice still gives CONTAINS.
                    if (item.skuId.equals(skuId)) doesContainItem = true;
                }

                final WishListOption.Status status = doesContainItem ? WishListOption.Status.CONTAINS : WishListOption.Status.CAN_BE_ADDED;
                WishListOption item = new WishListOption(wishList.id, wishList.name, itemsInWishList, status);
                wishListItems.add(item);
            }

            // With no wish lists, one row with id "-1", the default name, zero products and
            // NO_LISTS is added; tapping it moves it to NO_LISTS_CONTAINS, which buildActionList
            // reports as CREATE_AND_ADD.
            if (wishListsArray.length==0){
                final String defaultWishListName = G9(Strings.my_wish_list);
                WishListOption item = new WishListOption("-1",defaultWishListName, 0 ,WishListOption.Status.NO_LISTS);
                wishListItems.add(item);
            }

            WishListOption[] items = new WishListOption[wishListItems.size()];
            wishListItems.toArray(items);
            adapter = new WishListSelectAdapter(za(), Layouts.item_wl_select, items);
        }
    }

    /**
     * Rows whose status is back at its original value produce nothing, so tapping a list twice
     * cancels out. Example: a list that started CAN_BE_ADDED and was tapped once is CONTAINS and
     * yields ADD; one that started CONTAINS and was tapped once is CAN_BE_ADDED and yields REMOVE.
     */
    public final ArrayList<WishListAction> buildActionList(){
        final ArrayList<WishListAction> actionList = new ArrayList<>();
        for (WishListOption item : wishListItems) {

            final WishListOption.Status status = item.status;
            final WishListOption.Status originalStatus = item.originalStatus;

            if (status==originalStatus) continue;
            if (status==WishListOption.Status.CONTAINS){
                actionList.add(new WishListAction(item.id, skuId, productId, WishListAction.Type.ADD, productPrice, pageType));
            } else if (status==WishListOption.Status.CAN_BE_ADDED){
                actionList.add(new WishListAction(item.id, skuId, productId, WishListAction.Type.REMOVE, productPrice, pageType));
            } else if (status == WishListOption.Status.NO_LISTS_CONTAINS){
                actionList.add(new WishListAction(item.id, skuId, productId, WishListAction.Type.CREATE_AND_ADD, productPrice, pageType));
            }
        }
        return actionList;
    }

    public void onViewWishlistClicked(View v) {
        final ArrayList<WishListAction> actionList = buildActionList();

        final Bundle data = new Bundle();
        data.putSerializable("action_list_manage", actionList);

        // The link posts the same action list as confirm, but under a different key, and then
        // calls Qa().
        org.greenrobot.eventbus.EventBus.getDefault().post(new WLsActionEvent(C, data, 0));
        Qa();
    }

    public void onItemClicked(final AdapterView<?> adapter, final View v, final int position, long id) {
        final WishListOption.Status containsStatus = WishListOption.Status.CONTAINS;
        final WishListOption.Status cantBeAddedStatus = WishListOption.Status.CAN_BE_ADDED;
        final WishListOption.Status noListsStatus = WishListOption.Status.NO_LISTS;
        final WishListOption.Status noListsAndContainStatus = WishListOption.Status.NO_LISTS_CONTAINS;

        // The row is read from the fragment's adapter field, not from the AdapterView parameter
        // that shadows its name.
        final WishListOption item = this.adapter.getItem(position);
        // Each tap moves the row between paired states and shifts its shown count by one:
        // CAN_BE_ADDED and CONTAINS swap, as do NO_LISTS and NO_LISTS_CONTAINS. For example, a
        // list of 3 products lacking this sku shows 4 after one tap and 3 again after a second.
        if (item.status == cantBeAddedStatus) {
            item.setStatus(containsStatus);
            item.itemCount++;
            // adds to wishlist
        } else if (item.status == containsStatus) {
            // removes item from wishlist
            item.setStatus(cantBeAddedStatus);
            item.itemCount--;
        } else if (item.status == noListsStatus) {
            // user adds wishlist
            item.setStatus(noListsAndContainStatus);
            item.itemCount++;

        } else if (item.status == noListsAndContainStatus) {
            // user removes wishlist
            item.setStatus(noListsStatus);
            item.itemCount--;
        }

        // The adapter is told to redraw so the new status and count appear, then both buttons are
        // recomputed from the updated rows.
        this.adapter.notifyDataSetChanged();
        updatePositiveButton();
        updateViewWishlistButton();
    }

    public void onConfirmClicked(final MaterialDialog dialog, final h.c.a.b action) {
        final ArrayList<WishListAction> actionList = buildActionList();

        final Bundle data = new Bundle();
        data.putSerializable("action_list", actionList);

        // Only changed rows are sent, so with no changes the posted list is empty.
        org.greenrobot.eventbus.EventBus.getDefault().post(new WLsActionEvent(C, data, 0));
    }

    public final void updateViewWishlistButton(){
        int cantBeAddedCount = 0;
        for (WishListOption item : wishListItems) {
            // A row is counted only when it holds exactly 200 products and lacks this sku; if
            // every row matches, the link text switches to the manage string. With a single
            // NO_LISTS row of 0 products the count stays 0 and the text is left as it is.
            if (item.itemCount == 200 && item.status==WishListOption.Status.CAN_BE_ADDED) {
                cantBeAddedCount++;
            }
        }

        if (cantBeAddedCount == wishListItems.size()) {
            viewWishlistButton.setText(Strings.fragment_dialog_select_wl_manage);
        }

        // The enabled state is decided only for a single NO_LISTS row: off while it is NO_LISTS,
        // on once it is tapped to NO_LISTS_CONTAINS. With real lists it is left as the layout set
        // it.
        if (wishListItems.size()==1 && wishListItems.get(0).status==WishListOption.Status.NO_LISTS){
            viewWishlistButton.setEnabled(false);
        } else if (wishListItems.size()==1 && wishListItems.get(0).status==WishListOption.Status.NO_LISTS_CONTAINS){
            viewWishlistButton.setEnabled(true);
        }
    }

    public final void updatePositiveButton() {
        boolean hasChanges = false;
        for (WishListOption item : wishListItems) {
            // Confirm is enabled as soon as any row differs from its original status and disabled
            // again once every row is back, for example after tapping the same list twice.
            if (item.originalStatus!=item.status) {
                hasChanges = true;
                break;
            }
        }
        Dialog dialog = this.j0;

        // When j0 is not a MaterialDialog, including while it is still null, the button is not
        // touched.
        if (dialog instanceof MaterialDialog) {
            ((MaterialDialog) dialog).c(h.c.a.b.POSITIVE).setEnabled(hasChanges);
        }
    }

    @Override
    public void ma() {
        this.I = true;
        updateViewWishlistButton();
        updatePositiveButton();
    }

    @Override
    public void oa() {
        super.oa();
    }

    public class WLsActionEvent extends ListActionEvent {
        public WLsActionEvent(String source, Bundle data, int flags) {
            super(source, data, flags);
        }
    }
}
