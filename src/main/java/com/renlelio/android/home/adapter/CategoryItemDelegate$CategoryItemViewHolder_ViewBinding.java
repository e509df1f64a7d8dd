/*
 * Connects a category row holder's checkbox, title text and divider fields to views found by id in
 * the row view, failing on any missing view, and clears those fields again on unbind.
 */
package com.renlelio.android.home.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renlelio.android.R;

public class CategoryItemDelegate$CategoryItemViewHolder_ViewBinding implements Unbinder {
  public CategoryItemDelegate.CategoryItemViewHolder target;

  public CategoryItemDelegate$CategoryItemViewHolder_ViewBinding(
      CategoryItemDelegate.CategoryItemViewHolder target, View source) {
    this.target = target;

    target.checkBox = Utils.findRequiredViewAsType(source, R.id.checkbox_love, "field 'checkBox'",
        CheckBox.class);
    target.textDepartments =
        Utils.findRequiredViewAsType(source, R.id.item_love_departments, "field 'textDepartments'",
            TextView.class);
    target.itemLoveDivider = Utils.findRequiredView(source, R.id.item_love_divider, "field 'itemLoveDivider'");
  }

  @Override
  public void unbind() {
    CategoryItemDelegate.CategoryItemViewHolder target = this.target;
    // A second unbind is rejected because the first call already set target to null, so each
    // binding can be unbound only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.checkBox = null;
    target.textDepartments = null;
    target.itemLoveDivider = null;
  }
}
