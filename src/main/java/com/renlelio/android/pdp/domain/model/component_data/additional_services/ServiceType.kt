/*
 * Maps two service kinds to their raw string identifiers through value.
 */
package com.renlelio.android.pdp.domain.model.component_data.additional_services

enum class ServiceType (val value : String){
    ADDED_WARRANTY_TYPE("ADDED_WARRANTY"),
    OPTIONAL_SERVICES("optionalServices")
}
