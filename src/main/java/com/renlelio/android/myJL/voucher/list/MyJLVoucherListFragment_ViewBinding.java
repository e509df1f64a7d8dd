/*
 * Binds MyJLVoucherListFragment to its inflated layout. The constructor looks up each required
 * view by id and stores it in the fragment's fields, wires two debounced button clicks and reads
 * two pixel dimensions; unbind clears those fields and listeners again. The click handlers read
 * target.toaster at tap time, so the fragment must have built its Toaster in onViewCreated. unbind
 * may run once; a second call throws IllegalStateException.
 */
package com.renlelio.android.myJL.voucher.list;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renlelio.android.R;
import com.renlelio.android.ui.views.JLTextView;

import app.android.base.navigation.router.Toaster;

public class MyJLVoucherListFragment_ViewBinding implements Unbinder {
    public MyJLVoucherListFragment target;
    /**
     * Both button references are kept so that unbind can remove the listener set on each.
     */
    public View goPaperlessButton;
    public View callTeamButton;

    public MyJLVoucherListFragment_ViewBinding(MyJLVoucherListFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType fails when source lacks the id or the view there is not of the
        // given class; the quoted text names the field in that error.
        target.voucherRecyclerView = Utils.findRequiredViewAsType(source, R.id.vouchers, "field 'voucherRecyclerView'", RecyclerView.class);
        target.noInternet = Utils.findRequiredViewAsType(source, R.id.no_internet, "field 'noInternet'", ViewGroup.class);
        target.noInternetTextView = Utils.findRequiredViewAsType(source, R.id.no_internet_text, "field 'noInternetTextView'", JLTextView.class);
        target.tryAgain = Utils.findRequiredViewAsType(source, R.id.try_again, "field 'tryAgain'", Button.class);
        target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", ViewGroup.class);
        target.goPaperless = Utils.findRequiredViewAsType(source, R.id.layout_go_paperless, "field 'goPaperless'", ViewGroup.class);
        target.emptyRewards = Utils.findRequiredViewAsType(source, R.id.layout_empty_rewards, "field 'emptyRewards'", ViewGroup.class);
        target.emptyRewardsTitle = Utils.findRequiredViewAsType(source, R.id.empty_rewards_title, "field 'emptyRewardsTitle'", TextView.class);
        target.noAnyRewards = Utils.findRequiredViewAsType(source, R.id.empty_rewards_content_layout, "field 'noAnyRewards'", LinearLayout.class);
        target.rewardsWillBeShortly = Utils.findRequiredViewAsType(source, R.id.rewards_will_be_shortly, "field 'rewardsWillBeShortly'", LinearLayout.class);

        View view = Utils.findRequiredView(source, R.id.btn_go_paperless, "method 'goPaperlessClick'");
        goPaperlessButton = view;
        // DebouncingOnClickListener drops taps that arrive right after one it has just handled, so
        // a quick double tap acts once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Passes the fragment's xa() result, cast to AppCompatActivity, together with 30
                // and null to openScreen.
                target.toaster.openScreen((AppCompatActivity) target.xa(), 30, null);
            }
        });

        view = Utils.findRequiredView(source, R.id.btn_call_my_jl_team, "method 'callMyJlTeamClick'");
        callTeamButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                Toaster toaster = target.toaster;
                // Dials a fixed number, the same one that showNoRewards puts into the
                // empty-rewards title.
                toaster.callPhone(target.xa(), "01632 960 123");
            }
        });

        Context context = source.getContext();
        Resources res = context.getResources();

        // getDimensionPixelSize returns whole pixels, rounding the dimension's value.
        target.voucherSpacing = res.getDimensionPixelSize(R.dimen.square_colour_item_size);
        target.voucherHubItemHeight = res.getDimensionPixelSize(R.dimen.voucher_hub_item_height);
    }

    @Override
    public void unbind() {
        MyJLVoucherListFragment target = this.target;
        // A null target means unbind has already run, so a second call throws instead of clearing
        // again.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        this.target = null;

        target.voucherRecyclerView = null;
        target.noInternet = null;
        target.noInternetTextView = null;
        target.tryAgain = null;
        target.container = null;
        target.goPaperless = null;
        target.emptyRewards = null;
        target.emptyRewardsTitle = null;
        target.noAnyRewards = null;
        target.rewardsWillBeShortly = null;

        // Listeners are removed before the references are dropped, so the buttons no longer hold
        // callbacks that read target.
        goPaperlessButton.setOnClickListener(null);
        goPaperlessButton = null;

        callTeamButton.setOnClickListener(null);
        callTeamButton = null;
    }
}
