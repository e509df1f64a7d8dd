package com.renlelio.android.account_mvvm.presentation.component

import androidx.compose.foundation.layout.BoxKt
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import com.garnovel.snowfall.e_2
import drawables.DrawableResources
import app.painter.PainterState

fun IconRow(iconList: List<Int>, composer: Composer, changed: Int) {
  val composerImpl = composer.startRestartGroup(1557216586)
  composerImpl.I(-1651355135)
  // One painter per drawable id, in list order; an empty list gives an empty Loaded state.
  val drawablePainterList = iconList.map(transform = { DrawableResources.painter(it, composerImpl, 0) })
  composerImpl.U(false)
  BoxKt.a(
    e_2.a(Modifier.fillMaxHeight(1.0F), PainterState.Loaded(drawablePainterList)),
    composerImpl,
    0
  )
  // With a null scope nothing is registered; otherwise key 0 routes the stored lambda back to
  // IconRow with the same list.
  val scope = composerImpl.Y()
  if (scope != null) {
    scope.d = ComponentContentLambda(changed, 0, iconList)
  }
}
