package de.torvatec.connected.lib.providers;

import app.injection.b_2;
import app.injection.d_2;
import de.torvatec.connected.lib.a4a.cds.models.ILastStartedNavigationDestinationFactory;

/**
 * Takes no dependencies. Every get() delegates to
 * AppServiceModule.provideLastStartedNavigationDestinationFactory without keeping the result.
 */
public final class LastStartedDestinationFactoryProvider implements b_2 {
  private final AppServiceModule module;

  public LastStartedDestinationFactoryProvider(AppServiceModule module) {
    // Checked only with assertions enabled.
    assert module != null;
    this.module = module;
  }

  @Override
  public Object get() {
    return provideLastStartedNavigationDestinationFactory();
  }

  public ILastStartedNavigationDestinationFactory provideLastStartedNavigationDestinationFactory() {
    return d_2.a(module.provideLastStartedNavigationDestinationFactory(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static b_2<ILastStartedNavigationDestinationFactory> create(AppServiceModule module) {
    return new LastStartedDestinationFactoryProvider(module);
  }
}
