/*
 * Supplies BasketItemFactory objects for dependency injection. create() returns one shared factory
 * instance held in InstanceHolder, and each get() builds a new BasketItemFactory through
 * newInstance().
 */
package com.renlelio.android.product_common.models;

import dagger.internal.Factory;

public final class BasketItemFactory_Factory implements Factory<BasketItemFactory> {

  public static BasketItemFactory_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static BasketItemFactory newInstance() {
    return new BasketItemFactory();
  }

  @Override
  public BasketItemFactory get() {
    return newInstance();
  }

  public static final class InstanceHolder {
    public static final BasketItemFactory_Factory INSTANCE = new BasketItemFactory_Factory();
  }
}
