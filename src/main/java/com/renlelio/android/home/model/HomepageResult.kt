/*
 * Homepage payload: card list, an rcs string, and three tracking IDs reassignable after
 * construction.
 */
package com.renlelio.android.home.model

class HomepageResult(val cards: List<Card>,
                     val rcs: String,
                     var greetingTrackingID: String,
                     var searchButtonTrackingID: String,
                     var signInTrackingID: String)
