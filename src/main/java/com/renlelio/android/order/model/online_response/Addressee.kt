package com.renlelio.android.order.model.online_response

/**
 * The "addressee" object of an order address. No screen reads its fields.
 */
class Addressee
