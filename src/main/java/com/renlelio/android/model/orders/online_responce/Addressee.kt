package com.renlelio.android.model.orders.online_responce

/**
 * The addressee of an order address; the app reads none of its fields.
 */
class Addressee
