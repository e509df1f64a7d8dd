/*
 * Holds a single voucher type string for a request body; the boolean constructor maps true to
 * "Digital" and false to "Paper", while the string constructor and the setter store any value as
 * given.
 */
package com.renlelio.android.core.network.body;

public class SaveVoucherTypeBody {


    public String voucherType;

    public SaveVoucherTypeBody(final String voucherType) {
        this.voucherType = voucherType;
    }

    public SaveVoucherTypeBody(final boolean isDigital) {
        voucherType = isDigital ? "Digital" : "Paper";
    }

    public String getVoucherType() {
        return voucherType;
    }

    public void setVoucherType(final String voucherType) {
        this.voucherType = voucherType;
    }

}
