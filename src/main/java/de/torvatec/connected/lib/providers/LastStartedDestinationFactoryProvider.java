/*
 * Supplies an ILastStartedNavigationDestinationFactory straight from AppServiceModule, which takes
 * no arguments here; each get() asks the module again and rejects a null result with a
 * NullPointerException carrying the Preconditions message.
 */
package de.torvatec.connected.lib.providers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.torvatec.connected.lib.a4a.cds.models.ILastStartedNavigationDestinationFactory;

public final class LastStartedDestinationFactoryProvider implements Factory {
  private final AppServiceModule module;

  public LastStartedDestinationFactoryProvider(AppServiceModule module) {
    // Checked only with assertions enabled, so a null module otherwise surfaces as a
    // NullPointerException on the first get().
    assert module != null;
    this.module = module;
  }

  @Override
  public Object get() {
    return provideLastStartedNavigationDestinationFactory();
  }

  public ILastStartedNavigationDestinationFactory provideLastStartedNavigationDestinationFactory() {
    return Preconditions.checkNotNull(module.provideLastStartedNavigationDestinationFactory(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ILastStartedNavigationDestinationFactory> create(AppServiceModule module) {
    return new LastStartedDestinationFactoryProvider(module);
  }
}
