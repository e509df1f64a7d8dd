/*
 * Serves as the base class for cards: each subclass fixes a CardType, and Gson fills the annotated
 * fields by their serialized names. The finding and tracking values are kept in private backing
 * fields and exposed as properties. Of these, only trackingID has a setter, so code can change it
 * after parsing. The unannotated androidCardID starts empty.
 */
package com.renlelio.android.ui.model.home

import com.google.gson.annotations.SerializedName

abstract class Card(val type: CardType) {

    @SerializedName("findingReferenceValue")
    private var _findingReferenceValue: String? = null
    @SerializedName("findingMethod")
    private var _findingMethod: String? = null
    @SerializedName("trackingID")
    private var _trackingID: String? = null
    @SerializedName("cardTrackingID")
    private var _cardTrackingID: String? = null
    @SerializedName("mvtTrackingID")
    private var _mvtTrackingID: String? = null

    @SerializedName("separatorColor")
    var separatorColor: String = ""


    @SerializedName("permissions")
    var permissions: MutableList<UserPermission> = mutableListOf()

    val findingReferenceValue: String?
        get() = _findingReferenceValue
    val findingMethod: String?
        get() = _findingMethod
    var trackingID: String?
        get() = _trackingID
        set(value) {
            _trackingID = value
        }
    val cardTrackingID: String?
        get() = _cardTrackingID
    val mvtTrackingID: String?
        get() = _mvtTrackingID

    var androidCardID: String = ""
}
