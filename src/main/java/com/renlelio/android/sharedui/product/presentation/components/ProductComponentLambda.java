/*
 * Captures the arguments of one FavouriteButton call so it can be run again with a Composer. Each
 * run passes the same modifier, boolean and flag masks, and returns Unit.
 */
package com.renlelio.android.sharedui.product.presentation.components;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ProductComponentLambda implements Function2 {
  public final int $changed;

  public final int $default;

  public final Modifier modifier;

  public final boolean onFavouriteClick;

  public ProductComponentLambda(Modifier modifier, boolean onFavouriteClick, int $changed,
      int $default) {
    this.modifier = modifier;
    this.onFavouriteClick = onFavouriteClick;
    this.$changed = $changed;
    this.$default = $default;
  }

  @Override
  public final Object invoke(Object composer, Object changed) {
    ((Integer) changed).intValue();
    // The lowest bit is forced on in the captured flags before they are passed to updateChangedFlags.
    int $dirty = RecomposeScopeImplKt.updateChangedFlags($changed | 0x1);
    // $default goes through unchanged, while $changed = 6, for example, becomes 7 before
    // updateChangedFlags adjusts it.
    ToggleIconButtonKt.FavouriteButton(modifier, onFavouriteClick, (Composer) composer, $dirty, $default);
    return Unit.INSTANCE;
  }
}
