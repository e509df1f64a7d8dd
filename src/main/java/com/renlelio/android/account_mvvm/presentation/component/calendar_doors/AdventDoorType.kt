/*
 * Names seven door states; DoorSemanticsAndListAction gives its own content description to four of
 * them.
 */
package com.renlelio.android.account_mvvm.presentation.component.calendar_doors

enum class AdventDoorType {
    PLACEHOLDER_DOOR,
    UNLOCK_DOOR,
    DOOR_ACTIVE,
    DOOR_EXPIRED,
    DOOR_ENTERED,
    DOOR_ACTIVATED,
    DOOR_REDEEMED
}
