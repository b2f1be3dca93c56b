/*
 * Fills the factory field of a DeleteLocationDialogFragment with a LocationDetailsFactory from the
 * supplied provider; the fragment then uses it in onCreate to build its vehicle action. Each
 * injectMembers call makes a fresh get() on the provider, and a null fragment is rejected with
 * NullPointerException before the provider is touched.
 */
package de.torvatec.connected.lib.location.views;

import de.torvatec.connected.lib.location.details.LocationDetailsFactory;

public final class DeleteLocationDialogFragment_MembersInjector implements dagger.MembersInjector<DeleteLocationDialogFragment> {
  private final javax.inject.Provider<LocationDetailsFactory> factoryProvider;

  public DeleteLocationDialogFragment_MembersInjector(javax.inject.Provider<LocationDetailsFactory> factoryProvider) {
    assert factoryProvider != null;
    this.factoryProvider = factoryProvider;
  }

  @Override
  public void injectMembers(DeleteLocationDialogFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.factory = factoryProvider.get();
  }

  public static dagger.MembersInjector<DeleteLocationDialogFragment> create(javax.inject.Provider<LocationDetailsFactory> factoryProvider) {
    return new DeleteLocationDialogFragment_MembersInjector(factoryProvider);
  }
}
