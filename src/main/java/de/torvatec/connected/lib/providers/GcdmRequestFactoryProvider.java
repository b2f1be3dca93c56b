/*
 * Wraps GcdmModule.createGcdmRequestFactory in Dagger's Factory interface, so each get() returns
 * the module's newly built PlainTextRequestBodyFactory after a null check.
 */
package de.torvatec.connected.lib.providers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.torvatec.connected.lib.resetpassword.api.RequestBodyFactory;

/**
 * Provider class for the GcdmRequestFactory instance.
 */
public final class GcdmRequestFactoryProvider implements Factory<RequestBodyFactory> {
  private final GcdmModule module;

  public GcdmRequestFactoryProvider(GcdmModule module) {
    assert module != null;
    this.module = module;
  }

  @Override public RequestBodyFactory get() {
    return provideGcdmRequestFactory();
  }

  /**
   * The module method takes no arguments, so this class needs no providers beyond the module
   * itself.
   */
  public RequestBodyFactory provideGcdmRequestFactory() {
    return Preconditions.checkNotNull(
        module.createGcdmRequestFactory(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RequestBodyFactory> create(GcdmModule module) {
    return new GcdmRequestFactoryProvider(module);
  }
}
