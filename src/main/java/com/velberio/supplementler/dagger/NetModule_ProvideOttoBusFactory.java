/*
 * Dagger factory delegating to NetModule.provideOttoBus; each get() asks the module for a new bus,
 * so sharing one bus relies on singleton scoping outside this class.
 */
package com.velberio.supplementler.dagger;

import com.squareup.otto.Bus;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NetModule_ProvideOttoBusFactory implements Factory<Bus> {
  private final NetModule module;

  public NetModule_ProvideOttoBusFactory(NetModule module) {
    this.module = module;
  }

  @Override
  public Bus get() {
    return provideOttoBus(module);
  }

  public static NetModule_ProvideOttoBusFactory create(NetModule module) {
    return new NetModule_ProvideOttoBusFactory(module);
  }

  /**
   * A null module result becomes a NullPointerException.
   */
  public static Bus provideOttoBus(NetModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideOttoBus());
  }
}
