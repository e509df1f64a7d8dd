package com.renlelio.android.views;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.renlelio.android.R;

import t.b.c;

/**
 * Binds seven views of ProductServiceCheckBox by id. unbind nulls the same seven fields.
 */
public class ProductServiceCheckBox_ViewBinding implements Unbinder {

    public ProductServiceCheckBox target;

    public ProductServiceCheckBox_ViewBinding(ProductServiceCheckBox target, View source) {
        this.target = target;

        target.checkBox = c.c(source, R.id.checkbox, "field 'checkBox'", CheckBox.class);
        target.chevron = c.c(source, R.id.chevron, "field 'chevron'", ImageView.class);
        target.checkboxTitle = c.c(source, R.id.checkbox_title, "field 'checkboxTitle'", TextView.class);
        target.checkboxDescription = c.c(source, R.id.checkbox_description, "field 'checkboxDescription'", TextView.class);
        target.checkStateDescription = c.c(source, R.id.check_state_description, "field 'checkStateDescription'", TextView.class);
        target.priceView = c.c(source, R.id.price, "field 'priceView'", TextView.class);
        // Unlike the other fields, warrantyGutter is looked up without a class argument.
        target.warrantyGutter = c.b(source, R.id.warranty_gutter, "field 'warrantyGutter'");
    }

    @Override
    public void unbind() {
        ProductServiceCheckBox target = this.target;
        // A second unbind throws IllegalStateException.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Every field bound in the constructor is cleared here, so the target holds no views after
        // unbinding.
        target.checkBox = null;
        target.chevron = null;
        target.checkboxTitle = null;
        target.checkboxDescription = null;
        target.checkStateDescription = null;
        target.priceView = null;
        target.warrantyGutter = null;
    }
}
