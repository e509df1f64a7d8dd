/*
 * Action that calls clearDisposables on its target presenter when run.
 */
package com.renlelio.android.plp;

import app.navigation.args.WishListPresenter;
import app.presenter.base.BaseViewPresenter;
import io.reactivex.rxjava3.functions.Action;

public final class DispatchRunnable implements Action {
  public final int kind;
  public final BaseViewPresenter target;

  public DispatchRunnable(BaseViewPresenter target, int kind) {
    this.kind = kind;
    this.target = target;
  }

  @Override
  public final void run() {
    // Kind 0 casts target to PlpListener, any other kind to WishListPresenter; a mismatched target
    // throws ClassCastException.
    switch (kind) {
      case 0: ((PlpListener) target).clearDisposables(); return;
      default: ((WishListPresenter) target).clearDisposables(); return;
    }
  }
}
