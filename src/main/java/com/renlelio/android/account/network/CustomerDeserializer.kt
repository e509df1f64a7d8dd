package com.renlelio.android.account.network

import com.google.gson.Gson
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.renlelio.android.account.model.CustomerModel
import java.lang.reflect.Type

internal class CustomerDeserializer : JsonDeserializer<CustomerModel> {

    override fun deserialize(json: JsonElement?, typeOfT: Type, context: JsonDeserializationContext): CustomerModel {
        // Hands the whole element to a plain Gson instance as CustomerModel, with no custom field
        // mapping.
        return Gson().fromJson(json, CustomerModel::class.java)
    }
}
