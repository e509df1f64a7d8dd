/*
 * Title and price contract that DeliveryService implements, both as strings.
 */
package com.renlelio.android.pdp.domain.model.component_data.additional_services

interface BaseService{
    val title : String
    val price : String
}
