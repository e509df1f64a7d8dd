/*
 * Builds NetworkManager objects for the dependency graph: each get() pulls a Context from the
 * stored provider and passes it to newInstance, which calls the constructor, so every call yields
 * a new NetworkManager.
 */
package com.renlelio.android.networking;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NetworkManager_Factory implements Factory {
  private final Provider<Context> contextProvider;

  public NetworkManager_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public NetworkManager get() {
    return newInstance(contextProvider.get());
  }

  public static NetworkManager_Factory create(Provider<Context> contextProvider) {
    return new NetworkManager_Factory(contextProvider);
  }

  public static NetworkManager newInstance(Context context) {
    return new NetworkManager(context);
  }
}
