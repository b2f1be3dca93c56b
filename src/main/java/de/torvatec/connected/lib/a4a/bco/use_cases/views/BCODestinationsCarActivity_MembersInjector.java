/*
 * Dagger members injector that fills the activity's a4aHelper field from a provider, calling the
 * provider once per injection.
 */
package de.torvatec.connected.lib.a4a.bco.use_cases.views;

import dagger.MembersInjector;

import de.torvatec.connected.lib.a4a.common.IA4AHelper;

import javax.inject.Provider;

public final class BCODestinationsCarActivity_MembersInjector implements MembersInjector<BCODestinationsCarActivity> {
  private final Provider<IA4AHelper> a4aHelperProvider;

  public BCODestinationsCarActivity_MembersInjector(Provider<IA4AHelper> a4aHelperProvider) {  
    // The null check uses assert only, so it has no effect unless assertions are enabled.
    assert a4aHelperProvider != null;
    this.a4aHelperProvider = a4aHelperProvider;
  }

  public static MembersInjector<BCODestinationsCarActivity> create(Provider<IA4AHelper> a4aHelperProvider) {    return new BCODestinationsCarActivity_MembersInjector(a4aHelperProvider);
  }

  @Override
  public void injectMembers(BCODestinationsCarActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Calls get() on each invocation, so every injection receives whatever the provider supplies
    // at that moment.
    instance.a4aHelper = a4aHelperProvider.get();
  }

  /**
   * Static variant without the null-instance guard; a null instance fails with
   * NullPointerException on the field write.
   */
  public static void injectA4aHelper(BCODestinationsCarActivity instance, Provider<IA4AHelper> a4aHelperProvider) {
    instance.a4aHelper = a4aHelperProvider.get();
  }
}
