/*
 * Fills seven view fields of a ProductServiceCheckBox by looking each one up by id in the source
 * view, and unbind sets every one of them back to null. The six typed lookups also cast the view,
 * while warrantyGutter is kept as a plain View.
 */
package com.renlelio.android.views;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.renlelio.android.R;

import butterknife.internal.Utils;

public class ProductServiceCheckBox_ViewBinding implements Unbinder {

    public ProductServiceCheckBox target;

    public ProductServiceCheckBox_ViewBinding(ProductServiceCheckBox target, View source) {
        this.target = target;

        // Each lookup throws IllegalStateException if its id is missing or, for the typed ones, if
        // the view has another type; the quoted text names the field in that message.
        target.checkBox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkBox'", CheckBox.class);
        target.chevron = Utils.findRequiredViewAsType(source, R.id.chevron, "field 'chevron'", ImageView.class);
        target.checkboxTitle = Utils.findRequiredViewAsType(source, R.id.checkbox_title, "field 'checkboxTitle'", TextView.class);
        target.checkboxDescription = Utils.findRequiredViewAsType(source, R.id.checkbox_description, "field 'checkboxDescription'", TextView.class);
        target.checkStateDescription = Utils.findRequiredViewAsType(source, R.id.check_state_description, "field 'checkStateDescription'", TextView.class);
        target.priceView = Utils.findRequiredViewAsType(source, R.id.price, "field 'priceView'", TextView.class);
        target.warrantyGutter = Utils.findRequiredView(source, R.id.warranty_gutter, "field 'warrantyGutter'");
    }

    @Override
    public void unbind() {
        ProductServiceCheckBox target = this.target;
        if (target == null) {
            // Unbinding twice throws, since target is cleared on the first call and every field is
            // already null.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.checkBox = null;
        target.chevron = null;
        target.checkboxTitle = null;
        target.checkboxDescription = null;
        target.checkStateDescription = null;
        target.priceView = null;
        target.warrantyGutter = null;
    }
}
