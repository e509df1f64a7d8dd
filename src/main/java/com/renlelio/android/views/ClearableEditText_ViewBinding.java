/*
 * Binds the clearable field's edit text and left image to the view and releases them on unbind.
 * The layout must hold four views with the ids looked up here.
 */
package com.renlelio.android.views;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renlelio.android.R;

import androidx.appcompat.widget.AppCompatEditText;

public class ClearableEditText_ViewBinding implements Unbinder {
  public ClearableEditText target;

  public ClearableEditText_ViewBinding(ClearableEditText target, View source) {
    this.target = target;

    target.editText = Utils.findRequiredViewAsType(source, R.id.clearable_edit, "field 'editText'", AppCompatEditText.class);
    // The layout must also contain a ProgressBar and an ImageButton with these ids, or binding
    // fails, even though target keeps no reference to them.
    ProgressBar progress = Utils.findRequiredViewAsType(source, R.id.loading, "field 'progress'", ProgressBar.class);
    ImageButton btnClear = Utils.findRequiredViewAsType(source, R.id.clearable_button_clear, "field 'btnClear'", ImageButton.class);
    target.leftImage = Utils.findRequiredViewAsType(source, R.id.image, "field 'leftImage'", ImageView.class);
  }

  @Override 
  public void unbind() {
    ClearableEditText target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // A second unbind throws here, because the first one has already cleared target.
    this.target = null;

    target.editText = null;
    target.leftImage = null;
  }
}
