/*
 * Dagger factory that turns an injected Integer count into a ConditionFactory via
 * ServiceModule3.createRequestLimit, which builds a new ConditionFactoryImpl.
 */
package de.torvatec.connected.lib.providers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.torvatec.connected.lib.remote_services.execution.ConditionFactory;

import javax.inject.Provider;

public final class RemoteServicesLimitProvider implements Factory<ConditionFactory> {
  private final ServiceModule3 module;

  /**
   * The Integer is unboxed to int when it is passed to createRequestLimit, so a null from this
   * provider throws NullPointerException before the module runs.
   */
  private final Provider<Integer> count;

  public RemoteServicesLimitProvider(ServiceModule3 module, Provider<Integer> count) {
    assert module != null;
    this.module = module;
    assert count != null;
    this.count = count;
  }

  @Override
  public ConditionFactory get() {
    return Preconditions.checkNotNull(
        module.createRequestLimit(count.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ConditionFactory> create(ServiceModule3 module, Provider<Integer> count) {
    return new RemoteServicesLimitProvider(module, count);
  }
}
