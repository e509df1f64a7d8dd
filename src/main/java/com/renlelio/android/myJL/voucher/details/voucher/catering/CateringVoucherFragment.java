/*
 * Shows a catering voucher: its number, an optional data-matrix image, and a spoken description of
 * the code for accessibility. The presenter drives the screen through showVoucher,
 * showCateringCode, showDataMatrix and hideDataMatrix. showVoucher passes the bound pixel size
 * into the presenter's dataMatrixSize field. Injection runs from createComponent through
 * buildComponent, which builds an account component from the application component, and
 * attachComponent then injects that component into this fragment.
 */
package com.renlelio.android.myJL.voucher.details.voucher.catering;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindDimen;
import butterknife.BindView;

import com.renlelio.android.JLApplication;
import com.renlelio.android.R;
import com.renlelio.android.core.db.entities.Voucher;
import com.renlelio.android.myJL.voucher.details.voucher.BaseVoucherFragment;

import app.main.modules.base.components.AppComponentContract;
import app.main.modules.base.injection.AppComponentHost;
import app.main.modules.di.app.AppComponent;
import app.main.modules.di.app.components.AccountFragmentComponent;
import app.main.modules.loyalty.voucher.details.types.catering.CateringVoucherPresenter;
import app.main.modules.loyalty.voucher.details.types.catering.CateringVoucherView;

public class CateringVoucherFragment extends BaseVoucherFragment implements CateringVoucherView {
    @BindView(R.id.voucher_catering_data_matrix)
    public ImageView voucherCateringDataMatrix;
    @BindView(R.id.voucher_catering_dara_matrix_number)
    public TextView voucherCateringCodeNumber;
    @BindView(R.id.voucher_data_matrix_box)
    public FrameLayout voucherDataMatrixBox;
    @BindDimen(R.dimen.voucher_details_data_matrix_size)
    public int voucherDataMatrixSize;
    @BindView(R.id.voucher_catering_type_layer)
    public View cateringTypeLayer;

    @Override
    public boolean shouldInitOnCreate() {
        return false;
    }

    @Override
    public void showCateringCode(Voucher voucher) {
        String cateringCode = voucher.getVoucherNumber();
        voucherCateringCodeNumber.setText(cateringCode);
        // Separate the characters so screen readers spell the code out
        StringBuilder cateringCodeNumber = new StringBuilder();
        // A space follows every character, so "AB12" becomes "A B 1 2 " with a trailing space, and
        // the reader announces each character on its own.
        for (char character : cateringCode.toCharArray()) {
            cateringCodeNumber.append(character).append(" ");
        }

        // The StringBuilder is passed as the format argument, and formatting turns it into its
        // string form.
        String content = getString(R.string.redemption_number_content_descr_with_parameter, cateringCodeNumber);
        // The usage hint comes first, then the spaced-out code, joined by one space.
        String cateringCodeDescription = String.format("%1$s %2$s", getString(R.string.catering_qr_usage_hint), content);
        // The description goes on the whole type layer rather than on the number TextView, so
        // screen readers announce the hint and code together.
        cateringTypeLayer.setContentDescription(cateringCodeDescription);
    }

    @Override
    public void showDataMatrix(Bitmap dataMatrix) {
        voucherCateringDataMatrix.setImageBitmap(dataMatrix);
    }

    @Override
    public void hideDataMatrix() {
        // The box, the number and the image are hidden together, so a voucher without a matrix
        // shows none of the three.
        voucherDataMatrixBox.setVisibility(View.GONE);
        voucherCateringCodeNumber.setVisibility(View.GONE);
        voucherCateringDataMatrix.setVisibility(View.GONE);
    }

    @Override
    public void showVoucher(Voucher voucher) {
        CateringVoucherPresenter cateringPresenter = (CateringVoucherPresenter) presenter;
        // The cast fails with ClassCastException if the injected presenter is not a
        // CateringVoucherPresenter. The size is already in pixels, because the binding reads it
        // with getDimensionPixelSize.
        cateringPresenter.dataMatrixSize = voucherDataMatrixSize;
    }

    @Override
    public int getLayoutType() {
        return 4;
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.fragment_voucher_catering;
    }

    @Override
    public Object createComponent(AppComponentHost appComponentHost, AppComponentContract componentContract) {
        return buildComponent(appComponentHost);
    }

    @Override
    public void attachComponent(Object component) {
        ((AccountFragmentComponent) component).inject(this);
    }

    /**
     * The builder is fetched before the null check. A null host still throws before any field is
     * set or build runs.
     */
    public AccountFragmentComponent buildComponent(AppComponentHost appComponentHost) {
        AppComponent.AccountComponentBuilder builder = (AppComponent.AccountComponentBuilder)
                ((AppComponent) JLApplication.getAppComponent()).accountComponentBuilder();
        if (appComponentHost == null) {
            throw new NullPointerException();
        }
        builder.appComponentHost = appComponentHost;
        return builder.build();
    }
}
