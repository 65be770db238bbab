/*
 * Supplies ProtocolHelper instances to the Dagger graph by calling provideProtocolHelper on the
 * HelperModule passed at construction; get() and the static provideProtocolHelper share that one
 * path.
 */
package com.platform.usercenter.sdk.verifysystembasic.di.module;

import com.platform.usercenter.basic.core.mvvm.ProtocolHelper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@DaggerGenerated
public final class HelperModule_ProvideProtocolHelperFactory implements Factory<ProtocolHelper> {
  private final HelperModule module;

  public HelperModule_ProvideProtocolHelperFactory(HelperModule module) {
    this.module = module;
  }

  @Override
  public ProtocolHelper get() {
    return provideProtocolHelper(module);
  }

  public static HelperModule_ProvideProtocolHelperFactory create(HelperModule module) {
    return new HelperModule_ProvideProtocolHelperFactory(module);
  }

  public static ProtocolHelper provideProtocolHelper(HelperModule instance) {
    // A null returned by the module raises an exception here, so injection sites never receive
    // null.
    return Preconditions.checkNotNullFromProvides(instance.provideProtocolHelper());
  }
}
