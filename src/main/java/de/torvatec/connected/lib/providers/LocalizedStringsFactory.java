/*
 * Supplies an RxRelay Relay of String to String. On each get(), it passes a Resources instance
 * from its provider to AppServiceModule.createEmailMessageSubject. The factory holds no result of
 * its own, so whether callers share one relay depends on that module method.
 */
package de.torvatec.connected.lib.providers;

import static dagger.internal.Preconditions.checkNotNull;

import android.content.res.Resources;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class LocalizedStringsFactory implements Factory<com.jakewharton.rxrelay.Relay<String, String>> {
  private final AppServiceModule module;
  private final Provider<Resources> resourcesProvider;

  @Override
  public com.jakewharton.rxrelay.Relay<String, String> get() {
    return createLocalizedStrings();
  }

  public LocalizedStringsFactory(AppServiceModule module,
      Provider<Resources> resourcesProvider) {
    assert module != null;
    this.module = module;
    assert resourcesProvider != null;
    this.resourcesProvider = resourcesProvider;
  }

  /**
   * A null relay from the module is rejected with a NullPointerException rather than handed to the
   * caller.
   */
  public com.jakewharton.rxrelay.Relay<String, String> createLocalizedStrings() {
    return checkNotNull(module.createEmailMessageSubject(
        resourcesProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<com.jakewharton.rxrelay.Relay<String, String>> create(
      AppServiceModule module,
      Provider<Resources> resourcesProvider) {
    return new LocalizedStringsFactory(
        module,
        resourcesProvider);
  }
}
