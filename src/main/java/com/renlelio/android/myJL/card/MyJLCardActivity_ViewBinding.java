/*
 * Fills the activity's toolbar and progress-bar fields from views found by id, failing if either
 * is missing, and on unbind nulls both fields; unbind may run only once, since a second call finds
 * target already null and throws.
 */
package com.renlelio.android.myJL.card;

import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renlelio.android.R;

public class MyJLCardActivity_ViewBinding implements Unbinder {
  public MyJLCardActivity target;

  public MyJLCardActivity_ViewBinding(MyJLCardActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolbar'", Toolbar.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'",
        ViewGroup.class);
  }

  @Override
  public void unbind() {
    MyJLCardActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.progressBar = null;
  }
}
