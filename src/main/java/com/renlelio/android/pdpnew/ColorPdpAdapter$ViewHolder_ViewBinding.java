/*
 * Wires the colour swatch holder's three views to their layout ids when constructed, and nulls
 * them again on unbind so the holder stops referencing them.
 */
package com.renlelio.android.pdpnew;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renlelio.android.R;
import com.renlelio.android.ui.views.JLTextView;
import com.renlelio.android.views.CrossView;

public class ColorPdpAdapter$ViewHolder_ViewBinding implements Unbinder {
  public ColorPdpAdapter.ViewHolder target;

  public ColorPdpAdapter$ViewHolder_ViewBinding(ColorPdpAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is absent from source or the view there is
    // not of the requested type.
    target.circleImageView = Utils.findRequiredViewAsType(source, R.id.color_prview, "field 'circleImageView'", ImageView.class);
    target.colorName = Utils.findRequiredViewAsType(source, R.id.color_name, "field 'colorName'", JLTextView.class);
    target.mainLayout = Utils.findRequiredViewAsType(source, R.id.color_background, "field 'mainLayout'", CrossView.class);
  }

  @Override
  public void unbind() {
    ColorPdpAdapter.ViewHolder target = this.target;
    // A second unbind is rejected: target is cleared by the first call, so a repeat finds null and
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.circleImageView = null;
    target.colorName = null;
    target.mainLayout = null;
  }
}
