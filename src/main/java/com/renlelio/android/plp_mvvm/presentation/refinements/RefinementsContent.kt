package com.renlelio.android.plp_mvvm.presentation.refinements

import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color
import app.ui.recommended.textButton
import callbacks.BooleanStringStringCallback
import com.renlelio.android.plp_mvvm.R
import resources.StringResources

class RefinementsContent(
   private val fragment: RefinementsFragment
) : BooleanStringStringCallback {

   /**
    * The three arguments arrive untyped and are cast here, so a wrong type throws
    * ClassCastException.
    */
   override fun invoke(
      isCheckedStateValue: Any?,
      composer: Any?,
      int: Any?
   ): Any {
      val color = (isCheckedStateValue as Color).value
      val composer = composer as Composer
      val int = (int as Number).toInt()

      // skip when nothing changed and the composer allows skipping
      if ((int and 0x51) != 0x10 || !composer.skipping) {
         val callback = fragment.viewModel::clearClick
         textButton(
            changed = 0,
            composer = composer,
            text = StringResources.stringResource(R.string.clear_all, composer),
            callback = callback,
         )
      } else {
         // The skip path must still close the current group so the composer's group structure
         // stays balanced.
         composer.skipToGroupEnd()
      }
      return Unit
   }

}
