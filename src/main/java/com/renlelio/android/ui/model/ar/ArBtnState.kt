/*
 * Two constants that tell apart the AR button's states.
 */
package com.renlelio.android.ui.model.ar

enum class ArBtnState{
    LIPSTICK_TRY_ON,
    SEE_IN_ROOM,
}
