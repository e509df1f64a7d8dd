package com.renlelio.android.networking;

import android.content.Context;

import dh.d_2;

import sh.a_2;

public final class NetworkManager_Factory implements d_2 {
  private final a_2<Context> contextProvider;

  public NetworkManager_Factory(a_2<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public NetworkManager get() {
    // Each call asks the provider again and builds a new NetworkManager; this factory never keeps
    // an instance.
    return newInstance(contextProvider.get());
  }

  public static NetworkManager_Factory create(a_2<Context> contextProvider) {
    return new NetworkManager_Factory(contextProvider);
  }

  public static NetworkManager newInstance(Context context) {
    return new NetworkManager(context);
  }
}
