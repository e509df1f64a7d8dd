/*
 * Turns a list of drawable resource ids into painters. It passes them as a loaded PainterState to
 * the snowfall modifier on a box that fills the available height.
 */
package com.renlelio.android.account_mvvm.presentation.component

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import com.garnovel.snowfall.snowfall
import app.painter.PainterState

@Composable
fun IconRow(iconList: List<Int>) {
  val drawablePainterList = iconList.map { painterResource(it) }
  Box(Modifier.fillMaxHeight(1.0F).snowfall(PainterState.Loaded(ArrayList(drawablePainterList))))
}
